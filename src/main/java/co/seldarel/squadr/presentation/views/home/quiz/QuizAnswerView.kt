/*
 * Shows the result of one quiz answer, loaded by the id passed in the navigation arguments. When
 * the view is created it binds the layout, hands the view model to the binding and attaches
 * observers for three streams: intents to launch, screen states to render and navigation events.
 * Only after that does it ask the view model to load the answer. The binding lives from view
 * creation until the view is destroyed, and every later call reaches it through null-safe access.
 */
package co.seldarel.squadr.presentation.views.home.quiz

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentQuizAnswerBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.home.quiz.answer.QuizAnswerState
import co.seldarel.squadr.presentation.viewmodelstate.home.quiz.answer.QuizAnswerStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuizAnswerView : Fragment(R.layout.fragment_quiz_answer) {

    private val viewModel: QuizAnswerStateViewModel by viewModel()

    private fun initBinding(view: View) {
        // The view model is set as a data-binding variable, so the layout can also read it
        // directly.
        binding = FragmentQuizAnswerBinding.bind(view).apply {
            stateViewModel = viewModel
            footerView.isSelected = true
            questionView.apply {
                paint?.isUnderlineText = true
            }
        }
    }

    private fun observeViewModel() {
        val quizView = this
        // This reads the view model through the binding, so initBinding must run first; with a
        // null binding no observer is attached.
        binding?.stateViewModel?.apply {
            intent.observe(viewLifecycleOwner) { intent -> quizView.startActivitySafely(intent) }
            state.observe(viewLifecycleOwner) { state -> quizView.renderState(state) }
            navigationEvent.observe(viewLifecycleOwner) { nav -> quizView.navigateWithAnimation(nav)}
        }
    }

    /**
     * Any exception from startActivity, such as no app able to handle the intent, is logged
     * instead of crashing the screen.
     */
    private fun Fragment.startActivitySafely(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: Exception) {
            SQRLogger.logThrowable(e)
        }
    }

    private fun Fragment.navigateWithAnimation(nav: NavigationWithAnimation) =
        Utils.navigate(findNavController(), nav)

    /**
     * The error, the answer and the close flag are handled independently, so one state can trigger
     * all three.
     */
    private fun renderState(state: QuizAnswerState) {
        state.error?.let { error ->
            activity?.apply {
                // The toast is anchored on the activity's content root and is skipped when the
                // fragment has no activity.
                findViewById<View?>(android.R.id.content)?.also { root ->
                    SQDToast(root.context, root)
                        .setError(error)
                        .show()
                }
            }
        }

        state.quizAnswer?.let { answer ->
            binding?.apply {
                setActivityAnswer(answer)
                // Points text is shown either way, and only the icon and colours switch between
                // success and failure.
                if (answer.success) {
                    timerBinding.imageView.setImageResource(R.drawable.ic_quiz_answer_success)
                    timerBinding.timerText.text = answer.points
                    timerBinding.timerText.setTextColor(viewModel.resourcesManager.successTextColor)
                    timerBinding.root.setBackgroundColor(viewModel.resourcesManager.successBackgroundColor)
                } else {
                    timerBinding.imageView.setImageResource(R.drawable.ic_quiz_answer_failure)
                    timerBinding.timerText.text = answer.points
                    timerBinding.timerText.setTextColor(viewModel.resourcesManager.failureTextColor)
                    timerBinding.root.setBackgroundColor(viewModel.resourcesManager.failureBackgroundColor)
                }
            }
        }

        // Closing simulates a back press and only happens when the host is an AppCompatActivity.
        if (state.close) {
            (activity as? AppCompatActivity)?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navArgs by navArgs<QuizAnswerViewArgs>()
        initBinding(view)
        observeViewModel()

        // Loading starts after the observers are attached, so the state it produces is rendered.
        binding?.stateViewModel?.loadQuizAnswer(navArgs.id)

    }

    override fun onDestroyView() {
        // Clearing the binding here stops the fragment from holding views past their lifecycle.
        binding = null
        super.onDestroyView()
    }

    private var binding: FragmentQuizAnswerBinding? = null
}
