/*
 * Registers a Koin worker definition that builds StepsScheduler from the app context and
 * WorkManager parameters.
 */
package co.seldarel.squadr.presentation

import androidx.work.WorkerParameters
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.module

val workerModule = module {
    worker { (parameters: WorkerParameters) ->
        StepsScheduler(androidContext(), parameters)
    }
}
