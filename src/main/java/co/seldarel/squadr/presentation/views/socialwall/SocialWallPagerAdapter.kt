/*
 * Supplies the social wall pager with its pages: two pages when both the social and blog flags are
 * on, otherwise one page chosen by whichever flag is set.
 */
package co.seldarel.squadr.presentation.views.socialwall

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import co.seldarel.squadr.presentation.views.socialwall.blog.BlogView
import co.seldarel.squadr.presentation.views.socialwall.social.SocialView

class SocialWallPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val socialFeatureEnabled: Boolean,
    private val blogFeatureEnabled: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return if (socialFeatureEnabled && blogFeatureEnabled) 2 else 1
    }

    /**
     * For example, with both flags true, position 0 gives SocialView and 1 gives BlogView. With
     * only blog true, the single page 0 is a BlogView. With both flags false, it still yields one
     * SocialView, matching the count of 1.
     */
    override fun createFragment(position: Int): Fragment {
        return when {
            socialFeatureEnabled && blogFeatureEnabled -> {
                if (position == 1) {
                    BlogView()
                } else {
                    SocialView()
                }
            }
            socialFeatureEnabled -> {
                SocialView()
            }
            blogFeatureEnabled -> {
                BlogView()
            }
            else -> {
                SocialView()
            }
        }
    }
}
