/*
 * Creates the SocialWallStateViewModel from a Koin scope, resolving its resources manager, social
 * wall use case and analytics use case by type.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.SocialWallUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.SocialWallStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocialWallStateViewModelDefinition : Function2<Scope, ParametersHolder, SocialWallStateViewModel> {
    /**
     * If any of the three lookups fails, construction stops before the constructor is called.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SocialWallStateViewModel = SocialWallStateViewModel(
            scope.get<ResourcesManager>(),
            scope.get<SocialWallUseCase>(),
            scope.get<AnalyticsUseCase>()
    )
}
