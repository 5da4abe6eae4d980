/*
 * Reloads the post details for postId once a comment is published, ignoring the string it is
 * given.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

class PublishCommentOnPublished(
    private val model: SocialPostDetailsStateViewModel,
    private val postId: String
) :
    (String) -> Unit {
    override fun invoke(it: String) {
        model.getSocialPostDetails(postId)
    }
}
