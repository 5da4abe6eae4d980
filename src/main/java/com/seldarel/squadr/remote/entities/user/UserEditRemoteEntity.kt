/*
 * User edit payload; every field is nullable and has no Moshi name annotation.
 */
package com.seldarel.squadr.remote.entities.user

data class UserEditRemoteEntity(
  val firstName: String?,
  val lastName: String?,
  val isActivityPublic: Boolean?,
  val languageCode: String?
)
