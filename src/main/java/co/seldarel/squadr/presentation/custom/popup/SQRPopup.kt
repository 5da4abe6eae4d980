/*
 * Builds a dialog from a data-bound popup layout and reconfigures that layout for each popup type.
 * The constructor inflates the binding, attaches a new SQRPopupStateViewModel to it, wraps the
 * root in an AppCompatDialog and sends every edit of the form field to the view model. Callers
 * then call setListener and setData, optionally disableCancel, and finally show; getDialog exposes
 * the dialog for anything else. setData changes texts, visibility, gravity, constraints and button
 * themes on the binding, while form text and the Google button click go through the view model.
 */
package co.seldarel.squadr.presentation.custom.popup

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintSet
import co.seldarel.squadr.common.entities.SQDShape
import co.seldarel.squadr.domain.entities.popup.SQRPopupData
import co.seldarel.squadr.domain.entities.popup.SQRPopupType
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.button.SQDButtonTheme
import co.seldarel.squadr.presentation.databinding.PopupSqrBinding
import co.seldarel.squadr.presentation.hideView
import co.seldarel.squadr.presentation.showView
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.popup.SQRPopupStateViewModel

class SQRPopup(
    context: Context,
    layoutInflater: LayoutInflater,
    resourcesManager: ResourcesManager
) {

    /**
     * Created for each popup, so each popup keeps its own message and listener state; it also
     * supplies the ResourcesManager that is read below for shape and hint colour.
     */
    private val viewModelState: SQRPopupStateViewModel =
        SQRPopupStateViewModel(resourcesManager)
    private val binding: PopupSqrBinding
    private val dialog: AppCompatDialog

    init {
        binding = PopupSqrBinding.inflate(layoutInflater).apply {
            // Bound first so layout expressions that refer to the view model resolve against this
            // instance.
            setViewModel(viewModelState)
        }
        // Only the square shape swaps the background; any other shape keeps the layout's default
        // background drawable.
        if (viewModelState.resourcesManager.shape == SQDShape.SQUARE) {
            binding.root.setBackgroundResource(R.drawable.background_popup_square)
        }

        dialog = AppCompatDialog(context).apply {
            setContentView(binding.root)
            // Clears the window's default background so only the root's own background drawable
            // shows around the content.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

        val edtField1 = binding.formRegister.editText
        // The field starts as a single line whose keyboard action is Next; the USER_INVITATION
        // branch of setData later raises maxLines to 6.
        edtField1.imeOptions = EditorInfo.IME_ACTION_NEXT
        edtField1.maxLines = 1

        edtField1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Pushes the whole current text on every change, so the view model always holds the
            // latest field value.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModelState.setMessage(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Click handler for the Google sign-in button wired in setData; it only asks the view model to
     * dismiss.
     */
    private fun onSignInClicked(view: View) {
        viewModelState.dismissPopup()
    }

    fun getDialog(): AppCompatDialog {
        return dialog
    }

    /**
     * Turns off both back-press cancelling and outside-touch cancelling, so the dialog closes only
     * through code, such as a button action.
     */
    fun disableCancel() {
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    fun setListener(listener: SQRPopupListener) {
        viewModelState.setListener(listener)
    }

    /**
     * data.type chooses which views show and how the buttons are themed. Both themes are reset to
     * MEDIUM first, so types that set no theme, such as those that fall into else, still get a
     * defined theme. A null title is shown as empty text. Example: TEAM_KICKOUT hides the form,
     * gives the first button MEDIUM_OUTLINE and the second MEDIUM, and labels them with
     * button1Name and button2Name.
     */
    fun setData(data: SQRPopupData) {
        binding.setPrimaryTheme(SQDButtonTheme.MEDIUM)
        binding.setSecondaryTheme(SQDButtonTheme.MEDIUM)

        when (data.type) {
            // Single-button variant with a title: the second button is hidden, so only button1Name
            // is used.
            SQRPopupType.ONBOARDING_TEAM_SELECTION_KICKOUT -> {
                binding.titleText.showView()
                binding.titleText.text = data.title ?: ""
                binding.messageText.text = data.content

                binding.formRegister.root.hideView()
                binding.setPrimaryTheme(SQDButtonTheme.MEDIUM)
                binding.firstButton.text = data.button1Name
                binding.secondButton.hideView()
                binding.setSecondaryTheme(SQDButtonTheme.MEDIUM)
            }
            // These four types share one layout: message only, with an outlined first button next
            // to a filled second one.
            SQRPopupType.TEAM_LEAVE,
            SQRPopupType.TEAM_KICKOUT,
            SQRPopupType.TEAM_JOIN,
            SQRPopupType.LOGIN_NO_ACCOUNT -> {
                binding.messageText.text = data.content

                binding.formRegister.root.hideView()
                binding.setPrimaryTheme(SQDButtonTheme.MEDIUM_OUTLINE)
                binding.firstButton.text = data.button1Name
                binding.setSecondaryTheme(SQDButtonTheme.MEDIUM)
                binding.secondButton.text = data.button2Name
            }
            // Unlike most branches, this one leaves the form visible, so the user can type into
            // the field that is watched in init.
            SQRPopupType.TEAM_JOIN_PASSWORD -> {
                binding.messageText.text = data.content
                binding.setPrimaryTheme(SQDButtonTheme.MEDIUM_OUTLINE)
                binding.firstButton.text = data.button1Name
                binding.setSecondaryTheme(SQDButtonTheme.MEDIUM)
                binding.secondButton.text = data.button2Name
            }
            SQRPopupType.ACTIVITY_SPORT_GPS_LOCATION -> {
                binding.titleText.showView()
                binding.titleText.text = data.title ?: ""
                // Title and message are start-aligned here, while the other types keep the
                // layout's gravity.
                binding.titleText.gravity = Gravity.START
                binding.messageText.text = data.content
                binding.messageText.gravity = Gravity.START

                binding.formRegister.root.hideView()

                binding.setPrimaryTheme(SQDButtonTheme.MEDIUM_OUTLINE)
                binding.setSecondaryTheme(SQDButtonTheme.MEDIUM)
                binding.firstButton.text = data.button1Name
                binding.secondButton.text = data.button2Name
            }
            SQRPopupType.SETTINGS_LOG_OUT,
            SQRPopupType.SETTINGS_DELETE_ACCOUNT -> {

                // Anchors textContent's bottom to button3's top with a 24 dp margin converted by
                // Utils.dpToPx. clone must come first so the other constraints survive, and
                // applyTo writes the result back.
                val set = ConstraintSet()
                set.clone(binding.contentLayout)
                set.connect(R.id.textContent, ConstraintSet.BOTTOM, R.id.button3, ConstraintSet.TOP, Utils.dpToPx(binding.root.context, 24f).toInt())
                set.applyTo(binding.contentLayout)

                // Delete-account shares this layout but does not show the title here.
                if (data.type == SQRPopupType.SETTINGS_LOG_OUT) {
                    binding.titleText.showView()
                    binding.titleText.text = data.title ?: ""
                }

                binding.messageText.text = data.content

                binding.formRegister.root.hideView()
                // Swaps the regular button pair for the third and fourth buttons, which take
                // button1Name and button2Name instead.
                binding.firstButton.hideView()
                binding.secondButton.hideView()

                binding.setPrimaryTheme(SQDButtonTheme.MEDIUM)
                binding.thirdButton.text = data.button1Name
                binding.thirdButton.showView()
                binding.setSecondaryTheme(SQDButtonTheme.MEDIUM_OUTLINE)
                binding.fourthButton.text = data.button2Name
                binding.fourthButton.showView()
                // Applies the theme variables set above immediately rather than on the next frame.
                binding.executePendingBindings()
            }
            SQRPopupType.SOCIAL_WALL_DELETE_POST -> {
                // Sets the title text without calling showView, so the title appears only if the
                // layout already shows it.
                binding.titleText.text = data.title ?: ""
                binding.messageText.text = data.content

                binding.formRegister.root.hideView()
                binding.setPrimaryTheme(SQDButtonTheme.MEDIUM)
                binding.firstButton.text = data.button1Name
                binding.setSecondaryTheme(SQDButtonTheme.MEDIUM)
                binding.secondButton.text = data.button2Name
            }
            SQRPopupType.CONTENT_WITH_ONE_BUTTON -> {
                binding.titleText.hideView()
                binding.messageText.text = data.content
                binding.messageText.showView()

                binding.formRegister.root.hideView()
                binding.setPrimaryTheme(SQDButtonTheme.MEDIUM)
                binding.firstButton.text = data.button1Name
                binding.secondButton.hideView()
                binding.setSecondaryTheme(SQDButtonTheme.MEDIUM)
            }
            SQRPopupType.CONTENT_WITH_TWO_BUTTONS -> {
                binding.titleText.hideView()
                binding.messageText.text = data.content
                binding.messageText.showView()

                binding.formRegister.root.hideView()
                binding.setPrimaryTheme(SQDButtonTheme.MEDIUM)
                binding.firstButton.text = data.button1Name
                binding.setSecondaryTheme(SQDButtonTheme.MEDIUM)
                binding.secondButton.text = data.button2Name
            }
            SQRPopupType.TITLE_CONTENT_WITH_ONE_BUTTON -> {
                binding.titleText.text = data.title ?: ""
                binding.titleText.showView()
                binding.messageText.text = data.content

                binding.formRegister.root.hideView()
                binding.setPrimaryTheme(SQDButtonTheme.MEDIUM)
                binding.firstButton.text = data.button1Name
                binding.secondButton.hideView()
                binding.setSecondaryTheme(SQDButtonTheme.MEDIUM)
            }
            SQRPopupType.USER_INVITATION -> {
                binding.messageText.text = data.content

                // Turns the field into a multi-line message box: hint from a fixed format string,
                // dark hint colour, wrap-content height and up to 6 lines.
                binding.formRegister.setHint(String.format("Hello %s aller viens, rejoins nous dans l’équipe ! On est bien bien bien.", "Leia"))
                binding.formRegister.editText.setHintTextColor(viewModelState.resourcesManager.textDarkColor)
                binding.formRegister.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.formRegister.editText.maxLines = 6

                binding.setPrimaryTheme(SQDButtonTheme.MEDIUM_OUTLINE)
                binding.firstButton.text = data.button1Name
                binding.setSecondaryTheme(SQDButtonTheme.MEDIUM)
                binding.secondButton.text = data.button2Name
                // Flushes the themes, then requests layout on the form and the root, because the
                // height written into the existing layout params takes effect only on a layout
                // pass.
                binding.executePendingBindings()
                binding.formRegister.root.requestLayout()
                binding.root.requestLayout()
            }
            SQRPopupType.CONTENT_WITH_GOOGLE_BUTTON -> {
                binding.messageText.text = data.content
                binding.formRegister.root.hideView()
                binding.firstButton.hideView()
                binding.secondButton.hideView()
                binding.googleSignInButton.showView()
                // This is the only type that shows the Google button; its click goes to
                // onSignInClicked, which dismisses through the view model.
                binding.googleSignInButton.setOnClickListener { view -> onSignInClicked(view) }
            }
            else -> {}
        }
    }

    /**
     * Call after setData so the dialog appears already configured.
     */
    fun show() {
        dialog.show()
    }
}
