/*
 * Supplies Koin with a BottomSheetModalStateViewModel as a plain function of scope and parameters.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.bottomsheet.BottomSheetModalStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BottomSheetModalStateViewModelFactory : Function2<Scope, ParametersHolder, BottomSheetModalStateViewModel> {
    /**
     * Each of the three get() calls resolves the type of its matching constructor parameter;
     * nothing is read from params.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): BottomSheetModalStateViewModel =
        BottomSheetModalStateViewModel(scope.get(), scope.get(), scope.get())
}
