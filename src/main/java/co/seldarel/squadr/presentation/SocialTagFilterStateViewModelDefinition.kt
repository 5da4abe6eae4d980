/*
 * Creates a SocialTagFilterStateViewModel from a Koin scope. It uses the same three dependency
 * types as the social tags and social wall definitions: resources, the social wall use case and
 * analytics.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.SocialWallUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.filter.SocialTagFilterStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocialTagFilterStateViewModelDefinition : Function2<Scope, ParametersHolder, SocialTagFilterStateViewModel> {
    /**
     * Resolution happens on each invoke, and how the dependencies are bound in the scope decides
     * whether the returned objects are shared.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SocialTagFilterStateViewModel = SocialTagFilterStateViewModel(
            scope.get<ResourcesManager>(),
            scope.get<SocialWallUseCase>(),
            scope.get<AnalyticsUseCase>()
    )
}
