/*
 * Shows an onboarding step where the user can pick and crop a profile photo or skip to team
 * selection. The primary button launches the view model's crop intent through an activity-result
 * launcher. The result code and data then go back to the view model's onCropResult. Errors from
 * the state LiveData appear as toasts, and navigation events are passed to Utils.navigate.
 */
package co.seldarel.squadr.presentation.views.auth.register

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.base.BaseView
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingPhotoBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.photo.OnBoardingPhotoState
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.photo.OnBoardingPhotoStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingPhotoView : BaseView<FragmentOnboardingPhotoBinding, OnBoardingPhotoStateViewModel>(R.layout.fragment_onboarding_photo) {
    private val photoViewModel: OnBoardingPhotoStateViewModel by viewModel()

    /**
     * The launcher is registered in a field initializer because registerForActivityResult must be
     * called before the fragment reaches the created state. Registering later throws.
     */
    private val photoPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handlePickerResult(result) }

    override val viewModel get() = photoViewModel

    private fun observeViewModel() {
        // Observers are attached only if both the binding and its viewModel variable are set.
        // Otherwise state and navigation events go unobserved.
        binding?.viewModel?.run {
            state.observe(viewLifecycleOwner) { handleState(it) }
            navigation.observe(viewLifecycleOwner) { navigate(it) }
        }
    }

    private fun handleState(state: OnBoardingPhotoState) {
        state.error?.let { error ->
            binding?.let { SQDToast(it.root.context, it.root).setError(error).show() }
        }
    }

    private fun navigate(navigationObject: NavigationWithAnimation) {
        val navController = findNavController()
        Utils.navigate(navController, navigationObject)
    }

    private fun setupViews() {
        binding?.run {
            primaryButton.setOnClickListener { onPhotoButtonClick(it) }
            secondaryButton.setOnClickListener { onSkipButtonClick(it) }
            // The skip string is passed as both the text and its only keyword, so the whole label
            // is highlighted.
            actionText.text = Utils.underlineKeywords(
                getString(R.string.onboarding_photo_button_skip),
                arrayOf(getString(R.string.onboarding_photo_button_skip)),
                photoViewModel.resourcesManager.keywordHighlight()
            )
        }
    }

    private fun onPhotoButtonClick(view: View) {
        photoPickerLauncher.launch(photoViewModel.imageManager.createCropIntent())
    }

    private fun onSkipButtonClick(view: View) {
        // Skipping does no photo work here and leaves navigation to the view model.
        photoViewModel.navigateToTeamSelection()
    }

    private fun handlePickerResult(result: ActivityResult) {
        photoViewModel.onCropResult(result.resultCode, result.data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // viewModel resolves to photoViewModel through the overridden getter.
        viewModel.trackScreenView()
    }
}
