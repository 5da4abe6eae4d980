/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

object NoOpAction: () -> Unit {
    override fun invoke() {}
}
