/*
 * Lets a direction request run with two optional lambdas instead of a callback object, adapting
 * them into one DirectionCallback.
 */
package com.akexorcist.googledirection.util

import com.akexorcist.googledirection.DirectionCallback
import com.akexorcist.googledirection.model.Direction
import com.akexorcist.googledirection.request.DirectionRequest

internal inline fun DirectionRequest.execute(
    noinline onSuccess: ((Direction?) -> Unit)?,
    noinline onFailure: ((Throwable) -> Unit)?
) {
    // A null lambda just drops that outcome; the request still executes.
    execute(object : DirectionCallback {
        override fun onDirectionFailure(t: Throwable) {
            onFailure?.invoke(t)
        }

        override fun onDirectionSuccess(direction: Direction?) {
            onSuccess?.invoke(direction)
        }
    })
}
