/*
 * Creates a SocialPostDetailsStateViewModel from a Koin scope, supplying resources, the social
 * wall use case, the user use case and the analytics use case.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.SocialWallUseCase
import co.seldarel.squadr.domain.usecases.UserUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails.SocialPostDetailsStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocialPostDetailsStateViewModelDefinition : Function2<Scope, ParametersHolder, SocialPostDetailsStateViewModel> {
    /**
     * Lookups are by type, so the view model receives whichever UserUseCase binding the scope
     * exposes.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SocialPostDetailsStateViewModel = SocialPostDetailsStateViewModel(
            scope.get<ResourcesManager>(),
            scope.get<SocialWallUseCase>(),
            scope.get<UserUseCase>(),
            scope.get<AnalyticsUseCase>()
    )
}
