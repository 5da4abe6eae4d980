/*
 * Wraps Google Sign-In and the Google Fit recording and history clients so the app can ask for
 * step-count permission, turn step recording on or off, and read step data. Each Fit call first
 * looks up the account with GoogleSignIn.getAccountForExtension using the shared fitnessOptions,
 * so permission checks and requests cover the same two step data types. Sign-in starts with the
 * intent from getSignInIntent, and the activity's result is then passed to handleSignInResult.
 * Step history is read as hourly aggregated buckets over ten days. parseSteps flattens them,
 * parseDataSet splits the points by whether they were entered by hand, and the two lists are
 * mapped to domain entities.
 */
package co.seldarel.squadr.data.repositories

import android.content.Context
import android.content.Intent

import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.data.entities.sport.StepsDataEntity
import co.seldarel.squadr.data.mappers.sport.StepsDataMapper
import co.seldarel.squadr.domain.entities.sport.steps.StepsSportDomainEntity
import co.seldarel.squadr.domain.interfaces.GoogleRepositorySource
import co.seldarel.squadr.domain.interfaces.IStepsListener

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

import org.joda.time.DateTime

class GoogleRepository(private val context: Context) : GoogleRepositorySource {

    /**
     * The same options object is passed to sign-in as an extension and to every account and
     * permission lookup, so adding a data type here changes both what the user is asked to grant
     * and what isConnected checks.
     */
    private var fitnessOptions = FitnessOptions.builder()
        .addDataType(DataType.TYPE_STEP_COUNT_DELTA, 0)
        .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, 0)
        .build()

    private var signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .addExtension(fitnessOptions)
        .build()

    /**
     * Property initialisers run in declaration order, so fitnessOptions and signInOptions must
     * stay above this line for the client to be built from them.
     */
    private val signInClient = GoogleSignIn.getClient(context, signInOptions)

    /**
     * Removes the step-count recording subscription, then signs the client out whether or not that
     * succeeds; a failure is also logged.
     */
    override fun connect() {
        val account = GoogleSignIn.getAccountForExtension(context, fitnessOptions)
        Fitness.getRecordingClient(context, account)
            .unsubscribe(DataType.TYPE_STEP_COUNT_DELTA)
            .addOnSuccessListener { signInClient.signOut() }
            .addOnFailureListener { throwable ->
                signInClient.signOut()
                SQRLogger.logThrowable(throwable)
            }
    }

    /**
     * The listener is called only when isConnected is true; otherwise no subscription is made and
     * neither callback fires.
     */
    override fun setStepsListener(listener: IStepsListener) {
        if (isConnected()) {
            val account = GoogleSignIn.getAccountForExtension(context, fitnessOptions)
            Fitness.getRecordingClient(context, account)
                .subscribe(DataType.TYPE_STEP_COUNT_DELTA)
                .addOnSuccessListener { listener.onSuccess() }
                .addOnFailureListener { ex -> listener.onFailure(ex) }
        }
    }

    override fun isConnected(): Boolean {
        val account = GoogleSignIn.getAccountForExtension(context, fitnessOptions)
        return GoogleSignIn.hasPermissions(account, fitnessOptions)
    }

    /**
     * Unlike isConnected, this is true for any last signed-in account, even one that has not
     * granted the Fit step permissions.
     */
    override fun isFitAvailable(): Boolean {
        return GoogleSignIn.getLastSignedInAccount(context) != null
    }

    override fun getSignInIntent(): Flow<Intent> {
        return flow {
            val signInIntent = signInClient.getSignInIntent()
            emit(signInIntent)
        }
    }

    override fun handleSignInResult(data: Intent): Flow<Boolean> {
        return flow {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            // getResult throws ApiException when sign-in failed, so collectors see an exception
            // rather than false.
            emit(task.getResult(ApiException::class.java) != null)
        }
    }

    /**
     * The read is asynchronous and this returns at once. The flow's value is replaced only on
     * success; on failure it keeps its previous value and the error is logged.
     */
    override fun bindStepsFlow(stepsFlow: MutableStateFlow<StepsSportDomainEntity?>) {
        val request = buildStepsRequest()
        GoogleSignIn.getAccountForExtension(context, fitnessOptions).also { account ->
            val fitClient = Fitness.getHistoryClient(context, account)
            fitClient.readData(request)
                .addOnSuccessListener { response ->
                    val galaxyWatchDataList = parseSteps(response, false)
                    val userInputDataList = parseSteps(response, true)

                    val galaxyWatchDomainList = StepsDataMapper().mapListToDomain(galaxyWatchDataList)
                    val userInputDomainList = StepsDataMapper().mapListToDomain(userInputDataList)
                    stepsFlow.value = StepsSportDomainEntity(galaxyWatchDomainList, userInputDomainList)
                }
                .addOnFailureListener { ex -> SQRLogger.logThrowable(ex) }
        }
    }

    override fun getStepCount(): Flow<Int> {
        return flow {
            if (!isConnected()) {
                emit(0)
                return@flow
            }
            val account = GoogleSignIn.getAccountForExtension(context, fitnessOptions)
            val response = Fitness.getHistoryClient(context, account)
                .readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA)
                .await()

            // An empty daily total yields 0 rather than an error.
            emit(response.dataPoints.firstOrNull()?.getValue(Field.FIELD_STEPS)?.asInt() ?: 0)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Does the same read and split as bindStepsFlow but suspends on the result, and emits an empty
     * entity when permissions are missing.
     */
    private fun fetchLocalSteps(): Flow<StepsSportDomainEntity> {
        return flow {
            if (!isConnected()) {
                emit(StepsSportDomainEntity())
                return@flow
            }
            val account = GoogleSignIn.getAccountForExtension(context, fitnessOptions)
            val response = Fitness.getHistoryClient(context, account)
                .readData(buildStepsRequest()).await()

            val galaxyWatchDataList = parseSteps(response, false)
            val userInputDataList = parseSteps(response, true)

            val galaxyWatchDomainList = StepsDataMapper().mapListToDomain(galaxyWatchDataList)
            val userInputDomainList = StepsDataMapper().mapListToDomain(userInputDataList)
            emit(StepsSportDomainEntity(galaxyWatchDomainList, userInputDomainList))
        }
    }

    private fun parseSteps(response: DataReadResponse, manual: Boolean): List<StepsDataEntity> {
        val list = mutableListOf<StepsDataEntity>()
        // Flattens the data sets of every hourly bucket into one sequence; a bucket with no points
        // contributes nothing.
        for (dataSet in response.buckets.flatMap { it.dataSets }) {
            list.addAll(parseDataSet(dataSet, manual))
        }
        return list
    }

    private fun parseDataSet(dataSet: DataSet, manual: Boolean) : List<StepsDataEntity> {
        val list = mutableListOf<StepsDataEntity>()
        for (dp in dataSet.dataPoints) {
            // Data points entered by hand are recognised by their data source
            val isManual = dp.originalDataSource.device == null && dp.originalDataSource.streamName == "user_input"
            // The start time is cut to the top of its hour: a point starting at 09:42:15.300 gets
            // the ISO string for 09:00:00.000 in the default time zone.
            val timestamp = DateTime(dp.getStartTime(TimeUnit.MILLISECONDS))
                .withMinuteOfHour(0)
                .withSecondOfMinute(0)
                .withMillisOfSecond(0)
                .toString()
            val steps = dp.getValue(Field.FIELD_STEPS).asInt()
            // Keeps the point only when its origin matches the requested flag, that is when manual
            // equals isManual.
            if ((manual && isManual) || (!manual && !isManual)) {
                list.add(StepsDataEntity(timestamp, steps))
            }
        }
        return list
    }

    // Hourly buckets covering the last ten days up to now
    private fun buildStepsRequest(): DataReadRequest {
        val endTime= Calendar.getInstance()
        // cal keeps the current instant as the range end before endTime is moved back.
        val cal = endTime.timeInMillis
        // The start goes back ten calendar days and is truncated to the hour but keeps the current
        // hour. At 14:37:12 the range starts ten days earlier at 14:00:00.000 and ends at
        // 14:37:12.
        endTime.add(Calendar.DATE, -10)
        endTime.set(Calendar.MINUTE, 0)
        endTime.set(Calendar.SECOND, 0)
        endTime.set(Calendar.MILLISECOND, 0)

        return DataReadRequest.Builder().aggregate(DataType.AGGREGATE_STEP_COUNT_DELTA)
            .bucketByTime(1, TimeUnit.HOURS)
            .setTimeRange(endTime.timeInMillis, cal, TimeUnit.MILLISECONDS)
            .build()
    }
}
