/*
 * Drives the email-and-password login screen: it binds the already inflated layout, copies each
 * edit of the two text fields into the view model's email and password LiveData, and reacts to
 * LoginState values by changing the action button and progress bar, showing an error toast,
 * handing off to the AuthActivity host or showing a popup. Navigation actions emitted by the view
 * model go to Utils.navigate with this fragment's NavController. setupViews must run before
 * observeState, because observation reads the view model through the binding that setupViews
 * stores. The binding is released in onDestroyView.
 */
package co.seldarel.squadr.presentation.views.auth.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.seldarel.squadr.domain.entities.popup.SQRPopupData
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.popup.SQRPopupListener
import co.seldarel.squadr.presentation.custom.popup.SQRPopup
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentLoginBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.hideView
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.auth.login.LoginState
import co.seldarel.squadr.presentation.viewmodelstate.auth.login.LoginStateViewModel
import co.seldarel.squadr.presentation.views.auth.AuthActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginView : Fragment(R.layout.fragment_login) {
    /**
     * Holds the binding only from the end of setupViews until onDestroyView; outside that window
     * it is null, so every handler checks it before touching views.
     */
    private var binding: FragmentLoginBinding? = null
    private val viewModelLazy: LoginStateViewModel by viewModel()
    /**
     * INVISIBLE means the password is masked and VISIBLE means it is shown as plain text; it
     * starts masked to match the transformation set in setupViews.
     */
    private var passwordVisibility = View.INVISIBLE
    private val viewModel: LoginStateViewModel
        get() {
            return viewModelLazy
        }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * added again on the next onViewCreated; if the binding or its viewModel is null, nothing is
     * observed.
     */
    private fun observeState() {
        binding?.viewModel?.let { model ->
            model.loginStates.observe(viewLifecycleOwner) { state: LoginState ->
                handleState(
                    state
                )
            }
            model.navigation.observe(
                viewLifecycleOwner
            ) { action: NavigationWithAnimation ->
                navigate(
                    action
                )
            }
        }
    }

    private fun navigate(action: NavigationWithAnimation) {
        val navController = findNavController()
        Utils.navigate(navController, action)
    }

    /**
     * Loading and Error only toggle the button and progress bar in opposite directions, while the
     * other handled states start screen or popup flows; any other LoginState is ignored.
     */
    private fun handleState(state: LoginState) {
        if (state is LoginState.Loading) {
            if (binding != null) {
                if (binding!!.actionButton != null) {
                    binding!!.actionButton!!.setCustomEnabled(false)
                }
            }
            if (binding != null) {
                if (binding!!.progressBar != null) {
                    binding!!.progressBar.show()
                }
            }
        } else if (state is LoginState.Error) {
            if (binding != null) {
                binding!!.actionButton.setCustomEnabled(true)
                binding!!.progressBar.hideView()
            }
            // The toast is attached to the activity's content view rather than the fragment's
            // view; with no attached activity no toast is shown.
            activity?.findViewById<View>(android.R.id.content)?.let { rootView ->
                SQDToast(rootView.context, rootView)
                    .setError(state.error)
                    .show()
            }
        } else if (state is LoginState.GoToMainActivity) {
            var currActivity = activity
            // Only an AuthActivity host can open the main activity; with any other host, or none,
            // this state does nothing.
            if (currActivity is AuthActivity) {
                currActivity = currActivity as AuthActivity?
                if (currActivity != null) {
                    currActivity.openMainActivity()
                }
            }
        } else if (state is LoginState.ShowNoAccountPopup) {
            // The popup is built inside a block whose parameters are non-null popup data and
            // context, so the data and an attached context are both required to show it.
            co.seldarel.squadr.common.Utils.ifNonNull2(
                state.popupData, context
            ) { popupDataSafe: SQRPopupData, contextSafe: Context ->
                val popup = SQRPopup(contextSafe, layoutInflater, viewModel.resourcesManager)
                popup.setData(popupDataSafe)
                popup.setListener(object : SQRPopupListener {
                    override fun onCancelled() {
                        popup.getDialog().dismiss()
                    }

                    // Submitting this popup asks the view model to navigate to registration, then
                    // closes the dialog; the typed formText is not used.
                    override fun onFormSubmitted(formText: String) {
                        viewModel.navigateToRegister()
                        popup.getDialog().dismiss()
                    }
                })
                popup.show()
            }
        } else if (state is LoginState.ShowBanPopup) {
            co.seldarel.squadr.common.Utils.ifNonNull2(
                state.popupData, context
            ) { popupDataSafe: SQRPopupData, contextSafe: Context ->
                val popup = SQRPopup(contextSafe, layoutInflater, viewModel.resourcesManager)
                // For the ban popup, cancelling restores the button and hides the progress bar so
                // another login attempt is possible, whereas submitting only closes the dialog and
                // leaves both views as they were.
                popup.disableCancel()
                popup.setData(popupDataSafe)
                popup.setListener(object : SQRPopupListener {
                    override fun onCancelled() {
                        popup.getDialog().dismiss()
                        if (binding != null) {
                            if (binding!!.actionButton != null) {
                                binding!!.actionButton!!.setCustomEnabled(true)
                            }
                        }
                        if (binding != null) {
                            if (binding!!.progressBar != null) {
                                binding!!.progressBar.hideView()
                            }
                        }
                    }

                    override fun onFormSubmitted(formText: String) {
                        popup.getDialog().dismiss()
                    }
                })
                popup.show()
            }
        }
    }

    private fun setupViews(view: View) {
        // Binds to the view already inflated by the Fragment(R.layout.fragment_login) constructor;
        // the result is kept in a local and stored in the field only at the end.
        val binding = FragmentLoginBinding.bind(view)
        binding.viewModel = viewModel
        binding.setTopBarVisible(viewModel.isRegisterAllowed())
        binding.setImageUrl(viewModel.lastEmail)
        val emailEt = binding.include.editText
        emailEt.imeOptions = EditorInfo.IME_ACTION_NEXT
        emailEt.maxLines = 1
        emailEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // unused
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke posts the whole current text; with postValue, if several posts
                // arrive before the main thread dispatches, observers receive only the last one.
                viewModel.email.postValue(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // unused
            }
        })
        val passwordEt = binding.include2.editText
        passwordEt.imeOptions = EditorInfo.IME_ACTION_DONE
        passwordEt.maxLines = 1
        // Starts masked, which is the state passwordVisibility INVISIBLE describes.
        passwordEt.transformationMethod = PasswordTransformationMethod.getInstance()
        passwordEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // unused
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.password.postValue(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // unused
            }
        })
        // Switches the password between masked and plain text, keeping the current selection
        binding.include2.imageView.setOnClickListener { v: View? ->
            val selectionStart = passwordEt.selectionStart
            val selectionEnd = passwordEt.selectionEnd
            if (passwordVisibility == View.INVISIBLE) {
                binding.include2.editText.transformationMethod = null
                passwordVisibility = View.VISIBLE
            } else {
                binding.include2.editText.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                passwordVisibility = View.INVISIBLE
            }
            // Restores the positions captured before the switch, e.g. a cursor at 6 after typing
            // six characters stays at 6 instead of moving when the transformation changes.
            binding.include2.editText.setSelection(selectionStart, selectionEnd)
        }
        val registerText = binding.registerText
        val registerFirstText = getString(R.string.d0)
        val colored = getString(R.string.e0)
        // The full sentence, the word to highlight and the dark text color go to
        // Utils.underlineKeywords, and the returned text replaces the label.
        registerText.text = Utils.underlineKeywords(
            registerFirstText, arrayOf(colored),
            viewModel.resourcesManager.textDarkColor
        )
        // Assigned last so observeState, which reads this field, only sees a fully configured
        // binding.
        this.binding = binding
    }

    override fun onDestroyView() {
        // Cleared before calling super so no later state or popup callback reaches views that no
        // longer exist.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        observeState()
        // Runs once per view creation, after setup and observation are in place.
        viewModel.logScreenView()
    }
}
