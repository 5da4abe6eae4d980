/*
 * Creates a ChatConversationStateViewModel whenever Koin invokes this function, resolving its four
 * dependencies from the scope by inferred type and never consulting the ParametersHolder argument.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.chat.conversation.ChatConversationStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChatConversationStateViewModelFactory : Function2<Scope, ParametersHolder, ChatConversationStateViewModel> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): ChatConversationStateViewModel =
        ChatConversationStateViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
