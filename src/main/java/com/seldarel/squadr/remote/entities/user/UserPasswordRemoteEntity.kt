/*
 * Password change request mapping new and old passwords to same-named JSON keys.
 */
package com.seldarel.squadr.remote.entities.user

import com.squareup.moshi.Json

data class UserPasswordRemoteEntity(
  @Json(name = "newPassword")
  val newPassword: String,
  @Json(name = "oldPassword")
  val oldPassword: String,
)
