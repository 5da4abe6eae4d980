/*
 * Shows a bottom sheet that lists social tags as checkboxes, lets the user toggle them, and
 * reports back when the filter is applied. When the view is created, the sheet first subscribes to
 * the view model's state and then asks it to load the tags. Each UpdateTags state rebuilds the
 * checkbox group from a tag-to-checked map, and each toggle is sent to the view model. An Apply
 * state posts a refresh flag under the social wall's fragment result key and closes the sheet.
 */
package co.seldarel.squadr.presentation.views.socialwall.social.filter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import co.seldarel.squadr.common.entities.SQDShape
import co.seldarel.squadr.domain.entities.socialwall.SocialTagDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.base.BaseBottomSheetModalView
import co.seldarel.squadr.presentation.custom.SQDCheckBox
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentSocialTagFilterBinding
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.filter.SocialTagFilterState
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.filter.SocialTagFilterStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SocialTagFilterView : BaseBottomSheetModalView<FragmentSocialTagFilterBinding, SocialTagFilterStateViewModel>(R.layout.fragment_social_tag_filter) {

    override val viewModel: SocialTagFilterStateViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeState()
        // Tags are requested after the observer is registered, and the loaded tags come back as an
        // UpdateTags state.
        viewModel.loadAllTags()
    }

    private fun setupViews() {
    }

    private fun observeState() {
        viewModel.getState.observe(viewLifecycleOwner) {
            when (it) {
                is SocialTagFilterState.Apply -> {
                    setFragmentResult(
                        "fragment_social_wall",
                        bundleOf("intent_refresh_social_wall" to true)
                    )
                    // The result is set before the sheet is dismissed, so a listener on the wall
                    // key receives the refresh flag.
                    activity?.onBackPressed()
                }
                is SocialTagFilterState.UpdateTags -> {
                    binding?.apply {
                        // The group is cleared first so that a repeated UpdateTags replaces the
                        // boxes instead of adding duplicates, and an empty map leaves the group
                        // empty.
                        filterGroup.removeAllViews()
                        it.tags.forEach { entry ->
                            val checkBox = createCheckBox(root.context, entry.key)
                            filterGroup.addView(checkBox)
                            checkBox.isChecked = entry.value
                        }
                    }
                }
                is SocialTagFilterState.Error -> activity?.findViewById<View>(android.R.id.content)?.let { anchorView ->
                    SQDToast(anchorView.context, anchorView).setError(it.error).show()
                }
                is SocialTagFilterState.Loading -> return@observe
            }
        }
    }

    private fun createCheckBox(context: Context, tag: SocialTagDomainEntity): SQDCheckBox {
        return SQDCheckBox(context).apply {
            this.text = tag.name
            // Each box keeps its own tag, so every toggle reports which tag changed along with its
            // new checked state.
            this.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setTagChecked(tag, isChecked)
            }
        }
    }

    override fun getTheme(): Int {
        // A ROUNDED shape selects one sheet style, and any other shape selects the other.
        return if (viewModel.resourcesManager.shape == SQDShape.ROUNDED) {
            R.style.a
        } else {
            R.style.b
        }
    }
}
