/*
 * Adds 4 dp to the left and right of every item, so two side-by-side items sit 8 dp apart. Top and
 * bottom stay zero.
 */
package co.seldarel.squadr.presentation.custom.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.presentation.utils.Utils

class HomeQuizDividerItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val context = parent.context
        val spacing = Utils.dpToPx(context, 4f).toInt()
        outRect.left = spacing
        outRect.right = spacing
    }
}
