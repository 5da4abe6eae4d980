/*
 * Holds a blog post's tag, optional image, title, and its HTML in both raw and formatted form.
 */
package co.seldarel.squadr.presentation.entities.socialwall

data class BlogPostContentPresentationEntity(
    val tag: String,
    val image: String?,
    val title: String,
    val html: String,
    val htmlFormatted: String,
) {
    // The names the blog layouts read.
    val imageUrl: String? get() = image
    /**
     * imageUrl and coverImage both return the same image value.
     */
    val coverImage: String? get() = image
    /**
     * Reads the formatted HTML, not the raw html field.
     */
    val description: String get() = htmlFormatted
    val contributorName: String get() = tag
}
