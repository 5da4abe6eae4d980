package co.seldarel.squadr.retrofit.sources

import android.text.TextUtils
import co.seldarel.squadr.retrofit.services.BaseService
import co.seldarel.squadr.retrofit.services.ServiceProvider
import com.seldarel.squadr.remote.entities.socialwall.BlogPostRemoteEntity
import com.seldarel.squadr.remote.entities.socialwall.SocialPostCommentRemoteEntity
import com.seldarel.squadr.remote.entities.socialwall.SocialPostDetailsRemoteEntity
import com.seldarel.squadr.remote.entities.socialwall.SocialPostMessageBodyRemoteEntity
import com.seldarel.squadr.remote.entities.socialwall.SocialTagRemoteEntity
import com.seldarel.squadr.remote.interfaces.SocialWallRemoteSource
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Implements SocialWallRemoteSource over socialWallService, wrapping each request in apiCall or
 * apiCallIgnoreResponseBody so every method returns a Result.
 */
class SocialWallRoutes(
    private val serviceProvider: ServiceProvider
) : BaseService(), SocialWallRemoteSource {

    override suspend fun getSocialPosts(postId: String?,
                                        socialTags: List<String>): Result<List<String>> {
        return apiCall {
            // A non-null postId selects the "since" endpoint; otherwise all posts for the tags are
            // fetched. Tags are comma-joined, so ["a", "b"] becomes "a,b" and an empty list
            // becomes "".
            postId?.let {
                serviceProvider.socialWallService.getPostsSince(postId,
                    TextUtils.join(",", socialTags))
            } ?: serviceProvider.socialWallService.getPostsByTags(
                TextUtils.join(",", socialTags))
        }
    }

    override suspend fun likeSocialPostComment(postId: String,
                                               commentId: String)
            : Result<Boolean> {
        // The response body is ignored, so the result only says whether the call succeeded;
        // success is mapped to true.
        return apiCallIgnoreResponseBody {
            serviceProvider.socialWallService.addCommentLike(postId, commentId)
        }.map { true }
    }

    override suspend fun getBlogPostDetails(postId: String): Result<BlogPostRemoteEntity> {
        return apiCall {
            serviceProvider.socialWallService.getBlogPost(postId)
        }
    }

    override suspend fun likeSocialPost(postId: String): Result<Boolean> {
        return apiCallIgnoreResponseBody {
            serviceProvider.socialWallService.addPostLike(postId)
        }.map { true }
    }

    override suspend fun getSocialPostDetails(postId: String): Result<SocialPostDetailsRemoteEntity> {
        return apiCall {
            serviceProvider.socialWallService.getPostDetails(postId)
        }
    }

    override suspend fun postSocialPost(message: String?,
                                        image: String?,
                                        socialTagId: String?)
            : Result<Boolean> {
        // The image path must not be null: the !! throws here, before apiCall is entered.
        val file = File(image!!)
        // The part is always labelled image/jpeg, whatever the file's actual format or extension.
        val reqFile = file.asRequestBody("image/jpeg".toMediaType())
        val imageBody = MultipartBody.Part.createFormData("image", file.getName(), reqFile)
        return apiCallIgnoreResponseBody {
            // The branch order matters: both fields are checked first, since the message-only
            // branch would otherwise match and drop the tag.
            when {
                message != null && socialTagId != null -> {
                    val messageField = MultipartBody.Part.createFormData("message", message)
                    val tagField = MultipartBody.Part.createFormData("socialtagId", socialTagId)
                    serviceProvider.socialWallService.createPostWithImageAndTag(imageBody,
                        messageField, tagField)
                }
                message != null -> {
                    val messageField = MultipartBody.Part.createFormData("message", message)
                    serviceProvider.socialWallService.createPostWithImage(imageBody, messageField)
                }
                socialTagId != null -> {
                    val tagField = MultipartBody.Part.createFormData("socialtagId", socialTagId)
                    serviceProvider.socialWallService.createTaggedImagePost(imageBody, tagField)
                }
                else -> serviceProvider.socialWallService.createImagePost(imageBody)
            }
        }.map { it }
    }

    override suspend fun deleteSocialPost(postId: String): Result<Boolean> {
        return apiCallIgnoreResponseBody {
            serviceProvider.socialWallService.deletePost(postId)
        }.map { true }
    }

    override suspend fun unlikeSocialPostComment(postId: String,
                                                 commentId: String)
            : Result<Boolean> {
        return apiCallIgnoreResponseBody {
            serviceProvider.socialWallService.removeCommentLike(postId, commentId)
        }.map { true }
    }

    override suspend fun getSocialPostComment(postId: String, commentId: String): Result<SocialPostCommentRemoteEntity> {
        return apiCall {
            serviceProvider.socialWallService.getPostComment(postId,
                commentId)
        }
    }

    override suspend fun getBlogPosts(postId: String?): Result<List<String>> {
        return apiCall {
            // A non-null postId fetches blog posts since that post; null fetches the full list.
            postId?.let { serviceProvider.socialWallService.getBlogPostsSince(postId) }
                ?: serviceProvider.socialWallService.getBlogPosts()
        }
    }

    override suspend fun getTags(available: Boolean):
            Result<List<SocialTagRemoteEntity>> {
        return apiCall {
            // The available flag picks the endpoint: available tags only, or all social tags.
            if (available) {
                serviceProvider.socialWallService.getAvailableSocialTags()
            } else serviceProvider.socialWallService.getSocialTags()
        }
    }

    /**
     * This is the text-only post: the message goes as a body object, not as multipart fields.
     */
    override suspend fun postSocialPost(message: String): Result<Boolean> {
        return apiCallIgnoreResponseBody {
            serviceProvider.socialWallService.createPost(SocialPostMessageBodyRemoteEntity(
                message))
        }.map { true }
    }

    override suspend fun unlikeSocialPost(postId: String): Result<Boolean> {
        return apiCallIgnoreResponseBody {
            serviceProvider.socialWallService.removePostLike(postId)
        }.map { true }
    }

    override suspend fun deleteSocialPostComment(postId: String, commentId: String): Result<Boolean> {
        return apiCallIgnoreResponseBody {
            serviceProvider.socialWallService.deleteComment(postId, commentId)
        }.map { true }
    }

    override suspend fun postSocialPostComment(postId: String,
                                               commentMessage: String): Result<String> {
        // Only the id of the created comment is handed back to the caller.
        return apiCall {
            serviceProvider.socialWallService.replyToPost(postId,
                SocialPostMessageBodyRemoteEntity(commentMessage))
        }.map { it.id }
    }
}
