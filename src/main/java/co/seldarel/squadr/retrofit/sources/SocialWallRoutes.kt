/*
 * Adapts the social wall remote source onto the social wall service from the injected
 * ServiceProvider, with one service call per operation. Calls whose response body is needed go
 * through apiCall, and the others go through apiCallIgnoreResponseBody. Most of the latter map
 * their success value to true. Optional ids or flags pick between service endpoints, and
 * createPost builds multipart parts before the call. The class holds no state beyond the provider,
 * so its methods can be called in any order.
 */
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

class SocialWallRoutes(
    private val serviceProvider: ServiceProvider
) : BaseService(), SocialWallRemoteSource {

    /**
     * With a postId, the tags go to getPostsSince, and without one they go to getPostsByTags. The
     * tags are comma-joined in both cases, so ["a","b"] is sent as "a,b". By Kotlin's elvis rules,
     * a null result from getPostsSince would also fall through to getPostsByTags.
     */
    override suspend fun updatePostTags(postId: String?,
                                        socialTags: List<String>): Result<List<String>> {
        return apiCall {
            postId?.let {
                serviceProvider.getSocialWallService().getPostsSince(postId,
                    TextUtils.join(",", socialTags))
            } ?: serviceProvider.getSocialWallService().getPostsByTags(
                TextUtils.join(",", socialTags))
        }
    }

    override suspend fun likeComment(postId: String,
                                               commentId: String)
            : Result<Boolean> {
        // The response body is discarded, and success is reported as true.
        return apiCallIgnoreResponseBody {
            serviceProvider.getSocialWallService().addCommentLike(postId, commentId)
        }.map { true }
    }

    override suspend fun getBlogPost(postId: String): Result<BlogPostRemoteEntity> {
        return apiCall {
            serviceProvider.getSocialWallService().getBlogPost(postId)
        }
    }

    override suspend fun likePost(postId: String): Result<Boolean> {
        return apiCallIgnoreResponseBody {
            serviceProvider.getSocialWallService().addPostLike(postId)
        }.map { true }
    }

    override suspend fun getPostDetails(postId: String): Result<SocialPostDetailsRemoteEntity> {
        return apiCall {
            serviceProvider.getSocialWallService().getPostDetails(postId)
        }
    }

    /**
     * The image path is required even though its type is nullable: a null image makes image!!
     * throw before apiCallIgnoreResponseBody runs. In that case the exception is thrown to the
     * caller rather than being returned as a Result.
     */
    override suspend fun createPost(message: String?,
                                        image: String?,
                                        socialTagId: String?)
            : Result<Boolean> {
        val file = File(image!!)
        // The file is always sent with the image/jpeg media type under the form field "image",
        // using the file's own name, whatever its real format.
        val reqFile = file.asRequestBody("image/jpeg".toMediaType())
        val imageBody = MultipartBody.Part.createFormData("image", file.getName(), reqFile)
        return apiCallIgnoreResponseBody {
            // The endpoint depends on which optional fields are non-null. For example, message
            // "hi" with a null socialTagId goes to createPostWithImage. A tag with no message goes
            // to createTaggedImagePost, and neither field gives a bare createImagePost.
            when {
                message != null && socialTagId != null -> {
                    val messageField = MultipartBody.Part.createFormData("message", message)
                    val tagField = MultipartBody.Part.createFormData("socialtagId", socialTagId)
                    serviceProvider.getSocialWallService().createPostWithImageAndTag(imageBody,
                        messageField, tagField)
                }
                message != null -> {
                    val messageField = MultipartBody.Part.createFormData("message", message)
                    serviceProvider.getSocialWallService().createPostWithImage(imageBody, messageField)
                }
                socialTagId != null -> {
                    val tagField = MultipartBody.Part.createFormData("socialtagId", socialTagId)
                    serviceProvider.getSocialWallService().createTaggedImagePost(imageBody, tagField)
                }
                else -> serviceProvider.getSocialWallService().createImagePost(imageBody)
            }
        }.map { it }
    }

    override suspend fun deletePost(postId: String): Result<Boolean> {
        return apiCallIgnoreResponseBody {
            serviceProvider.getSocialWallService().deletePost(postId)
        }.map { true }
    }

    override suspend fun unlikeComment(postId: String,
                                                 commentId: String)
            : Result<Boolean> {
        return apiCallIgnoreResponseBody {
            serviceProvider.getSocialWallService().removeCommentLike(postId, commentId)
        }.map { true }
    }

    override suspend fun getComment(postId: String, commentId: String): Result<SocialPostCommentRemoteEntity> {
        return apiCall {
            serviceProvider.getSocialWallService().getPostComment(postId,
                commentId)
        }
    }

    override suspend fun getBlogPostIds(postId: String?): Result<List<String>> {
        return apiCall {
            // A postId selects getBlogPostsSince, and without one the full list comes from
            // getBlogPosts. A null result from the first call would also fall through to the
            // second.
            postId?.let { serviceProvider.getSocialWallService().getBlogPostsSince(postId) }
                ?: serviceProvider.getSocialWallService().getBlogPosts()
        }
    }

    override suspend fun getSocialTags(available: Boolean):
            Result<List<SocialTagRemoteEntity>> {
        return apiCall {
            // When available is true, only the available tags are fetched; otherwise the full tag
            // list is fetched.
            if (available) {
                serviceProvider.getSocialWallService().getAvailableSocialTags()
            } else serviceProvider.getSocialWallService().getSocialTags()
        }
    }

    override suspend fun postFeedback(message: String): Result<Boolean> {
        return apiCallIgnoreResponseBody {
            // The feedback message is sent through the service's createPost as a message body
            // entity, not as multipart parts, so no image is involved.
            serviceProvider.getSocialWallService().createPost(SocialPostMessageBodyRemoteEntity(
                message))
        }.map { true }
    }

    override suspend fun unlikePost(postId: String): Result<Boolean> {
        return apiCallIgnoreResponseBody {
            serviceProvider.getSocialWallService().removePostLike(postId)
        }.map { true }
    }

    override suspend fun deleteComment(postId: String, commentId: String): Result<Boolean> {
        return apiCallIgnoreResponseBody {
            serviceProvider.getSocialWallService().deleteComment(postId, commentId)
        }.map { true }
    }

    override suspend fun addComment(postId: String,
                                               commentMessage: String): Result<String> {
        return apiCall {
            // Only the id of the created comment is returned to the caller; the rest of the
            // response entity is dropped.
            serviceProvider.getSocialWallService().replyToPost(postId,
                SocialPostMessageBodyRemoteEntity(commentMessage))
        }.map { it.id }
    }
}
