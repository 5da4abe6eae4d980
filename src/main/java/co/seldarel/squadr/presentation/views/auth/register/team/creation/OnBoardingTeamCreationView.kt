/*
 * Fragment screen where the user names a new team, optionally gives a link and picks an image,
 * then submits. Text watchers and the radio group store teamName, teamLink and isSecondTeam here.
 * After each change they ask the view model's isValidTeamInput whether the button should be
 * enabled. The view model's imageUri, state and navigation LiveData then drive the image, the
 * button and error toast, and screen changes. onViewCreated must bind before observing, because
 * observeState reaches the view model through the binding, which onDestroyView clears.
 */
package co.seldarel.squadr.presentation.views.auth.register.team.creation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RadioGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.bindingAdapters.loadImage
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingTeamCreationBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.creation.OnBoardingTeamCreationState
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.creation.OnBoardingTeamCreationStateViewModel
import co.seldarel.squadr.presentation.views.auth.AuthActivity

class OnBoardingTeamCreationView : Fragment(R.layout.fragment_onboarding_team_creation) {
    private val viewModel: OnBoardingTeamCreationStateViewModel by viewModel()

    private var binding: FragmentOnboardingTeamCreationBinding? = null

    /**
     * Name and link start empty, so the button stays in its layout state until the first edit or
     * radio change triggers validation.
     */
    private var teamName = ""
    private var teamLink = ""
    /**
     * Stays null until a radio button is checked, and is passed to validation as is.
     */
    private var isSecondTeam: Boolean? = null

    private val checkedChangeListener = RadioGroup.OnCheckedChangeListener { group, i -> onRadioChecked(group, i) }
    /**
     * Registered as a property initializer, since registerForActivityResult must be called before
     * the fragment is created; results go straight to the view model.
     */
    private val imageResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleImageResult(result)
    }

    private fun observeState() {
        // Does nothing if the binding is not set yet. Observers use viewLifecycleOwner, so they
        // stop when the view is destroyed.
        this.binding?.viewModel?.let {
            it.imageUri.observe(viewLifecycleOwner) { uri -> updateImage(uri) }

            it.state.observe(viewLifecycleOwner) { state ->
                handleState(state)
            }

            it.navigation.observe(viewLifecycleOwner) { navigateWithAnimation ->
                navigate(navigateWithAnimation)
            }
        }
    }

    private fun updateImage(uri: Uri?) {
        this.binding?.let { binding ->
            ContextCompat.getDrawable(binding.root.context, R.drawable.R)?.let {
                this.binding?.image?.loadImage(uri, it)
            }
        }
    }

    private fun handleState(state: OnBoardingTeamCreationState) {
        // Loading disables the button. Error re-enables it so the user can retry, and shows the
        // message on the activity's content view. GoToMainActivity acts only when the host is an
        // AuthActivity.
        when (state) {
            is OnBoardingTeamCreationState.Loading -> binding?.button?.setCustomEnabled(false)
            is OnBoardingTeamCreationState.Error -> {
                binding?.button?.setCustomEnabled(true)

                this.activity?.findViewById<View>(android.R.id.content)?.let {
                    SQDToast(it.context, it).setError(state.error).show()
                }
            }
            is OnBoardingTeamCreationState.GoToMainActivity -> (this.activity as? AuthActivity)?.openMainActivity()
        }
    }

    private fun navigate(navigateWithAnimation: NavigationWithAnimation) {
        Utils.navigate(this.findNavController(), navigateWithAnimation)
    }

    private fun initBinding(view: View) {
        val binding = FragmentOnboardingTeamCreationBinding.bind(view)
        binding.viewModel = viewModel

        binding.firstForm.editText.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            maxLines = 1

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) { }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The name is stored trimmed, so "  Lions " becomes "Lions"; the link below is
                    // stored untrimmed.
                    this@OnBoardingTeamCreationView.teamName = s?.trim().toString()

                    this@OnBoardingTeamCreationView.binding?.viewModel?.let {
                        // All three fields are checked again on every keystroke, not just the
                        // edited one.
                        val validInput = it.isValidTeamInput(teamName, teamLink, isSecondTeam)
                        this@OnBoardingTeamCreationView.binding?.button?.setCustomEnabled(validInput)
                    }
                }

            })
        }

        binding.secondForm.editText.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            maxLines = 1

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) { }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Spaces are kept here, unlike the name, so a link made only of spaces still
                    // reaches isValidTeamInput.
                    this@OnBoardingTeamCreationView.teamLink = s.toString()

                    this@OnBoardingTeamCreationView.binding?.viewModel?.let {
                        val validInput = it.isValidTeamInput(teamName, teamLink, isSecondTeam)
                        this@OnBoardingTeamCreationView.binding?.button?.setCustomEnabled(validInput)
                    }
                }

            })
        }

        // Both form containers get the same tint from the view model's resources manager.
        Utils.setBackgroundTint(binding.firstForm.root, viewModel.resourcesManager.backgroundTintColor())
        Utils.setBackgroundTint(binding.secondForm.root, viewModel.resourcesManager.backgroundTintColor())
        binding.radioGroup.setOnCheckedChangeListener(checkedChangeListener)
        binding.image.setOnClickListener { openImagePicker() }
        binding.button.apply {
            setOnClickListener { createTeam() }
        }

        // The field is assigned only after setup; listeners read it when they fire, so they
        // validate only once it is set.
        this.binding = binding
    }

    private fun openImagePicker() {
        // The intent comes from the image manager, and its result comes back through
        // imageResultLauncher.
        imageResultLauncher.launch(viewModel.imageManager.createCropIntent())
    }

    private fun createTeam() {
        // Only name and link are sent, not isSecondTeam; nothing happens once the view is
        // destroyed.
        binding?.viewModel?.createTeam(teamName, teamLink)
    }

    private fun handleImageResult(result: ActivityResult) {
        viewModel.handleImageResult(result.resultCode, result.data)
    }

    private fun onRadioChecked(radioGroup: RadioGroup, checkId: Int) {
        this.binding?.let { binding ->

            if (binding.secondRadioButton.id == checkId) {
                this.isSecondTeam = false
                binding.secondForm.root.visibility = View.INVISIBLE
            } else {
                this.isSecondTeam = true
                binding.secondForm.root.visibility = View.VISIBLE
            }

            this@OnBoardingTeamCreationView.binding?.viewModel?.let {
                val validInput = it.isValidTeamInput(teamName, teamLink, isSecondTeam)
                this@OnBoardingTeamCreationView.binding?.button?.setCustomEnabled(validInput)
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so callbacks arriving after this point find no binding and skip
        // their view work.
        this.binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBinding(view)
        observeState()
        // Tracking runs once per view creation, after observers are in place.
        viewModel.trackCreateTeamView()
    }
}
