package co.seldarel.squadr.domain.interfaces

import co.seldarel.squadr.domain.entities.socialwall.BlogPostDomainEntity
import co.seldarel.squadr.domain.entities.socialwall.SocialPostCommentDomainEntity
import co.seldarel.squadr.domain.entities.socialwall.SocialPostDetailsDomainEntity
import co.seldarel.squadr.domain.entities.socialwall.SocialTagDomainEntity
import kotlinx.coroutines.flow.Flow

interface SocialWallRepositorySource {
    /**
     * createPost requires an image; message and tag id may be null. createTextPost takes only a message.
     */
    fun createPost(message: String?, image: String, socialTagId: String?): Flow<Boolean>
    fun deletePost(postId: String): Flow<Boolean>
    fun getBlogPost(postId: String): Flow<BlogPostDomainEntity>
    fun getBlogPostIds(postId: String?): Flow<List<String>>
    fun likeComment(postId: String, commentId: String): Flow<Boolean>
    fun unlikeComment(postId: String, commentId: String): Flow<Boolean>
    fun updatePostTags(postId: String?, socialTags: List<String>): Flow<List<String>>
    fun createTextPost(message: String): Flow<Boolean>
    fun unlikePost(postId: String): Flow<Boolean>
    fun deleteComment(postId: String, commentId: String): Flow<Boolean>
    fun getPostDetails(postId: String): Flow<SocialPostDetailsDomainEntity>
    /**
     * Emits a String, not a Boolean like the other write calls.
     */
    fun addComment(postId: String, comment: String): Flow<String>
    fun getComment(postId: String, commentId: String): Flow<SocialPostCommentDomainEntity>
    fun likePost(postId: String): Flow<Boolean>
    /**
     * available is passed through as given.
     */
    fun getSocialTags(available: Boolean): Flow<List<SocialTagDomainEntity>>
}
