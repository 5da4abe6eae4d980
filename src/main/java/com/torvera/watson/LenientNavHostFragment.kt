package com.torvera.watson

import android.os.Bundle
import androidx.annotation.NavigationRes
import androidx.navigation.fragment.NavHostFragment

class LenientNavHostFragment : NavHostFragment() {

    /**
     * Rethrows any IllegalStateException whose message lacks the missing-NavController text. One
     * with a null message is swallowed too.
     */
    override fun onDestroyView() {
        try {
            super.onDestroyView()
        } catch (exception: IllegalStateException) {
            // Only a missing NavController is tolerated here
            if (exception.message?.contains("does not have a NavController set") == false) throw exception
        }
    }

    companion object {
        /**
         * Creates a [LenientNavHostFragment] that inflates the given navigation graph.
         *
         * @param graphResId resource id of the navigation graph to inflate
         * @return a new NavHostFragment instance
         */
        fun newInstance(@NavigationRes graphResId: Int): NavHostFragment {
            val navHostFragment: NavHostFragment = LenientNavHostFragment()

            val b = Bundle()
            // NavHostFragment reads its graph id from this argument key, so it must match exactly.
            b.putInt("android-support-nav:fragment:graphId", graphResId)
            navHostFragment.arguments = b
            return navHostFragment
        }
    }
}
