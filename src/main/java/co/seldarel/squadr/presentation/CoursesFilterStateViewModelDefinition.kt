package co.seldarel.squadr.presentation

import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.CourseUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.home.course.filter.CoursesFilterStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [CoursesFilterStateViewModel] object DI injection provider
 */
val CoursesFilterStateViewModelDefinition: Scope.(ParametersHolder) -> CoursesFilterStateViewModel = { _ ->

    CoursesFilterStateViewModel(
        resourcesManager = get<ResourcesManager>(),
        courseUseCase = get<CourseUseCase>(),
        analyticsUseCase = get<AnalyticsUseCase>()
    )
}
