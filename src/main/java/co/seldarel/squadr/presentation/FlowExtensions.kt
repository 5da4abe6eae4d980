package co.seldarel.squadr.presentation

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect

/**
 * Collects the flow in the calling coroutine: onStart runs first, onSuccess for every value, onError
 * once if the flow (or a callback) throws, and onCompletion last, after the values or the error.
 * Cancellation is not reported as an error.
 */
suspend fun <T> collectFlow(
    flow: Flow<T>,
    onStart: suspend () -> Unit = {},
    onSuccess: suspend (T) -> Unit = {},
    onError: suspend (Throwable) -> Unit = {},
    onCompletion: suspend () -> Unit = {}
) {
    onStart()
    try {
        flow.collect { onSuccess(it) }
    } catch (exception: CancellationException) {
        throw exception
    } catch (throwable: Throwable) {
        onError(throwable)
    }
    onCompletion()
}

@JvmName("collectFlowExtension")
suspend fun <T> Flow<T>.collectFlow(
    onStart: suspend () -> Unit = {},
    onSuccess: suspend (T) -> Unit = {},
    onError: suspend (Throwable) -> Unit = {},
    onCompletion: suspend () -> Unit = {}
) = collectFlow(this, onStart, onSuccess, onError, onCompletion)

/**
 * The client's location updates as a flow, high accuracy, about one a second. Updates stop when
 * the collector stops. The caller holds the location permission.
 */
@SuppressLint("MissingPermission")
fun locationUpdates(client: FusedLocationProviderClient): Flow<Location> = callbackFlow {
    val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L).build()
    val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            result.locations.forEach { trySend(it) }
        }
    }
    client.requestLocationUpdates(request, callback, Looper.getMainLooper())
        .addOnFailureListener { close(it) }
    awaitClose { client.removeLocationUpdates(callback) }
}
