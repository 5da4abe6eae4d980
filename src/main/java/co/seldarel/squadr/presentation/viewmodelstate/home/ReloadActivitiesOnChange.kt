/*
 * Calls model.reloadActivities on every invocation, ignoring the Boolean value it receives.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

private class ReloadActivitiesOnChange(
    private val model: HomeStateViewModel
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        model.reloadActivities()
    }
}
