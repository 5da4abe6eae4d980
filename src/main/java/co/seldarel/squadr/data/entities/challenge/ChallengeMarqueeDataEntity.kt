/*
 * Short challenge summary: title, description, a status string and a solidary-mission flag.
 */
package co.seldarel.squadr.data.entities.challenge

data class ChallengeMarqueeDataEntity(
    val title: String,
    val description: String,
    val status: String,
    val hasSolidaryMission: Boolean
)
