/*
 * Passes social wall reads and writes (posts, comments, likes and tags) to the repository. The
 * only local state is tagSelections, and saveSelectedTags reads it, so selections must be set
 * before that call.
 */
package co.seldarel.squadr.domain.usecases

import co.seldarel.squadr.domain.entities.socialwall.BlogPostDomainEntity
import co.seldarel.squadr.domain.entities.socialwall.SocialPostCommentDomainEntity
import co.seldarel.squadr.domain.entities.socialwall.SocialPostDetailsDomainEntity
import co.seldarel.squadr.domain.entities.socialwall.SocialTagDomainEntity
import co.seldarel.squadr.domain.interfaces.SocialWallRepositorySource
import kotlinx.coroutines.flow.Flow

class SocialWallUseCase(private val repository: SocialWallRepositorySource) {
    /**
     * Keyed by tag entity, so the tag's equals/hashCode decide duplicates; true means selected.
     */
    val tagSelections: HashMap<SocialTagDomainEntity, Boolean> = hashMapOf()

    /**
     * A null postId is passed on as is.
     */
    fun getBlogPostIds(postId: String?): Flow<List<String>> {
        return repository.getBlogPostIds(postId)
    }

    fun getPostDetails(postId: String): Flow<SocialPostDetailsDomainEntity> {
        return repository.getPostDetails(postId)
    }

    fun getPostComment(postId: String, commentId: String): Flow<SocialPostCommentDomainEntity> {
        return repository.getComment(postId, commentId)
    }

    fun getBlogPost(postId: String): Flow<BlogPostDomainEntity> {
        return repository.getBlogPost(postId)
    }

    fun getSocialTags(available: Boolean): Flow<List<SocialTagDomainEntity>> {
        return repository.getSocialTags(available)
    }

    fun saveSelectedTags(postId: String?): Flow<List<String>> {
        // Only the ids of tags marked as selected are sent
        val tags = tagSelections.filter { it.value }
        // For example {A→true, B→false, C→true} gives the ids of A and C, in HashMap order rather
        // than insertion order. No selections sends an empty list, and the map is not cleared
        // afterwards.
        val tagIds = tags.map { it.key.id }
        return repository.updatePostTags(postId, tagIds)
    }

    fun likePost(postId: String): Flow<Boolean> {
        return repository.likePost(postId)
    }

    fun createTextPost(message: String): Flow<Boolean> {
        return repository.createTextPost(message)
    }

    /**
     * Only the image is required; the message and tag id may be null.
     */
    fun createImagePost(message: String?, image: String, socialTagId: String?): Flow<Boolean> {
        return repository.createPost(message, image, socialTagId)
    }

    fun deletePost(postId: String): Flow<Boolean> {
        return repository.deletePost(postId)
    }

    fun unlikePost(postId: String): Flow<Boolean> {
        return repository.unlikePost(postId)
    }

    fun unlikeComment(
        postId: String,
        commentId: String
    ): Flow<Boolean> {
        return repository.unlikeComment(postId, commentId)
    }

    fun deleteComment(postId: String, commentId: String): Flow<Boolean> {
        return repository.deleteComment(postId, commentId)
    }

    /**
     * Emits a String, unlike the other write calls, which emit Boolean.
     */
    fun addComment(postId: String, comment: String): Flow<String> {
        return repository.addComment(postId, comment)
    }

    fun likeComment(postId: String, commentId: String): Flow<Boolean> {
        return repository.likeComment(postId, commentId)
    }

}
