/*
 * A bottom sheet that lists social tags, grouped under section headers, and lets the user pick
 * one. When the view is created, it builds a two-type adapter, starts observing the view model's
 * state, and then calls the view model's onViewCreated. Loading shows the progress bar, Error
 * hides it and shows an error toast, and UpdateTags submits the new rows. Tapping a tag sends its
 * entity back as a fragment result and closes the sheet.
 */
package co.seldarel.squadr.presentation.views.socialwall.social.tag

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.ListAdapter
import co.seldarel.squadr.common.entities.SQDShape
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.base.BaseBottomSheetModalView
import co.seldarel.squadr.presentation.custom.itemDecoration.DividerItemDecoration
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentSocialTagsBinding
import co.seldarel.squadr.presentation.databinding.ItemSocialTagBinding
import co.seldarel.squadr.presentation.databinding.ItemSocialTagSectionBinding
import co.seldarel.squadr.presentation.hideView
import co.seldarel.squadr.presentation.showView
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.tags.SocialTagsState
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.tags.SocialTagsStateViewModel
import me.ibrahimyilmaz.kiel.adapterOf
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class SocialTagsView : BaseBottomSheetModalView<FragmentSocialTagsBinding, SocialTagsStateViewModel>(R.layout.fragment_social_tags) {
    override val viewModel: SocialTagsStateViewModel by viewModel()

    /**
     * Set only in setupRecyclerView and cleared in onDestroyView, so the safe calls in handleState
     * do nothing outside that window.
     */
    private var adapter: ListAdapter<SocialTagsAdapterState, RecyclerViewHolder<SocialTagsAdapterState>>? = null

    /**
     * A ROUNDED shape from the resources manager picks the rounded style; any other shape picks
     * the sharp one.
     */
    override fun getTheme(): Int =
        if (viewModel.resourcesManager.shape == SQDShape.ROUNDED) R.style.BottomSheetDialogTheme_Rounded
        else R.style.BottomSheetDialogTheme_Sharp

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built before observing, so an UpdateTags state delivered as soon as
        // observation starts is not skipped by a null adapter.
        setupRecyclerView()
        observeState()
        viewModel.onViewCreated()
    }

    private fun observeState() =
        viewModel.state.observe(viewLifecycleOwner) { state -> handleState(state) }

    private fun handleState(state: SocialTagsState) {
        when (state) {
            is SocialTagsState.Loading -> binding?.progressBar?.showView()
            is SocialTagsState.Error -> {
                binding?.progressBar?.hideView()
                // The toast is attached to the activity's content view rather than the sheet. If
                // the fragment has no activity, no toast is shown.
                activity?.findViewById<View>(android.R.id.content)?.let {
                    SQDToast(it.context, it)
                        .setError(state.error)
                        .show()
                }
            }
            is SocialTagsState.UpdateTags -> {
                // The list mixes Section and Item entries, and each entry is drawn with the layout
                // registered for its subtype below.
                adapter?.submitList(state.tags)
                binding?.progressBar?.hideView()
            }
        }
    }

    private fun setupRecyclerView() {
        // The adapter picks the layout and view holder from each item's subtype. Both row types
        // get the view model for their bindings.
        adapter = adapterOf<SocialTagsAdapterState> {
            register(
                layoutResource = R.layout.item_social_tag_section,
                viewHolder = ::ItemSocialTagSectionViewHolder,
                onBindViewHolder = { viewHolder, _, item: SocialTagsAdapterState.Section ->
                    viewHolder.binding.apply {
                        setViewModel(this@SocialTagsView.viewModel)
                        setLabel(item.label)
                    }
                }
            )
            register(
                layoutResource = R.layout.item_social_tag,
                viewHolder = ::ItemSocialTagViewHolder,
                onBindViewHolder = { viewHolder, _, item: SocialTagsAdapterState.Item ->
                    viewHolder.binding.apply {
                        setViewModel(this@SocialTagsView.viewModel)
                        setEntity(item.entity)
                        // Hands the chosen tag back to the post creation screen and closes the sheet
                        root.setOnClickListener {
                            // The request key and the bundle key must match what the post creation
                            // screen listens for. The entity must be a type that bundleOf accepts.
                            setFragmentResult("fragment_social_post_creation", bundleOf("fragment_result_social_tag" to item.entity))
                            // Going back after the result is set dismisses the sheet.
                            activity?.onBackPressed()
                        }
                    }
                }
            )
        }

        binding?.apply {
            ContextCompat.getDrawable(root.context, R.drawable.divider_transparent)?.run {
                // Converts 12 dp to pixels, for example 36 px at a density of 3.0, and uses that
                // value for both of the first two margins. The alpha of 20 out of 255 makes the
                // divider faint.
                val marginPadding: Int = Utils.dpToPx(root.context, 12.0f).toInt()
                alpha = 20
                recyclerView.addItemDecoration(DividerItemDecoration(this, marginPadding, marginPadding, 0, 0))
            }
            // If binding is null, neither the divider nor the adapter is attached.
            recyclerView.adapter = adapter
        }
    }

    /**
     * Each holder binds its generated layout binding once, when the holder is created.
     */
    inner class ItemSocialTagViewHolder(view: View) : RecyclerViewHolder<SocialTagsAdapterState.Item>(view) {
        val binding = ItemSocialTagBinding.bind(view)
    }

    inner class ItemSocialTagSectionViewHolder(view: View) : RecyclerViewHolder<SocialTagsAdapterState.Section>(view) {
        val binding = ItemSocialTagSectionBinding.bind(view)
    }

}
