/*
 * Stands in for the social wall remote source by answering reads from bundled JSON assets and
 * writes with fixed successes. Read methods each load one asset, decode it with a Moshi adapter
 * for the target type and pass the result to toResult. Post and comment ids, tags and flags are
 * ignored, so every call of a method returns the same content. Write methods such as creating,
 * deleting or liking posts and comments touch nothing and report success, so a later read does not
 * reflect them. No state is shared between calls.
 */
package co.seldarel.squadr.local.sources

import android.content.Context
import co.seldarel.squadr.common.readAssetText
import co.seldarel.squadr.local.Utils.toResult
import com.seldarel.squadr.remote.entities.socialwall.BlogPostRemoteEntity
import com.seldarel.squadr.remote.entities.socialwall.SocialPostCommentRemoteEntity
import com.seldarel.squadr.remote.entities.socialwall.SocialPostDetailsRemoteEntity
import com.seldarel.squadr.remote.entities.socialwall.SocialTagRemoteEntity
import com.seldarel.squadr.remote.interfaces.SocialWallRemoteSource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SocialWallRoutes(
    private val context: Context,
    private val moshi: Moshi
) : SocialWallRemoteSource {

    /**
     * Succeeds with true whatever message, image or tag is passed, including all nulls; nothing is
     * stored.
     */
    override suspend fun createPost(
        message: String?,
        image: String?,
        socialTagId: String?
    ): Result<Boolean> {
        return Result.success(true)
    }


    /**
     * postId is not used; every id yields the single post in SocialPostDetails.json.
     */
    override suspend fun getPostDetails(postId: String): Result<SocialPostDetailsRemoteEntity> {
        val payload = context.readAssetText("payloads/SocialPostDetails.json")
        val jsonAdapter: JsonAdapter<SocialPostDetailsRemoteEntity> = moshi.adapter(SocialPostDetailsRemoteEntity::class.java)
        val result = jsonAdapter.fromJson(payload)
        return toResult(result)
    }

    /**
     * Both ids are ignored, so any pair decodes to the one comment in SocialPostComment.json.
     */
    override suspend fun getComment(postId: String, commentId: String): Result<SocialPostCommentRemoteEntity> {
        val payload = context.readAssetText("payloads/SocialPostComment.json")
        val jsonAdapter: JsonAdapter<SocialPostCommentRemoteEntity> = moshi.adapter(SocialPostCommentRemoteEntity::class.java)
        val result = jsonAdapter.fromJson(payload)
        return toResult(result)
    }

    override suspend fun addComment(postId: String, comment: String): Result<String> {
        // Succeeds with an empty string, whatever post or comment text was given.
        return Result.success("")
    }

    override suspend fun deleteComment(postId: String, commentId: String): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun likeComment(postId: String, commentId: String): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun unlikeComment(postId: String, commentId: String): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun updatePostTags(
        postId: String?,
        socialTags: List<String>
    ): Result<List<String>> {
        // Reads the same SocialPosts.json as getBlogPostIds, so both return the same list; the file
        // must be a JSON array of strings or Moshi throws.
        val payload = context.readAssetText("payloads/SocialPosts.json")
        val listType = Types.newParameterizedType(List::class.java, String::class.java)
        val jsonAdapter: JsonAdapter<List<String>> = moshi.adapter(listType)
        val result = jsonAdapter.fromJson(payload)
        return toResult(result)
    }

    /**
     * postId is not read; a null or any id gives the string list in SocialPosts.json.
     */
    override suspend fun getBlogPostIds(postId: String?): Result<List<String>> {
        val payload = context.readAssetText("payloads/SocialPosts.json")
        val listType = Types.newParameterizedType(List::class.java, String::class.java)
        val jsonAdapter: JsonAdapter<List<String>> = moshi.adapter(listType)
        val result = jsonAdapter.fromJson(payload)
        return toResult(result)
    }

    /**
     * available is ignored, so true and false return the same tag list; the parameterized List
     * type lets Moshi decode each entry as a SocialTagRemoteEntity.
     */
    override suspend fun getSocialTags(
        available: Boolean
    ): Result<List<SocialTagRemoteEntity>> {
        val payload = context.readAssetText("payloads/SocialTags.json")
        val listType = Types.newParameterizedType(List::class.java, SocialTagRemoteEntity::class.java)
        val jsonAdapter: JsonAdapter<List<SocialTagRemoteEntity>> = moshi.adapter(listType)
        val result = jsonAdapter.fromJson(payload)
        return toResult(result)
    }

    override suspend fun getBlogPost(postId: String): Result<BlogPostRemoteEntity> {
        // postId plays no part in choosing the asset, so every post id maps to BlogPost.json.
        val payload = context.readAssetText("payloads/BlogPost.json")
        val jsonAdapter: JsonAdapter<BlogPostRemoteEntity> = moshi.adapter(BlogPostRemoteEntity::class.java)
        val result = jsonAdapter.fromJson(payload)
        return toResult(result)
    }

    override suspend fun deletePost(postId: String): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun likePost(postId: String): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun unlikePost(postId: String): Result<Boolean> {
        return Result.success(true)
    }

    /**
     * The feedback text is dropped and true is returned even for an empty message.
     */
    override suspend fun postFeedback(message: String): Result<Boolean> {
        return Result.success(true)
    }
}
