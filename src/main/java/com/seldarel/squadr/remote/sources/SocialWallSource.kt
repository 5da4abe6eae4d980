/*
 * Adapts a remote social wall source to the data layer's SocialWallDataSource by forwarding each
 * call to the injected remote. Calls that yield booleans, IDs or string lists pass the remote
 * Result through untouched. The blog post, post details, comment and tag calls convert the remote
 * payload into data entities inside mapCatching. No state is held beyond the remote reference, so
 * the calls carry no ordering requirement.
 */
package com.seldarel.squadr.remote.sources

import co.seldarel.squadr.data.entities.socialwall.BlogPostDataEntity
import co.seldarel.squadr.data.entities.socialwall.SocialPostCommentDataEntity
import co.seldarel.squadr.data.entities.socialwall.SocialPostDetailsDataEntity
import co.seldarel.squadr.data.entities.socialwall.SocialTagDataEntity
import co.seldarel.squadr.data.interfaces.SocialWallDataSource
import com.seldarel.squadr.remote.interfaces.SocialWallRemoteSource
import com.seldarel.squadr.remote.mappers.socialWall.toBlogPostDataEntity
import com.seldarel.squadr.remote.mappers.socialWall.toSocialPostCommentDataEntity
import com.seldarel.squadr.remote.mappers.socialWall.toSocialPostDetailsDataEntity
import com.seldarel.squadr.remote.mappers.socialWall.toSocialTagDataEntityList

/**
 * Each method is a single suspending call on this remote; it is the only dependency.
 */
class SocialWallSource(
    private val remote: SocialWallRemoteSource
) : SocialWallDataSource {

    override suspend fun updatePostTags(
        postId: String?,
        socialTags: List<String>
    ): Result<List<String>> = remote.updatePostTags(postId, socialTags)

    override suspend fun likeComment(postId: String, commentId: String): Result<Boolean> = remote.likeComment(postId, commentId)

    /**
     * mapCatching runs the mapper only on success, so a remote failure comes back unchanged, and
     * an exception thrown by the mapper is returned as a failed Result instead of escaping. The
     * other mapCatching calls below work the same way.
     */
    override suspend fun getBlogPost(postId: String): Result<BlogPostDataEntity> = remote.getBlogPost(postId).mapCatching {
        it.toBlogPostDataEntity()
    }

    override suspend fun likePost(postId: String): Result<Boolean> = remote.likePost(postId)

    override suspend fun getPostDetails(postId: String): Result<SocialPostDetailsDataEntity> = remote.getPostDetails(postId).mapCatching {
        it.toSocialPostDetailsDataEntity()
    }

    override suspend fun createPost(
        message: String?,
        image: String,
        socialTagId: String?
    ): Result<Boolean> = remote.createPost(message, image, socialTagId)

    override suspend fun deletePost(postId: String): Result<Boolean> = remote.deletePost(postId)

    override suspend fun deleteComment(postId: String, commentId: String): Result<Boolean> = remote.deleteComment(postId, commentId)

    override suspend fun getComment(postId: String, commentId: String): Result<SocialPostCommentDataEntity> = remote.getComment(postId, commentId).mapCatching {
        it.toSocialPostCommentDataEntity()
    }

    override suspend fun getBlogPostIds(postId: String?): Result<List<String>> = remote.getBlogPostIds(postId)

    /**
     * The available flag goes to the remote getSocialTags as is, and the whole returned list is
     * converted in one mapper call.
     */
    override suspend fun listSocialTags(available: Boolean): Result<List<SocialTagDataEntity>> = remote.getSocialTags(available).mapCatching {
        it.toSocialTagDataEntityList()
    }

    /**
     * A text post goes through the remote postFeedback call, not createPost, so it carries no
     * image or tag.
     */
    override suspend fun createTextPost(message: String): Result<Boolean> = remote.postFeedback(message)

    override suspend fun unlikePost(postId: String): Result<Boolean> = remote.unlikePost(postId)

    override suspend fun unlikeComment(postId: String, commentId: String): Result<Boolean> = remote.unlikeComment(postId, commentId)

    override suspend fun addComment(
        postId: String,
        comment: String
    ): Result<String> = remote.addComment(postId,comment)
}
