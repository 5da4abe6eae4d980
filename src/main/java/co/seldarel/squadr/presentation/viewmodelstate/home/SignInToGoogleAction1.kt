/*
 * Stateless no-argument callback; its invoke body is empty, so calls change nothing.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

internal object SignInToGoogleAction1 : ()-> Unit {
    override fun invoke() {

    }
}
