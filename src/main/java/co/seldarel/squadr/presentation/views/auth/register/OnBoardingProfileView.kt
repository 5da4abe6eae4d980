/*
 * Collects a new member's first name, last name, email, password, password confirmation and two
 * consent choices, writing each edit straight into the view model's registerEntity and asking
 * validateCredentials whether the next button may be enabled. The space code from the navigation
 * arguments is handed to the view model once the view exists. Tapping next calls
 * continueOnboarding, and the fragment then reacts to the view model's LiveData: state changes
 * toggle the button, show errors or hints, or open a single-choice group dialog whose confirm
 * button registers with the chosen group's id. Navigation events are forwarded to Utils.navigate.
 * The binding is only held between onViewCreated and onDestroyView, so every state callback
 * reaches it through safe calls.
 */
package co.seldarel.squadr.presentation.views.auth.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingProfileBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.ranking.group.GroupPresentationEntity
import co.seldarel.squadr.presentation.hide
import co.seldarel.squadr.presentation.show
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profile.OnBoardingProfileState
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profile.OnBoardingProfileStateViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.content.DialogInterface

class OnBoardingProfileView : Fragment(R.layout.fragment_onboarding_profile) {

    /**
     * Nullable because it is cleared in onDestroyView; the safe calls in the state handlers then
     * do nothing instead of touching a destroyed view.
     */
    private var binding: FragmentOnboardingProfileBinding? = null
    /**
     * Obtained lazily through Koin's viewModel delegate; its registerEntity is where all form
     * values accumulate between keystrokes.
     */
    private val viewModel: OnBoardingProfileStateViewModel by viewModel()

    // View.INVISIBLE while the password is masked, View.VISIBLE while shown in plain text
    private var passwordOneState = View.INVISIBLE
    private var passwordTwoState = View.INVISIBLE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navArgs builds OnBoardingProfileViewArgs from the fragment's arguments bundle, so a
        // missing space_code arrives here as an empty string.
        val args: OnBoardingProfileViewArgs by navArgs()
        bindViews(view)
        // Observers are bound to viewLifecycleOwner, so they stop with the view and are added
        // again each time the view is recreated.
        observeViewModel()

