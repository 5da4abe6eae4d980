/*
 * Supplies the fragment's argument Bundle on demand and throws IllegalStateException if the
 * fragment was given no arguments.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.os.Bundle
import androidx.fragment.app.Fragment

class RankingViewArgumentsProvider constructor(
    private val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments ?: error("Fragment $fragment has null arguments")
}
