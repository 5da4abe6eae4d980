/*
 * Koin definition function that creates an OnBoardingRegisterSpaceCodeStateViewModel from the same
 * three dependency types as the login view model: resources manager, auth use case and analytics
 * use case.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.register.OnBoardingRegisterSpaceCodeStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnBoardingRegisterSpaceCodeStateViewModelDefinition : (Scope, ParametersHolder) -> OnBoardingRegisterSpaceCodeStateViewModel {
    /**
     * Each lookup type is inferred from the named constructor argument it fills.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OnBoardingRegisterSpaceCodeStateViewModel =
            OnBoardingRegisterSpaceCodeStateViewModel(
                    resourcesManager = scope.get(),
                    authUseCase = scope.get(),
                    analyticsUseCase = scope.get()
            )
}
