/*
 * Immutable holder of a rank that may be null, together with a list of
 * RankingGroupDetailsDataEntity entries.
 */
package co.seldarel.squadr.data.entities.ranking.group

data class RankingGroupDataEntity(val rank: Int?,
                                  val groups: List<RankingGroupDetailsDataEntity>)
