/*
 * Turns a remote blog post and its content into data-layer entities. The creation timestamp is
 * parsed with parseDateTime, and missing text fields are filled with empty strings.
 */
package com.seldarel.squadr.remote.mappers.socialWall

import co.seldarel.squadr.common.parseDateTime
import co.seldarel.squadr.data.entities.socialwall.BlogPostContentDataEntity
import co.seldarel.squadr.data.entities.socialwall.BlogPostDataEntity

import com.seldarel.squadr.remote.entities.socialwall.BlogPostContentRemoteEntity
import com.seldarel.squadr.remote.entities.socialwall.BlogPostRemoteEntity

/**
 * Tag, title and html default to an empty string when null, and image is copied as it is.
 */
fun BlogPostContentRemoteEntity.toBlogPostContentDataEntity(): BlogPostContentDataEntity = BlogPostContentDataEntity(
    tag = this.tag ?: "",
    image = this.image,
    title = this.title ?: "",
    html = this.html ?: ""
)

/**
 * The post's content is converted with the content mapper above.
 */
fun BlogPostRemoteEntity.toBlogPostDataEntity(): BlogPostDataEntity = BlogPostDataEntity(
    id = this.id,
    createdAt = this.createdAt.parseDateTime(),
    content = this.content.toBlogPostContentDataEntity(),
)
