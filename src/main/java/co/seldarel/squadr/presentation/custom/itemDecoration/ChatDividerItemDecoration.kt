/*
 * Spaces chat items apart by 12 dp. Each item after the first gets 12 dp above and below it. The
 * first item, and items with no adapter position, keep zero offsets. Nothing is drawn.
 */
package co.seldarel.squadr.presentation.custom.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.presentation.utils.Utils

class ChatDividerItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        if (adapter != null) {
            val position = parent.getChildAdapterPosition(view)

            if (position > 0) {
                val topOffset = Utils.dpToPx(view.context, 12f).toInt()

                when (position) {
                    0 -> {
                        outRect[0, 0, 0] = topOffset
                    }
                    else -> {
                        // Indexed assignment calls Rect.set(left, top, right, bottom): the sides
                        // stay 0 and topOffset goes both above and below.
                        outRect[0, topOffset, 0] = topOffset
                    }
                }
            }
        }
    }
}
