package co.seldarel.squadr.presentation.entities.socialwall

/**
 * Keeps both the raw html and a formatted copy; image may be null.
 */
data class BlogPostContentPresentationEntity(
    val tag: String,
    val image: String?,
    val title: String,
    val html: String,
    val htmlFormatted: String,
)
