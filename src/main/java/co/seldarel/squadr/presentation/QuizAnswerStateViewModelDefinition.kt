package co.seldarel.squadr.presentation

import co.seldarel.squadr.domain.usecases.ActivityUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.home.quiz.answer.QuizAnswerStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [QuizAnswerStateViewModel] object DI injection provider
 */
val QuizAnswerStateViewModelDefinition: Scope.(ParametersHolder) -> QuizAnswerStateViewModel = { _ ->

    QuizAnswerStateViewModel(
        resourcesManager = get<ResourcesManager>(),
        activityUseCase = get<ActivityUseCase>()
    )
}
