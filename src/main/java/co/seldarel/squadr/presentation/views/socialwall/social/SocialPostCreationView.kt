/*
 * Runs the screen for writing a social-wall post with an optional image and tag. The view model's
 * state LiveData drives handleState, which shows errors, shows or hides the image preview,
 * launches the crop intent and closes the screen. Its navigation LiveData is passed to
 * Utils.navigate. Taps on hintText publish the trimmed text, and canPost ignores further taps
 * until an Error state arrives. A tag returned as a fragment result is stored on the view model
 * and starts the camera step. A successful post sends a refresh flag under the wall's result key
 * before going back.
 */
package co.seldarel.squadr.presentation.views.socialwall.social

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.bindingAdapters.loadImage
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentSocialPostCreationBinding
import co.seldarel.squadr.presentation.entities.socialwall.SocialTagPresentationEntity
import co.seldarel.squadr.presentation.hide
import co.seldarel.squadr.presentation.hideKeyboard
import co.seldarel.squadr.presentation.show
import co.seldarel.squadr.presentation.showKeyboard
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostCreation.SocialPostCreationState
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostCreation.SocialPostCreationStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SocialPostCreationView : Fragment(R.layout.fragment_social_post_creation) {

    private val viewModel: SocialPostCreationStateViewModel by viewModel()

    /**
     * Set in setUpBinding and cleared in onDestroyView, so every access uses a safe call and does
     * nothing while no view exists.
     */
    private var binding: FragmentSocialPostCreationBinding? = null

    /**
     * Registered as a property initializer, during construction, because the Activity Result API
     * requires registration before the fragment is started; the crop result goes straight to the
     * view model.
     */
    private val imagePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.handleImageResult(
            resultCode = result.resultCode,
            data = result.data
        )
    }

    /**
     * Guards against repeat publishes: cleared by a tap that sends content, and set again only by
     * an Error state.
     */
    private var canPost: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the transition animations
        val inflater = TransitionInflater.from(requireContext())
        enterTransition = inflater.inflateTransition(R.transition.enter_transition)
        exitTransition = inflater.inflateTransition(R.transition.exit_transition)
        // The window belongs to the activity, so this mode stays in effect after the fragment is
        // gone unless onDestroyView resets it.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // The camera step runs even when the bundle holds no tag, and the fragment's arguments are
        // cleared afterwards.
        setFragmentResultListener(
            "fragment_social_post_creation"
        ) { _, bundle ->
            (bundle.getSerializable("fragment_result_social_tag") as? SocialTagPresentationEntity)?.let { entity ->
                binding?.errorText?.text = entity.name
                viewModel.tag = entity
            }
            viewModel.takeImageFromCamera()
            arguments?.clear()
        }
    }

    override fun onDestroyView() {
        binding = null
        // Puts the shared activity window back to pan mode, undoing the resize mode set in
        // onCreate.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard so it is not left open once this screen stops being visible.
        binding?.postInput?.also {
            hideKeyboard(it)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        setUpBinding(view)
        observeViewModel()
        binding?.postInput?.also {
            showKeyboard(it)
        }
        viewModel.logPostComment()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner drops these observers in onDestroyView, so recreating
        // the view does not register duplicates.
        viewModel.state.observe(viewLifecycleOwner) {
            handleState(it)
        }

        viewModel.navigation.observe(viewLifecycleOwner) {
            Utils.navigate(
                findNavController(),
                it
            )
        }
    }

    private fun handleState(
        state: SocialPostCreationState
    ) {
        when (state) {
            is SocialPostCreationState.Loading -> Unit

            is SocialPostCreationState.Close -> {
                activity?.onBackPressed()
            }

            is SocialPostCreationState.Error -> {
                activity?.findViewById<View>(android.R.id.content)?.also {
                    SQDToast(
                        it.context,
                        it
                    )
                        .setError(state.error)
                        .show()
                }
                canPost = true
            }

            is SocialPostCreationState.TakeImageFromCamera -> {
                // The result of this intent arrives in the imagePickerLauncher callback, which
                // passes it to handleImageResult.
                imagePickerLauncher.launch(viewModel.imageManager.createCropIntent())
            }

            is SocialPostCreationState.DisplayImage -> {
                binding?.run {
                    attachmentImage.loadImage(state.imageUri)
                    show(contentLayout)
                }
            }

            is SocialPostCreationState.HideImage -> {
                binding?.run {
                    hide(contentLayout)
                }
            }

            is SocialPostCreationState.PostCreationSuccess -> {
                // Sends the refresh flag under the key fragment_social_wall before going back, so
                // a listener registered for that key receives it.
                setFragmentResult(
                    "fragment_social_wall",
                    bundleOf("intent_refresh_social_wall" to true)
                )
                activity?.onBackPressed()
            }
        }
    }

    private fun setUpBinding(view: View) {
        binding = FragmentSocialPostCreationBinding.bind(view).also { binding ->
            binding.setStateViewModel(viewModel)
            binding.hintText.setOnClickListener {
                // Example: text "hi" with no image makes canPost false, and taps are ignored until
                // an Error; text "   " with no image leaves canPost true.
                if (canPost) {
                    // With no text and no image nothing is sent, so the button stays enabled.
                    canPost = binding.postInput.text.isBlank() && viewModel.imageManager.imagePath == null
                    viewModel.publish(binding.postInput.text.trim().toString())
                }
            }
        }
    }
}
