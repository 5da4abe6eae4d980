/*
 * Maps a remote error response onto SQDError, passing all six fields by position.
 */
package com.seldarel.squadr.remote

import co.seldarel.squadr.common.entities.SQDError
import com.seldarel.squadr.remote.entities.SQRResponseError

fun SQRResponseError.toSQDError() = SQDError(
    requestId,
    module,
    error,
    message,
    technical,
    stackTrace
)
