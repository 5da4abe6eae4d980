/*
 * Base factory that turns a Retrofit service interface into an implementation bound to the
 * environment's base URL. Each createService call builds a fresh OkHttpClient. It installs, in
 * order, the subclass's interceptors, a logging interceptor at the given level, and a network
 * interceptor that sets the bearer token. All timeouts are set to 120 seconds. Subclasses only
 * decide the extra interceptors through createInterceptors.
 */
package co.seldarel.squadr.retrofit.network

import android.content.Context
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.retrofit.SQRFlipper
import co.seldarel.squadr.retrofit.environments.Environment
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit

abstract class ServiceFactory constructor(
    val context: Context,
    private val preferences: SQRPreferences,
    private val converterFactory: Converter.Factory,
    private val logLevel: HttpLoggingInterceptor.Level,
    private val environment: Environment,
    private val sqrFlipper: SQRFlipper
) {

    private fun <T> createServiceWithClient(service: Class<T>, client: OkHttpClient, converterFactory:
    Converter.Factory, baseUrl: String): T {

        return createRetrofit(client, converterFactory, baseUrl).create(service)
    }

    /**
     * Application interceptors run in the order they were added, before network interceptors. The
     * logger therefore records the subclass headers but not the token set later.
     */
    private fun createHttpClient(): OkHttpClient {
        val client = OkHttpClient.Builder()

        val interceptors = createInterceptors()

        for (i in interceptors) {
            client.addInterceptor(i)
        }

        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = logLevel
        client.addInterceptor(loggingInterceptor)

        client.addNetworkInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // The token is read from preferences on every request, so a changed token applies
                // to the next call. A missing or non-String value yields "Bearer " with nothing
                // after it.
                val token = preferences.all["token"] as? String

                val originalRequest = chain.request()
                val newRequest = originalRequest.newBuilder()
                        .header("Authorization", "Bearer " + (token ?:""))
                        .method(originalRequest.method, originalRequest.body)
                        .build()

                return chain.proceed(newRequest)
            }
        })

        client.connectTimeout(120, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS)

        return client.build()
    }

    /**
     * Method to create the list of interceptors for the client
     *
     * @return the interceptors to add to the client
     */
    abstract fun createInterceptors(): List<Interceptor>

    private fun createRetrofit(client: OkHttpClient, converterFactory: Converter.Factory, endpoint: String): Retrofit {
        return Retrofit.Builder()
                .client(client)
                .addConverterFactory(converterFactory)
                .baseUrl(endpoint)
                .build()
    }

    /**
     * Never caches, so two calls return services backed by separate clients and connection pools.
     */
    fun <T> createService(serviceType: Class<T>): T {

        return createServiceWithClient(serviceType, createHttpClient(), converterFactory, environment.baseUrl)
    }
}
