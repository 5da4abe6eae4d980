/*
 * A themed button whose fill, stroke, corner radius, text colour, text appearance, padding and
 * font come from its theme, its enabled state and colours in the Koin-injected ResourcesManager.
 * Styling is not automatic: the constructor only seeds shapeProperties and creates the drawable.
 * Nothing is applied until updateStyle runs, which setCustomEnabled and the setButtonTheme
 * extension call. updateStyle rebuilds shapeProperties, then calls updateBackground, which writes
 * those values into the single GradientDrawable used as the background.
 */
package co.seldarel.squadr.presentation.custom.button

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import co.seldarel.squadr.common.entities.SQDShape
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.applyFont
import co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.*
import co.seldarel.squadr.presentation.entities.SQDButtonShape
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.utils.Utils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code and inflated from XML.
 */
class SQDButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr), KoinComponent {
    /**
     * Resolved lazily through Koin on first access, which happens in init, so Koin must already be
     * started when the view is constructed.
     */
    val resourcesManager: ResourcesManager by inject()

    /**
     * Assigning theme alone does not restyle anything; updateStyle must run afterwards, as
     * setButtonTheme does.
     */
    var theme: SQDButtonTheme = LARGE_OUTLINE

    /**
     * Each updateStyle call replaces this object, so edits made directly by the colour extensions
     * last only until the next restyle.
     */
    var shapeProperties: SQDButtonShape
    /**
     * One instance is reused as the background; updateBackground mutates it rather than building a
     * new drawable.
     */
    private val shapeDrawable: GradientDrawable

    init {
        // The initial fill is the primary colour with a 30dp radius, but it is not put on the
        // background here.
        shapeProperties = SQDButtonShape(resourcesManager.primaryColor, Utils.dpToPx(context, 30f))
        shapeDrawable = GradientDrawable()

        // Layout previews get sample text so the button is visible in the editor.
        if (isInEditMode) {
            setText("Button")
        }
        // Haptic feedback is enabled only in a specific app build
        if ("Sample Campaign" == "Blank Label") {
            isHapticFeedbackEnabled = true
        }
    }

