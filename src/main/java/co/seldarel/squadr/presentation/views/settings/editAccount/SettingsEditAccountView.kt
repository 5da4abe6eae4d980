/*
 * Fragment screen where the user edits their first name, last name and avatar photo. setupForm
 * binds the layout, attaches the view model and wires text watchers that cache both names and
 * toggle the submit button through hasChanges. observeViewModel then subscribes to state and
 * navigation, and load runs last. Each state fills the form, shows a picked photo with a toast,
 * shows errors, or closes the screen on finish. Tapping the photo area launches the crop intent
 * from imageManager, and its result goes back to the view model.
 */
package co.seldarel.squadr.presentation.views.settings.editAccount

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.bindingAdapters.loadImageUrl
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentSettingsEditAccountBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.hideKeyboard
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.settings.editAccount.SettingsEditAccountState
import co.seldarel.squadr.presentation.viewmodelstate.settings.editAccount.SettingsEditAccountStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsEditAccountView : Fragment(R.layout.fragment_settings_edit_account) {

    /**
     * Set only at the end of setupForm and cleared in onDestroyView, so callbacks reach it through
     * safe calls and do nothing once the view is gone.
     */
    private var binding: FragmentSettingsEditAccountBinding? = null

    private val viewModel: SettingsEditAccountStateViewModel by viewModel()

    /**
     * Registered during property initialization, because the Activity Result API requires
     * registration before the fragment is created; results are routed to onPhotoPicked.
     */
    private val photoPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onPhotoPicked(result) }

    /**
     * Mirrors of the two text fields, kept current by the watchers; they stay empty until text is
     * set, including by state() filling in the loaded user.
     */
    private var firstName = ""
    private var lastName = ""

    //--------------------------------------------------------------------------------------------//
    //region - Lifecycle
    //--------------------------------------------------------------------------------------------//
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupForm(view)
        // Must follow setupForm, because observeViewModel reads the view model through binding and
        // would subscribe to nothing while binding is null.
        observeViewModel()

        // Called after the observers are attached, so the loaded state reaches state().
        viewModel.load()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Dismisses the soft keyboard whenever the screen stops, whichever field had focus.
        binding?.firstForm?.editText?.hideKeyboard()
    }

    /**
     * Observes viewModel states
     */
    private fun observeViewModel() {
        binding?.viewModel?.let { viewModel ->
            viewModel.state.observe(viewLifecycleOwner) { state(it) }
            viewModel.navigation.observe(viewLifecycleOwner) { navigate(it) }
        }
    }
    //endregion

    //--------------------------------------------------------------------------------------------//
    //region - UI
    //--------------------------------------------------------------------------------------------//
    /**
     * Change UI based on viewModel state
     */
    private fun state(state: SettingsEditAccountState) {
        binding?.apply {
            state.user?.let { user ->
                if (user.firstName.isNotEmpty()) {
                    firstForm.editText.setText(user.firstName)
                }
                if (user.lastName.isNotEmpty()) {
                    secondForm.editText.setText(user.lastName)
                }
                user.photoURL?.let { photoUrl ->
                    avatarImage.loadImageUrl(photoUrl)
                }
            }
        }

        state.photoUri?.let { uri ->
            binding?.avatarImage?.setImageURI(uri)
            // The photo URI is cleared on the shared state object, so a later delivery of the same
            // state does not set the image or show the toast again.
            state.photoUri = null

            binding?.let {
                SQDToast(it.root.context, it.root)
                    .hideSubtitle()
                    .setMessage(viewModel.resourcesManager.getString(R.string.photo_updated))
                    .show()
            }
        }

        state.error?.let { error ->
            val view = activity?.findViewById<View>(android.R.id.content)

            if (view != null) {
                SQDToast(view.context, view)
                    .setError(error)
                    .show()
            }
        }

        // A finished state closes the screen through the activity's back handling.
        if (state.finish) {
            (activity as? AppCompatActivity)?.onBackPressed()
        }
    }

    /**
     * Navigate to the indicated direction
     */
    private fun navigate(navigation: NavigationWithAnimation) {
        val navController = findNavController()
        Utils.navigate(navController, navigation)
    }

    /**
     * Setup form
     */
    private fun setupForm(view: View) {
        val binding = FragmentSettingsEditAccountBinding.bind(view)
        binding.viewModel = viewModel

        Utils.setBackgroundTint(binding.firstForm.root, viewModel.resourcesManager.getTintColor())
        Utils.setBackgroundTint(binding.secondForm.root, viewModel.resourcesManager.getTintColor())

        binding.firstForm.editText.apply {
            // The first field's action key moves focus to the next field; the second field uses
            // Done.
            imeOptions = EditorInfo.IME_ACTION_NEXT
            maxLines = 1
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) { }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                // Example: with "Ana"/"Lee" loaded, typing "Anna" stores it and asks
                // hasChanges("Anna", "Lee"), whose result enables or disables the button. The
                // property binding is used because the local binding shadows it.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    firstName = s.toString()
                    this@SettingsEditAccountView.binding?.viewModel?.let {
                        val hasChanges = it.hasChanges(firstName, lastName)
                        this@SettingsEditAccountView.binding?.mediumButton?.setCustomEnabled(hasChanges)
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
                    lastName = s.toString()
                    this@SettingsEditAccountView.binding?.viewModel?.let {
                        val hasChanges = it.hasChanges(firstName, lastName)
                        this@SettingsEditAccountView.binding?.mediumButton?.setCustomEnabled(hasChanges)
                    }
                }
            })
        }

        binding.contentLayout.setOnClickListener { onPhotoClick(it) }
        // The click handler captures the local binding, so it works even though it never reads the
        // property.
        binding.mediumButton.setOnClickListener { onSubmitClick(binding, it) }

        // Assigned last, so the property stays null while the form is being set up.
        this.binding = binding
    }
    //endregion

    //--------------------------------------------------------------------------------------------//
    //region - Actions
    //--------------------------------------------------------------------------------------------//
    /**
     * Called when the user taps on the content layout
     */
    private fun onPhotoClick(view: View) {
        photoPickerLauncher.launch(viewModel.imageManager.createCropIntent())
    }

    /**
     * Called when the user taps on the submit button
     */
    private fun onSubmitClick(binding: FragmentSettingsEditAccountBinding, view: View) {
        // Submits the cached names rather than re-reading the text fields.
        binding.viewModel?.edit(firstName, lastName)
    }

    /**
     * Called when a photo has been picked
     */
    private fun onPhotoPicked(result: ActivityResult) {
        // The result code and intent are passed through unchanged, and the view model decides how
        // to handle them.
        viewModel.handleImageResult(result.resultCode, result.data)
    }
    //endregion
}
