/*
 * On a quiz fetch failure, logs the throwable and posts a single type 0 quiz item to the model,
 * the same list that is posted when the fetch returns no quizzes.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.presentation.views.home.HomeQuizAdapter

private class FetchQuizErrorHandler(
    private val model: HomeStateViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        val items = listOf(
            HomeQuizAdapter.HomeQuizItem(
                type = 0
            )
        )
        SQRLogger.logThrowable(error)
        model.quizAdapterItems.postValue(items)
    }
}
