/*
 * Wraps blog post content with its id and Joda-Time creation timestamp.
 */
package co.seldarel.squadr.domain.entities.socialwall

import org.joda.time.DateTime

data class BlogPostDomainEntity(
    val id: String,
    val createdAt: DateTime,
    val content: BlogPostContentDomainEntity
)
