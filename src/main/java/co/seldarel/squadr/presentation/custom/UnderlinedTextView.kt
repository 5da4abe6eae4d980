package co.seldarel.squadr.presentation.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that draws a line under each line of its text with underlinePaint, whose colour can
 * differ from the text colour (the text colour until setUnderlineColor is called).
 */
class UnderlinedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    val underlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = currentTextColor
        style = Paint.Style.FILL
        strokeWidth = resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val layout = layout ?: return
        for (line in 0 until layout.lineCount) {
            val y = totalPaddingTop + layout.getLineBaseline(line) + underlinePaint.strokeWidth * 2
            val left = totalPaddingLeft + layout.getLineLeft(line)
            val right = totalPaddingLeft + layout.getLineRight(line)
            canvas.drawLine(left, y, right, y, underlinePaint)
        }
    }
}
