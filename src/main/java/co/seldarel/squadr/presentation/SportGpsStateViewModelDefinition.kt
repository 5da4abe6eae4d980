/*
 * Koin definition function that builds a SportGpsStateViewModel from seven dependencies: six
 * resolved by type from the scope, plus the Android context obtained through Koin's
 * androidContext() helper.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.SportGpsStateViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SportGpsStateViewModelDefinition : (Scope, ParametersHolder) -> SportGpsStateViewModel {
    /**
     * androidContext() works only when the Koin application was started with an Android context;
     * otherwise it throws.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SportGpsStateViewModel =
            SportGpsStateViewModel(
                    resourcesManager = scope.get(),
                    gpsManager = scope.get(),
                    appContext = scope.androidContext(),
                    sportGpsUseCase = scope.get(),
                    userUseCase = scope.get(),
                    preferences = scope.get(),
                    analyticsUseCase = scope.get()
            )
}
