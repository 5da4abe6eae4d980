/*
 * Koin definition function that builds a ForgotPasswordViewModel from three dependencies resolved
 * out of the calling scope.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.auth.forgotpassword.ForgotPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ForgotPasswordViewModelDefinition : (Scope, ParametersHolder) -> ForgotPasswordViewModel {
    /**
     * Each scope.get() resolves by the constructor parameter's type and throws if the scope has no
     * matching definition.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ForgotPasswordViewModel =
            ForgotPasswordViewModel(
                    resourcesManager = scope.get(),
                    authUseCase = scope.get(),
                    analyticsUseCase = scope.get()
            )
}
