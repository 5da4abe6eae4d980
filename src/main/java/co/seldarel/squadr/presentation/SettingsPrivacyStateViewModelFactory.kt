/*
 * Turns a Koin scope into a SettingsPrivacyStateViewModel by resolving its three constructor
 * dependencies by type; parameters handed to injection have no effect here.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.settings.privacy.SettingsPrivacyStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsPrivacyStateViewModelFactory : Function2<Scope, ParametersHolder, SettingsPrivacyStateViewModel> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): SettingsPrivacyStateViewModel =
        SettingsPrivacyStateViewModel(scope.get(), scope.get(), scope.get())
}
