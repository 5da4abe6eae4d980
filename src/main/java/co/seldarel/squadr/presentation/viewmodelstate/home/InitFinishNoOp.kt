/*
 * Finish callback for initialisation; invoking it has no effect.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

private object InitFinishNoOp : () -> Unit {
    override fun invoke() {

    }
}
