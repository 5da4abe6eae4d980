/*
 * Start callback for initialisation; invoking it has no effect.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

private object InitStartNoOp : () -> Unit {
    override fun invoke() {

    }
}
