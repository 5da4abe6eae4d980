/*
 * Declares the Google bridge. Sign-in goes through an Intent that is obtained and then handled
 * through Flows. Steps reach callers through a listener, a bound MutableStateFlow or getStepCount.
 */
package co.seldarel.squadr.domain.interfaces

import android.content.Intent
import co.seldarel.squadr.domain.entities.sport.steps.StepsSportDomainEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface GoogleRepositorySource {
    fun connect()
    fun setStepsListener(listener: IStepsListener)
    fun isConnected(): Boolean
    fun isFitAvailable(): Boolean
    fun getSignInIntent(): Flow<Intent>
    fun handleSignInResult(data: Intent): Flow<Boolean>
    fun bindStepsFlow(stepsFlow: MutableStateFlow<StepsSportDomainEntity?>)
    fun getStepCount(): Flow<Int>
}
