// Stand-in for com.google.android.libraries.places:places (6.0.2 is not in the build: its res breaks aapt v1, its classes need a newer Kotlin).
package com.google.android.libraries.places.api.net

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * Asks the Places web service (autocomplete/json and details/json) on a background thread. A
 * reply whose status is neither OK nor ZERO_RESULTS, or a failed request, fails the task with an
 * ApiException.
 */
class PlacesClient internal constructor(private val baseUrl: String, private val apiKey: String) {

    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
        call(
            "autocomplete/json?input=" + encode(request.query) +
                (request.sessionToken?.let { "&sessiontoken=" + encode(it.toString()) } ?: "")
        ) { json ->
            val predictions = json.optJSONArray("predictions")
            FindAutocompletePredictionsResponse(
                (0 until (predictions?.length() ?: 0)).map { index ->
                    val prediction = predictions!!.getJSONObject(index)
                    // Keeps only the place id and the description; the library's prediction also
                    // carries primary and secondary text and the place types.
                    AutocompletePrediction(prediction.getString("place_id"), prediction.optString("description"))
                }
            )
        }

    /**
     * Always asks the service for id, address and geometry, whatever placeFields holds, and then
     * nulls the fields that were not asked for; the library asks only for the requested fields.
     */
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> =
        call("details/json?place_id=" + encode(request.placeId) + "&fields=place_id,formatted_address,geometry") { json ->
            val result = json.optJSONObject("result") ?: JSONObject()
            val location = result.optJSONObject("geometry")?.optJSONObject("location")
            FetchPlaceResponse(
                Place(
                    id = result.optString("place_id", request.placeId).takeIf { Place.Field.ID in request.placeFields },
                    address = result.optString("formatted_address").takeIf { Place.Field.ADDRESS in request.placeFields && result.has("formatted_address") },
                    latLng = location?.let { LatLng(it.getDouble("lat"), it.getDouble("lng")) }
                        ?.takeIf { Place.Field.LAT_LNG in request.placeFields }
                )
            )
        }

    private fun <T> call(pathAndQuery: String, parse: (JSONObject) -> T): Task<T> {
        val source = TaskCompletionSource<T>()
        executor.execute {
            try {
                val connection = URL(baseUrl + pathAndQuery + "&key=" + encode(apiKey)).openConnection() as HttpURLConnection
                val body = try {
                    connection.inputStream.bufferedReader().use { it.readText() }
                } finally {
                    connection.disconnect()
                }
                val json = JSONObject(body)
                val status = json.optString("status", "OK")
                if (status == "OK" || status == "ZERO_RESULTS") {
                    source.setResult(parse(json))
                } else {
                    source.setException(ApiException(Status(CommonStatusCodes.ERROR, status)))
                }
            } catch (exception: Exception) {
                source.setException(ApiException(Status(CommonStatusCodes.NETWORK_ERROR, exception.toString())))
            }
        }
        return source.task
    }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

    private companion object {
        val executor = Executors.newCachedThreadPool()
    }
}
