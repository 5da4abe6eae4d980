/*
 * Start callback for a post like or unlike; invoking it does nothing.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

object ManageLikeStartAction : () -> Unit {

    override fun invoke() {
        // no-op
    }

}
