/*
 * Start callback for loading activities; invoking it has no effect.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

private object GetActivitiesStartNoOp : () -> Unit {
    override fun invoke() {

    }
}
