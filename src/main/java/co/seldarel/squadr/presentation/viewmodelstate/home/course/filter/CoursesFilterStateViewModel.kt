/*
 * Lets the course filter screen read and toggle the course source and difficulty filters kept in
 * the course use case, and publishes screen states through LiveData. showFilters and resetFilters
 * post an Init built from the use case's current lists. The toggles write straight into those
 * lists and post no new state. Every toggle also records an analytics event.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.course.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDCourseDifficulty
import co.seldarel.squadr.common.entities.SQDCourseSource
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.CourseUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.ResourcesManager

class CoursesFilterStateViewModel(val resourcesManager: ResourcesManager, private val courseUseCase: CourseUseCase, private val analyticsUseCase: AnalyticsUseCase) : BaseViewModel() {

    private val mutableState: MutableLiveData<CoursesFilterState> = MutableLiveData()
    private val navigationEvent: SingleLiveEvent<NavigationWithAnimation> = SingleLiveEvent()

    val state: LiveData<CoursesFilterState>
        get() = mutableState

    val navigation: LiveData<NavigationWithAnimation>
        get() = navigationEvent

    fun showBack() {
        mutableState.postValue(CoursesFilterState.Back)
    }

    fun setDifficultyChecked(difficulty: SQDCourseDifficulty, isChecked: Boolean) {
        // Finds the first entry for this difficulty and pairs it with its index; indexOf also
        // takes the first match, so the index is that entry's position. The result is null when
        // the difficulty is absent, and then nothing changes but the event is still tracked.
        val tFilter = courseUseCase.difficultyFilters.firstOrNull { t -> t.first == difficulty }?.let { t -> courseUseCase.difficultyFilters.indexOf(t) to t }

        // Pair is immutable, so the slot is replaced with a new pair that keeps the difficulty and
        // takes the new flag.
        tFilter?.let { t ->
            courseUseCase.difficultyFilters[t.first] = Pair(t.second.first, isChecked)
        }

        analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_COURSE_FILTER)
    }

    fun setSourceChecked(source: SQDCourseSource, isChecked: Boolean) {
        // Same lookup and replacement as for difficulties, applied to the source list.
        val tFilter = courseUseCase.sourceFilters.firstOrNull { t -> t.first == source }?.let { t -> courseUseCase.sourceFilters.indexOf(t) to t }

        tFilter?.let { t ->
            courseUseCase.sourceFilters[t.first] = Pair(t.second.first, isChecked)
        }

        analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_COURSE_FILTER)
    }

    fun showFilters() {
        analyticsUseCase.trackView(SQDAnalyticsView.COURSE_FILTER)
        mutableState.postValue(CoursesFilterState.Init(courseUseCase.sourceFilters, courseUseCase.difficultyFilters))
    }

    fun resetFilters() {
        // Both lists are reset before the post so the Init carries the cleared values.
        courseUseCase.resetDifficultyFilters()
        courseUseCase.enableAllSources()
        mutableState.postValue(CoursesFilterState.Init(courseUseCase.sourceFilters, courseUseCase.difficultyFilters))
    }
}
