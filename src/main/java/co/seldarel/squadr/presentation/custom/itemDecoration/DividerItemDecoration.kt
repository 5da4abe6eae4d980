/*
 * Reserves fixed spacing around every RecyclerView item and draws one shared drawable as a divider
 * beneath each item except the adapter's last. getItemOffsets and onDrawOver both read
 * spacingBottom, so the divider starts where the reserved bottom gap ends. The divider is drawn
 * over the children and spans each child's own left-to-right width, whatever the side spacing.
 */
package co.seldarel.squadr.presentation.custom.itemDecoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(
    private val drawable: Drawable,
    private val spacingTop: Int = 0,
    private val spacingBottom: Int = 0,
    private val spacingLeft: Int = 0,
    private val spacingRight: Int = 0
) : RecyclerView.ItemDecoration() {
    // 1. Override getItemOffsets() to change the drawing area for the item
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter

        if (adapter != null) {
            // Views that have lost their adapter position, such as items being removed, get no
            // vertical spacing; left and right spacing apply to every item.
            outRect.top = if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) 0 else spacingTop
            outRect.bottom = if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) 0 else spacingBottom
            outRect.left = spacingLeft
            outRect.right = spacingRight
        }
    }

    // 2. Override one of the onDraw() methods to draw content in that area.
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter

        if (adapter != null) {
            // Only the currently attached children are visited, so off-screen items cost nothing.
            parent.children.forEach { view ->
                val child = view

                val position = parent.getChildAdapterPosition(child)

                // A child without an adapter position is skipped; later children still get
                // their dividers this frame.
                if (position != RecyclerView.NO_POSITION) {
                    // The last adapter item gets no divider, so n items show at most n-1 dividers.
                    if (position != adapter.itemCount - 1) {
                        val left: Int = child.left
                        // Example: with the child bottom at 500, spacingBottom 8 and an intrinsic
                        // height of 2, the divider covers 508 to 510.
                        val top: Int = child.bottom + spacingBottom
                        val right: Int = child.right
                        val bottom: Int = top + drawable.intrinsicHeight
                        // The single drawable is reused and re-positioned for each child before it
                        // is drawn.
                        drawable.bounds = Rect(left, top, right, bottom)
                        drawable.draw(c)
                    }
                } else {
                    return@forEach
                }
            }
        }
    }
}