        viewModel.setSpaceId(args.spaceCode)
    }

    override fun onDestroyView() {
        // Dropped before super so the fragment keeps no reference to a view hierarchy that is
        // being torn down.
        binding = null
        super.onDestroyView()
    }

    private fun bindViews(view: View) {
        binding = FragmentOnboardingProfileBinding.bind(view).apply {
            // Hands the view model to the layout's data-binding variable.
            setViewModel(viewModel)

            //FIRST NAME View config
            registerFormOne.editText.apply {
                imeOptions = EditorInfo.IME_ACTION_NEXT
                maxLines = 1

                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {}

                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        // The text is trimmed before storing, so typing "  Ann " stores "Ann"
                        // while the field still shows the spaces; every edit then re-runs
                        // validation over the whole entity.
                        val value = p0?.trim().toString()
                        viewModel.registerEntity.firstName = value
                        // The button's enabled state follows validateCredentials after every
                        // change, and each of the five fields and the first checkbox repeat this
                        // same pattern.
                        nextButton.setCustomEnabled(viewModel.validateCredentials())
                    }
                })
            }
            //LAST NAME View config
            registerFormTwo.editText.apply {
                imeOptions = EditorInfo.IME_ACTION_NEXT
                maxLines = 1

                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {}

                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        val value = p0?.trim().toString()
                        viewModel.registerEntity.lastName = value
                        nextButton.setCustomEnabled(viewModel.validateCredentials())
                    }
                })
            }
            //EMAIL View config
            registerFormThree.editText.apply {
                imeOptions = EditorInfo.IME_ACTION_NEXT
                maxLines = 1

                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {}

                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        val value = p0?.trim().toString()
                        viewModel.registerEntity.email = value
                        nextButton.setCustomEnabled(viewModel.validateCredentials())
                    }
                })
            }
            //PASSWORD View config
            registerFormFour.editText.apply {
                // Starts masked, which matches the INVISIBLE initial value of passwordOneState.
                transformationMethod = PasswordTransformationMethod.getInstance()
                imeOptions = EditorInfo.IME_ACTION_NEXT
                // Keyboard and directional focus move from the password field on to the
                // confirmation field.
                nextFocusRightId = registerFormFive.root.id
                nextFocusDownId = registerFormFive.root.id
                maxLines = 1

                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {}

                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        val value = p0?.trim().toString()
                        viewModel.registerEntity.password = value
                        nextButton.setCustomEnabled(viewModel.validateCredentials())
                    }
                })
            }
            //CONFIRM PASSWORD View config
            registerFormFive.editText.apply {
                transformationMethod = PasswordTransformationMethod.getInstance()
                // The confirmation field is the last input, so its IME action is DONE rather than
                // NEXT.
                imeOptions = EditorInfo.IME_ACTION_DONE
                maxLines = 1

                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {}

                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        val value = p0?.trim().toString()
                        viewModel.registerEntity.passwordConfirmation = value
                        nextButton.setCustomEnabled(viewModel.validateCredentials())
                    }
                })
            }

            // The icons beside the two password fields switch masking for their own field only,
            // each with its own state flag.
            registerFormFour.imageView.setOnClickListener { togglePasswordOne(this, it) }
            registerFormFive.imageView.setOnClickListener { togglePasswordTwo(this, it) }


            firstCheckBox.setOnCheckedChangeListener { btnView, isChecked ->
                onFirstToggleChanged(this, btnView, isChecked)
            }
            // The second consent is only stored and does not re-run validation, so it never
            // changes whether the next button is enabled.
            secondCheckBox.setOnCheckedChangeListener { btnView, isChecked ->
                onSecondToggleChanged(btnView, isChecked)
            }

            val resourceOne = R.string.o0
            val resourceTwo = R.string.p0

            // The subtitle gets the first string with the second string passed as its single
            // keyword, using the accent colour from resourcesManager.
            subtitleText.text = Utils.underlineKeywords(
                getString(resourceOne),
                Array(1) {
                    getString(resourceTwo)
                },
                viewModel.resourcesManager.getAccentColor()
            )

            nextButton.setOnClickListener { onContinueClick(it) }
        }
    }

    private fun togglePasswordOne(
        view: FragmentOnboardingProfileBinding,
        btnView: View
    ) {
        // The selection is saved before the transformation is swapped and restored afterwards, so
        // the cursor stays where the user left it.
        val selectionStart = view.registerFormFour.editText.selectionStart
        val selectionEnd = view.registerFormFour.editText.selectionEnd

        // INVISIBLE means currently masked, so removing the transformation reveals the text and
        // flips the flag; the else branch masks it again.
        if (passwordOneState == View.INVISIBLE) {
            view.registerFormFour.editText.transformationMethod = null
            passwordOneState = View.VISIBLE
        } else {
            view.registerFormFour.editText.transformationMethod =
                PasswordTransformationMethod.getInstance()
            passwordOneState = View.INVISIBLE
        }
        view.registerFormFour.editText.setSelection(selectionStart, selectionEnd)
    }

    /**
     * Same toggle as togglePasswordOne, applied to the confirmation field and its own flag.
     */
    private fun togglePasswordTwo(
        view: FragmentOnboardingProfileBinding,
        btnView: View
    ) {
        val selectionStart = view.registerFormFive.editText.selectionStart
        val selectionEnd = view.registerFormFive.editText.selectionEnd

        if (passwordTwoState == View.INVISIBLE) {
            view.registerFormFive.editText.transformationMethod = null
            passwordTwoState = View.VISIBLE
        } else {
            view.registerFormFive.editText.transformationMethod =
                PasswordTransformationMethod.getInstance()
            passwordTwoState = View.INVISIBLE
        }
        view.registerFormFive.editText.setSelection(selectionStart, selectionEnd)
    }

    private fun onFirstToggleChanged(
        view: FragmentOnboardingProfileBinding,
        btnView: CompoundButton,
        isChecked: Boolean
    ) {
        // The first consent takes part in validation, so checking or unchecking it can enable or
        // disable the next button.
        viewModel.registerEntity.consentBasics = isChecked
        view.nextButton.setCustomEnabled(viewModel.validateCredentials())
    }

    private fun onSecondToggleChanged(
        btnView: CompoundButton,
        isChecked: Boolean
    ) {
        viewModel.registerEntity.consentDataShare = isChecked
    }

    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner) { handleState(it) }
        viewModel.navigation.observe(viewLifecycleOwner) { handleAnimation(it) }
    }

    private fun handleState(state: OnBoardingProfileState) {
        when (state) {
            is OnBoardingProfileState.Loading -> {
                // The button is disabled while a request is pending so it cannot be tapped again
                // until Error or the dialog's neutral button re-enables it.
                binding?.nextButton?.setCustomEnabled(false)
            }
            is OnBoardingProfileState.Error -> {
                binding?.nextButton?.setCustomEnabled(true)
                // The toast is anchored on the activity's content view; if the fragment has no
                // activity, no toast is shown.
                activity?.findViewById<View>(android.R.id.content)?.let {
                    SQDToast(it.context, it).setError(state.error).show()
                }
            }
            is OnBoardingProfileState.AreCredentialsValid -> {
                // headerText follows the email check and hintText follows the password-match
                // check, each shown or hidden independently.
                if (state.isEmailValid) binding?.headerText?.show() else binding?.headerText?.hide()
                if (state.arePasswordsTheSame) binding?.hintText?.show() else binding?.hintText?.hide()
            }
            is OnBoardingProfileState.ShowGroupsPopup -> {
                showGroupsPopup(state.groups)
            }
            else -> {
            }
        }
    }

    private fun handleAnimation(animation: NavigationWithAnimation) {
        Utils.navigate(findNavController(), animation)
    }

    private fun onContinueClick(view: View) {
        // Only starts the flow; the outcome comes back through the state and navigation observers.
        viewModel.continueOnboarding()
    }

    /**
     * Names are added in list order, so adapter position i shows the name of groups[i].
     */
    private fun showGroupsPopup(groups: List<GroupPresentationEntity>) {
        val alertDialog = MaterialAlertDialogBuilder(requireContext())
        alertDialog.setTitle(R.string.W0)

        val arrayAdapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.select_dialog_singlechoice
        )

        groups.forEach {
            arrayAdapter.add(it.name)
        }

        // The neutral button registers nothing: it only re-enables next and closes the dialog.
        alertDialog.setNeutralButton(R.string.V0) { dialog, _ ->
            onNeutralDialogClick(dialog)
        }

        alertDialog.setPositiveButton(R.string.X0) { dialog, _ ->
            onGroupSelected(arrayAdapter, groups, dialog)
        }

        // Item 0 starts checked, and each tap stores its position in the list view's tag, which
        // onGroupSelected reads back when the positive button is pressed.
        alertDialog.setSingleChoiceItems(arrayAdapter, 0) { dialog, pos ->
            onGroupItemChecked(dialog, pos)
        }
        alertDialog.show()
    }

    private fun onNeutralDialogClick(dialog: DialogInterface) {
        binding?.nextButton?.setCustomEnabled(true)
        dialog.dismiss()
    }

    private fun onGroupSelected(
        arrayAdapter: ArrayAdapter<String>,
        groups: List<GroupPresentationEntity>,
        dialog: DialogInterface
    ) {
        // With no tap the tag is null and position 0 is used, matching the pre-checked item; for
        // groups A, B, C and a tap on the third row, the tag is 2, the name is C's, and C's id is
        // registered.
        var thePos: Int? = (dialog as AlertDialog).listView.tag as? Int
        if (thePos == null) {
            thePos = 0
        }
        val strName = arrayAdapter.getItem(thePos)

        // Groups are matched by display name, so with duplicate names the first match wins. With
        // no match, nothing is registered, but the dialog still closes.
        groups.firstOrNull { it.name == strName }?.let {
            viewModel.register(it.id)
        }
        dialog.dismiss()
    }

    private fun onGroupItemChecked(dialog: DialogInterface, position: Int) {
        (dialog as AlertDialog).listView.tag = position
    }
}
