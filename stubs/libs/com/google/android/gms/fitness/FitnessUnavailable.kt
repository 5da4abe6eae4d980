// Stand-in for com.google.android.gms:play-services-fitness (shared failure): no registry serves the library.
package com.google.android.gms.fitness

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * A failed Task, as an unconnected API gives: the answer to a recording this device can't make.
 */
internal fun <T> fitnessUnavailable(): Task<T> =
    Tasks.forException(
        ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED, "This device has no step counter"))
    )
