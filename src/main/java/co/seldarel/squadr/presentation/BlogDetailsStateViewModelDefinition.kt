/*
 * Creates a BlogDetailsStateViewModel from a Koin scope. The object has the shape Koin expects for
 * a definition: a function of scope and parameters that returns the instance.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.domain.usecases.SocialWallUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.blog.blogDetails.BlogDetailsStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BlogDetailsStateViewModelDefinition : Function2<Scope, ParametersHolder, BlogDetailsStateViewModel> {
    /**
     * Each dependency is looked up by type with scope.get, which fails if the scope has no
     * matching definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BlogDetailsStateViewModel = BlogDetailsStateViewModel(
            scope.get<ResourcesManager>(),
            scope.get<SocialWallUseCase>()
    )
}
