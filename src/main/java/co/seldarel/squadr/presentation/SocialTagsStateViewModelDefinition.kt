/*
 * Builds a SocialTagsStateViewModel by fetching a resources manager, the social wall use case and
 * the analytics use case from the Koin scope given to invoke.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.SocialWallUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.tags.SocialTagsStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocialTagsStateViewModelDefinition : Function2<Scope, ParametersHolder, SocialTagsStateViewModel> {
    /**
     * Arguments go to the constructor by position, in the order shown.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SocialTagsStateViewModel = SocialTagsStateViewModel(
            scope.get<ResourcesManager>(),
            scope.get<SocialWallUseCase>(),
            scope.get<AnalyticsUseCase>()
    )
}
