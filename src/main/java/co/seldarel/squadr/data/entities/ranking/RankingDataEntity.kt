/*
 * Immutable holder of a rank that may be null, together with a list of RankingTeamDataEntity teams
 * and a list of RankingMedalDataEntity medals.
 */
package co.seldarel.squadr.data.entities.ranking

data class RankingDataEntity(val rank: Int?,
                             val teams: List<RankingTeamDataEntity>,
                             val medals: List<RankingMedalDataEntity>)
