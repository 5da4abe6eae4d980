/*
 * States the blog detail screen observes: loading, an error, the post to display, or Back, which
 * close() posts so the view can leave.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.blog.blogDetails

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.socialwall.BlogPresentationEntity

sealed class BlogDetailsState{
    object Loading: BlogDetailsState()
    object Back: BlogDetailsState()
    class Error(val error: SQDError): BlogDetailsState()
    class UpdateBlogPost(val blogPost: BlogPresentationEntity): BlogDetailsState()
}
