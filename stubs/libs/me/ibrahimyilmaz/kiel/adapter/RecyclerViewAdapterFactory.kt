// Stand-in for the Kiel RecyclerView adapter library (me.ibrahimyilmaz:kiel, not served by any registry): only what the app calls.
package me.ibrahimyilmaz.kiel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import me.ibrahimyilmaz.kiel.core.AdapterBuilder
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

/** Makes the ListAdapter described by an AdapterBuilder. */
open class RecyclerViewAdapterFactory {
    open fun <T : Any> create(builder: AdapterBuilder<T>): ListAdapter<T, RecyclerViewHolder<T>> =
        RecyclerViewAdapter(builder)
}

/** The item's layout is its view type. */
class RecyclerViewAdapter<T : Any>(private val builder: AdapterBuilder<T>) :
    ListAdapter<T, RecyclerViewHolder<T>>(object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = builder.areItemsTheSame(oldItem, newItem)
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = builder.areContentsTheSame(oldItem, newItem)
        override fun getChangePayload(oldItem: T, newItem: T): Any? = builder.getChangePayload(oldItem, newItem)
    }) {

    override fun getItemViewType(position: Int): Int = builder.registrationFor(getItem(position)).layoutResource

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder<T> {
        val registration = builder.registrationForLayout(viewType)
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = registration.viewHolderFactory.instantiate(view)
        registration.onViewHolderCreated?.invoke(holder)
        return holder as RecyclerViewHolder<T>
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder<T>, position: Int) {
        val item = getItem(position)
        builder.registrationFor(item).onBindViewHolder?.invoke(holder, position, item)
    }
}
