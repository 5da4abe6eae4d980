/*
 * Sets the underline colour by writing it into the view's underlinePaint.
 */
@file:JvmName("UnderlinedTextViewKt")

package co.seldarel.squadr.presentation.custom

fun UnderlinedTextView.setUnderlineColor(color: Int) {
    this.underlinePaint.setColor(color)
}
