/*
 * Declares suspend calls for the social wall: creating, reading, liking, unliking and deleting
 * posts and comments, listing social tags, sending feedback, and reading blog posts and their ids.
 */
package com.seldarel.squadr.remote.interfaces

import com.seldarel.squadr.remote.entities.socialwall.BlogPostRemoteEntity
import com.seldarel.squadr.remote.entities.socialwall.SocialPostCommentRemoteEntity
import com.seldarel.squadr.remote.entities.socialwall.SocialPostDetailsRemoteEntity
import com.seldarel.squadr.remote.entities.socialwall.SocialTagRemoteEntity

interface SocialWallRemoteSource {

    /**
     * message and socialTagId may be null.
     */
    suspend fun createPost(message: String?, image: String?, socialTagId: String?): Result<Boolean>

    suspend fun getPostDetails(postId: String): Result<SocialPostDetailsRemoteEntity>

    suspend fun likePost(postId: String): Result<Boolean>

    suspend fun unlikePost(postId: String): Result<Boolean>

    suspend fun deletePost(postId: String): Result<Boolean>

    suspend fun getSocialTags(available: Boolean): Result<List<SocialTagRemoteEntity>>

    /**
     * A comment is addressed by its post id together with its own id, as in likeComment,
     * unlikeComment and deleteComment.
     */
    suspend fun getComment(postId: String, commentId: String): Result<SocialPostCommentRemoteEntity>

    /**
     * Yields a String rather than a Boolean.
     */
    suspend fun addComment(postId: String, comment: String): Result<String>

    suspend fun likeComment(postId: String, commentId: String): Result<Boolean>

    suspend fun unlikeComment(postId: String, commentId: String): Result<Boolean>

    suspend fun deleteComment(postId: String, commentId: String): Result<Boolean>

    suspend fun postFeedback(message: String): Result<Boolean>

    suspend fun getBlogPost(postId: String): Result<BlogPostRemoteEntity>

    /**
     * postId may be null here, and the call returns the post ids as plain strings.
     */
    suspend fun getBlogPostIds(postId: String?): Result<List<String>>

    /**
     * postId is nullable but the tag list is not, and the call yields a list of strings rather
     * than a Boolean.
     */
    suspend fun updatePostTags(postId: String?, socialTags: List<String>): Result<List<String>>
}
