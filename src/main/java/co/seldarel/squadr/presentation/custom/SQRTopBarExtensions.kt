@file:JvmName("SQRTopBarKt")

package co.seldarel.squadr.presentation.custom

import android.graphics.drawable.Drawable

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
