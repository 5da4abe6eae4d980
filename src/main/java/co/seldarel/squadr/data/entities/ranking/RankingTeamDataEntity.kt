/*
 * Immutable team record with an id, a name, an image that may be null, points and a rank that may
 * be null. Its medals field is a nullable list of plain String values rather than
 * RankingMedalDataEntity objects, so a null list and an empty list are separate states.
 */
package co.seldarel.squadr.data.entities.ranking

data class RankingTeamDataEntity(val id: String,
                                 val name: String,
                                 val image: String?,
                                 val points: Int,
                                 val rank: Int?,
                                 val medals: List<String>?)
