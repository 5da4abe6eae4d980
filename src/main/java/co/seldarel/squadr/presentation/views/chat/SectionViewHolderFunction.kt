package co.seldarel.squadr.presentation.views.chat

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

// Adapts a typed section bind callback to the adapter's untyped binder.
class SectionViewHolderFunction(private val bind: (ChatView.ItemSectionViewHolder, Int, ChatAdapterState.Section) -> Unit) : (RecyclerViewHolder<*>, Int, Any) -> Unit {
    /**
     * Throws ClassCastException if the holder or item type does not match this section binder.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any) = bind(viewHolder as ChatView.ItemSectionViewHolder, position, item as ChatAdapterState.Section)
}
