/*
 * Shows course filters as two groups of checkboxes, one for difficulties and one for sources,
 * built at runtime from the view model's Init state. Each box reports its toggles straight back to
 * the view model, which holds the checked values; the fragment only draws them. The same state
 * LiveData also drives error toasts and back navigation, and navigation events go through the
 * shared navigation helper. onViewCreated binds, then observes, then calls showFilters, so the
 * first state arrives with observers already registered.
 */
package co.seldarel.squadr.presentation.views.home.course

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import co.seldarel.squadr.common.entities.SQDCourseDifficulty
import co.seldarel.squadr.common.entities.SQDCourseSource
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentCoursesFilterBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.home.course.filter.CoursesFilterState
import co.seldarel.squadr.presentation.viewmodelstate.home.course.filter.CoursesFilterStateViewModel
import com.google.android.material.checkbox.MaterialCheckBox
import org.koin.androidx.viewmodel.ext.android.viewModel

class CoursesFilterView : Fragment(R.layout.fragment_courses_filter) {
    /**
     * Set in initBinding; renderState only touches it null-safely.
     */
    private var layoutBinding: FragmentCoursesFilterBinding? = null
    private val viewModel by viewModel<CoursesFilterStateViewModel>()

    private fun createDifficultyCheckBox(context: Context, difficulty: SQDCourseDifficulty): MaterialCheckBox {
        return MaterialCheckBox(context).apply {
            // Disabled boxes are tinted with defaultPrimaryColor and enabled ones with
            // textDarkColor; the two state rows exclude each other, so every box matches exactly
            // one.
            buttonTintList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(
                    viewModel.resourcesManager.defaultPrimaryColor,
                    viewModel.resourcesManager.textDarkColor
                )
            )

            // The label is looked up by a resource name built from the difficulty, so a value v
            // resolves the string named course_difficulty_v.
            text = viewModel.resourcesManager.getStringByName("course_difficulty_${difficulty.value}")
            Utils.setTextStyle(this, R.style.checkbox_text)
            setTextColor(viewModel.resourcesManager.textDarkColor)
            // The listener is attached here, before renderState sets isChecked, so restoring a
            // saved check also reaches the view model.
            setOnCheckedChangeListener { buttonView, isChecked ->
                onDifficultyChecked(difficulty, buttonView, isChecked)
            }
        }
    }

    /**
     * Only the difficulty and the new checked value are forwarded; the view model keeps the
     * selection.
     */
    private fun onDifficultyChecked(difficulty: SQDCourseDifficulty, buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.setDifficultyChecked(difficulty, isChecked)
    }

    private fun createSourceCheckBox(context: Context, source: SQDCourseSource): MaterialCheckBox {
        return MaterialCheckBox(context).apply {
            buttonTintList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(
                    viewModel.resourcesManager.defaultPrimaryColor,
                    viewModel.resourcesManager.textDarkColor
                )
            )

            // Source labels use the source value itself as the resource name, with no prefix.
            text = viewModel.resourcesManager.getStringByName(source.value)
            Utils.setTextStyle(this, R.style.checkbox_text)
            setTextColor(viewModel.resourcesManager.textDarkColor)
            setOnCheckedChangeListener { buttonView, isChecked ->
                onSourceChecked(source, buttonView, isChecked)
            }
        }
    }

    /**
     * Forwards the source and its new checked value to the view model.
     */
    private fun onSourceChecked(source: SQDCourseSource, buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.setSourceChecked(source, isChecked)
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { renderState(it) }
        viewModel.navigation.observe(viewLifecycleOwner) { navigate(it) }
    }

    private fun renderState(state: CoursesFilterState) {
        // Loading returns without drawing, so the previously built boxes stay on screen.
        when (state) {
            is CoursesFilterState.Loading -> return
            is CoursesFilterState.Back -> activity?.onBackPressed()
            is CoursesFilterState.Error -> activity?.findViewById<View>(android.R.id.content)?.let { container ->
                state.error?.let { error -> SQDToast(container.context, container).setError(error).show() }
            }
            is CoursesFilterState.Init -> layoutBinding?.let { binding ->
                binding.priceGroup.removeAllViews()
                // Both groups are cleared before they are filled, so a repeated Init replaces the
                // boxes instead of appending duplicates. Each pair is (difficulty, checked), and
                // difficulty boxes go into priceGroup.
                state.difficulties.forEach { pair ->
                    binding.priceGroup.addView(
                        createDifficultyCheckBox(
                            binding.root.context,
                            pair.first
                        ).apply {
                            // New boxes start unchecked, so only pairs whose second is true fire
                            // the listener, which calls setDifficultyChecked(difficulty, true)
                            // back into the view model; false pairs cause no call.
                            isChecked = pair.second
                        }
                    )
                }

                binding.sortGroup.removeAllViews()
                // Source boxes go into sortGroup with the same clear-and-rebuild, and each pair is
                // (source, checked).
                state.sources.forEach { pair ->
                    binding.sortGroup.addView(
                        createSourceCheckBox(
                            binding.root.context,
                            pair.first
                        ).apply {
                            // As with difficulties, only true pairs echo setSourceChecked(source,
                            // true) back to the view model.
                            isChecked = pair.second
                        }
                    )
                }
            }
        }
    }

    private fun navigate(navigation: NavigationWithAnimation) {
        Utils.navigate(findNavController(), navigation)
    }

    private fun initBinding(view: View) {
        val binding = FragmentCoursesFilterBinding.bind(view)
        // Exposes the view model to the layout's binding expressions.
        binding.setStateViewModel(viewModel)
        layoutBinding = binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TransitionInflater.from(requireContext())?.let {
            // Slides in with slide_end and out with slide_start, the reverse of the challenge
            // screen.
            enterTransition = it.inflateTransition(R.transition.slide_end)
            exitTransition = it.inflateTransition(R.transition.slide_start)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding(view)
        observeState()
        // Runs after observeState so the Init state it produces is rendered.
        viewModel.showFilters()
    }
}
