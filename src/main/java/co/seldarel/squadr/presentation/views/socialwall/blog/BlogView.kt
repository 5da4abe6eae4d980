/*
 * Shows a scrolling list of blog posts from BlogStateViewModel, with pull-to-refresh, paging on
 * scroll and navigation to a chosen post. onViewCreated builds the adapter and bindings,
 * subscribes to the view model's state and navigation streams, then asks for the first post ids.
 * Each BlogState goes to onBlogState, which updates the adapter, spinner and refresh indicator.
 * The canLoadMore flag is shared by the scroll listener and onBlogState, so only one page request
 * is pending at a time. The view binding and adapter live only between onViewCreated and
 * onDestroyView.
 */
package co.seldarel.squadr.presentation.views.socialwall.blog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.itemDecoration.SpaceDividerItemDecorationWithExcluded
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentBlogBinding
import co.seldarel.squadr.presentation.databinding.ItemBlogBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.socialwall.BlogPresentationEntity
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.blog.BlogState
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.blog.BlogStateViewModel
import co.seldarel.squadr.presentation.hide
import co.seldarel.squadr.presentation.show
import me.ibrahimyilmaz.kiel.adapter.RecyclerViewAdapterFactory
import me.ibrahimyilmaz.kiel.core.AdapterBuilder
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import me.ibrahimyilmaz.kiel.core.ViewHolderFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

class BlogView : Fragment(R.layout.fragment_blog) , SwipeRefreshLayout.OnRefreshListener {
    private var binding: FragmentBlogBinding? = null
    private var adapter: ListAdapter<BlogPresentationEntity, RecyclerViewHolder<BlogPresentationEntity>>? = null
    private val viewModelLazy: BlogStateViewModel by viewModel()
    /**
     * Set false when a page is requested and back to true when posts or an error arrive, so the
     * scroll listener does not send repeat fetches.
     */
    private var canLoadMore : Boolean = true

    private fun getViewModel() : BlogStateViewModel = viewModelLazy

    private fun observeViewModel() {
        getViewModel().state.observe(viewLifecycleOwner, ::onBlogState)
        getViewModel().navigation.observe(viewLifecycleOwner, ::onNavigationRequested)
    }

    private fun setupRecyclerView(view: View) {
        val adapterBuilder = AdapterBuilder<BlogPresentationEntity>()

        // Rows are the same item when their ids match, and unchanged when the entities are equal.
        adapterBuilder.diff({ oldItem, newItem -> oldItem.id == newItem.id },
            { oldItem, newItem -> oldItem == newItem })

        adapterBuilder.register(BlogPresentationEntity::class.java, R.layout.item_blog,
            { itemView -> ItemBlogPostViewHolder(itemView) }
        ) { holder: ItemBlogPostViewHolder, position, data ->
            val binding= holder.binding

            binding.setResources(getViewModel().resourcesManager)
            binding.setBlog(data)

            // The click passes the post id and the position from when the row was bound.
            binding.root.setOnClickListener {
                getViewModel().navigateToPost(data.id, position)
            }
        }

        // The cast gives onBlogState access to submitList on the built adapter.
        adapter = adapterBuilder.build(RecyclerViewAdapterFactory())
                as ListAdapter<BlogPresentationEntity, RecyclerViewHolder<BlogPresentationEntity>>
        binding = FragmentBlogBinding.bind(view)

        val context = binding!!.root.context

        val padding70 = Utils.dpToPx(context, 32f).toInt()

        binding?.setViewModelState(getViewModel())
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addItemDecoration(SpaceDividerItemDecorationWithExcluded(padding70))

        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            /** Implement a pagination mechanism for the blog posts
             * when user is reaching the bottom of the list;
             */
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger a page load.
                if(dy > 0) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager

                    layoutManager?.let {
                        val visibleItemCount = it.childCount
                        val totalItemCount = it.itemCount
                        val firstVisibleItemPosition = it.findFirstVisibleItemPosition()

                        // Fires once the last visible row reaches the end of the list. For
                        // example, with 5 children on screen, first visible position 15 and 20
                        // items, 5 + 15 >= 20 triggers a fetch.
                        if (canLoadMore && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                            canLoadMore = false
                            getViewModel().fetchBlogPosts()
                        }
                    }
                }
            }
        })

        binding?.swipeRefresh?.setOnRefreshListener(this)
    }

    /**
     * Both references are cleared here so the fragment holds no views after its view is gone.
     * Callbacks arriving later hit the null-safe calls and do nothing.
     */
    override fun onDestroyView() {
        adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun onBlogState(state: BlogState) {
        when(state){
            is BlogState.Loading -> {
                binding?.progressBar?.show()
            }
            is BlogState.Error -> {
                binding?.swipeRefresh?.isRefreshing = false
                binding?.progressBar?.hide()
                // Lets the next scroll to the bottom retry the page that failed.
                canLoadMore = true
                activity?.findViewById<View>(android.R.id.content)?.let { rootView ->
                    SQDToast(rootView.context, rootView).setError(state.error).show()
                }
            }
            is BlogState.UpdateBlogPosts -> {
                // Submitting a new list instance makes ListAdapter run its diff, because it
                // ignores the same list instance passed again.
                adapter?.submitList(ArrayList(state.blogPosts))
                canLoadMore = true
                binding?.progressBar?.hide()
                binding?.swipeRefresh?.isRefreshing = false
            }
        }
    }

    private fun onNavigationRequested(animation: NavigationWithAnimation) {
        Utils.navigate(findNavController(), animation)
    }

    override fun onRefresh() {
        // The refresh indicator stays on until an UpdateBlogPosts or Error state turns it off.
        getViewModel().refresh(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before observing, because onBlogState relies on the binding and adapter
        // created here.
        setupRecyclerView(view)
        observeViewModel()
        getViewModel().loadNextBlogPostIds()
    }

    inner class ItemBlogPostViewHolder(view: View) : RecyclerViewHolder<BlogPresentationEntity>(view) {
        /**
         * Binds the item layout once per holder so rebinding can reuse the views.
         */
        val binding = ItemBlogBinding.bind(view)
    }
}
