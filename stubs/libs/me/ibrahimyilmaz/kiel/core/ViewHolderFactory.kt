// Stand-in for the Kiel RecyclerView adapter library (me.ibrahimyilmaz:kiel, not served by any registry): only what the app calls.
package me.ibrahimyilmaz.kiel.core

import android.view.View

/** Makes the view holder for an inflated item view. */
fun interface ViewHolderFactory {
    fun instantiate(view: View): RecyclerViewHolder<*>
}
