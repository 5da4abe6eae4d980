/*
 * Creates a BlogStateViewModel by resolving its resources manager and social wall use case from
 * the Koin scope passed in.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.domain.usecases.SocialWallUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.blog.BlogStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BlogStateViewModelDefinition : Function2<Scope, ParametersHolder, BlogStateViewModel> {
    /**
     * Arguments are evaluated left to right, so the two lookups run in the listed order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BlogStateViewModel = BlogStateViewModel(
            scope.get<ResourcesManager>(),
            scope.get<SocialWallUseCase>()
    )
}
