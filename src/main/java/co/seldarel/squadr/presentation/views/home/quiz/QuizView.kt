/*
 * Shows a quiz fetched by id, lets the user pick answers and submits them. onViewCreated binds the
 * layout and list adapter, starts observing the view model's state and navigation streams, and
 * only then asks the view model to start the quiz for the navigation argument id. Each state
 * toggles the action button, progress bar and footer, and a Success state fills the list with
 * answer pairs. Taps on a row go through updateSelection, which edits two selection lists that
 * decide how rows are drawn and what is submitted.
 */
package co.seldarel.squadr.presentation.views.home.quiz

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ListAdapter
import androidx.transition.TransitionInflater
import co.seldarel.squadr.common.entities.activity.QuizType
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.itemDecoration.SpaceDividerItemDecorationLastExcluded
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentQuizBinding
import co.seldarel.squadr.presentation.databinding.ItemQuizBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.hideView
import co.seldarel.squadr.presentation.showView
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.home.quiz.QuizState
import co.seldarel.squadr.presentation.viewmodelstate.home.quiz.QuizStateViewModel
import me.ibrahimyilmaz.kiel.adapterOf
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuizView : Fragment(R.layout.fragment_quiz) {
    private var binding: FragmentQuizBinding? = null
    /**
     * Items are pairs whose first value is recorded as the selected answer and whose second is
     * shown as the label; set to null in onDestroyView together with binding.
     */
    private var adapter: ListAdapter<Pair<String, String>, RecyclerViewHolder<Pair<String, String>>>? = null
    private val viewModel: QuizStateViewModel by viewModel()
    /**
     * This list and selectedAnswers are added to, removed from and cleared together, and only
     * inside updateSelection.
     */
    private val selectedPositions = mutableListOf<Int>()
    private val selectedAnswers = mutableListOf<String>()

    inner class QuizViewHolder(view: View) : RecyclerViewHolder<Pair<String, String>>(view) {
        val binding: ItemQuizBinding = ItemQuizBinding.bind(view)
    }

    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is QuizState.Loading) {
                binding?.actionButton?.setCustomEnabled(false)
                binding?.progressBar?.let(::showView)
            } else if (state is QuizState.Close) {
                (activity as? AppCompatActivity)?.onBackPressed()
            } else if (state is QuizState.Error) {
                binding?.apply {
                    binding?.actionButton?.setCustomEnabled(true)
                    hideView(progressBar)
                }
                activity?.findViewById<View?>(android.R.id.content)?.let { view ->
                    SQDToast(view.context, view).setError(state.error).show()
                }
            } else if (state is QuizState.Success) {
                binding?.apply {
                    setEntity(state.quiz)
                    // Stored on the view model so updateSelection can tell single from multiple
                    // choice.
                    this@QuizView.viewModel.quizType = state.quiz.type
                    // Quiz types other than SINGLE and MULTIPLE leave the footer text and
                    // visibility unchanged.
                    if (state.quiz.type == QuizType.SINGLE) {
                        footerView.text = this@QuizView.viewModel.resourcesManager.getString(R.string.D0)
                        footerView.visibility = View.VISIBLE
                    } else if (state.quiz.type == QuizType.MULTIPLE) {
                        footerView.text = this@QuizView.viewModel.resourcesManager.getString(R.string.C0)
                        footerView.visibility = View.VISIBLE
                    }
                    // Selections are not reset here, so positions chosen before a later Success
                    // remain marked.
                    adapter?.submitList(state.quiz.answers)
                    binding?.actionButton?.setCustomEnabled(true)
                    hideView(progressBar)
                }
            }
        }
        viewModel.navigation.observe(viewLifecycleOwner, ::handleNavigation)
    }

    private fun initView(view: View) {
        this.adapter = adapterOf<Pair<String, String>> {
            register(
                layoutResource = R.layout.item_quiz,
                viewHolder = this@QuizView::QuizViewHolder,
                onBindViewHolder = { viewHolder, position, answer ->
                    viewHolder.binding.apply {
                        setViewModel(this@QuizView.viewModel)
                        setLabel(answer.second)
                        val resourcesManager = this@QuizView.viewModel.resourcesManager
                        // A selected row gets the secondary colour multiplied onto its background
                        // and on-secondary text. Any other row gets the light text colour tint and
                        // dark text. Every row is rebound after each tap, so recycled views never
                        // keep an old check.
                        val (filter: PorterDuffColorFilter, textColor: Int) = if (selectedPositions.contains(position)) {
                            radioButton.isChecked = true
                            Pair(PorterDuffColorFilter(resourcesManager.secondaryColor, PorterDuff.Mode.MULTIPLY), resourcesManager.onSecondaryColor)
                        } else {
                            radioButton.isChecked = false
                            Pair(PorterDuffColorFilter(resourcesManager.defaultTextLightColor, PorterDuff.Mode.MULTIPLY), resourcesManager.textDarkColor)
                        }
                        root.background.colorFilter = filter
                        textView.setTextColor(textColor)
                        // The first state set, a negated attribute, matches an unchecked button
                        // and the second matches a checked one.
                        radioButton.buttonTintList = ColorStateList(
                            arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
                            intArrayOf(resourcesManager.defaultOnSecondaryColor, resourcesManager.defaultTextLightColor)
                        )
                        // The radio button and the whole row route to the same toggle.
                        radioButton.setOnClickListener {
                            updateSelection(position, answer.first)
                        }
                        root.setOnClickListener {
                            updateSelection(position, answer.first)
                        }
                    }
                }
            )
        }
        binding = FragmentQuizBinding.bind(view).apply {
            setViewModel(this@QuizView.viewModel)
            // 16dp is converted to pixels for the spacing decoration.
            val offset = root.context.let { Utils.dpToPx(it, 16f) }.toInt()
            recyclerView.addItemDecoration(SpaceDividerItemDecorationLastExcluded(offset))
            recyclerView.adapter = this@QuizView.adapter
            actionButton.setOnClickListener(::submitAnswers)
        }
    }

    /**
     * Example in a SINGLE quiz with position 2 selected: tapping 4 clears both lists and adds 4,
     * and tapping 4 again removes it, leaving nothing selected. In a MULTIPLE quiz, tapping 1 then
     * 3 leaves [1, 3]. The button is enabled on every tap, even one that removes the last
     * selection.
     */
    private fun updateSelection(position: Int, answer: String) {
        binding?.actionButton?.setCustomEnabled(true)
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
            selectedAnswers.remove(answer)
        } else {
            // A single-choice quiz keeps at most one selected answer
            if (viewModel.quizType == QuizType.SINGLE && selectedPositions.isNotEmpty()) {
                selectedPositions.clear()
                selectedAnswers.clear()
            }
            selectedPositions.add(position)
            selectedAnswers.add(answer)
        }
        // All rows are rebound because, in single-choice mode, one tap can change two rows: the
        // old pick and the new one.
        adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TransitionInflater.from(requireContext()).apply {
            enterTransition = inflateTransition(co.seldarel.squadr.presentation.R.transition.a)
            exitTransition = inflateTransition(co.seldarel.squadr.presentation.R.transition.b)
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the adapter and binding do not outlive the view; the observers
        // are tied to viewLifecycleOwner and stop with it.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navArgs: QuizViewArgs by navArgs()
        view.let {
            initView(it)
            observeViewModel()
            // Called after the observers are attached, so the states it produces reach this
            // fragment.
            viewModel.startQuiz(navArgs.id)
        }
    }

    private fun handleNavigation(navigationWithAnimation: NavigationWithAnimation) {
        Utils.navigate(findNavController(), navigationWithAnimation)
    }

    private fun submitAnswers(button: View) {
        // Passes the fragment's own mutable list rather than a copy, whether or not anything is
        // selected.
        viewModel.submitAnswers(selectedAnswers)
    }
}
