/*
 * Lists the available languages as radio buttons and sends the user's pick to the view model.
 * onViewCreated binds the layout to the view model, registers observers on its state and
 * navigation LiveData, then calls onStart; the observers reach the view model only through the
 * binding, so that order matters. Each state update may show an error toast, rebuild the buttons
 * with the current language checked, and restart MainActivity. Checking a button calls
 * editLanguage with its language, and navigation events go to Utils.navigate.
 */
package co.seldarel.squadr.presentation.views.settings.languages

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentSettingsLanguagesBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.environment.LanguagePresentationEntity
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.settings.language.SettingsLanguagesState
import co.seldarel.squadr.presentation.viewmodelstate.settings.language.SettingsLanguagesStateViewModel
import com.google.android.material.radiobutton.MaterialRadioButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsLanguagesView : Fragment(R.layout.fragment_settings_languages) {
    private val viewModel by viewModel<SettingsLanguagesStateViewModel>()
    private var binding: FragmentSettingsLanguagesBinding? = null

    /**
     * Builds one button for a language; the caller adds it to languageGroup, and the button's
     * listener is what carries a selection back to the view model.
     */
    private fun createLanguageButton(context: Context, language: LanguagePresentationEntity): MaterialRadioButton {
        return MaterialRadioButton(context).apply {
            // Create colorStates entity for radio button colors
            val colorStates = ColorStateList(
                arrayOf(
                    intArrayOf(- android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(
                    viewModel.resourcesManager.disabledColor(),
                    viewModel.resourcesManager.enabledColor()
                )
            )

            // ColorStateList picks the first matching state set, so a disabled button
            // (state_enabled absent) gets disabledColor and an enabled one gets enabledColor.
            buttonTintList = colorStates
            text = language.name
            Utils.setTextStyle(this, R.style.LanguageOptionText)
            // The label is always drawn in enabledColor; only the radio circle follows the enabled
            // state.
            setTextColor(viewModel.resourcesManager.enabledColor())
            setOnCheckedChangeListener { button, isChecked ->
                onLanguageChecked(this@SettingsLanguagesView, language, button, isChecked)
            }
        }
    }

    /**
     * Passes the language to editLanguage without reading button or isChecked, so any change of
     * the button's checked state leads here.
     */
    private fun onLanguageChecked(fragment: SettingsLanguagesView, language: LanguagePresentationEntity, button: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.editLanguage(language)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding(view)
        observeState()
        viewModel.onStart()
    }

    private fun observeState() {
        binding?.viewModel?.state?.observe(viewLifecycleOwner) { onStateChanged(this, it) }
        binding?.viewModel?.navigation?.observe(viewLifecycleOwner) {  navigateWithAnimation(this, it) }
    }

    /**
     * The three parts are handled independently, so one update can carry an error, a language list
     * and a restart flag together.
     */
    private fun onStateChanged(fragment: SettingsLanguagesView, state: SettingsLanguagesState) {
        state.error?.let {
            // The toast is anchored on the activity's content view; with no activity attached the
            // error is not shown.
            fragment.activity?.findViewById<View>(android.R.id.content)?.let { anchor ->
                SQDToast(
                    anchor.context,
                    anchor
                ).setError(it).show()
            }
        }
        fragment.binding?.languageGroup?.apply {
            val currentLanguage = state.languageCode ?: ""
            // A new list replaces the buttons of the last one; a state without languages keeps them.
            if (state.languages.isNotEmpty()) removeAllViews()
            state.languages.forEach { language ->
                val languageButton = createLanguageButton(context, language)
                addView(languageButton)
                // A button is checked only when its code equals state.languageCode.
                if (currentLanguage == language.code) {
                    check(languageButton.id)
                }
            }
        }

        // The restart happens only when the hosting activity is a MainActivity.
        if (state.restartMainActivity) {
            (activity as? MainActivity)?.restartActivity()
        }
    }

    private fun navigateWithAnimation(fragment: SettingsLanguagesView, navigation: NavigationWithAnimation) {
        Utils.navigate(fragment.findNavController(), navigation)
    }

    /**
     * binding.viewModel must be set here before observeState runs, since that method reaches the
     * view model only through the binding.
     */
    private fun initBinding(view: View) {
        binding = FragmentSettingsLanguagesBinding.bind(view).apply { this.viewModel = this@SettingsLanguagesView.viewModel }
    }
}
