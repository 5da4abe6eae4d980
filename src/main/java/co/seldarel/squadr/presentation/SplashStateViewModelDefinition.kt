/*
 * Builds a SplashStateViewModel from four scope lookups: resources, the launch use case, the
 * SportGpsUseCase from the sport package, and analytics.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.LaunchUseCase
import co.seldarel.squadr.domain.usecases.sport.SportGpsUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.splash.SplashStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SplashStateViewModelDefinition : Function2<Scope, ParametersHolder, SplashStateViewModel> {
    /**
     * The lookups run left to right before the constructor executes, so every dependency must
     * already be resolvable from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SplashStateViewModel = SplashStateViewModel(
            scope.get<ResourcesManager>(),
            scope.get<LaunchUseCase>(),
            scope.get<SportGpsUseCase>(),
            scope.get<AnalyticsUseCase>()
    )
}
