package co.seldarel.squadr.presentation

import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.WeatherUseCase
import co.seldarel.squadr.presentation.utils.GpsManager
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.home.weather.WeatherStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [WeatherStateViewModel] object DI injection provider
 */
val WeatherStateViewModelDefinition: Scope.(ParametersHolder) -> WeatherStateViewModel = { _ ->

    WeatherStateViewModel(
        resourcesManager = get<ResourcesManager>(),
        weatherUseCase = get<WeatherUseCase>(),
        gpsManager = get<GpsManager>(),
        analyticsUseCase = get<AnalyticsUseCase>()
    )
}
