/*
 * Holds a blog post's tag, optional image, title and HTML body text.
 */
package co.seldarel.squadr.domain.entities.socialwall

data class BlogPostContentDomainEntity(
    val tag: String,
    val image: String?,
    val title: String,
    val html: String
)
