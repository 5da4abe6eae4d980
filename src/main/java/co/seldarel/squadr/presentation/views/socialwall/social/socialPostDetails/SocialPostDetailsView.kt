/*
 * Shows one social post with its comments in a single RecyclerView, and sends the user's actions
 * to SocialPostDetailsStateViewModel. Those actions are liking the post or a comment, opening an
 * image, loading more comments, publishing and deleting a comment, and deleting the post. Each
 * SocialPostDetailsState the view model emits is drawn back into the ListAdapter. The code expects
 * the post at row 0 and the comment count at row 1, with comments after them. Three fields hold
 * state shared between the listeners and the state observer: commentText holds the trimmed input,
 * canLoadMore allows one page request at a time, and submitEnabled blocks a second publish while
 * one is pending.
 */
package co.seldarel.squadr.presentation.views.socialwall.social.socialPostDetails

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.domain.entities.popup.SQRPopupData
import co.seldarel.squadr.domain.entities.popup.SQRPopupType
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.itemDecoration.SpaceDividerItemDecorationLastExcluded
import co.seldarel.squadr.presentation.custom.popup.SQRPopup
import co.seldarel.squadr.presentation.custom.popup.SQRPopupListener
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentSocialPostDetailsBinding
import co.seldarel.squadr.presentation.databinding.ItemSocialPostBinding
import co.seldarel.squadr.presentation.databinding.ItemSocialPostDetailsCommentBinding
import co.seldarel.squadr.presentation.databinding.ItemSocialPostDetailsCommentCountBinding
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails.SocialPostDetailsState
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails.SocialPostDetailsStateViewModel
import co.seldarel.squadr.presentation.gone
import co.seldarel.squadr.presentation.hide
import co.seldarel.squadr.presentation.hideKeyboard
import co.seldarel.squadr.presentation.show
import me.ibrahimyilmaz.kiel.adapterOf
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class SocialPostDetailsView :
    Fragment(R.layout.fragment_social_post_details) {
    /**
     * Assigned only at the end of initView and cleared in onDestroyView, so every use goes through
     * a null-safe call.
     */
    private var binding: FragmentSocialPostDetailsBinding? = null

    /**
     * Created in initView with three row types (post, comment count, comment) and dropped in
     * onDestroyView together with the binding.
     */
    private var adapter: ListAdapter<SocialPostDetailsAdapterState, RecyclerViewHolder<SocialPostDetailsAdapterState>>? =
        null
    private val viewModel: SocialPostDetailsStateViewModel by viewModel()

    /**
     * Kept up to date by the TextWatcher as the trimmed input, and reset after
     * AddSocialPostDetails arrives.
     */
    private var commentText = ""
    /**
     * Set to false when the scroll listener requests a page, and back to true on
     * AddSocialPostDetails or Error, so only one page request is pending at a time.
     */
    private var canLoadMore = true
    /**
     * Set to false by a non-empty publish, and back to true by the Error, AddSocialPostDetails,
     * UpdateLike and UpdateCommentLike states.
     */
    private var submitEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any result sent under this key starts deletePost. The bundle is not read.
        setFragmentResultListener("fragment_social_post_details") { _, bundle ->
            viewModel.deletePost()
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter before both references are dropped, so the destroyed view no longer
        // holds the adapter or its view holders.
        binding?.recyclerView?.adapter = null
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: SocialPostDetailsViewArgs by navArgs()
        // The adapter, binding and observers are set up before onPostOpened asks for the post.
        initView(view)
        observeViewModel()
        viewModel.onPostOpened(
            args.postId
        )
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding?.titleText?.run {
                // Only a true value changes anything; false leaves the title as it was.
                if (isLoading) show()
            }
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SocialPostDetailsState.Loading -> binding?.progressBar?.show()
                is SocialPostDetailsState.Error -> {
                    binding?.progressBar?.hide()

                    activity?.run {
                        findViewById<View>(android.R.id.content)?.run {
                            // The toast is attached to the activity's content view, so it still
                            // shows if this fragment's own views are busy.
                            SQDToast(context, this).setError(state.error).show()
                        }
                    }
                    submitEnabled = true
                    // The failed page may be requested again by scrolling.
                    canLoadMore = true
                }
                is SocialPostDetailsState.AddSocialPostDetails -> {
                    // Read before submitList. For example, 5 rows (post, count, 3 comments) give
                    // 4; after 3 more comments arrive, the callback rebinds row 4 and the new last
                    // row 7.
                    val previousLast = (adapter?.itemCount ?: 0) - 1
                    // A new ArrayList is passed because ListAdapter does nothing when handed the
                    // same list instance it already holds.
                    adapter?.submitList(ArrayList(state.postDetails)) {
                        refreshLastComment(previousLast)
                    }

                    canLoadMore = true

                    commentText = ""
                    // Clears the field and hides the keyboard, since a new comment list arriving
                    // ends the publish flow.
                    binding?.formLayout?.editText?.text?.clear()
                    binding?.formLayout?.editText?.hideKeyboard()

                    binding?.progressBar?.gone()
                    submitEnabled = true
                }
                is SocialPostDetailsState.UpdateLike -> {
                    adapter?.submitList(state.postDetails)
                    // Rebinds the post row at index 0 even if the diff sees no change in the list.
                    adapter?.notifyItemChanged(0)

                    binding?.progressBar?.gone()
                    submitEnabled = true
                }
                is SocialPostDetailsState.UpdateCommentLike -> {
                    // itemPosition is the click-time position passed to manageCommentLike, so only
                    // that comment row is rebound.
                    adapter?.submitList(state.postDetails)
                    adapter?.notifyItemChanged(state.itemPosition)

                    binding?.progressBar?.gone()
                    submitEnabled = true
                }
                is SocialPostDetailsState.DeletePostSuccess -> {
                    // The result is set before going back, so the social wall receives
                    // state.bundle under "fragment_social_wall".
                    setFragmentResult(
                        "fragment_social_wall",
                        state.bundle
                    )

                    activity?.onBackPressed()
                }
                is SocialPostDetailsState.DeletePostCommentSuccess -> {
                    adapter?.let { postDetailsAdapter ->
                        val currentList = postDetailsAdapter.currentList.toMutableList()
                        (currentList[1] as SocialPostDetailsAdapterState.CommentCount).commentCount =
                            state.commentCount
                        postDetailsAdapter.submitList(currentList)
                        postDetailsAdapter.notifyItemChanged(1)
                    }

                    binding?.progressBar?.gone()
                }
                is SocialPostDetailsState.GoToImageFullScreenActivity -> (activity as? MainActivity)?.openImageFullScreen(
                    state.imageUrl
                )
            }
        }
        viewModel.navigation.observe(viewLifecycleOwner) { animation ->
            Utils.navigate(findNavController(), animation)
        }
    }

    private fun initView(view: View) {
        // Row types are registered against SocialPostDetailsAdapterState subclasses, and the
        // adapter picks the layout and view holder from the item's class.
        adapter = adapterOf<SocialPostDetailsAdapterState> {
            register(
                layoutResource = R.layout.item_social_post,
                viewHolder = { ItemPostViewHolder(it) },
                onBindViewHolder = { vh: ItemPostViewHolder, pos: Int, item: SocialPostDetailsAdapterState.Post ->
                    vh.binding.setResourcesManager(viewModel.resourcesManager)
                    vh.binding.setEntity(item.post)

                    vh.binding.icon.let {
                        // The liked state gets a filled icon tinted with primaryColor. The else
                        // branch clears the filter, because a recycled holder would otherwise keep
                        // the tint from its previous item.
                        if (item.post.isUserLiked) {
                            it.setImageResource(R.drawable.ic_like_filled)
                            it.setColorFilter(
                                PorterDuffColorFilter(
                                    viewModel.resourcesManager.primaryColor,
                                    PorterDuff.Mode.SRC_ATOP
                                )
                            )
                        } else {
                            it.setImageResource(R.drawable.ic_like)
                            it.colorFilter = null
                        }
                    }
                    vh.binding.thumbnail.gone()
                    vh.binding.commentCountText.gone()
                    vh.binding.avatar.setOnClickListener {
                        // Does nothing when the post has no contentImage.
                        item.post.contentImage?.let { viewModel.openImageFullScreen(it) }
                    }
                    vh.binding.container.setOnClickListener {
                        // Sends the toggled like value; the result comes back as UpdateLike.
                        viewModel.manageLike(
                            item.post.id,
                            !item.post.isUserLiked
                        )
                    }
                }
            )
            // For item identity, two CommentCount rows are compared on their counts with
            // contentEquals, and all other rows by equality. Content is always compared by
            // equality.
            diff({ oldItem, newItem ->
                if (oldItem is SocialPostDetailsAdapterState.CommentCount && newItem is SocialPostDetailsAdapterState.CommentCount) {
                    oldItem.commentCount.contentEquals(newItem.commentCount)
                } else {
                    oldItem == newItem
                }
            }, { oldItem, newItem ->
                oldItem == newItem
            })
            // Count row, bound only to the count and the resources manager.
            register(
                layoutResource = R.layout.item_social_post_details_comment_count,
                viewHolder = { ItemCommentCountViewHolder(it) },
                onBindViewHolder = { vh: ItemCommentCountViewHolder, _: Int, item: SocialPostDetailsAdapterState.CommentCount ->
                    vh.binding.setResources(viewModel.resourcesManager)
                    vh.binding.setCount(item.commentCount)
                }
            )
            register(
                layoutResource = R.layout.item_social_post_details_comment,
                viewHolder = { ItemCommentViewHolder(it) },
                onBindViewHolder = { vh: ItemCommentViewHolder, pos: Int, item: SocialPostDetailsAdapterState.Comment ->
                    vh.binding.setResources(viewModel.resourcesManager)
                    vh.binding.setComment(item.comment)

                    vh.binding.badgeImage.let {
                        // Same tint rule as the post row; clearing the filter undoes a tint left
                        // from recycling.
                        if (item.comment.isUserLiked) {
                            it.setImageResource(R.drawable.ic_like_filled)
                            it.setColorFilter(
                                PorterDuffColorFilter(
                                    viewModel.resourcesManager.primaryColor,
                                    PorterDuff.Mode.SRC_ATOP
                                )
                            )
                        } else {
                            it.setImageResource(R.drawable.ic_like)
                            it.colorFilter = null
                        }
                    }
                    // The last comment has no divider below it
                    adapter?.currentList?.let { currentList ->
                        if (pos == currentList.size - 1) {
                            vh.binding.backgroundView.hide()
                        } else {
                            vh.binding.backgroundView.show()
                        }
                    }
                    vh.binding.container.setOnClickListener {
                        item.comment.run {
                            // The position is read at click time and returned through
                            // UpdateCommentLike to pick the row to refresh.
                            val position = vh.bindingAdapterPosition
                            // A holder that is being removed or laid out has no adapter position,
                            // so the click is dropped.
                            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                            viewModel.manageCommentLike(id, !isUserLiked, likeCount.toInt(), position)
                        }
                    }
                }
            )
        }
        FragmentSocialPostDetailsBinding.bind(view).also { binding ->
            val margin = Utils.dpToPx(binding.root.context, 24f).toInt()

            binding.setModel(viewModel)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addItemDecoration(
                SpaceDividerItemDecorationLastExcluded(
                    margin
                )
            )
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls are checked.
                    if (dy > 0) {
                        (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                            val visibleItems = it.childCount
                            val totalItems = it.itemCount
                            val firstVisibleItemPosition = it.findFirstVisibleItemPosition()

                            // Fires when the visible rows reach the end. For example, with 10
                            // items, the first visible at 4 and 6 children on screen, 6 + 4 >= 10
                            // requests the next page.
                            if (canLoadMore && (visibleItems + firstVisibleItemPosition >= totalItems)) {
                                canLoadMore = false
                                viewModel.getSocialPostComments()
                            }

                        }
                    }
                }
            })
            ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
                0,
                ItemTouchHelper.RIGHT
            ) {

                // Overrides the constructor's directions. Only a comment row whose bound comment
                // has isMainUser true can be swiped, toward START; every other row cannot move.
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    val dragFlags = 0
                    // Only the user's own comments can be swiped away
                    val swipeFlags =
                        if ((viewHolder as? ItemCommentViewHolder)?.binding?.comment?.isMainUser == true) {
                            ItemTouchHelper.START
                        } else {
                            0
                        }
                    return makeMovementFlags(dragFlags, swipeFlags)
                }

                // Dragging is never allowed.
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ) = false

                // The row is removed right away and the user is then asked to confirm. The
                // position and entity are taken at swipe time, before the list changes.
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    adapter?.let { adapter ->
                        val position = viewHolder.bindingAdapterPosition

                        val currentList = adapter.currentList.toMutableList()
                        val entity = currentList[position]

                        val data = SQRPopupData(
                            SQRPopupType.CONTENT_WITH_TWO_BUTTONS,
                            content = viewModel.resourcesManager.getString(R.string.social_delete_comment_alert_text),
                            button1Name = getString(R.string.settings_delete_alert_button_cancel),
                            button2Name = getString(R.string.social_delete_comment_alert_button_delete)
                        )
                        currentList.remove(entity)
                        // Read before the removal is submitted, so the row that was last can be
                        // rebound along with the new last row.
                        val previousLast = adapter.itemCount - 1
                        adapter.submitList(currentList) {
                            this@SocialPostDetailsView.refreshLastComment(previousLast)
                        }

                        val popup = SQRPopup(
                            viewHolder.itemView.context,
                            layoutInflater,
                            viewModel.resourcesManager
                        )
                        popup.setData(data)
                        popup.setListener(object : SQRPopupListener {
                            override fun onFormSubmitted(formText: String) {
                                popup.getDialog().dismiss()
                                // On confirm the view model deletes the captured entity, and
                                // DeletePostCommentSuccess then updates the count row.
                                viewModel.deleteComment(entity)
                            }

                            override fun onCancelled() {
                                popup.getDialog().dismiss()
                                // Put the swiped comment back
                                currentList.add(position, entity)
                                this@SocialPostDetailsView.adapter?.notifyItemInserted(position)
                                this@SocialPostDetailsView.refreshLastComment(position - 1)
                            }
                        })
                        popup.show()
                    }

                }
            }).attachToRecyclerView(binding.recyclerView)
            // The input grows to at most 8 lines.
            binding.formLayout.editText?.maxLines = 8
            binding.formLayout.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.run {
                        // Trimming turns whitespace-only input into an empty string, so it counts
                        // as empty when submitted.
                        commentText = trim().toString()
                    }
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
            // Tints the send icon with primaryColor using MULTIPLY.
            binding.imageView.setColorFilter(
                viewModel.resourcesManager.primaryColor,
                PorterDuff.Mode.MULTIPLY
            )
            binding.imageView.setOnClickListener {
                if (submitEnabled) {
                    // An empty comment is not sent, so no state comes back to enable it again.
                    submitEnabled = commentText.isEmpty()
                    viewModel.publishComment(commentText)
                }
            }
            this.binding = binding
        }
    }

    /**
     * Rebinds the given former last row if it still exists, then the current last row, so only the
     * last comment hides its divider. For example, previousLast 4 with 8 rows rebinds rows 4 and
     * 7; a negative value skips the first step.
     */
    private fun refreshLastComment(previousLast: Int) {
        adapter?.let {
            if (previousLast in 0 until it.itemCount) it.notifyItemChanged(previousLast)
            if (it.itemCount > 0) it.notifyItemChanged(it.itemCount - 1)
        }
    }

    inner class ItemPostViewHolder(view: View) :
        RecyclerViewHolder<SocialPostDetailsAdapterState.Post>(view) {
        /**
         * Each holder binds its generated binding once, when the holder is created.
         */
        val binding: ItemSocialPostBinding = ItemSocialPostBinding.bind(view)
    }

    inner class ItemCommentCountViewHolder(view: View) :
        RecyclerViewHolder<SocialPostDetailsAdapterState.CommentCount>(view) {
        /**
         * Binding for the comment count row, used to set the resources and the count.
         */
        val binding: ItemSocialPostDetailsCommentCountBinding =
            ItemSocialPostDetailsCommentCountBinding.bind(view)
    }

    inner class ItemCommentViewHolder(view: View) :
        RecyclerViewHolder<SocialPostDetailsAdapterState.Comment>(view) {
        /**
         * Binding for a comment row. The swipe callback reads its bound comment to decide whether
         * the row can be swiped.
         */
        val binding: ItemSocialPostDetailsCommentBinding =
            ItemSocialPostDetailsCommentBinding.bind(view)
    }
}
