/*
 * When invoked, posts the Loading state to the view model; it takes no arguments.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

class ShowPostDetailsLoading(private val viewModel: SocialPostDetailsStateViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.mutableState.postValue(SocialPostDetailsState.Loading)
    }
}
