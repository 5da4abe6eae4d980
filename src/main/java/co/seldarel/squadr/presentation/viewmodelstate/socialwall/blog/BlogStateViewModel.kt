/*
 * Runs a paged blog feed for the social wall. Ids arrive in pages from getBlogPostIds and wait in
 * a queue, which is drained up to ten at a time into full posts through getBlogPost. Results and
 * errors reach the view as BlogState values, and opening a post is sent once through navigation.
 * The queue, the loaded posts, the cursor and endReached are shared by the fetch methods, and
 * refresh resets them all.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.blog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.entities.socialwall.BlogPostDomainEntity
import co.seldarel.squadr.domain.usecases.SocialWallUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.mappers.socialwall.toBlogPresentationList
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.socialwall.SocialWallViewDirections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class BlogStateViewModel(val resourcesManager: ResourcesManager, private val socialWallUseCase: SocialWallUseCase) : BaseViewModel() {

    /**
     * Queue of ids not yet loaded as posts. fetchBlogPosts takes from the front and
     * fetchBlogPostIds adds to the back.
     */
    private var blogPostIds: MutableList<String> = arrayListOf()
    /**
     * Every post loaded since the last refresh. Each page is appended here, and the whole list is
     * mapped and posted again.
     */
    private var blogPosts: MutableList<BlogPostDomainEntity> = arrayListOf()

    private val mutableState = MutableLiveData<BlogState>()
    val state = mutableState as LiveData<BlogState>

    /**
     * Cursor for the next id page, the last id received. While it is null, fetchBlogPosts with an
     * empty queue does nothing.
     */
    private var currentPostId: String? = null
    private var endReached = false

    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()
    val navigation = navigationEvent as LiveData<NavigationWithAnimation>

    private var pendingNavigation: Pair<String, Int>? = null

    /**
     * If the queue has ids, this loads the next page of posts. If it is empty, it requests ids
     * after the cursor, and that request calls back here. For example, 25 ids are drained as pages
     * of 10, 10 and 5, and the fourth call asks for ids after the 25th.
     */
    fun fetchBlogPosts(silent: Boolean = false) {
        if (!endReached) {
            if (blogPostIds.isEmpty()) {
                currentPostId?.let { fetchBlogPostIds(it) }
            } else {
                viewModelScope.launch {
                    val pageSize = if (blogPostIds.size < 10) blogPostIds.size else 10
                    val flows = arrayListOf<Flow<BlogPostDomainEntity>>()
                    // Takes the next ids off the queue and loads each post separately
                    for (index in 0 until pageSize) {
                        blogPostIds.removeFirstOrNull()?.let { flows.add(socialWallUseCase.getBlogPost(it)) }
                    }
                    collectFlow(
                        flow = combine(flows) { it.toList() },
                        onStart = {
                            if (!silent) {
                                mutableState.postValue(BlogState.Loading)
                            }
                        },
                        onSuccess = { newBlogPosts ->
                            blogPosts.addAll(newBlogPosts.sortedByDescending { it.createdAt })
                            mutableState.postValue(BlogState.UpdateBlogPosts(blogPosts.toBlogPresentationList()))
                        },
                        onError = {
                            mutableState.postValue(BlogState.Error((it as? SQDException)?.error ?: SQDError()))
                            SQRLogger.logThrowable(it)
                        },
                        {}
                    )
                }
            }
        }
    }

    /**
     * Stores the post id and its list position, then sends a one-shot navigation to the blog
     * details screen for that post.
     */
    fun navigateToPost(postId: String, itemPosition: Int) {
        val navigateTo = SocialWallViewDirections.actionToBlogDetailsView(postId)
        pendingNavigation = Pair(postId, itemPosition)
        navigationEvent.postValue(NavigationWithAnimation(navigateTo))
    }

    fun loadNextBlogPostIds() {
        // Starts only the first id page, with a null cursor, and only when no posts are loaded.
        // Later pages come through fetchBlogPosts.
        if (blogPosts.isEmpty() && !endReached) {
            fetchBlogPostIds(null)
        }
    }

    /**
     * Clears all paging state so the feed restarts from the first id page. With fetchNewPosts
     * true, that page loads without posting Loading.
     */
    fun refresh(fetchNewPosts: Boolean) {
        blogPostIds.clear()
        currentPostId = null
        blogPosts.clear()
        endReached = false
        if (fetchNewPosts) {
            fetchBlogPostIds(null, true)
        }
    }

    /**
     * If the result has ids, this moves the cursor and loads posts right away. If it is empty, it
     * sets endReached, which stops loading until refresh.
     */
    private fun fetchBlogPostIds(postId: String?, silent: Boolean = false) {
        viewModelScope.launch {
            collectFlow(
                flow = socialWallUseCase.getBlogPostIds(postId),
                onStart = {
                    if (!silent) {
                        mutableState.postValue(BlogState.Loading)
                    }
                },
                onSuccess = {
                    blogPostIds.addAll(it)
                    if (blogPostIds.isNotEmpty()) {
                        // The last queued id becomes the cursor passed to getBlogPostIds for the
                        // next id page.
                        currentPostId = blogPostIds.last()
                        fetchBlogPosts(silent)
                    } else {
                        endReached = true
                        currentPostId = null
                    }
                },
                onError = {
                    mutableState.postValue(BlogState.Error((it as? SQDException)?.error ?: SQDError()))
                    SQRLogger.logThrowable(it)
                },
                {}
            )
        }
    }
}
