/*
 * Declares the social wall calls: reading blog posts, post details and tags, creating and deleting
 * posts, and adding, reading, liking and deleting comments. Most calls return a Result of Boolean;
 * addComment instead returns a String and updatePostTags a list of Strings.
 */
package co.seldarel.squadr.data.interfaces

import co.seldarel.squadr.data.entities.socialwall.BlogPostDataEntity
import co.seldarel.squadr.data.entities.socialwall.SocialPostCommentDataEntity
import co.seldarel.squadr.data.entities.socialwall.SocialPostDetailsDataEntity
import co.seldarel.squadr.data.entities.socialwall.SocialTagDataEntity

interface SocialWallDataSource {
    suspend fun getBlogPost(postId: String): Result<BlogPostDataEntity>
    suspend fun getPostDetails(postId: String): Result<SocialPostDetailsDataEntity>
    /**
     * The Boolean available is the only filter this call accepts.
     */
    suspend fun listSocialTags(available: Boolean): Result<List<SocialTagDataEntity>>
    suspend fun createTextPost(message: String): Result<Boolean>
    /**
     * Only image is required; message and socialTagId may be null, unlike createTextPost, where
     * message must be given.
     */
    suspend fun createPost(
        message: String?,
        image: String,
        socialTagId: String?
    ): Result<Boolean>

    /**
     * Returns a String result rather than the Boolean that the other write calls return.
     */
    suspend fun addComment(postId: String, comment: String): Result<String>
    suspend fun deletePost(postId: String): Result<Boolean>
    /**
     * A comment is addressed by both postId and commentId, as in deleteComment, likeComment and
     * unlikeComment.
     */
    suspend fun getComment(
        postId: String,
        commentId: String
    ): Result<SocialPostCommentDataEntity>

    /**
     * Lists blog post ids, since postId when one is given; each post is loaded with getBlogPost.
     */
    suspend fun getBlogPostIds(postId: String?): Result<List<String>>
    suspend fun deleteComment(postId: String, commentId: String): Result<Boolean>
    suspend fun likeComment(postId: String, commentId: String): Result<Boolean>
    suspend fun unlikeComment(postId: String, commentId: String): Result<Boolean>
    suspend fun likePost(postId: String): Result<Boolean>
    /**
     * postId is nullable here, as in getBlogPostIds, while the other post calls require it.
     */
    suspend fun updatePostTags(
        postId: String?,
        socialTags: List<String>
    ): Result<List<String>>

    suspend fun unlikePost(postId: String): Result<Boolean>
}