    /**
     * Runs four separate whens over theme: colours and shape, then text appearance, then padding,
     * then font. updateBackground runs after the text colour and style are set and before the font
     * is applied.
     */
    fun updateStyle() {
        var textColor = resourcesManager.textDarkColor
        var backgroundColor: Int
        var fontType = R.style.TextAppearance_Button_Medium
        // radius is a val assigned in each branch of the first when, which has no else, so a new
        // SQDButtonTheme value needs its own branch there.
        val radius: Float
        // spacing carries the stroke colour for the themes that draw a border.
        val spacing: Int
        when (theme) {
            SMALL,
            MEDIUM,
            LARGE -> {
                // Filled themes switch to the default secondary colour pair when disabled, and
                // their SQDButtonShape gets no stroke values.
                if (isEnabled) {
                    textColor = resourcesManager.onPrimaryColor
                    backgroundColor = resourcesManager.primaryColor
                } else {
                    textColor = resourcesManager.defaultOnSecondaryColor
                    backgroundColor = resourcesManager.defaultSecondaryColor
                }
                radius = Utils.dpToPx(context, 30f)
                shapeProperties = SQDButtonShape(
                        backgroundColor = backgroundColor,
                        radius = radius
                )
            }
            // Enabled, the border is a 1dp primary-coloured stroke on the light fill; disabled,
            // the fill stays and the stroke turns defaultOnPrimaryColor. The next branch uses the
            // same colours, so those themes differ only in text appearance, padding and font.
            LARGE_OUTLINE -> {
                if (isEnabled) {
                    textColor = resourcesManager.textDarkColor
                    backgroundColor = resourcesManager.defaultTextLightColor
                    spacing = resourcesManager.primaryColor
                } else {
                    textColor = resourcesManager.defaultOnSecondaryColor
                    backgroundColor = resourcesManager.defaultTextLightColor
                    spacing = resourcesManager.defaultOnPrimaryColor
                }
                radius = Utils.dpToPx(context, 30f)
                shapeProperties = SQDButtonShape(
                        backgroundColor = backgroundColor,
                        radius = radius,
                        strokeSize = Utils.dpToPx(context, 1f).toInt(),
                        strokeColor = spacing
                )
            }
            // HOME_ARROW takes its colours from this outlined group but its text appearance and
            // font from the small themes, and gets no padding change.
            SMALL_OUTLINE,
            MEDIUM_OUTLINE,
            HOME_ARROW,
            RUN -> {
                if (isEnabled) {
                    textColor = resourcesManager.textDarkColor
                    backgroundColor = resourcesManager.defaultTextLightColor
                    spacing = resourcesManager.primaryColor
                } else {
                    textColor = resourcesManager.defaultOnSecondaryColor
                    backgroundColor = resourcesManager.defaultTextLightColor
                    spacing = resourcesManager.defaultOnPrimaryColor
                }
                radius = Utils.dpToPx(context, 30f)
                shapeProperties = SQDButtonShape(
                        backgroundColor = backgroundColor,
                        radius = radius,
                        strokeSize = Utils.dpToPx(context, 1f).toInt(),
                        strokeColor = spacing
                )
            }
            // When disabled, textColor keeps the textDarkColor it started with, so RUN_OUTLINE
            // gets the same colours in both states; its 56dp radius is larger than the 30dp used
            // by most themes.
            RUN_OUTLINE -> {
                if (isEnabled) {
                    textColor = resourcesManager.textDarkColor
                }
                backgroundColor = resourcesManager.defaultPrimaryColor
                spacing = resourcesManager.textDarkColor
                radius = Utils.dpToPx(context, 56f)
                shapeProperties = SQDButtonShape(
                        backgroundColor = backgroundColor,
                        radius = radius,
                        strokeSize = Utils.dpToPx(context, 1f).toInt(),
                        strokeColor = spacing
                )
            }
            // isEnabled is ignored, and the stroke uses the same colour as the fill.
            USER_GROUP -> {
                backgroundColor = resourcesManager.defaultPrimaryColor
                spacing = resourcesManager.defaultPrimaryColor
                textColor = resourcesManager.textDarkColor
                radius = Utils.dpToPx(context, 56f)
                shapeProperties = SQDButtonShape(
                        backgroundColor = backgroundColor,
                        radius = radius,
                        strokeSize = Utils.dpToPx(context, 1f).toInt(),
                        strokeColor = spacing
                )
            }
        }
        when (theme) {
            SMALL,
            SMALL_OUTLINE,
            HOME_ARROW -> {
                fontType = R.style.TextAppearance_Button_Small
            }
            MEDIUM,
            MEDIUM_OUTLINE -> {
                fontType = R.style.TextAppearance_Button_Medium
            }
            LARGE,
            LARGE_OUTLINE -> {
                fontType = R.style.TextAppearance_Button_Large
            }
            RUN_OUTLINE,
            RUN -> {
                fontType = R.style.TextAppearance_Button_Run
            }
            USER_GROUP -> {
                fontType = R.style.TextAppearance_Button_UserGroup
            }
        }
        // LARGE, LARGE_OUTLINE and HOME_ARROW fall to else and keep their current padding, so
        // switching from SMALL to LARGE leaves the small padding in place.
        when (theme) {
            SMALL,
            SMALL_OUTLINE -> {
                val paddingVertical = resources.getDimension(R.dimen.button_padding_vertical_small).toInt()
                val paddingHorizontal = resources.getDimension(R.dimen.button_padding_horizontal_small).toInt()
                setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            }
            MEDIUM,
            MEDIUM_OUTLINE -> {
                val paddingVertical = resources.getDimension(R.dimen.button_padding_vertical_medium).toInt()
                val paddingHorizontal = resources.getDimension(R.dimen.button_padding_horizontal_medium).toInt()
                setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            }
            RUN_OUTLINE,
            RUN -> {
                // RUN themes use separate top and bottom values, while the other themes get equal
                // vertical padding.
                val paddingTop = resources.getDimension(R.dimen.button_padding_top_run).toInt()
                val paddingBottom = resources.getDimension(R.dimen.button_padding_bottom_run).toInt()
                val paddingSize = resources.getDimension(R.dimen.button_padding_horizontal_run).toInt()
                setPadding(paddingSize, paddingTop, paddingSize, paddingBottom)
            }
            USER_GROUP -> {
                // USER_GROUP combines the small vertical padding with the medium horizontal
                // padding.
                val paddingVertical = resources.getDimension(R.dimen.button_padding_vertical_small).toInt()
                val paddingHorizontal = resources.getDimension(R.dimen.button_padding_horizontal_medium).toInt()
                setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            }
            else -> Unit
        }
        setTextColor(textColor)
        Utils.setTextStyle(this, fontType)

        // Must follow the first when, because it reads the shapeProperties that when has just
        // replaced.
        updateBackground()
        // The initial value is overwritten in every branch; the font ids come from
        // resourcesManager, not from the text appearance styles.
        var fontResId = R.style.TextAppearance_Button_Medium
        when (theme) {
            SMALL,
            SMALL_OUTLINE,
            HOME_ARROW -> {
                fontResId = resourcesManager.monoFontId
            }
            MEDIUM,
            MEDIUM_OUTLINE -> {
                fontResId = resourcesManager.regularFontId
            }
            LARGE,
            LARGE_OUTLINE,
            RUN_OUTLINE,
            RUN -> {
                fontResId = resourcesManager.lightFontId
            }
            USER_GROUP -> {
                fontResId = resourcesManager.mediumFontId
            }
        }
        applyFont(fontResId)
    }

    /**
     * Can be called on its own after shapeProperties changes, as the colour extensions do, without
     * redoing the rest of the styling.
     */
    fun updateBackground() {
        shapeDrawable.apply {
            setColor(shapeProperties.backgroundColor)
            // The radius is applied only when the app-wide shape is ROUNDED; otherwise
            // cornerRadius keeps its earlier value, which is 0 (square corners) on a new
            // GradientDrawable.
            if (resourcesManager.shape == SQDShape.ROUNDED) {
                cornerRadius = shapeProperties.radius
            }
            // setStroke is reached through ifNonNull2 with both stroke values, which the filled
            // themes leave out of their SQDButtonShape.
            co.seldarel.squadr.common.Utils.ifNonNull2(shapeProperties.strokeSize, shapeProperties.strokeColor
            ) { strokeSize, strokeColor ->
                setStroke(
                        strokeSize,
                        strokeColor
                )
            }
        }
        background = shapeDrawable
    }

    /**
     * updateStyle chooses colours from isEnabled, so a plain isEnabled change keeps the old
     * colours until this restyle.
     */
    fun setCustomEnabled(enabled: Boolean) {
        isEnabled = enabled
        updateStyle()
    }
}
