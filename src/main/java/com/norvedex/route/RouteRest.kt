package com.norvedex.route

import co.seldarel.squadr.retrofit.environments.hostUrl
import com.google.android.gms.maps.model.LatLng
import com.norvedex.route.model.TravelMode
import com.squareup.okhttp.OkHttpClient
import com.squareup.okhttp.Request
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.util.Locale

class RouteRest : RouteApi {
    private val client = OkHttpClient()

    /***
     * @param start LatLng
     * @param end LatLng
     * @param mode Mode of transport to get suggestion according to it.
     * @param apiKey GoogleMap api key.
     *
     * @return Structure [JSON]
     * @throws IOException
     */
    @Throws(IOException::class)
    private fun requestDirections(
        start: LatLng, end: LatLng, mode: TravelMode, apiKey: String
    ): String {
        // Coordinates use Double.toString, which gives dot decimals in any locale. Locale.ROOT
        // keeps the lowercased mode name the same under every default locale.
        val url = hostUrl("https://maps.googleapis.com/maps/api/directions/json?") +
                "origin=" + start.latitude +
                "," + start.longitude +
                "&destination=" + end.latitude +
                "," + end.longitude +
                "&sensor=false" +
                "&units=metric" +
                "&mode=" + mode.name.lowercase(Locale.ROOT)+
                "&key=" + apiKey


        val request = Request.Builder()
            .url(url)
            .build()

        // execute() blocks the calling thread until the response arrives.
        val response = client.newCall(request).execute()
        // A non-2xx status does not throw here, so error replies come back as the body text.
        return response.body().string()
    }

    /**
     * Asynchronous call
     * @param start LatLng
     * @param end LatLng
     * @param mode Mode of transport to get suggestion according to it.
     * @param apiKey GoogleMap api key.
     *
     * @return Structure [JSON]
     */
    fun getDirectionsAsync(
        start: LatLng, end: LatLng, mode: TravelMode, apiKey: String
    ): Single<String>? {
        return try {
            // fromCallable defers the request until subscription. Its IOException then reaches
            // subscribers as onError.
            Single.fromCallable<String> { requestDirections(start, end, mode, apiKey) }.subscribeOn(
                Schedulers.io()
            )
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

    }

}
