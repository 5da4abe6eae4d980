/*
 * Shows a bottom sheet of options and carries out what the chosen option asks for. On view
 * creation it loads its navigation arguments into the view model, builds the list, then starts
 * observing. From then on the view model drives the sheet through three streams: the option list,
 * a state that can request a toast, a confirmation popup, the auth flow, hiding, dismissal or a
 * fragment result, and navigation targets. The adapter holds the same view model, so the rows and
 * the sheet share one state.
 */
package co.seldarel.squadr.presentation.views.bottomSheetModal

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import co.seldarel.squadr.common.entities.SQDShape
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.base.BaseBottomSheetModalView
import co.seldarel.squadr.presentation.custom.itemDecoration.DividerItemDecoration
import co.seldarel.squadr.presentation.custom.popup.SQRPopup
import co.seldarel.squadr.presentation.custom.popup.SQRPopupListener
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.BottomSheetModalBinding
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.bottomsheet.BottomSheetModalStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomSheetModalView : BaseBottomSheetModalView<BottomSheetModalBinding, BottomSheetModalStateViewModel>(
    layoutResId = R.layout.bottom_sheet_modal
) {
    override val viewModel: BottomSheetModalStateViewModel by viewModel()

    private var adapter: BottomSheetModalAdapter? = null

    /**
     * Picks the sheet style from the current shape setting, so rounded mode gets its own theme.
     */
    override fun getTheme(): Int {
        return if (viewModel.resourcesManager.shape == SQDShape.ROUNDED)
            R.style.a
        else
            R.style.b
    }

    private fun initObservers() {
        viewModel.options.observe(viewLifecycleOwner) { list ->
            adapter?.submitList(list)
            adapter?.notifyDataSetChanged()
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            state.error?.let {
                binding?.let { binding ->
                    SQDToast(binding.root.context, binding.root).setError(it).show()
                }
            }
            // The popup is built only when both the popup data and a context exist. Cancelling
            // closes the popup and the sheet, while submitting passes the typed text to the view
            // model and leaves the sheet open.
            co.seldarel.squadr.common.Utils.ifNonNull2(state.showPopup, context) { popupDataSafe, contextSafe ->
                val popup = SQRPopup(contextSafe, layoutInflater, viewModel.resourcesManager)

                popup.setData(popupDataSafe)
                popup.setListener(object: SQRPopupListener {
                    override fun onCancelled() {
                        popup.getDialog().dismiss()
                        dismiss()
                    }

                    override fun onFormSubmitted(formText: String) {
                        popup.getDialog().dismiss()
                        binding?.viewModelState?.onPopupConfirmed(formText)
                    }
                })
                popup.show()
            }
            state.goToAuthActivity?.let {
                ((activity as? MainActivity))?.startAuth(it)
            }
            // Hiding only removes the content from view. The sheet stays attached until finish or
            // a result dismisses it.
            if (state.hide) {
                binding?.root?.visibility = View.GONE
            }
            if (state.finish) {
                dismiss()
            }
            // A join code is handed to the listener for the "fragment_team" key before the sheet
            // closes.
            state.joinTeamCode?.let {
                setFragmentResult("fragment_team", it)
                dismiss()
            }
            if (state.deleteSocialPost) {
                setFragmentResult("fragment_social_post_details", bundleOf())
                // The flag is cleared on the state object, so a later emission of the same state
                // does not send the delete result again.
                state.deleteSocialPost = false
                dismiss()
            }
        }
        viewModel.navigation.observe(viewLifecycleOwner) {
            Utils.navigate(findNavController(), it)
        }
    }

    private fun setupRecyclerView() {
        binding?.let { binding ->
            this.adapter = BottomSheetModalAdapter(viewModel)

            val recyclerView = binding.recyclerView
            val layoutManager = LinearLayoutManager(recyclerView.context)
            val divider = ContextCompat.getDrawable(recyclerView.context, R.drawable.w)

            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            divider?.let {
                // The divider is inset by 20 dp on both sides. Its alpha of 20 out of 255 makes it
                // faint.
                val margin = Utils.dpToPx(recyclerView.context, 20f).toInt()
                it.alpha = 20
                val itemDecoration = DividerItemDecoration(it, margin, margin)
                recyclerView.addItemDecoration(itemDecoration)
            }
            recyclerView.adapter = adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments are applied before the list and the observers are set up, so the first
        // emissions already reflect them.
        val args: BottomSheetModalViewArgs by navArgs()
        viewModel.applyArgs(args)
        setupRecyclerView()
        initObservers()
    }
}
