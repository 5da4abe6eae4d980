/*
 * Immutable blog post body: a tag, an optional image, a title and HTML markup.
 */
package co.seldarel.squadr.data.entities.socialwall

data class BlogPostContentDataEntity(
    val tag: String,
    val image: String?,
    val title: String,
    val html: String)
