/*
 * Immutable medal record carrying an id, a minimalRank integer, a colour, a name and a
 * description. Unlike image, which may be null, defaultImage is always a non-null String.
 */
package co.seldarel.squadr.data.entities.ranking

data class RankingMedalDataEntity(val id: String,
                                  val minimalRank: Int,
                                  val image: String?,
                                  val defaultImage: String,
                                  val color: String,
                                  val name: String,
                                  val description: String)
