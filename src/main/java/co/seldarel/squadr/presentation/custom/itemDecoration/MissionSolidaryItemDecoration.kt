/*
 * Gives the first and last items of a list enough side offset to pull them toward the screen
 * centre. The offset is half the screen width minus half the card width, less 90 dp. Since
 * RecyclerView reuses views, each view's margins as first seen are stored and restored on every
 * call. This way a view that was once an end item loses its zeroed margin when it moves to another
 * position.
 */
package co.seldarel.squadr.presentation.custom.itemDecoration

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.presentation.utils.Utils
import java.util.WeakHashMap

class MissionSolidaryItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Weak keys let views that have been dropped be garbage-collected along with their saved
     * margins.
     */
    private val originalMargins = WeakHashMap<View, Rect>()

    /**
     * Example: offset 240 with 90 dp at 180 px gives a side offset of 60 px.
     */
    private fun setSideOffset(context: Context, outRect: Rect, offset: Int, setLeft: Boolean) {
        val bottomOffset = offset - Utils.dpToPx(context, 90f).toInt()

        if (setLeft) {
            outRect.left = bottomOffset
        } else {
            outRect.right = bottomOffset
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val screenHalf = Resources.getSystem().displayMetrics.widthPixels / 2
        // Needs an exact pixel width; a value of MATCH_PARENT or WRAP_CONTENT would halve to 0 or
        // -1.
        val cardHalf = view.layoutParams.width / 2

        // Example: a 1080 px screen and a 600 px card give 540 - 300 = 240.
        val offset = screenHalf - cardHalf

        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        val margins = originalMargins.getOrPut(view) { Rect(params.leftMargin, 0, params.rightMargin, 0) }
        params.leftMargin = margins.left
        params.rightMargin = margins.right

        when {
            // Only the first matching branch runs, so in a one-item list only the left side is
            // adjusted.
            parent.getChildAdapterPosition(view) == 0 -> {
                params.leftMargin = 0
                setSideOffset(view.context, outRect, offset, true)
            }
            parent.getChildAdapterPosition(view) == state.itemCount - 1 -> {
                params.rightMargin = 0
                setSideOffset(view.context, outRect, offset, false)
            }
        }
    }
}
