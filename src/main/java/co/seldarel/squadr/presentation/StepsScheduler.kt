/*
 * WorkManager coroutine worker that asks the injected SportUseCase to observe steps and reports
 * success once that call returns; on an exception it logs the error and reports failure.
 */
package co.seldarel.squadr.presentation

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.seldarel.squadr.domain.usecases.sport.SportUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class StepsScheduler(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters), KoinComponent {
    /**
     * Resolved lazily from the global Koin container on first use, which happens inside doWork's
     * try block, so a lookup error also ends as a failure.
     */
    private val sportUseCase: SportUseCase by inject()

    /**
     * Any exception yields Result.failure(), not a retry.
     */
    override suspend fun doWork(): Result = try {
        sportUseCase.observeSteps()
        Result.success()
    } catch (error: Exception) {
        Timber.e(error)
        Result.failure()
    }
}
