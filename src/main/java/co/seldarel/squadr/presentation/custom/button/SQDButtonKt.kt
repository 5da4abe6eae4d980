/*
 * Extension setters for SQDButton used from binding code. The colour setters edit the current
 * shapeProperties and redraw through updateBackground; a later updateStyle replaces those edits.
 * The icon setters size drawables in dp and install them as relative compound drawables, replacing
 * every slot at once. The functions at the end forward to these under other names.
 */
@file:JvmName("SQDButtonKt")

package co.seldarel.squadr.presentation.custom.button

import android.graphics.Rect
import android.graphics.drawable.Drawable

import co.seldarel.squadr.presentation.utils.Utils

/**
 * The colour lasts only until the next updateStyle rebuilds shapeProperties, so set the theme
 * before setting the colour.
 */
fun SQDButton.setShapeBackgroundColor(backgroundColor: Int) {
    shapeProperties.backgroundColor = backgroundColor
    updateBackground()
}

/**
 * setCompoundDrawablesRelative draws with the bounds the drawable already has, so they are set
 * first, to a 12dp square on the end side.
 */
fun SQDButton.setSmallIcon(icon: Drawable) {
    val size = Utils.dpToPx(context, 12f).toInt()
    icon.bounds = Rect(0, 0, size, size)
    // Passing null for the other slots removes any start icon that setStartIcon put there.
    setCompoundDrawablesRelative(null, null, icon, null)
}

/**
 * Same as setSmallIcon, but the icon is a 24dp square.
 */
fun SQDButton.setLargeIcon(icon: Drawable) {
    val size = Utils.dpToPx(context, 24f).toInt()
    icon.bounds = Rect(0, 0, size, size)
    setCompoundDrawablesRelative(null, null, icon, null)
}

/**
 * The stroke is drawn through ifNonNull2 together with strokeSize, which the filled SMALL, MEDIUM
 * and LARGE themes do not set.
 */
fun SQDButton.setShapeStrokeColor(strokeColor: Int) {
    shapeProperties.strokeColor = strokeColor
    updateBackground()
}

/**
 * The next updateStyle resets this to the theme's own text colour.
 */
fun SQDButton.setButtonTextColor(textColor: Int) {
    setTextColor(textColor)
}

fun SQDButton.setButtonTheme(theme: SQDButtonTheme) {
    this.theme = theme
    updateStyle()
}

/**
 * A null title leaves the current text unchanged instead of clearing it.
 */
fun SQDButton.setButtonTitle(title: String?) {
    title?.let { setText(it) }
}

// The names the binding classes call.

/** Same as setShapeBackgroundColor. */
fun SQDButton.setButtonBackgroundColor(backgroundColor: Int) = setShapeBackgroundColor(backgroundColor)

/** Same as setShapeBackgroundColor. */
fun SQDButton.setButtonColor(color: Int) = setShapeBackgroundColor(color)

/** Same as setShapeBackgroundColor. */
fun SQDButton.setButtonSurfaceColor(color: Int) = setShapeBackgroundColor(color)

/** Same as setButtonTitle. */
fun SQDButton.setButtonText(text: String?) = setButtonTitle(text)

/** Same as setButtonTheme. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun SQDButton.setTheme(theme: SQDButtonTheme) = setButtonTheme(theme)

/**
 * A 24dp icon on the start side; null removes it.
 */
fun SQDButton.setStartIcon(icon: Drawable?) {
    // Bounds are set only for a non-null icon, but the call below always replaces all four
    // relative drawables, so an end icon from setSmallIcon or setLargeIcon is removed too.
    icon?.let {
        val size = Utils.dpToPx(context, 24f).toInt()
        it.bounds = Rect(0, 0, size, size)
    }
    setCompoundDrawablesRelative(icon, null, null, null)
}
