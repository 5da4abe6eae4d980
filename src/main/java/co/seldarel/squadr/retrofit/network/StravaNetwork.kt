/*
 * Creates Retrofit services for the Strava host using the injected converter factory.
 */
package co.seldarel.squadr.retrofit.network

import co.seldarel.squadr.retrofit.environments.hostUrl
import co.seldarel.squadr.retrofit.SQRFlipper
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

class StravaNetwork constructor(
    private val converterFactory: Converter.Factory,
    private val sqrFlipper: SQRFlipper
) {

    fun <T> createService(serviceType: Class<T>): T {
        // Builds a default client with no interceptors or custom timeouts. No app headers or token
        // are attached here.
        val client = OkHttpClient.Builder()
        val retrofit = Retrofit.Builder()
            .baseUrl(hostUrl("https://www.strava.com"))
            .addConverterFactory(converterFactory)
            .client(client.build())
            .build()

        return retrofit.create(serviceType)
    }
}
