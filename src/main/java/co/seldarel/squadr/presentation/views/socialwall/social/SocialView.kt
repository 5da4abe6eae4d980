/*
 * Shows a paged feed of social posts in a RecyclerView and turns the user's taps, scrolls and
 * pull-to-refresh into calls on SocialStateViewModel. Once the view exists, initView builds a
 * diffing list adapter and its listeners, then observeViewModel sends each SocialState to
 * handleState, which submits new lists and toggles the loading indicators. The canLoadMore flag is
 * shared by the scroll listener and handleState: scrolling clears it while a page loads, and
 * UpdateSocialPosts or Error sets it again. Binding and adapter exist only between onViewCreated
 * and onDestroyView, so they are nullable and read with safe calls.
 */
package co.seldarel.squadr.presentation.views.socialwall.social

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.itemDecoration.DividerItemDecoration
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentSocialBinding
import co.seldarel.squadr.presentation.databinding.ItemSocialPostBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.socialwall.SocialPostDetailsPresentationEntity
import co.seldarel.squadr.presentation.hide
import co.seldarel.squadr.presentation.makeInvisible
import co.seldarel.squadr.presentation.show
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.SocialState
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.SocialStateViewModel
import me.ibrahimyilmaz.kiel.adapter.RecyclerViewAdapterFactory
import me.ibrahimyilmaz.kiel.core.AdapterBuilder
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class SocialView : Fragment(R.layout.fragment_social), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set at the end of initView and nulled in onDestroyView, so state handling must tolerate it
     * being null.
     */
    private var binding: FragmentSocialBinding? = null
    private var adapter: ListAdapter<SocialPostDetailsPresentationEntity, RecyclerViewHolder<SocialPostDetailsPresentationEntity>>? =
        null
    private val viewModel: SocialStateViewModel by viewModel()
    /**
     * Paging gate: true means the scroll listener may request the next page.
     */
    private var canLoadMore = true

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again on each onViewCreated.
        viewModel.state.observe(
            viewLifecycleOwner
        ) { state: SocialState -> this.handleState(state) }
        viewModel.navigation.observe(
            viewLifecycleOwner
        ) { this.handleNavigation(it) }
    }

    private fun handleState(state: SocialState) {
        when (state) {
            is SocialState.Loading -> {
                binding?.loadingIndicator?.let { show(it) }
            }
            is SocialState.HideLoading -> {
                binding?.loadingIndicator?.let { hide(it) }
            }
            is SocialState.Error -> {
                binding?.let {
                    it.refreshLayout.isRefreshing = false
                    hide(it.loadingIndicator)
                }
                // The failed page may be requested again by scrolling.
                canLoadMore = true
                activity?.findViewById<View>(android.R.id.content)?.let {
                    SQDToast(it.context, it)
                        .setError(state.error).show()
                }
            }
            is SocialState.Clear -> {

            }
            is SocialState.UpdateSocialPosts -> {
                // A fresh ArrayList is submitted because ListAdapter ignores a submitList call
                // with the same list instance it already holds, so an updated list could otherwise
                // not be diffed.
                adapter?.submitList(ArrayList(state.socialPosts))
                canLoadMore = true
                binding?.loadingIndicator?.let { hide(it) }
                binding?.refreshLayout?.isRefreshing = false
            }
            is SocialState.UpdateLike -> {
                // Like and single-post updates only swap the list; they leave canLoadMore and the
                // refresh spinner untouched.
                adapter?.submitList(ArrayList(state.socialPosts))
                binding?.loadingIndicator?.let { makeInvisible(it) }
            }
            is SocialState.UpdateSocialPost -> {
                adapter?.submitList(ArrayList(state.socialPosts))
                binding?.loadingIndicator?.let { makeInvisible(it) }
            }

        }
    }

    private fun handleNavigation(navigationWithAnimation: NavigationWithAnimation) {
        Utils.navigate(findNavController(), navigationWithAnimation)
    }

    /**
     * Called by the adapter for each bound row; position and entity are captured at bind time, so
     * the click handlers report the position the row had when it was bound.
     */
    private fun bindPost(
        itemSocialPostViewHolder: ItemSocialPostViewHolder,
        position: Int,
        socialPostDetailsPresentationEntity: SocialPostDetailsPresentationEntity
    ) {
        val itemSocialWallPostBinding = itemSocialPostViewHolder.binding
        itemSocialWallPostBinding.setResourcesManager(viewModel.resourcesManager)
        itemSocialWallPostBinding.setEntity(socialPostDetailsPresentationEntity)
        // Stays null for unliked posts; assigning null below clears a tint left on a recycled
        // holder that last showed a liked post.
        var colorFilter: PorterDuffColorFilter? = null
        val imgHeart: ImageView = itemSocialWallPostBinding.icon
        if (socialPostDetailsPresentationEntity.isUserLiked) {
            imgHeart.setImageResource(R.drawable.ic_heart_filled)
            colorFilter = PorterDuffColorFilter(
                viewModel.resourcesManager.primaryColor,
                PorterDuff.Mode.SRC_ATOP
            )
        } else {
            imgHeart.setImageResource(R.drawable.ic_heart)
        }
        imgHeart.colorFilter = colorFilter
        // The container handles likes and the root handles opening the post; the two views get
        // separate listeners.
        itemSocialWallPostBinding.container.setOnClickListener {
            toggleLike(
                socialPostDetailsPresentationEntity,
                position
            )
        }
        itemSocialWallPostBinding.root.setOnClickListener {
            onPostClick(
                socialPostDetailsPresentationEntity,
                position
            )
        }
    }

    /**
     * Picks unlike or like from the entity's current flag, so a second tap before the list updates
     * sends the same call again.
     */
    private fun toggleLike(socialPostDetailsPresentationEntity: SocialPostDetailsPresentationEntity, position: Int) {
        val state = viewModel
        val postId = socialPostDetailsPresentationEntity.id
        if (socialPostDetailsPresentationEntity.isUserLiked) {
            state.unlikePost(postId, position)
        } else {
            state.likePost(postId, position)
        }
    }

    private fun onPostClick(socialPostDetailsPresentationEntity: SocialPostDetailsPresentationEntity, position: Int) {
        viewModel.navigateToPostDetails(socialPostDetailsPresentationEntity.id, position)
    }

    /**
     * The builder's result is cast to the concrete ListAdapter type, which the compiler cannot
     * check.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initView(v: View) {
        val adapterBuilder = AdapterBuilder<SocialPostDetailsPresentationEntity>()
        // Rows match by id and compare content by equality, so a post whose like flag changes is
        // rebound in place instead of being removed and inserted.
        adapterBuilder.diff(SocialViewDiffItemId, SocialViewDiffEntity)
        adapterBuilder.register(
            SocialPostDetailsPresentationEntity::class.java,
            R.layout.item_social_post,
            { ItemSocialPostViewHolder(it) }
        ) { viewHolder, position, item ->
            bindPost(
                viewHolder as ItemSocialPostViewHolder,
                position,
                item as SocialPostDetailsPresentationEntity
            )
        }
        // Registering before build is needed; the single registered type uses item_social_post and
        // ItemSocialPostViewHolder.
        adapter = adapterBuilder.build(RecyclerViewAdapterFactory())
                as ListAdapter<SocialPostDetailsPresentationEntity, RecyclerViewHolder<SocialPostDetailsPresentationEntity>>
        val binding = FragmentSocialBinding.bind(v)
        val drawableDivider = ContextCompat.getDrawable(binding.root.context, R.drawable.divider)
        binding.setStateViewModel(viewModel)
        binding.feedList.adapter = adapter
        drawableDivider?.apply {
            // 24dp converted to pixels and passed for both inset arguments of the divider.
            val dividerWidth = Utils.dpToPx(binding.root.context, 24f).toInt()
            // Alpha 20 out of 255 makes the divider very faint.
            alpha = 20
            binding.feedList.addItemDecoration(
                DividerItemDecoration(
                    drawableDivider,
                    dividerWidth,
                    dividerWidth
                )
            )
        }
        binding.feedList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    // With any other layout manager the safe cast yields null and no page is ever
                    // requested.
                    val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    linearLayoutManager?.apply {
                        val visibleItemCount = childCount
                        val totalItemCount: Int = itemCount
                        val pastVisibleItems = findFirstVisibleItemPosition()
                        // Example: 5 rows on screen, first visible position 15, 20 items: 5 + 15 =
                        // 20 >= 20, so the next page is requested; at first position 14 the sum is
                        // 19 and nothing happens.
                        if (canLoadMore && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            // Cleared before the request so that further scroll events cannot ask
                            // for the same page twice. It is set back to true only when
                            // UpdateSocialPosts or Error arrives.
                            canLoadMore = false
                            viewModel.loadSocialPosts()
                        }
                    }
                }
            }
        })
        binding.refreshLayout.setOnRefreshListener(this)
        binding.fab.backgroundTintList = ColorStateList.valueOf(viewModel.resourcesManager.primaryColor)
        // Stored last, so the field is non-null only after setup is complete.
        this.binding = binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so it outlives view recreation; a result carrying the refresh
        // flag forces a full refresh, and the fragment arguments are cleared whether or not it
        // does.
        setFragmentResultListener("fragment_social_wall") { _, result ->
            if (result.getBoolean("intent_refresh_social_wall", false)) {
                viewModel.refresh(true)
            }
            arguments?.clear()
        }

    }

    override fun onDestroyView() {
        // References to the destroyed view are dropped and the view model is reset before super,
        // while the fragment instance itself may be kept.
        adapter = null
        binding = null
        viewModel.reset()
        super.onDestroyView()
    }

    override fun onRefresh() {
        viewModel.refresh(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example on returning from a post's details.
        viewModel.refreshSelectedPost()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        observeViewModel()
        // Observers are attached after initView, so adapter and binding are set when the first
        // state arrives.
        viewModel.onSocialWallViewed()
    }

    /**
     * Identity test for DiffUtil: two entities are the same item when their ids are equal.
     */
    private object SocialViewDiffItemId : (SocialPostDetailsPresentationEntity, SocialPostDetailsPresentationEntity) -> Boolean {
        override fun invoke(p1: SocialPostDetailsPresentationEntity, p2: SocialPostDetailsPresentationEntity): Boolean {
            return p1.id == p2.id
        }
    }

    /**
     * Content test: uses the entity's equals, so any changed field triggers a rebind.
     */
    private object SocialViewDiffEntity : (SocialPostDetailsPresentationEntity, SocialPostDetailsPresentationEntity) -> Boolean {
        override fun invoke(p1: SocialPostDetailsPresentationEntity, p2: SocialPostDetailsPresentationEntity): Boolean {
            return p1 == p2
        }
    }

    /**
     * Inflates the item binding once per holder; bindPost reuses it on every bind.
     */
    inner class ItemSocialPostViewHolder(view: View): RecyclerViewHolder<SocialPostDetailsPresentationEntity>(view) {
        val binding = ItemSocialPostBinding.bind(view)
    }
}
