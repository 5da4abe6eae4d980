/*
 * Start callback for loading the user; invoking it has no effect.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

private object GetUserStartNoOp : () -> Unit {
    override fun invoke() {

    }
}
