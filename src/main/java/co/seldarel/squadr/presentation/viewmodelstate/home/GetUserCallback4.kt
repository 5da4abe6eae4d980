/*
 * A stateless no-argument callback that does nothing when invoked.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

internal object GetUserCallback4 : ()-> Unit {
    override fun invoke() {

    }
}
