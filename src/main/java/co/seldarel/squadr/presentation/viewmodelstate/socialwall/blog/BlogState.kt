/*
 * States the blog list screen observes: loading, an error carrying its SQDError, or the blog posts
 * to display.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.blog

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.socialwall.BlogPresentationEntity

sealed class BlogState{
    object Loading: BlogState()
    class Error(val error: SQDError): BlogState()
    class UpdateBlogPosts(val blogPosts: List<BlogPresentationEntity>): BlogState()
}
