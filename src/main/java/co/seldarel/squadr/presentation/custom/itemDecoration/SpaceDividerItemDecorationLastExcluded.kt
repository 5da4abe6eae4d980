/*
 * Adds heightPx pixels of bottom space to each RecyclerView row except the one at the adapter's
 * final position, and leaves the offsets untouched while no adapter is attached.
 */
package co.seldarel.squadr.presentation.custom.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts heightPx of space below every item except the last one.
 */
class SpaceDividerItemDecorationLastExcluded(
    private val heightPx: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // With 4 items, positions 0 to 2 get heightPx below them and position 3 gets 0.
        outRect.bottom = if (position == adapter.itemCount - 1) 0 else heightPx
    }
}
