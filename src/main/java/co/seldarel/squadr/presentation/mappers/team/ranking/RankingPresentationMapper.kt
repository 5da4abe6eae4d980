/*
 * Maps a domain ranking to one of two presentation forms chosen by the season flag. The global
 * form pairs the caller's own team with a flat list of ranked teams. The season form sorts medals
 * by minimal rank, derives each medal's maximal rank, finds the caller's medal, and passes medals
 * and teams to buildAdapterStates, which interleaves medal section headers with team rows.
 */
package co.seldarel.squadr.presentation.mappers.team.ranking

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.domain.entities.ranking.RankingDomainEntity
import co.seldarel.squadr.presentation.entities.ranking.RankingMedalPresentationEntity
import co.seldarel.squadr.presentation.entities.ranking.RankingPresentationEntity
import co.seldarel.squadr.presentation.entities.ranking.RankingTeamPresentationEntity
import co.seldarel.squadr.presentation.mappers.team.ranking.medal.RankingMedalPresentationMapper
import co.seldarel.squadr.presentation.mappers.team.ranking.team.RankingTeamPresentationMapper
import co.seldarel.squadr.presentation.views.team.ranking.RankingAdapterState

class RankingPresentationMapper(
    private val season: Boolean
) : ViewModelType2<RankingDomainEntity, RankingPresentationEntity> {

    /**
     * Emits a section header whenever a team's rank exceeds the current medal's maximalRank, so a
     * medal with no teams in its range still gets a header and teams past the last medal stay
     * under it. Yields nothing when there are no medals, even if teams exist. Team ranks must be
     * non-null, which the filter in toOutput ensures.
     */
    private fun buildAdapterStates(
        medalsSorted: List<RankingMedalPresentationEntity>,
        teamsSorted: List<RankingTeamPresentationEntity>
    ): MutableList<RankingAdapterState> {
        val itemList = mutableListOf<RankingAdapterState>()
        if (medalsSorted.isNotEmpty()) {
            var actualMedalIndex = 0
            var actualMedal = medalsSorted[actualMedalIndex]
            itemList.add(RankingAdapterState.RankingSection(actualMedal))
            teamsSorted.forEach { item ->
                while (item.rank!! > actualMedal.maximalRank && medalsSorted.size > actualMedalIndex + 1) {
                    actualMedalIndex++
                    actualMedal = medalsSorted[actualMedalIndex]
                    itemList.add(RankingAdapterState.RankingSection(actualMedal))
                }
                itemList.add(RankingAdapterState.RankingItem(team = item))
            }
        }
        return itemList
    }

    override fun toOutput(input: RankingDomainEntity): RankingPresentationEntity {
        return if (!season) {
            // The caller's team is the first whose rank equals input.rank; unranked teams are then
            // dropped and the rest sorted ascending.
            val global = input.teams.find { it.rank == input.rank }
            val teams = input.teams.filter { it.rank != null }
                .sortedBy { it.rank }
                .let { RankingTeamPresentationMapper().toPresentationList(it) }
                .map { RankingAdapterState.RankingGlobalItem(it) }
            RankingPresentationEntity.RankingGlobalPresentationEntity(
                team = global?.let { RankingTeamPresentationMapper().toOutput(it) },
                rankingList = teams
            )
        } else {
            val medals = input.medals.sortedBy { it.minimalRank }.let {
                RankingMedalPresentationMapper().toPresentationList(it)
            }
            val teams = input.teams.filter { it.rank != null }
                .sortedBy { it.rank }
                .let {
                    RankingTeamPresentationMapper().toPresentationList(it)
                }
            // Relies on medals being sorted by minimalRank. Each medal ends one below the next
            // medal's start and the last ends at the ranked team count, e.g. starts 1, 4, 10 with
            // 12 teams give ranges 1–3, 4–9, 10–12.
            medals.forEachIndexed { index, rankingMedalPresentationEntity ->
                rankingMedalPresentationEntity.maximalRank =
                    if (medals.size > index + 1)
                        medals[index + 1].minimalRank - 1
                    else
                        teams.size
            }
            // The medal is the one whose range holds input.rank; first throws
            // NoSuchElementException when none does, such as a rank beyond the ranked team count.
            RankingPresentationEntity.RankingSeasonPresentationEntity(
                rank = input.rank,
                medal = input.rank?.let { myRank ->
                    medals.sortedBy { it.minimalRank }.first { myRank >= it.minimalRank && myRank <= it.maximalRank }
                },
                rankingList = buildAdapterStates(
                    medals,
                    teams
                )
            )
        }
    }

    override fun toInput(output: RankingPresentationEntity): RankingDomainEntity {
        // Returns an empty ranking; the presentation data is not mapped back.
        return RankingDomainEntity(rank = 0, teams = listOf(), medals = listOf())
    }
}
