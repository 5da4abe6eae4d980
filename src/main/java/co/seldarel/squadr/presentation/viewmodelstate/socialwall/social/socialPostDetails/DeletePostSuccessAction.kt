/*
 * Posts the DeletePostSuccess state carrying a bundle whose intent_refresh_social_wall entry is
 * true, for observers of the view model's state.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

import androidx.core.os.bundleOf

class DeletePostSuccessAction(private val viewModel: SocialPostDetailsStateViewModel) : (Boolean) -> Unit {
    override fun invoke(refresh: Boolean) {
        val result = bundleOf("intent_refresh_social_wall" to true)
        viewModel.mutableState.postValue(SocialPostDetailsState.DeletePostSuccess(result))
    }
}
