/*
 * Receives a challenge marquee, maps it with toPresentationEntity and posts the result to the
 * model's challengeMarquee holder; it keeps no state beyond the model reference.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

import co.seldarel.squadr.domain.entities.challenge.ChallengeMarqueeDomainEntity
import co.seldarel.squadr.presentation.mappers.challenge.toPresentationEntity

private class PostChallengeMarqueeHandler(
    private val model: HomeStateViewModel
) : (ChallengeMarqueeDomainEntity) -> Unit {

    override fun invoke(marquee: ChallengeMarqueeDomainEntity) {
        postMarquee(marquee)
    }

    private fun postMarquee(marquee: ChallengeMarqueeDomainEntity) {
        model.challengeMarquee.postValue(marquee.toPresentationEntity())
    }
}
