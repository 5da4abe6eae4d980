/*
 * Turns a nullable parsed payload into a Result, with null becoming a failure.
 */
package co.seldarel.squadr.local

object Utils {
    fun <T> toResult(data: T?): Result<T> {
        return if (data == null) {
            Result.failure(Throwable("Error with local payload"))
        } else {
            Result.success(data)
        }
    }
}
