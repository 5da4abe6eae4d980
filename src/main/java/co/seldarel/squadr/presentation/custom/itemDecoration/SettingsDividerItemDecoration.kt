/*
 * Spaces settings rows by view type. Rows of type 0 and type 2 get 24 dp above them, as for
 * section starts, while type 1 rows get 16 dp. Every handled row has 16 dp on the left and right.
 * The adapter's last item, if it is type 1, also gets 24 dp below it.
 */
package co.seldarel.squadr.presentation.custom.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.presentation.utils.Utils

class SettingsDividerItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter

        if (adapter != null) {
            val position = parent.getChildAdapterPosition(view)

            // Skips NO_POSITION (-1), because getItemViewType needs a real index.
            if (position >= 0) {
                val viewType = adapter.getItemViewType(position)
                val largeSpacing = Utils.dpToPx(view.context, 24f).toInt()
                val smallSpacing = Utils.dpToPx(view.context, 16f).toInt()

                // Any other view type is left at the zero offsets that RecyclerView supplies.
                when (viewType) {
                    0 -> {
                        outRect.set(smallSpacing, largeSpacing, smallSpacing, 0)
                    }
                    1 -> {
                        if (adapter.itemCount - 1 == position) {
                            outRect.set(smallSpacing, smallSpacing, smallSpacing, largeSpacing)
                        } else {
                            outRect.set(smallSpacing, smallSpacing, smallSpacing, 0)
                        }
                    }
                    2 -> {
                        outRect.set(smallSpacing, largeSpacing, smallSpacing, 0)
                    }
                }
            }
        }
    }
}
