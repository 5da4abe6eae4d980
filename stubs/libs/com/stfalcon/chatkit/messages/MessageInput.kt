// Stand-in for ChatKit (com.github.stfalcon-studio:Chatkit): no registry here serves the library.
package com.stfalcon.chatkit.messages

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout

/**
 * A divider above a text field and a send button. Send hands the text to the input listener and
 * clears the field when the listener returns true; an empty field sends nothing.
 */
class MessageInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    fun interface InputListener {
        fun onSubmit(input: CharSequence): Boolean
    }

    val divider: View = View(context)
    val inputEditText: EditText = EditText(context)
    val button: ImageButton = ImageButton(context)

    private var inputListener: InputListener? = null

    init {
        orientation = VERTICAL
        val density = resources.displayMetrics.density
        addView(divider, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, density.toInt())))
        divider.setBackgroundColor(0x1F000000)

        val row = LinearLayout(context)
        row.orientation = HORIZONTAL
        inputEditText.hint = "Message"
        row.addView(inputEditText, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        button.setImageResource(android.R.drawable.ic_menu_send)
        button.contentDescription = "Send"
        row.addView(button, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(row, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        button.setOnClickListener {
            val input = inputEditText.text
            if (!input.isNullOrEmpty() && inputListener?.onSubmit(input) == true) {
                inputEditText.setText("")
            }
        }
    }

    fun setInputListener(listener: InputListener?) {
        inputListener = listener
    }
}
