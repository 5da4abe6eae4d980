package co.seldarel.squadr.presentation.views.chat

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

// Adapts a typed team bind callback to the adapter's untyped binder.
class TeamViewHolderFunction(private val bind: (ChatView.ItemTeamViewHolder, Int, ChatAdapterState.Item) -> Unit) : (RecyclerViewHolder<*>, Int, Any) -> Unit {
    /**
     * Throws ClassCastException if the holder or item type does not match this team binder.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any) = bind(viewHolder as ChatView.ItemTeamViewHolder, position, item as ChatAdapterState.Item)
}
