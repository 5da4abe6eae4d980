/*
 * Builds an AuthStateViewModel for Koin by pulling all three constructor arguments from the given
 * scope, each type inferred from its parameter position; params goes unused.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.auth.AuthStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthStateViewModelFactory : Function2<Scope, ParametersHolder, AuthStateViewModel> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): AuthStateViewModel =
        AuthStateViewModel(scope.get(), scope.get(), scope.get())
}
