/*
 * Holds one HTTP header name and value pair for NetworkRequestInterceptor.
 */
package co.seldarel.squadr.retrofit.network

class NetworkRequestHeader(
    val type: String,
    val value: String
) {

}
