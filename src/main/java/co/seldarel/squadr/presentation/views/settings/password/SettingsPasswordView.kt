/*
 * Runs the change-password screen: three masked fields for the current, new and confirmation
 * passwords, an eye icon per field and a submit button. Each field's TextWatcher copies its text
 * into a matching property and asks the view model's validatePasswords whether the three values
 * together allow submitting, which sets mediumButton's enabled state. Submitting sends only the
 * current and new passwords to editPassword. The fragment observes the view model's state, showing
 * any error as a toast and going back when finish is set, and forwards navigation events to
 * Utils.navigate. initFields must run before observeState because both reach the view model
 * through binding.
 */
package co.seldarel.squadr.presentation.views.settings.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentSettingsPasswordBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.hideKeyboard
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.settings.password.SettingsPasswordState
import co.seldarel.squadr.presentation.viewmodelstate.settings.password.SettingsPasswordStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsPasswordView : Fragment(R.layout.fragment_settings_password) {
    private val viewModel by viewModel<SettingsPasswordStateViewModel>()
    private var binding: FragmentSettingsPasswordBinding? = null

    private fun observeState() {
        binding?.viewModel?.state?.observe(viewLifecycleOwner) { onStateChanged(this, it) }
        binding?.viewModel?.navigation?.observe(viewLifecycleOwner) { navigateWithAnimation(this, it) }
    }

    /**
     * The error and finish are checked separately, so one update can show an error and still leave
     * the screen.
     */
    private fun onStateChanged(fragment: SettingsPasswordView, state: SettingsPasswordState) {
        state.error?.let {
            fragment.activity?.findViewById<View>(android.R.id.content)?.let { anchor ->
                SQDToast(
                    anchor.context,
                    anchor
                ).setError(it).show()
            }
        }

        // Leaving goes through the activity's back handling, and only when the activity is an
        // AppCompatActivity.
        if (state.finish) {
            (fragment.activity as? AppCompatActivity)?.onBackPressed()
        }
    }

    private fun navigateWithAnimation(fragment: SettingsPasswordView, navigation: NavigationWithAnimation) {
        Utils.navigate(fragment.findNavController(), navigation)
    }

    /**
     * Latest text of each field, written by the watchers and read by validation and submit; they
     * start empty and live on the fragment rather than on its views.
     */
    private var currentPassword: String = ""
    private var newPassword: String = ""
    private var confirmPassword: String = ""

    private fun initFields(view: View) {
        // The watchers and click listeners below use binding, which is only assigned once this
        // apply block returns; they run on later user input, when binding is already set.
        binding = FragmentSettingsPasswordBinding.bind(view).apply {
            this.viewModel = this@SettingsPasswordView.viewModel
            // Masks are reset because a new view starts with masked fields, while the fragment and
            // its old mask values may outlive the previous view.
            this@SettingsPasswordView.currentPasswordMask = 4
            this@SettingsPasswordView.newPasswordMask = 4
            this@SettingsPasswordView.confirmPasswordMask = 4
            val currentPasswordEditText = firstForm.editText
            currentPasswordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            // IME_ACTION_NEXT on the first two fields moves the keyboard action to the following
            // field; the last field uses IME_ACTION_DONE.
            currentPasswordEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
            currentPasswordEditText.maxLines = 1
            currentPasswordEditText.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                    currentPassword = charSequence.toString()
                    // Every keystroke revalidates all three values together, e.g. typing into the
                    // confirmation re-runs validatePasswords with the stored current and new
                    // passwords; if binding or its view model is null the button is left as it
                    // was.
                    val isEnabled = binding?.viewModel?.validatePasswords(
                        currentPassword,
                        newPassword,
                        confirmPassword
                    ) ?: return
                    binding?.mediumButton?.setCustomEnabled(isEnabled)
                }
                override fun afterTextChanged(editable: Editable?) {}
            })

            val newPasswordEditText = secondForm.editText
            newPasswordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            newPasswordEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
            newPasswordEditText.maxLines = 1
            newPasswordEditText.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                    newPassword = charSequence.toString()
                    val isEnabled = binding?.viewModel?.validatePasswords(
                        currentPassword,
                        newPassword,
                        confirmPassword
                    ) ?: return
                    binding?.mediumButton?.setCustomEnabled(isEnabled)
                }
                override fun afterTextChanged(editable: Editable?) {}
            })

            val confirmPasswordEditText = thirdForm.editText
            confirmPasswordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            confirmPasswordEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            confirmPasswordEditText.maxLines = 1
            confirmPasswordEditText.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                    confirmPassword = charSequence.toString()
                    val isEnabled = binding?.viewModel?.validatePasswords(
                        currentPassword,
                        newPassword,
                        confirmPassword
                    ) ?: return
                    binding?.mediumButton?.setCustomEnabled(isEnabled)
                }
                override fun afterTextChanged(editable: Editable?) {}
            })

            // Each icon toggles only its own field; the toggles get this binding and fragment and
            // flip the mask value stored on the fragment.
            firstForm.imageView.setOnClickListener { toggleCurrentPasswordVisibility(this@apply, this@SettingsPasswordView, it) }
            secondForm.imageView.setOnClickListener { toggleNewPasswordVisibility(this@apply, this@SettingsPasswordView, it) }
            thirdForm.imageView.setOnClickListener { toggleConfirmPasswordVisibility(this@apply, this@SettingsPasswordView, it) }
            mediumButton.setOnClickListener { submit(this@apply, this@SettingsPasswordView, it) }
        }
    }

    // 4 while the field is masked, 0 while it shows plain text
    private var currentPasswordMask = 4
    private var newPasswordMask = 4
    private var confirmPasswordMask = 4

    /**
     * The mask value records which transformation is applied, so each click switches between
     * hidden text (PasswordTransformationMethod) and plain text (null).
     */
    private fun toggleCurrentPasswordVisibility(binding: FragmentSettingsPasswordBinding, view: SettingsPasswordView, it: View?) {
        // The selection is saved first because replacing transformationMethod re-applies the text
        // and can move the cursor; with the cursor after the third character of a 3-character
        // text, start and end are both 3 and setSelection(3, 3) puts it back at the end.
        val selectionStart: Int = binding.firstForm.editText.selectionStart
        val selectionEnd: Int = binding.firstForm.editText.selectionEnd

        if (view.currentPasswordMask == 4) {
            binding.firstForm.editText.transformationMethod = null
            view.currentPasswordMask = 0
        } else {
            binding.firstForm.editText.transformationMethod = PasswordTransformationMethod.getInstance()
            view.currentPasswordMask = 4
        }

        binding.firstForm.editText.setSelection(selectionStart, selectionEnd)
    }

    /**
     * Same steps as the current-password toggle, applied to the second field and newPasswordMask.
     */
    private fun toggleNewPasswordVisibility(binding: FragmentSettingsPasswordBinding, view: SettingsPasswordView, it: View?) {
        val selectionStart: Int = binding.secondForm.editText.selectionStart
        val selectionEnd: Int = binding.secondForm.editText.selectionEnd

        if (view.newPasswordMask == 4) {
            binding.secondForm.editText.transformationMethod = null
            view.newPasswordMask = 0
        } else {
            binding.secondForm.editText.transformationMethod = PasswordTransformationMethod.getInstance()
            view.newPasswordMask = 4
        }

        binding.secondForm.editText.setSelection(selectionStart, selectionEnd)
    }

    /**
     * Same steps again for the third field and confirmPasswordMask.
     */
    private fun toggleConfirmPasswordVisibility(binding: FragmentSettingsPasswordBinding, view: SettingsPasswordView, it: View?) {
        val selectionStart: Int = binding.thirdForm.editText.selectionStart
        val selectionEnd: Int = binding.thirdForm.editText.selectionEnd

        if (view.confirmPasswordMask == 4) {
            binding.thirdForm.editText.transformationMethod = null
            view.confirmPasswordMask = 0
        } else {
            binding.thirdForm.editText.transformationMethod = PasswordTransformationMethod.getInstance()
            view.confirmPasswordMask = 4
        }

        binding.thirdForm.editText.setSelection(selectionStart, selectionEnd)
    }

    /**
     * Sends the values stored by the watchers rather than reading the fields again; the
     * confirmation is used only by validatePasswords.
     */
    private fun submit(binding: FragmentSettingsPasswordBinding, view: SettingsPasswordView, it: View?) {
        binding.viewModel?.editPassword(view.currentPassword, view.newPassword)
    }

    /**
     * Dropping binding stops the fragment from holding the old views; the watchers and observers
     * already skip their work when binding is null.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Hides the soft keyboard whenever the screen stops, passing the first field to hideKeyboard.
     */
    override fun onStop() {
        super.onStop()
        binding?.firstForm?.editText?.let {
            hideKeyboard(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFields(view)
        observeState()
    }
}
