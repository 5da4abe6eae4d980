// Stand-in for the Kiel RecyclerView adapter library (me.ibrahimyilmaz:kiel, not served by any registry): only what the app calls.
package me.ibrahimyilmaz.kiel.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A view holder for items of type T. */
abstract class RecyclerViewHolder<T>(view: View) : RecyclerView.ViewHolder(view)
