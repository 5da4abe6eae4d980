@file:JvmName("SQRTopBarKt")

package co.seldarel.squadr.presentation.custom

import android.graphics.drawable.Drawable
import android.view.View
import co.seldarel.squadr.presentation.R

/**
 * Each helper writes through the public binding. Visibility takes the View.VISIBLE/INVISIBLE/GONE
 * constants.
 */
fun SQRTopBar.setBackVisibility(visibility: Int) {
    binding.leftContainer.visibility = visibility
}

fun SQRTopBar.setImage(image: Drawable) {
    binding.fourthIcon.setImageDrawable(image)
}

fun SQRTopBar.setTrailingVisibility(visibility: Int) {
    binding.rightContainer.visibility = visibility
}

fun SQRTopBar.setTitle(title: String) {
    binding.text = title
}

/** Same as setTitle. */
fun SQRTopBar.setTopBarTitle(title: String) = setTitle(title)

/**
 * R.integer.top_bar_mode_own_profile shows the trailing action and hides back; any other mode
 * (R.integer.top_bar_mode_other_profile) shows back and hides the trailing action.
 */
fun SQRTopBar.setTopBarMode(mode: Int) {
    val ownProfile = mode == resources.getInteger(R.integer.top_bar_mode_own_profile)
    setBackVisibility(if (ownProfile) View.INVISIBLE else View.VISIBLE)
    setTrailingVisibility(if (ownProfile) View.VISIBLE else View.INVISIBLE)
}
