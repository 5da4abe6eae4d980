// Stand-in for the Kiel RecyclerView adapter library (me.ibrahimyilmaz:kiel, not served by any registry): only what the app calls.
package me.ibrahimyilmaz.kiel.core

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ListAdapter
import me.ibrahimyilmaz.kiel.adapter.RecyclerViewAdapterFactory

/**
 * Collects, per item class, the layout, the view holder factory and the bind action, and the
 * DiffUtil comparisons (equality unless diff is called).
 */
class AdapterBuilder<T : Any> {

    class Registration(
        val itemClass: Class<*>,
        @LayoutRes val layoutResource: Int,
        val viewHolderFactory: ViewHolderFactory,
        val onViewHolderCreated: ((RecyclerViewHolder<*>) -> Unit)?,
        val onBindViewHolder: ((RecyclerViewHolder<*>, Int, Any) -> Unit)?
    )

    val registrations = mutableListOf<Registration>()

    var areItemsTheSame: (T, T) -> Boolean = { oldItem, newItem -> oldItem == newItem }
        private set
    var areContentsTheSame: (T, T) -> Boolean = { oldItem, newItem -> oldItem == newItem }
        private set
    var getChangePayload: (T, T) -> Any? = { _, _ -> null }
        private set

    fun diff(
        areItemsTheSame: (T, T) -> Boolean = { oldItem, newItem -> oldItem == newItem },
        areContentsTheSame: (T, T) -> Boolean = { oldItem, newItem -> oldItem == newItem },
        getChangePayload: (T, T) -> Any? = { _, _ -> null }
    ) {
        this.areItemsTheSame = areItemsTheSame
        this.areContentsTheSame = areContentsTheSame
        this.getChangePayload = getChangePayload
    }

    /**
     * Items of class I (or a subclass) are shown in layoutResource, held by the view holder that
     * viewHolder makes, and bound by onBindViewHolder.
     */
    inline fun <reified I : T, VH : RecyclerViewHolder<I>> register(
        @LayoutRes layoutResource: Int,
        noinline viewHolder: (View) -> VH,
        noinline onViewHolderCreated: ((VH) -> Unit)? = null,
        noinline onBindViewHolder: ((VH, Int, I) -> Unit)? = null
    ) = register(I::class.java, layoutResource, viewHolder, onViewHolderCreated, onBindViewHolder)

    @Suppress("UNCHECKED_CAST")
    fun <I : T, VH : RecyclerViewHolder<I>> register(
        itemClass: Class<I>,
        @LayoutRes layoutResource: Int,
        viewHolder: (View) -> VH,
        onViewHolderCreated: ((VH) -> Unit)? = null,
        onBindViewHolder: ((VH, Int, I) -> Unit)? = null
    ) {
        registrations.add(
            Registration(
                itemClass,
                layoutResource,
                ViewHolderFactory { view -> viewHolder(view) },
                onViewHolderCreated?.let { created -> { holder -> created(holder as VH) } },
                onBindViewHolder?.let { bind -> { holder, position, item -> bind(holder as VH, position, item as I) } }
            )
        )
    }

    /** The registration for an item: the first whose item class the item is an instance of. */
    fun registrationFor(item: Any): Registration =
        registrations.firstOrNull { it.itemClass.isInstance(item) }
            ?: throw IllegalStateException("No layout registered for ${item.javaClass.name}")

    fun registrationForLayout(@LayoutRes layoutResource: Int): Registration =
        registrations.first { it.layoutResource == layoutResource }

    fun build(factory: RecyclerViewAdapterFactory = RecyclerViewAdapterFactory()): ListAdapter<T, RecyclerViewHolder<T>> =
        factory.create(this)
}
