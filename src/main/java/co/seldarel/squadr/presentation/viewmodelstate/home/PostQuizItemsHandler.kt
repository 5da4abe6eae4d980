/*
 * Turns fetched home quizzes into adapter rows and posts them to the model's quizAdapterItems,
 * also storing the mapped quizzes on the model.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

import co.seldarel.squadr.domain.entities.activity.quiz.ActivityHomeQuizDomainEntity
import co.seldarel.squadr.presentation.mappers.activity.quiz.home.ActivityHomeQuizPresentationMapper
import co.seldarel.squadr.presentation.views.home.HomeQuizAdapter

private class PostQuizItemsHandler(
    private val model: HomeStateViewModel
) : (List<ActivityHomeQuizDomainEntity>) -> Unit {

    override fun invoke(result: List<ActivityHomeQuizDomainEntity>) {
        postQuizItems(result)
    }

    private fun postQuizItems(result: List<ActivityHomeQuizDomainEntity>) {
        // An empty result yields one type 0 row, the same fallback that FetchQuizErrorHandler
        // posts on failure.
        val items = if (result.isEmpty()) {
            listOf(
                HomeQuizAdapter.HomeQuizItem(
                    type = 0
                )
            )
        } else {
            val mapper = ActivityHomeQuizPresentationMapper(model.resourcesManager)
            val quiz = mapper.mapList(result)

            // The mapped quizzes are stored on the model before splitting, so other code that
            // reads quizItems sees the latest list.
            model.quizItems = quiz
            val filtered = model.quizItems
            val unansweredFiltered = filtered
                .filter { q -> !q.isAnswered }
                .map { q ->
                    HomeQuizAdapter.HomeQuizItem(
                        quiz = q,
                        type = 3
                    )
                }
            val answeredFiltered = filtered
                .filter { q -> q.isAnswered }
                .map { q ->
                    HomeQuizAdapter.HomeQuizItem(
                        quiz = q,
                        type = 3
                    )
                }
            when {
                // Ordering by case: 0 unanswered and 2 answered gives [type 2, answered,
                // answered]; 2 unanswered and 1 answered gives [unanswered, unanswered, type 1]; 2
                // unanswered and 0 answered gives just the two unanswered rows.
                unansweredFiltered.isEmpty() -> {
                    val newItem = HomeQuizAdapter.HomeQuizItem(type = 2)
                    listOf(newItem) + answeredFiltered
                }
                answeredFiltered.isNotEmpty() -> {
                    val header = HomeQuizAdapter.HomeQuizItem(type = 1)
                    unansweredFiltered + listOf(header)
                }
                else -> unansweredFiltered
            }
        }

        // Posting happens on every path, including an empty result.
        model.quizAdapterItems.postValue(items)
    }
}
