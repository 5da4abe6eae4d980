/*
 * Completion callback for a comment like or unlike; invoking it does nothing.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

object ManageCommentLikeCompleteAction : () -> Unit {

    override fun invoke() {
        // no-op
    }
}
