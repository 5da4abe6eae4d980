/*
 * Declares the Retrofit endpoints of the social wall. They cover tag-filtered and incremental post
 * listings, blog posts, tags, likes on posts and comments, comments, and post creation in either
 * JSON or multipart form. Every path is relative, so it is resolved against the base URL of
 * whichever Retrofit instance builds this interface. Each call is a suspend function returning a
 * Response. An HTTP error status therefore arrives as an unsuccessful Response that callers must
 * check, not as an exception, while network failures still throw.
 */
package co.seldarel.squadr.retrofit.services

import com.seldarel.squadr.remote.entities.IdRemoteEntity
import com.seldarel.squadr.remote.entities.socialwall.BlogPostRemoteEntity
import com.seldarel.squadr.remote.entities.socialwall.SocialPostCommentRemoteEntity
import com.seldarel.squadr.remote.entities.socialwall.SocialPostDetailsRemoteEntity
import com.seldarel.squadr.remote.entities.socialwall.SocialPostMessageBodyRemoteEntity
import com.seldarel.squadr.remote.entities.socialwall.SocialTagRemoteEntity
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface SocialWallService {

    /**
     * Path fragments shared by the annotations below; they must be compile-time constants because
     * annotation arguments cannot take runtime values.
     */
    companion object {
        private const val SOCIAL_POST_API = "social/posts"
        private const val SOCIAL_TAG_API = "socialtags"
        private const val BLOG_POST_API = "blogs/posts"

        private const val TAG_REQUEST_TAGS = "socialtags"
        private const val TAG_LIKE_ID = "like"
    }

    /**
     * Post listings decode to a plain list of strings rather than post entities; getPostDetails is
     * the call that returns the detailed entity for one post id.
     */
    @GET(SOCIAL_POST_API)
    suspend fun getPostsByTags(
        @Query(TAG_REQUEST_TAGS) socialTags: String
    ): Response<List<String>>

    /**
     * Adds a sincePostId query to the same GET as getPostsByTags. Both strings are non-null and
     * sent as given, so an empty string still produces the query key with an empty value.
     */
    @GET(SOCIAL_POST_API)
    suspend fun getPostsSince(
        @Query("sincePostId") sincePostId: String,
        @Query("socialTags") socialTags: String
    ): Response<List<String>>

    @GET(BLOG_POST_API)
    suspend fun getBlogPostsSince(
        @Query("sincePostId") sincePostId: String
    ): Response<List<String>>

    @GET(BLOG_POST_API)
    suspend fun getBlogPosts(): Response<List<String>>

    @GET("$BLOG_POST_API/{post_id}")
    suspend fun getBlogPost(
        @Path("post_id") blogPostId: String
    ): Response<BlogPostRemoteEntity>

    @GET(SOCIAL_TAG_API)
    suspend fun getSocialTags(): Response<List<SocialTagRemoteEntity>>

    @GET("my/$SOCIAL_TAG_API/available")
    suspend fun getAvailableSocialTags(): Response<List<SocialTagRemoteEntity>>

    /**
     * Adding and removing a like use the same URL and differ only in the verb, PUT versus DELETE;
     * the comment-like pair below follows the same pattern with TAG_LIKE_ID as the last segment.
     */
    @PUT("$SOCIAL_POST_API/{post_id}/like")
    suspend fun addPostLike(
        @Path("post_id") postId: String
    ): Response<Void>

    @DELETE("$SOCIAL_POST_API/{post_id}/like")
    suspend fun removePostLike(
        @Path("post_id") postId: String
    ): Response<Void>

    @PUT("$SOCIAL_POST_API/{post_id}/comments/{comment_id}/$TAG_LIKE_ID")
    suspend fun addCommentLike(
        @Path("post_id") postId: String,
        @Path("comment_id") commentId: String
    ): Response<Void>

    @DELETE("$SOCIAL_POST_API/{post_id}/comments/{comment_id}/$TAG_LIKE_ID")
    suspend fun removeCommentLike(
        @Path("post_id") postId: String,
        @Path("comment_id") commentId: String
    ): Response<Void>

    @GET("$SOCIAL_POST_API/{post_id}/comments/{comment_id}")
    suspend fun getPostComment(
        @Path("post_id") postId: String,
        @Path("comment_id") commentId: String
    ): Response<SocialPostCommentRemoteEntity>

    @DELETE("$SOCIAL_POST_API/{post_id}/comments/{comment_id}")
    suspend fun deleteComment(
        @Path("post_id") postId: String,
        @Path("comment_id") commentId: String
    ): Response<Void>

    @DELETE("$SOCIAL_POST_API/{post_id}")
    suspend fun deletePost(
        @Path("post_id") postId: String
    ): Response<Void>

    /**
     * Unlike createPost, a reply POSTs to the parent post's own URL and decodes an IdRemoteEntity
     * from the response body.
     */
    @POST("$SOCIAL_POST_API/{post_id}")
    suspend fun replyToPost(
        @Path("post_id") postId: String,
        @Body socialPostMessageBody: SocialPostMessageBodyRemoteEntity
    ): Response<IdRemoteEntity>

    @POST(SOCIAL_POST_API)
    suspend fun createPost(
        @Body socialPostMessageBody: SocialPostMessageBodyRemoteEntity
    ): Response<Void>

    @GET("$SOCIAL_POST_API/{post_id}")
    suspend fun getPostDetails(
        @Path("post_id") postId: String
    ): Response<SocialPostDetailsRemoteEntity>

    @Multipart
    @POST(SOCIAL_POST_API)
    suspend fun createImagePost(
        @Part image: MultipartBody.Part
    ): Response<Void>

    @Multipart
    @POST(SOCIAL_POST_API)
    suspend fun createPostWithImage(
        @Part image: MultipartBody.Part,
        @Part message: MultipartBody.Part
    ): Response<Void>

    @Multipart
    @POST(SOCIAL_POST_API)
    suspend fun createTaggedImagePost(
        @Part image: MultipartBody.Part,
        @Part socialTagId: MultipartBody.Part
    ): Response<Void>

    @Multipart
    @POST(SOCIAL_POST_API)
    suspend fun createPostWithImageAndTag(
        @Part image: MultipartBody.Part,
        @Part message: MultipartBody.Part,
        @Part socialTagId: MultipartBody.Part
    ): Response<Void>
}
