/*
 * Summarizes a challenge with a plain-string status and a solidary-mission flag.
 */
package co.seldarel.squadr.domain.entities.challenge

data class ChallengeMarqueeDomainEntity(
    val title: String,
    val description: String,
    val status: String,
    val hasSolidaryMission: Boolean
)
