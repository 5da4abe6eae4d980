/*
 * Exposes the social wall data source to the domain layer as one-shot flows: each method calls one
 * source operation, unwraps its result with getOrThrow, sometimes converts it into a domain entity
 * with a mapper, and emits that single value. Every flow is cold, so the source call happens only
 * when the flow is collected, and again on each new collection. flowOn runs that call on
 * Dispatchers.IO, while the collector keeps its own context. A failed result is thrown inside the
 * flow and reaches the collector as an exception rather than as an emitted value.
 */
package co.seldarel.squadr.data.repositories

import co.seldarel.squadr.data.interfaces.SocialWallDataSource
import co.seldarel.squadr.data.mappers.socialWall.mapBlogPost
import co.seldarel.squadr.data.mappers.socialWall.mapSocialPostComment
import co.seldarel.squadr.data.mappers.socialWall.mapSocialPostDetails
import co.seldarel.squadr.data.mappers.socialWall.mapSocialTags
import co.seldarel.squadr.domain.entities.socialwall.BlogPostDomainEntity
import co.seldarel.squadr.domain.entities.socialwall.SocialPostCommentDomainEntity
import co.seldarel.squadr.domain.entities.socialwall.SocialPostDetailsDomainEntity
import co.seldarel.squadr.domain.entities.socialwall.SocialTagDomainEntity
import co.seldarel.squadr.domain.interfaces.SocialWallRepositorySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no state of its own; every operation goes straight to socialWallSource.
 */
class SocialWallRepository(private val socialWallSource: SocialWallDataSource): SocialWallRepositorySource {

    override fun createPost(
        message: String?,
        image: String,
        category: String?
    ): Flow<Boolean> = flow {
        // Null message and category are passed to the source unchanged; only image must be
        // non-null.
        emit(socialWallSource.createPost(message, image, category).getOrThrow())
    }.flowOn(Dispatchers.IO)

    override fun unlikePost(postId: String): Flow<Boolean> = flow {
        emit(socialWallSource.unlikePost(postId).getOrThrow())
    }.flowOn(Dispatchers.IO)

    override fun getBlogPost(postId: String): Flow<BlogPostDomainEntity> = flow {
        // Mapping runs after getOrThrow, so a failed fetch throws before mapBlogPost is reached.
        emit(socialWallSource.getBlogPost(postId).getOrThrow().mapBlogPost())
    }.flowOn(Dispatchers.IO)

    /**
     * A null postId is forwarded as it is, and the source decides what it means.
     */
    override fun getBlogPostIds(postId: String?): Flow<List<String>> = flow {
        emit(socialWallSource.getBlogPostIds(postId).getOrThrow())
    }.flowOn(Dispatchers.IO)

    override fun unlikeComment(postId: String, commentId: String): Flow<Boolean> = flow {
        emit(socialWallSource.unlikeComment(postId, commentId).getOrThrow())
    }.flowOn(Dispatchers.IO)

    override fun likeComment(postId: String, commentId: String): Flow<Boolean> = flow {
        emit(socialWallSource.likeComment(postId, commentId).getOrThrow())
    }.flowOn(Dispatchers.IO)

    override fun updatePostTags(postId: String?, socialTags: List<String>): Flow<List<String>> = flow {
        // Emits the tag list the source returns, which need not equal the socialTags passed in.
        emit(socialWallSource.updatePostTags(postId, socialTags).getOrThrow())
    }.flowOn(Dispatchers.IO)

    /**
     * This one takes only a message and calls createTextPost, not the image-and-category path
     * used by createPost.
     */
    override fun createTextPost(message: String): Flow<Boolean> = flow {
        emit(socialWallSource.createTextPost(message).getOrThrow())
    }.flowOn(Dispatchers.IO)

    override fun deletePost(postId: String): Flow<Boolean> = flow {
        emit(socialWallSource.deletePost(postId).getOrThrow())
    }.flowOn(Dispatchers.IO)

    override fun deleteComment(postId: String, commentId: String): Flow<Boolean> = flow {
        emit(socialWallSource.deleteComment(postId, commentId).getOrThrow())
    }.flowOn(Dispatchers.IO)

    override fun getPostDetails(postId: String): Flow<SocialPostDetailsDomainEntity> = flow {
        emit(socialWallSource.getPostDetails(postId).getOrThrow().mapSocialPostDetails())
    }.flowOn(Dispatchers.IO)

    override fun addComment(
        postId: String,
        comment: String
    ): Flow<String> = flow {
        // Emits the string the source returns for the added comment, unchanged.
        emit(socialWallSource.addComment(postId, comment).getOrThrow())
    }.flowOn(Dispatchers.IO)

    override fun getComment(
        postId: String,
        commentId: String
    ): Flow<SocialPostCommentDomainEntity> = flow {
        emit(socialWallSource.getComment(postId, commentId).getOrThrow().mapSocialPostComment())
    }.flowOn(Dispatchers.IO)

    override fun likePost(postId: String): Flow<Boolean> = flow {
        emit(socialWallSource.likePost(postId).getOrThrow())
    }.flowOn(Dispatchers.IO)

    override fun getSocialTags(isBonus: Boolean): Flow<List<SocialTagDomainEntity>> = flow {
        // getSocialTags is served by the source's listSocialTags, with isBonus passed straight
        // through before the list is mapped.
        emit(socialWallSource.listSocialTags(isBonus).getOrThrow().mapSocialTags())
    }.flowOn(Dispatchers.IO)
}
