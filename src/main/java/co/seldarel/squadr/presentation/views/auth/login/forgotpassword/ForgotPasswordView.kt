/*
 * Lets a user request a password reset by e-mail and then turns the submit button into a shortcut
 * to the device's mail app. A text watcher on the e-mail field enables the button only for a
 * trimmed, valid address and posts that address to the view model's emailInput. The view model's
 * state LiveData drives the screen through handleState: Loading disables the button, Error shows a
 * toast and re-enables it, and Success swaps the form for a message. onViewCreated wires the field
 * before it starts observing state.
 */
package co.seldarel.squadr.presentation.views.auth.login.forgotpassword

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.base.BaseView
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentForgotPasswordBinding
import co.seldarel.squadr.presentation.isValidEmail
import co.seldarel.squadr.presentation.viewmodelstate.auth.forgotpassword.ForgotPasswordState
import co.seldarel.squadr.presentation.viewmodelstate.auth.forgotpassword.ForgotPasswordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordView : BaseView<FragmentForgotPasswordBinding, ForgotPasswordViewModel>(R.layout.fragment_forgot_password) {
    private val forgotPasswordViewModel: ForgotPasswordViewModel by viewModel()

    override val viewModel: ForgotPasswordViewModel
        get() {
            return forgotPasswordViewModel
        }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // handleState never runs for a view that is gone.
        forgotPasswordViewModel.state.observe(viewLifecycleOwner) { handleState(it) }
    }

    private fun handleState(state: ForgotPasswordState) {
        binding?.let { binding ->
            when (state) {
                is ForgotPasswordState.Loading -> { binding.submitButton.setCustomEnabled(false) }
                is ForgotPasswordState.Error -> {
                    // The toast is attached to the activity's content view. With no activity or
                    // content view, no toast appears, but the button is still re-enabled.
                    activity
                        ?.findViewById<View>(android.R.id.content)
                        ?.let { view -> SQDToast(view.context, view).setError(state.error).show() }
                    binding.submitButton.setCustomEnabled(true)
                }
                is ForgotPasswordState.Success -> {
                    binding.messageText.text = getString(R.string.forgot_password_success_message)
                    // INVISIBLE hides the form but keeps its space, so the layout does not shift
                    // under the new message.
                    binding.formBinding.root.visibility = View.INVISIBLE
                    binding.submitButton.text = getString(R.string.forgot_password_open_email)
                    binding.submitButton.setCustomEnabled(true)
                    // Replacing the click listener means later taps open the mail app instead of
                    // doing what the button did before success.
                    binding.submitButton.setOnClickListener { openEmailApp(it) }
                }
            }
        }
    }

    // Opens the default e-mail app
    private fun openEmailApp(view: View) {
        with(Intent(Intent.ACTION_MAIN)) {
            addCategory(Intent.CATEGORY_APP_EMAIL)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(this)
            } catch (e: ActivityNotFoundException) {
                // No e-mail app is installed, so nothing is opened.
            }
        }
    }

    private fun setupEmailField() {
        binding?.formBinding?.editText?.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            maxLines = 1
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let { email ->
                        val trimmedEmail = email.trim()
                        if (trimmedEmail.isNotEmpty() && trimmedEmail.toString().isValidEmail()) {
                            binding?.submitButton?.setCustomEnabled(true)
                            // postValue hands the value to observers asynchronously on the main
                            // thread, so it arrives after this callback returns.
                            forgotPasswordViewModel.emailInput.postValue(trimmedEmail.toString())
                        } else {
                            binding?.submitButton?.setCustomEnabled(false)
                        }
                    } ?: binding?.submitButton?.setCustomEnabled(false)
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEmailField()
        observeViewModel()
        forgotPasswordViewModel.trackScreen()
    }
}
