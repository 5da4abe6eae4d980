/*
 * One team activity line, with points held as preformatted text.
 */
package co.seldarel.squadr.presentation.entities.team

data class TeamActivityStatsPresentationEntity(val name: String, val points: String)
