/*
 * Builds a SocialStateViewModel by resolving its resources manager, social wall use case and
 * analytics use case from the supplied Koin scope.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.SocialWallUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.SocialStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocialStateViewModelDefinition : Function2<Scope, ParametersHolder, SocialStateViewModel> {
    /**
     * Each scope.get is evaluated in argument order and fails if no matching binding exists.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SocialStateViewModel = SocialStateViewModel(
            scope.get<ResourcesManager>(),
            scope.get<SocialWallUseCase>(),
            scope.get<AnalyticsUseCase>()
    )
}
