// Stand-in for com.google.android.gms:play-services-fitness (shared failure): no registry serves the library.
package com.google.android.gms.fitness

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The stand-in has no connection to the Google Fit service, so every call that would reach it
 * ends in a failed Task, as an unconnected API does.
 */
internal fun <T> fitnessUnavailable(): Task<T> =
    Tasks.forException(
        ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Fit is not available in this build"))
    )
