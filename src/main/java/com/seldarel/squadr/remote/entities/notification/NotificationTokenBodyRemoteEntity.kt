/*
 * Pairs an id with a code; Moshi maps each as a non-null string.
 */
package com.seldarel.squadr.remote.entities.notification

import com.squareup.moshi.Json

data class NotificationTokenBodyRemoteEntity(
    @Json(name = "id") val id: String,
    @Json(name = "code") val code: String
)
