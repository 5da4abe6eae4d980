/*
 * Screen where the user enters a space code. The input field forces single-line uppercase text,
 * and the next button is enabled only while the trimmed text is non-empty. Tapping next sends the
 * trimmed code to the view model. The fragment then reacts to two LiveData streams: state, which
 * drives the button and error toasts, and navigation, which is passed to Utils.navigate.
 * onViewCreated binds the views before it observes anything. The binding field lives only between
 * bindViews and onDestroyView.
 */
package co.seldarel.squadr.presentation.views.auth.register

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingRegisterSpaceCodeBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.register.OnBoardingRegisterSpaceCodeState
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.register.OnBoardingRegisterSpaceCodeStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class OnBoardingRegisterSpaceCodeView :
    Fragment(R.layout.fragment_onboarding_register_space_code) {

    /**
     * Koin supplies this view model, scoped to this fragment.
     */
    private val viewModel by viewModel<OnBoardingRegisterSpaceCodeStateViewModel>()

    /**
     * Nullable because it is only valid while the view exists. handleState uses safe calls, so a
     * state that arrives with no binding changes nothing.
     */
    private var binding: FragmentOnboardingRegisterSpaceCodeBinding? = null

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, which is
        // when the binding field is cleared.
        viewModel.state.observe(viewLifecycleOwner) {
            handleState(it)
        }

        viewModel.navigation.observe(viewLifecycleOwner) {
            handleNavigation(it)
        }
    }

    private fun handleState(state: OnBoardingRegisterSpaceCodeState) {
        // Loading disables next to block a second submit until a result arrives. Error turns it
        // back on and shows a toast. Any other state leaves the UI unchanged.
        when (state) {
            is OnBoardingRegisterSpaceCodeState.Loading -> {
                binding?.nextButton?.setCustomEnabled(false)
            }
            is OnBoardingRegisterSpaceCodeState.Error -> {
                binding?.nextButton?.setCustomEnabled(true)
                // The toast is anchored to the activity's root content view. If the fragment has
                // no activity, no toast is shown.
                activity?.findViewById<View>(android.R.id.content)?.let { view ->
                    SQDToast(context = view.context, view = view).setError(state.error).show()
                }
            }
        }
    }

    private fun handleNavigation(animation: NavigationWithAnimation) {
        Utils.navigate(findNavController(), animation)
    }

    private fun bindViews(view: View) {
        val binding = FragmentOnboardingRegisterSpaceCodeBinding.bind(view).apply {
            // Hands the view model to the layout's data binding variable.
            setViewModel(this@OnBoardingRegisterSpaceCodeView.viewModel)
        }
        with(binding.registerForm.editText) {
            // The AllCaps filter uppercases even pasted text, so "ab12" becomes "AB12". The
            // keyboard flag only changes what the keyboard suggests.
            imeOptions = EditorInfo.IME_ACTION_DONE
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            filters = arrayOf(InputFilter.AllCaps())
            maxLines = 1
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Null counts as empty. Trimming keeps whitespace-only input such as "   "
                    // from enabling the button.
                    val value = s?.trim()?.toString() ?: ""
                    with(binding) {
                        if (value.isNotEmpty()) {
                            nextButton.setCustomEnabled(true)
                        } else {
                            nextButton.setCustomEnabled(false)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
        binding.hintText.setOnClickListener(::onResendClicked)
        // Uses the local binding captured here, not the nullable field.
        binding.nextButton.setOnClickListener { onSubmitClicked(binding, it) }
        this.binding = binding
    }

    private fun onResendClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.getSpaceByCode()
    }

    private fun onSubmitClicked(binding: FragmentOnboardingRegisterSpaceCodeBinding, @Suppress("UNUSED_PARAMETER") view: View) {
        val spaceCode = with(binding) {
            // Sends the trimmed text, so " AB12 " is submitted as "AB12".
            return@with registerForm.editText.text.trim().toString()
        }
        viewModel.getSpaceByCode(spaceCode)
    }

    override fun onDestroyView() {
        // The view is gone, but the fragment may live on in the back stack. Dropping the reference
        // stops the old views from being kept alive.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding runs before observing because LiveData delivers its current value as soon as an
        // observer is added.
        bindViews(view = view)

        observeViewModel()

        // Runs on every view creation, including a return from the back stack.
        viewModel.trackCodeView()
    }
}
