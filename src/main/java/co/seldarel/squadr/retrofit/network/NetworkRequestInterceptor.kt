package co.seldarel.squadr.retrofit.network

import okhttp3.Interceptor
import okhttp3.Response

class NetworkRequestInterceptor(
    private val networkHeaders: List<NetworkRequestHeader>
) : Interceptor {

    /**
     * Synchronized, so concurrent calls through one instance run one at a time; headers are
     * applied in list order.
     */
    @Synchronized
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()

        networkHeaders.forEach { header ->
            request.addHeader(header.type, header.value)
        }

        return chain.proceed(request.build())
    }
}
