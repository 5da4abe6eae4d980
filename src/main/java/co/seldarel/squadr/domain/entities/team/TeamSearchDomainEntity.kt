/*
 * Lighter team shape for search results, with members held only as strings.
 */
package co.seldarel.squadr.domain.entities.team

/**
 * nbMembers is passed in on its own, so nothing here ties it to users.size.
 */
data class TeamSearchDomainEntity(val id: String,
                                  val name : String,
                                  val isPrivate : Boolean,
                                  val image : String?,
                                  val users : List<String>,
                                  val nbMembers : Int)
