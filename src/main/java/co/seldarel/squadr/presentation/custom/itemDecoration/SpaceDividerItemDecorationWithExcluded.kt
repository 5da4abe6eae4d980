package co.seldarel.squadr.presentation.custom.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds spacing on the top of the first item and on the bottom of every item, so the gap between
 * items equals spacing. Each flag removes one edge: with spacing 10 and three items, setting
 * bottomExcluded leaves the last item at 10 above and 0 below.
 */
class SpaceDividerItemDecorationWithExcluded(
    private val spacing: Int,
    private val topExcluded: Boolean = false,
    private val bottomExcluded: Boolean = false
) : RecyclerView.ItemDecoration() {
    // 1. Override getItemOffsets() to change the drawing area for the item
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter

        if (adapter != null) {
            outRect.apply {
                // Only position 0 ever gets top spacing; every other item gets 0 there.
                top = if (parent.getChildAdapterPosition(view) == 0 && !topExcluded) spacing else 0
                bottom =
                    if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1 && bottomExcluded) 0 else spacing
            }
        }
    }
}
