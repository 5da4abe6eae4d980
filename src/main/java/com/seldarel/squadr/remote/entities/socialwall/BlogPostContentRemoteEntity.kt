/*
 * Content of a blog post; every field is nullable, including the HTML body and image.
 */
package com.seldarel.squadr.remote.entities.socialwall

import com.squareup.moshi.Json

data class BlogPostContentRemoteEntity(
  @Json(name = "tag") val tag: String?,
  @Json(name = "image") val image: String?,
  @Json(name = "title") val title: String?,
  @Json(name = "html") val html: String?
)
