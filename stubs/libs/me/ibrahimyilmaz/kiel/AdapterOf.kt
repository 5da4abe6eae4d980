// Stand-in for the Kiel RecyclerView adapter library (me.ibrahimyilmaz:kiel, not served by any registry): only what the app calls.
package me.ibrahimyilmaz.kiel

import androidx.recyclerview.widget.ListAdapter
import me.ibrahimyilmaz.kiel.core.AdapterBuilder
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

/** A ListAdapter built by the given AdapterBuilder block. */
fun <T : Any> adapterOf(block: AdapterBuilder<T>.() -> Unit): ListAdapter<T, RecyclerViewHolder<T>> =
    AdapterBuilder<T>().apply(block).build()
