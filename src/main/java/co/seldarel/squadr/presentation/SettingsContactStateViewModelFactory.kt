package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.settings.contact.SettingsContactStateViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsContactStateViewModelFactory : Function2<Scope, ParametersHolder, SettingsContactStateViewModel> {
    /**
     * Only the second argument uses scope.androidContext(); the other four resolve through get() by parameter
     * type.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): SettingsContactStateViewModel =
            SettingsContactStateViewModel(scope.get(), scope.androidContext(), scope.get(), scope.get(), scope.get())
}
