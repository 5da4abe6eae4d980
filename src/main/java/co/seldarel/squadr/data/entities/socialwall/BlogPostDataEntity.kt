/*
 * Ties a blog post's id and Joda creation time to its nested content.
 */
package co.seldarel.squadr.data.entities.socialwall

import org.joda.time.DateTime

data class BlogPostDataEntity(
    val id: String,
    val createdAt: DateTime,
    val content: BlogPostContentDataEntity)
