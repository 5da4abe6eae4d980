/*
 * Character span that underlines text in a given color where TextPaint exposes
 * setUnderlineText(int, float), otherwise a default underline.
 */
package co.seldarel.squadr.presentation.custom

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import java.lang.reflect.Method

class ColoredUnderlineSpan(private val underlineColor: Int) :
    CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(textPaint: TextPaint?) {
        // Uses reflection to call setUnderlineText(int, float); falls back to a plain underline
        try {
            val method: Method = TextPaint::class.java.getMethod(
                "setUnderlineText",
                Int::class.javaPrimitiveType,
                Float::class.javaPrimitiveType
            )
            // A null textPaint makes invoke throw; the catch absorbs it and the fallback then does
            // nothing.
            method.invoke(textPaint, underlineColor, 3.0f)
        } catch (e: Exception) {
            textPaint?.isUnderlineText = true
        }
    }
}
