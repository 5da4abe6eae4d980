/*
 * Builds a ChatStateViewModel by pulling three dependencies from the given Koin scope: resources,
 * the chat use case and the analytics use case.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.ChatUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.chat.ChatStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChatStateViewModelDefinition : Function2<Scope, ParametersHolder, ChatStateViewModel> {
    /**
     * The lookups are positional constructor arguments, so any reordering must follow the
     * constructor's parameter order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatStateViewModel = ChatStateViewModel(
            scope.get<ResourcesManager>(),
            scope.get<ChatUseCase>(),
            scope.get<AnalyticsUseCase>()
    )
}
