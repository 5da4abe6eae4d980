/*
 * Implements ViewHolderFactory by delegating instantiate to the creator lambda and returning
 * whatever holder it builds for the given view.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.view.View
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import me.ibrahimyilmaz.kiel.core.ViewHolderFactory

internal class ViewHolderFactoryWrapper1(
        private val creator: (View) -> RecyclerViewHolder<*>
) : ViewHolderFactory {
    override fun instantiate(view: View): RecyclerViewHolder<*> = creator(view)
}
