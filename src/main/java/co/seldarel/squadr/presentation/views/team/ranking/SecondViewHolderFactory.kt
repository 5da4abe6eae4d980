/*
 * Adapts a function from View to holder into a Kiel ViewHolderFactory, in the same way as
 * FirstViewHolderFactory.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.view.View
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import me.ibrahimyilmaz.kiel.core.ViewHolderFactory

internal class SecondViewHolderFactory(private val function: (View) -> Any) : ViewHolderFactory {
    /**
     * The function must return a RecyclerViewHolder, or the cast throws ClassCastException.
     */
    override fun instantiate(view: View): RecyclerViewHolder<Any> = function(view) as RecyclerViewHolder<Any>
}
