/*
 * Edits a team's name, access mode (private with a code, or open) and image. The name, password
 * and noPassword fields mirror the two text fields and the radio group. Every change to them, or
 * to the picked image, asks the view model's hasChanges whether the primary button should be
 * enabled. The view model's imageUri, state and navigation are observed through the view model set
 * on the binding. Because of that, onViewCreated must bind the view before observing and only then
 * call start. Image picking goes through an activity-result launcher whose result is handed back
 * to the view model.
 */
package co.seldarel.squadr.presentation.views.team

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RadioGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.seldarel.squadr.common.Utils
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.bindingAdapters.loadImage
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentTeamEditBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.viewmodelstate.team.edit.TeamEditState
import co.seldarel.squadr.presentation.viewmodelstate.team.edit.TeamEditStateViewModelState
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeamEditView : Fragment(R.layout.fragment_team_edit) {
    private val viewModel: TeamEditStateViewModelState by viewModel()
    private var binding: FragmentTeamEditBinding? = null

    private var name: String = ""
    private var password: String = ""
    /**
     * Starts true, matching the open-access radio, until a loaded team or a radio change says
     * otherwise.
     */
    private var noPassword: Boolean = true
    private val checkedChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        onRadioChanged(group, checkedId)
    }

    /**
     * Registered as a field initializer so the Activity Result API sees the registration before
     * the fragment starts.
     */
    private val imagePickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onImagePicked(it)
    }

    private fun observeViewModel() {
        // The lambda's binding is the view model state taken from the data binding. If
        // setupBinding has not run, nothing is observed.
        binding?.viewModelState?.let { binding ->
            binding.imageUri.observe(viewLifecycleOwner) {
                onImageChanged(binding, it)
            }

            binding.state.observe(viewLifecycleOwner) {
                onStateChanged(binding, it)
            }

            binding.navigation.observe(viewLifecycleOwner) {
                onNavigate(it)
            }
        }
    }

    /**
     * The image falls back to the team placeholder drawable, and nothing is loaded if no context
     * is available. If the binding has no view model state, the method returns before the button
     * is updated.
     */
    private fun onImageChanged(viewModelState: TeamEditStateViewModelState, root: Uri?) {
        val drawable = binding?.root?.context?.let { context ->
            ContextCompat.getDrawable(context, R.drawable.team_image_placeholder)
        }
        if (drawable != null) {
            binding?.avatarImage?.loadImage(root, drawable)
        }
        val isEnabled = binding?.viewModelState?.hasChanges(name, password, noPassword) ?: return
        binding?.primaryButton?.setCustomEnabled(isEnabled)
    }

    private fun onStateChanged(viewModelState: TeamEditStateViewModelState, state: TeamEditState) {
        // Loading a team overwrites the local fields. Calling setText fires the text watchers
        // again, and calling check fires onRadioChanged, which sets noPassword and the code
        // field's visibility. For example, a private team with code "abc" ends with password
        // "abc", the first radio checked, noPassword false and the code field visible. An open
        // team with a null code ends with password "", the second radio checked and noPassword
        // true.
        Utils.ifNonNull2(state.team, binding) { team, binding ->
            name = team.name
            password = team.code ?: ""
            // Access counts as open whenever the code is null or empty, independent of the private
            // flag used below.
            viewModelState.isAccessOpen = team.code.isNullOrEmpty()

            binding.setTeamEntity(team)
            binding.firstForm.editText.setText(team.name)
            if (team.`private`) {
                binding.radioGroup.check(binding.firstRadio.id)
                binding.secondForm.editText.setText(team.code)
            } else {
                binding.radioGroup.check(binding.secondRadio.id)
            }
        }

        state.error?.let { error ->
            showToast(error)
        }

        // A finished save leaves the screen through the activity's back handling rather than
        // through the navigation flow.
        if (state.finish) {
            (activity as? AppCompatActivity)?.onBackPressed()
        }
    }

    private fun showToast(error: SQDError) {
        // The toast is attached to the activity's content view, not to this fragment's root.
        activity?.findViewById<View>(android.R.id.content)?.let {
            SQDToast(it.context, it).setError(error).show()
        }
    }

    private fun onNavigate(navigationWithAnimation: NavigationWithAnimation) {
        co.seldarel.squadr.presentation.utils.Utils.navigate(findNavController(), navigationWithAnimation)
    }

    private fun setupBinding(view: View) {
        val binding = FragmentTeamEditBinding.bind(view)
        // Keeping the binding in a field lets every callback reach the views until onDestroyView
        // clears it.
        this.binding = binding.apply {
            viewModelState = this@TeamEditView.viewModel

            firstForm.editText.apply {
                imeOptions = EditorInfo.IME_ACTION_DONE
                maxLines = 1
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                    // Each keystroke stores the new name and re-evaluates hasChanges with the
                    // current password and mode. The lambda's binding is again the view model
                    // state.
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        name = text.toString()
                        this@TeamEditView.binding?.viewModelState?.let { binding ->
                            val isEnabled = binding.hasChanges(
                                this@TeamEditView.name,
                                this@TeamEditView.password,
                                this@TeamEditView.noPassword
                            )
                            this@TeamEditView.binding?.primaryButton?.setCustomEnabled(isEnabled)
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
            }

            secondForm.editText.apply {
                imeOptions = EditorInfo.IME_ACTION_DONE
                maxLines = 1
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                    // Same as the name watcher, but for the code. The stored password is kept even
                    // while open access hides this field.
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        password = text.toString()
                        this@TeamEditView.binding?.viewModelState?.let { binding ->
                            val isEnabled = binding.hasChanges(
                                this@TeamEditView.name,
                                this@TeamEditView.password,
                                this@TeamEditView.noPassword
                            )
                            this@TeamEditView.binding?.primaryButton?.setCustomEnabled(isEnabled)
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
            }

            co.seldarel.squadr.presentation.utils.Utils.setBackgroundTint(
                firstForm.root,
                viewModel.resourcesManager.backgroundColor
            )
            co.seldarel.squadr.presentation.utils.Utils.setBackgroundTint(
                secondForm.root,
                viewModel.resourcesManager.backgroundColor
            )

            radioGroup.setOnCheckedChangeListener(checkedChangeListener)

            // Tapping anywhere on the container starts the crop flow, not just tapping the image
            // itself.
            containerLayout.setOnClickListener(::onPickImageClick)
            primaryButton.setOnClickListener(::onSubmitClick)
        }
    }

    private fun onPickImageClick(view: View) {
        imagePickLauncher.launch(viewModel.imageManager.createCropIntent())
    }

    private fun onSubmitClick(view: View) {
        viewModel.saveChanges(name, password, noPassword)
    }

    private fun onImagePicked(result: ActivityResult) {
        viewModel.handleImageResult(result.resultCode, result.data)
    }

    /**
     * The second radio means open access. Any other checked id, including the first radio, turns
     * the code requirement on. INVISIBLE hides the code field but keeps its space, so the layout
     * does not shift.
     */
    private fun onRadioChanged(group: RadioGroup, checkedId: Int) {
        // The listener can fire while no view exists, and then there is nothing to update.
        if (binding == null) return
        if (binding?.secondRadio?.id == checkedId) {
            noPassword = true
            binding?.secondForm?.root?.visibility = View.INVISIBLE
        } else {
            noPassword = false
            binding?.secondForm?.root?.visibility = View.VISIBLE
        }
        val isEnabled = binding?.viewModelState?.hasChanges(name, password, noPassword) ?: return
        binding?.primaryButton?.setCustomEnabled(isEnabled)
    }

    override fun onDestroyView() {
        // The fragment outlives its view. Clearing the binding turns later observer or watcher
        // calls into no-ops through the null-safe accesses.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBinding(view)
        observeViewModel()
        viewModel.start()
    }
}
