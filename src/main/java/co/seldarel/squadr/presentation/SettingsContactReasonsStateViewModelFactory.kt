package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.settings.contact.reasons.SettingsContactReasonsStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsContactReasonsStateViewModelFactory : Function2<Scope, ParametersHolder, SettingsContactReasonsStateViewModel> {
    /**
     * The only constructor argument comes from scope.get(), so Koin must hold a definition for
     * that type; the passed params are not read.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): SettingsContactReasonsStateViewModel =
            SettingsContactReasonsStateViewModel(scope.get())
}
