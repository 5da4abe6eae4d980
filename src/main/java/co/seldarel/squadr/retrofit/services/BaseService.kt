/*
 * Turns Retrofit responses into Kotlin Result values for subclasses. apiCall and
 * apiCallIgnoreResponseBody run the request, rethrow coroutine cancellation, wrap any other thrown
 * error, and then pass the Response to extractResponseError. That method decides between success
 * and an SQDException, using the server's JSON error body when it can be parsed.
 */
package co.seldarel.squadr.retrofit.services

import co.seldarel.squadr.common.SQDException
import com.seldarel.squadr.remote.entities.SQRResponseError
import com.seldarel.squadr.remote.toSQDError
import com.squareup.moshi.Moshi
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

abstract class BaseService {

    /**
     * Returns null on acceptance and an error otherwise. A 2xx with a null body fails unless
     * ignoreResponseBody is true. A non-2xx uses the parsed SQRResponseError when there is one,
     * and otherwise falls back to the HTTP status message.
     */
    private fun <T> extractResponseError(response: Response<T>, ignoreResponseBody: Boolean): Throwable? {
        return if (response.isSuccessful) {
            if (!ignoreResponseBody && response.body() == null) {
                SQDException(response.message())
            } else {
                null
            }
        } else {
            val responseBody = response.errorBody()

            return (responseBody?.run {
                (parseErrorBody(string())?.run {
                    SQDException(toSQDError())
                } ?: SQDException(response.message()))
            } ?: SQDException(response.message()))
        }
    }

    /**
     * Builds a new Moshi instance on every call; malformed JSON or any other exception during
     * parsing yields null, as does a JSON null because of nullSafe.
     */
    private fun parseErrorBody(errorBody: String): SQRResponseError? {
        return try {
            Moshi.Builder().build().adapter(SQRResponseError::class.java).nullSafe().fromJson(errorBody)
        } catch (exception: Exception) {
            null
        }
    }

    private fun wrapException(throwable: Throwable): Exception {
        return Exception(throwable)
    }

    /**
     * The non-null assertion on the body cannot fire, because extractResponseError, called with
     * ignoreResponseBody false, already returned an error for a null body.
     */
    protected suspend fun <T> apiCall(call: suspend () -> Response<T>): Result<T> {
        return try {
            call()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            // This return leaves apiCall itself, so any other Throwable from the request becomes
            // a wrapped failure.
            return Result.failure(wrapException(throwable))
        }.run {
            extractResponseError(this, false)?.let {
                Result.failure(it)
            } ?:
            Result.success(this.body()!!)
        }
    }

    /**
     * For Response<Void> endpoints: any 2xx yields success(true) whether or not a body is present.
     */
    protected suspend fun apiCallIgnoreResponseBody(call: suspend () -> Response<Void>): Result<Boolean> {
        return try {
            call()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            return Result.failure(wrapException(throwable))
        }.run {
            extractResponseError(this, true)?.let {
                Result.failure(it)
            } ?:
            Result.success(true)
        }
    }
}
