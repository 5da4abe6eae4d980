package co.seldarel.squadr.presentation

import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.CourseUseCase
import co.seldarel.squadr.presentation.utils.GpsManager
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.home.course.CoursesStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [CoursesStateViewModel] object DI injection provider
 */
val CoursesStateViewModelDefinition: Scope.(ParametersHolder) -> CoursesStateViewModel = { _ ->

    CoursesStateViewModel(
        resourcesManager = get<ResourcesManager>(),
        gpsManager = get<GpsManager>(),
        courseUseCase = get<CourseUseCase>(),
        analyticsUseCase = get<AnalyticsUseCase>()
    )
}
