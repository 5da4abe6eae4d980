/*
 * Produces a SettingsLanguagesStateViewModel for Koin by resolving three dependencies from the
 * scope, types taken from the constructor, while the ParametersHolder stays unused.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.settings.language.SettingsLanguagesStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsLanguagesStateViewModelFactory : Function2<Scope, ParametersHolder, SettingsLanguagesStateViewModel> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): SettingsLanguagesStateViewModel =
        SettingsLanguagesStateViewModel(scope.get(), scope.get(), scope.get())
}
