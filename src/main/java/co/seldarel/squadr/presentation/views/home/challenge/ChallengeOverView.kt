/*
 * Shows the results of a finished challenge. When the view is created, the fragment binds the
 * layout to a Koin-provided view model, sets up a list adapter for statistic strings and
 * subscribes to the view model's state and navigation LiveData, then calls onViewShown. The
 * companion handles each emitted state: Success fills the title, deletion date, statistics,
 * missions and medal, while Back, Error and GoToUrl hand off to the host activity. The binding
 * only exists from setupBinding until onDestroyView, so the handlers reach it through bindingOf
 * and skip UI work when it is null.
 */
package co.seldarel.squadr.presentation.views.home.challenge

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.transition.TransitionInflater
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDShape
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.applySpan
import co.seldarel.squadr.presentation.custom.bindingAdapters.loadImageUrl
import co.seldarel.squadr.presentation.custom.itemDecoration.SpaceDividerItemDecorationLastExcluded
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentChallengeOverBinding
import co.seldarel.squadr.presentation.databinding.ItemChallengeOverNumbersBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeOverState
import co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeOverStateViewModel
import me.ibrahimyilmaz.kiel.adapterOf
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

class ChallengeOverView : Fragment(R.layout.fragment_challenge_over) {

    /**
     * Nullable so the view hierarchy is not kept after onDestroyView; it is assigned at the end of
     * setupBinding.
     */
    private var binding: FragmentChallengeOverBinding? = null
    private val viewModelLazy: ChallengeOverStateViewModel by koinViewModel()
    private val viewModel: ChallengeOverStateViewModel
        get() = viewModelLazy
    /**
     * Built on first use, which is the Success branch when missions are present, and built with
     * the view model's resources manager.
     */
    private val adaptersLazy: MissionSolidaryAdapters by lazy {
        MissionSolidaryAdapters(viewModel.resourcesManager)
    }
    private val adapters: MissionSolidaryAdapters
        get() = adaptersLazy
    /**
     * Assigned in setupBinding. The Success branch in handleState reads it, so setupBinding must
     * have run before any state arrives.
     */
    private lateinit var numbersAdapter: ListAdapter<String, RecyclerViewHolder<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = TransitionInflater.from(requireContext())
        enterTransition = inflater.inflateTransition(R.transition.a)
        exitTransition = inflater.inflateTransition(R.transition.b)
    }

    override fun onDestroyView() {
        // Cleared so that bindingOf returns null once the view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: bindObservers reads the view model through the binding, and onViewShown
        // is only called after the observers are attached.
        setupBinding(view)
        bindObservers()
        viewModel.onViewShown()
    }

    private fun createNumbersAdapter(): ListAdapter<String, RecyclerViewHolder<String>> {
        return adapterOf<String> {
            // At bind time, each row is given the resources manager through the fragment binding.
            // If the view has been destroyed, that lookup yields null.
            register(
                layoutResource = R.layout.item_challenge_over_numbers,
                viewHolder = ::NumbersViewHolder,
                onBindViewHolder = { viewHolder, _, item ->
                    viewHolder.binding.setResources(bindingOf(this@ChallengeOverView)?.viewModelState?.resourcesManager)
                    viewHolder.binding.setText(item)
                }
            )
        }
    }

    private fun setupBinding(view: View) {
        val binding = FragmentChallengeOverBinding.bind(view).apply {
            viewModelState = this@ChallengeOverView.viewModel
            // Square shape swaps in another background drawable; every other shape keeps the
            // layout's default background.
            if (this@ChallengeOverView.viewModel.resourcesManager.shape == SQDShape.SQUARE) {
                contentLayout.setBackgroundResource(R.drawable.g)
            }
            numbersAdapter = createNumbersAdapter()
            statisticsList.adapter = numbersAdapter
            // Converts 8dp to pixels (16px at density 2.0). The decoration adds that space between
            // items but not after the last one.
            val padding = Utils.dpToPx(root.context, 8f).toInt()
            statisticsList.addItemDecoration(SpaceDividerItemDecorationLastExcluded(padding))
        }
        this.binding = binding
    }

    private fun bindObservers() {
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // If the binding is null, nothing is observed.
        bindingOf(this)?.viewModelState?.state?.observe(viewLifecycleOwner) {
            handleState(this, it)
        }
        bindingOf(this)?.viewModelState?.navigation?.observe(viewLifecycleOwner) {
            handleNavigation(this, it)
        }
    }

    inner class NumbersViewHolder(view: View) : RecyclerViewHolder<String>(view) {
        val binding = ItemChallengeOverNumbersBinding.bind(view)
    }

    companion object {
        private fun bindingOf(view: ChallengeOverView) = view.binding

        private fun handleNavigation(
            fragment: ChallengeOverView,
            animation: NavigationWithAnimation
        ) {
            val controller = fragment.findNavController()
            Utils.navigate(controller, animation)
        }

        /**
         * Dispatches each state to its UI effect; Loading deliberately does nothing.
         */
        private fun handleState(fragment: ChallengeOverView, state: ChallengeOverState) {
            when (state) {
                is ChallengeOverState.Loading -> {}
                is ChallengeOverState.Back -> {
                    // Back is only pressed when the host is an AppCompatActivity. A null or
                    // different activity leaves the screen as it is.
                    fragment.activity.let { it as? AppCompatActivity }
                        .takeIf { it != null }
                        ?.onBackPressed()
                }
                is ChallengeOverState.Error -> ChallengeOverView.let {
                    // Anchors the error toast on the activity's content view, and skips it when
                    // the fragment is detached.
                    val root = fragment.activity?.findViewById<View>(android.R.id.content)
                    if (root != null) {
                        SQDToast(root.context, root).setError(state.error).show()
                    }
                }
                is ChallengeOverState.Success -> {
                    bindingOf(fragment)?.also {
                        it.setChallengeOverPresentation(state.challengeOver)

                        // ListAdapter diffs the new statistics against the previous list rather
                        // than rebinding every row.
                        fragment.numbersAdapter.submitList(state.challengeOver.statistics)
                        it.deletionDate.text = state.challengeOver.deletionDate
                        it.deletionDate.applySpan(
                            StyleSpan(Typeface.BOLD),
                            state.challengeOver.deletionDateBold
                        )

                        // The missions list only gets its adapter and data when there are
                        // missions; an empty list leaves it untouched.
                        if (state.challengeOver.missions.isNotEmpty()) {
                            it.missionsList.adapter = fragment.adapters.missionsAdapter
                            fragment.adapters.missionsAdapter.submitList(state.challengeOver.missions)
                        }

                        it.title.text = state.challengeOver.rank
                        it.title.applySpan(
                            StyleSpan(Typeface.BOLD),
                            state.challengeOver.rankBold
                        )

                        // Loads the remote image when a URL exists. Otherwise the default image
                        // name is lowercased with the manager's locale and resolved to a drawable,
                        // with R.drawable.Q passed as the fallback.
                        state.challengeOver.medal.image?.also { url ->
                            it.medal.loadImageUrl(url)
                        } ?: run {
                            val resId = fragment.viewModel.resourcesManager.getDrawableByName(
                                state.challengeOver.medal.defaultImage.lowercase(fragment.viewModel.resourcesManager.locale), R.drawable.Q
                            )
                            it.medal.setImageResource(resId)
                        }
                    }
                }
                is ChallengeOverState.GoToUrl -> {
                    // startActivity can throw, for example when no app handles the intent. The
                    // exception is logged so the fragment keeps running.
                    try {
                        fragment.activity?.startActivity(state.intent)
                    } catch (exc: Exception) {
                        SQRLogger.logThrowable(exc)
                    }
                }
            }
        }

    }
}
