// Stand-in for com.akexorcist:google-direction-library (request.DirectionRequest): no registry serves the library.
package com.akexorcist.googledirection.request

import android.os.Handler
import android.os.Looper
import com.akexorcist.googledirection.DirectionCallback
import com.akexorcist.googledirection.model.Direction
import com.google.android.gms.maps.model.LatLng
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.Executors

/**
 * One Directions API request. execute() runs it on a background thread and calls the callback on
 * the main thread. The system property squadr.hosts, when set, replaces the API's host.
 */
class DirectionRequest(
    private val apiKey: String,
    private val origin: LatLng,
    private val destination: LatLng
) {
    private var transportMode: String = "driving"

    fun transportMode(transportMode: String): DirectionRequest = apply { this.transportMode = transportMode }

    fun execute(callback: DirectionCallback) {
        val host = System.getProperty("squadr.hosts")?.trimEnd('/') ?: "https://maps.googleapis.com"
        val url = "$host/maps/api/directions/json?origin=${origin.latitude},${origin.longitude}" +
                "&destination=${destination.latitude},${destination.longitude}" +
                "&mode=$transportMode&key=$apiKey"
        val mainHandler = Handler(Looper.getMainLooper())
        executor.execute {
            try {
                val body = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    response.body?.string() ?: throw IllegalStateException("Empty reply")
                }
                val direction = Direction.fromJson(body)
                mainHandler.post { callback.onDirectionSuccess(direction) }
            } catch (throwable: Throwable) {
                mainHandler.post { callback.onDirectionFailure(throwable) }
            }
        }
    }

    private companion object {
        val client = OkHttpClient()
        val executor = Executors.newCachedThreadPool()
    }
}
