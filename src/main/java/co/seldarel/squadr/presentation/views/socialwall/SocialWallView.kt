/*
 * Hosts the social wall screen: a pager of social and blog pages, a top-bar action, error toasts
 * and navigation, all driven by a Koin view model. onViewCreated builds the view from the view
 * model's feature flags and then observes its state and navigation LiveData against the view
 * lifecycle. The binding is held only from initView until onDestroyView. A fragment result
 * registered in onCreate uses that binding to refresh the current social page.
 */
package co.seldarel.squadr.presentation.views.socialwall

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentSocialwallBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.hide
import co.seldarel.squadr.presentation.invisible
import co.seldarel.squadr.presentation.show
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.SocialWallState
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.SocialWallStateViewModel
import co.seldarel.squadr.presentation.views.socialwall.social.SocialView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel

class SocialWallView : Fragment(R.layout.fragment_socialwall) {
    /**
     * Null whenever no view exists; the result listener and onDestroyView both null-check it
     * before use.
     */
    private var binding: FragmentSocialwallBinding? = null

    private val viewModel by viewModel<SocialWallStateViewModel>()

    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            showErrorToast(state)
        }

        viewModel.navigation.observe(viewLifecycleOwner) { navTarget ->
            navigateWithAnimation(navTarget)
        }
    }

    private fun showErrorToast(state: SocialWallState) {
        // Loading does nothing. Error shows a toast on the activity's content view, using a
        // default SQDError when the state carries none. Nothing shows if the fragment is not
        // attached to an activity.
        when (state) {
            is SocialWallState.Loading -> return
            is SocialWallState.Error -> activity?.findViewById<View>(android.R.id.content)
                ?.let {
                    SQDToast(it.context, it)
                        .setError(state.error ?: SQDError())
                        .show()
                }
        }
    }

    private fun navigateWithAnimation(navTarget: NavigationWithAnimation) =
        Utils.navigate(findNavController(), navTarget)

    private fun initView(view: View) {
        val binding = FragmentSocialwallBinding.bind(view)
        val isSocialWallEnabled = viewModel.isSocialWallEnabled()
        val isSocialTagEnabled = viewModel.isSocialTagEnabled()
        val isBlogEnabled = viewModel.isBlogEnabled()
        val isBothEnabled = isSocialWallEnabled && isBlogEnabled
        binding.setViewModel(viewModel)
        // When neither feature is on, no adapter, tabs or top-bar action are set up, and only the
        // view model is bound.
        if (isSocialWallEnabled || isBlogEnabled) {
            // The top-bar action needs both the social wall and its tag flag; the blog flag alone
            // never shows it.
            if (isSocialWallEnabled && isSocialTagEnabled) {
                binding.topBar.binding.fourthIcon.setImageResource(R.drawable.ic_top_bar_action)
                binding.topBar.binding.rightContainer.apply {
                    show()
                    setOnClickListener { onTopBarActionClick(it) }
                }
            }

            // With a single page there is nothing to switch between, so the tab strip is hidden.
            if (!isBothEnabled) {
                binding.tabs.hide()
            }

            // Adapter
            val adapter = SocialWallPagerAdapter(
                childFragmentManager, viewLifecycleOwner.lifecycle, isSocialWallEnabled, isBlogEnabled
            )
            binding.viewPager.adapter = adapter

            // Tab titles come from configureTab by position, matching the adapter's order of
            // social at 0 and blog at 1.
            TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
                configureTab(tab, position)
            }.attach()
            // Swiping is turned off, so the page changes only when a tab is tapped.
            binding.viewPager.isUserInputEnabled = false

            // The action belongs to the social page: it is shown on page 0 and made invisible on
            // page 1, where it keeps its space in the bar.
            if (isSocialWallEnabled && isSocialTagEnabled) {
                binding.viewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        when (position) {
                            0 -> binding.topBar.binding.rightContainer.show()
                            1 -> binding.topBar.binding.rightContainer.invisible()
                        }
                    }
                })
            }
        }

        this.binding = binding
    }

    /**
     * Only asks the view model to open the social wall; the resulting target arrives through the
     * navigation LiveData observed above.
     */
    private fun onTopBarActionClick(view: View) {
        viewModel.openSocialWall()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> tab.text = getString(R.string.social_wall_tab_social)
            1 -> tab.text = getString(R.string.social_wall_tab_blog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Refreshes only when the boolean in the bundle is true, the view exists, and the current
        // page is a SocialView. On a blog page or with no view, the result is ignored apart from
        // clearing the arguments.
        setFragmentResultListener("fragment_social_wall") { _, bundle ->
            val shouldRefresh = bundle.getBoolean("intent_refresh_social_wall", false)
            if (shouldRefresh) {
                binding?.apply {
                    val currentItem = viewPager.currentItem
                    val currentFragment =
                        childFragmentManager.findFragmentByTag("f${currentItem}") as? SocialView
                    currentFragment?.onRefresh()
                }
            }
            // Clear the arguments once the result is handled
            arguments?.clear()
        }
    }

    override fun onDestroyView() {
        // Listeners and the adapter are detached before the binding is dropped, so the pager stops
        // holding the adapter built for this view.
        binding?.apply {
            tabs.apply {
                clearOnTabSelectedListeners()
            }
            viewPager.apply {
                adapter = null
            }
        }
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs for every new view, so the adapter, tabs and observers are rebuilt against the
        // fresh viewLifecycleOwner after the view is recreated.
        initView(view)
        observeViewModel()
        viewModel.logScreenView()
    }
}
