/*
 * Implements ViewHolderFactory by calling the creator lambda with the given view each time
 * instantiate runs and returning its holder.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.view.View
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import me.ibrahimyilmaz.kiel.core.ViewHolderFactory

internal class ViewHolderFactoryWrapper33(
        private val creator: (View) -> RecyclerViewHolder<*>
) : ViewHolderFactory {
    override fun instantiate(view: View): RecyclerViewHolder<*> = creator(view)
}
