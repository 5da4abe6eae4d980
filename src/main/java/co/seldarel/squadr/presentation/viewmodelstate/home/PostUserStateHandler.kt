/*
 * Maps the user to presentation form, reads its boost count and posts three visibility flags to
 * the model.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

import co.seldarel.squadr.domain.entities.user.UserDomainEntity
import co.seldarel.squadr.presentation.mappers.user.information.toPresentation

internal class PostUserStateHandler(
    private val model: HomeStateViewModel
) : (UserDomainEntity) -> Unit {

    override fun invoke(result: UserDomainEntity) {
        postUserState(result)
    }

    private fun postUserState(result: UserDomainEntity) {
        val state = result.toPresentation(model.preferences, model.resourcesManager).boostCountValue
        // A count of n turns on the first n flags, so 2 gives (true, true, false); 0, negative
        // values and counts above 3 turn all of them off.
        val flags = when (state) {
            1 -> Triple(true, false, false)
            2 -> Triple(true, true, false)
            3 -> Triple(true, true, true)
            else -> Triple(false, false, false)
        }
        model.visibilityFlags.postValue(flags)
    }
}
