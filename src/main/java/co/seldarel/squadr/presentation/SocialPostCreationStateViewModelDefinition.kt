/*
 * Creates a SocialPostCreationStateViewModel by resolving a resources manager, an ImageManager,
 * the social wall use case and the analytics use case from a Koin scope. It then passes them to
 * the constructor in that order.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.SocialWallUseCase
import co.seldarel.squadr.presentation.utils.ImageManager
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostCreation.SocialPostCreationStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocialPostCreationStateViewModelDefinition : Function2<Scope, ParametersHolder, SocialPostCreationStateViewModel> {
    /**
     * Among these definitions, only this one looks up an ImageManager.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SocialPostCreationStateViewModel = SocialPostCreationStateViewModel(
            scope.get<ResourcesManager>(),
            scope.get<ImageManager>(),
            scope.get<SocialWallUseCase>(),
            scope.get<AnalyticsUseCase>()
    )
}
