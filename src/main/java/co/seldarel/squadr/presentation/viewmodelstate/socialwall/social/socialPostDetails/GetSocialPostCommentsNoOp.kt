/*
 * A callback that takes no arguments and does nothing when invoked.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

object GetSocialPostCommentsNoOp : () -> Unit {
    override fun invoke() = Unit
}
