/*
 * Immutable record holding a group's name and points, plus a rank that may be null.
 */
package co.seldarel.squadr.data.entities.ranking.group

data class RankingGroupDetailsDataEntity(val name: String, val points: Int, val rank: Int?)
