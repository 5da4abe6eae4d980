/*
 * A blog post with its id, createdAt kept as an unparsed string, and nested content.
 */
package com.seldarel.squadr.remote.entities.socialwall

import com.squareup.moshi.Json

data class BlogPostRemoteEntity(
  @Json(name = "id") val id: String,
  @Json(name = "createdAt") val createdAt: String,
  @Json(name = "content") val content: BlogPostContentRemoteEntity
)
