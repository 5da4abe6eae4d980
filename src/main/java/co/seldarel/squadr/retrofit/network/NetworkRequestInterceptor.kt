package co.seldarel.squadr.retrofit.network

import okhttp3.Interceptor
import okhttp3.Response

class NetworkRequestInterceptor(
    private val networkHeaders: List<NetworkRequestHeader>
) : Interceptor {

    /**
     * Header application is synchronized on this instance, while the network call itself runs
     * outside the lock; headers are applied in list order.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()

        synchronized(this) {
            networkHeaders.forEach { header ->
                request.addHeader(header.type, header.value)
            }
        }

        return chain.proceed(request.build())
    }
}
