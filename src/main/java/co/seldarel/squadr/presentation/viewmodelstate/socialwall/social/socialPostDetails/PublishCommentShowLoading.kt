/*
 * Shows loading while a comment publishes by posting the Loading state.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

class PublishCommentShowLoading(private val model: SocialPostDetailsStateViewModel) : () -> Unit {
    override fun invoke() {
        model.mutableState.postValue(SocialPostDetailsState.Loading)
    }
}
