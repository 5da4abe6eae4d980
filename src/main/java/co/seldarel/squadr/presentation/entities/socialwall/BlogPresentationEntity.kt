package co.seldarel.squadr.presentation.entities.socialwall

/**
 * A blog post for display; date is already a relative label.
 */
data class BlogPresentationEntity(
    val id: String,
    val date: String,
    val content: BlogPostContentPresentationEntity,
)
