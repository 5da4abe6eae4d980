/*
 * Puts 12 dp of space above every item, including the first, and leaves the other sides at zero.
 * It never reads a position, so it needs no adapter check.
 */
package co.seldarel.squadr.presentation.custom.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.presentation.utils.Utils

class HomeMissionDividerItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val context = parent.context
        val spacing = Utils.dpToPx(context, 12f).toInt()
        outRect.top = spacing
    }
}
