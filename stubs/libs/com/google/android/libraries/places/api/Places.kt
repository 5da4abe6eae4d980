// Stand-in for com.google.android.libraries.places:places (6.0.2 is not in the build: its res breaks aapt v1, its classes need a newer Kotlin).
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

/**
 * Entry point: initialize keeps the API key, createClient gives a client that asks the Places web
 * service with it. The system property squadr.hosts, when set, replaces the service's host.
 */
object Places {
    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null

    /**
     * Throws IllegalStateException before initialize, as the library does.
     */
    @JvmStatic
    fun createClient(context: Context): PlacesClient =
        PlacesClient(
            (System.getProperty("squadr.hosts")?.trimEnd('/') ?: "https://maps.googleapis.com") + "/maps/api/place/",
            checkNotNull(apiKey) { "Places must be initialized first." }
        )
}
