/*
 * Completion callback for loading post details; invoking it does nothing.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

object GetSocialPostDetailsCompleteAction : () -> Unit {

    override fun invoke() {
        // no-op
    }
}
