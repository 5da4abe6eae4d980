package co.seldarel.squadr.presentation

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Makes the view VISIBLE. */
fun View.show() {
    visibility = View.VISIBLE
}

@JvmName("showOf")
fun show(view: View) = view.show()

/** Makes the view GONE. */
fun View.hide() {
    visibility = View.GONE
}

@JvmName("hideOf")
fun hide(view: View) = view.hide()

/** Same as show. */
fun View.showView() = show()

@JvmName("showViewOf")
fun showView(view: View) = view.show()

/** Same as hide. */
fun View.hideView() = hide()

@JvmName("hideViewOf")
fun hideView(view: View) = view.hide()

/** Same as hide. */
fun View.gone() = hide()

@JvmName("goneViewOf")
fun goneView(view: View) = view.hide()

/** Same as show. */
fun View.visible() = show()

/** Same as show. */
fun View.makeVisible() = show()

/** Makes the view INVISIBLE: hidden, but it keeps its space in the layout. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Same as invisible. */
fun View.makeInvisible() = invisible()

@JvmName("makeInvisibleOf")
fun makeInvisible(view: View) = view.invisible()

/** Hides the soft keyboard shown for this view's window. */
fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()

/** Focuses the view and shows the soft keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("showKeyboardOf")
fun showKeyboard(view: View) = view.showKeyboard()

/** Calls onChange with the new text after every change. */
fun EditText.onTextChange(onChange: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            onChange(s?.toString() ?: "")
        }
    })
}

/** Sets the text. */
fun TextView.applyText(value: CharSequence?) {
    text = value
}

/** Applies span over the first occurrence of part in the current text; nothing when it is absent. */
fun TextView.applySpan(span: Any, part: String?) {
    val current = text?.toString() ?: return
    if (part.isNullOrEmpty()) return
    val start = current.indexOf(part)
    if (start < 0) return
    val spannable = SpannableString(text)
    spannable.setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
}

/** The fragment shown by the navigation host held by this manager (its first child), or null. */
fun FragmentManager.getActiveFragment(): Fragment? =
    (primaryNavigationFragment ?: fragments.firstOrNull())?.childFragmentManager?.fragments?.firstOrNull()
