/*
 * Keeps a bottom bar, a saved selected-tab tag and the fragment manager's back stack in step, with
 * one host per enabled tab. setupWithBottomNavigationView must run first: it fills the tab-to-tag
 * map the other members read and installs three listeners. A tab switch is one transaction named
 * after the first tab's tag, and the back-stack listener moves the bar to the first tab once no
 * entry by that name is left.
 */
package com.torvera.watson

import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * One NavHostFragment, with its own back stack, per enabled tab of a bottom navigation view. Each
 * one shows the graph graphResId started at its tab's destination (the tab id); only the selected
 * one is attached to containerId. Leaving the first tab puts it on the activity's back stack, so
 * Back from another tab's root returns to the first tab.
 */
internal class MultipleBackStacks(
    private val fragmentTagsViewModel: FragmentTagsViewModel,
    @NavigationRes private val graphResId: Int,
    private val activity: AppCompatActivity,
    @IdRes private val initialSelectedTabId: Int,
    private val enabledTabs: List<Int>,
    @IdRes private val containerId: Int
) {
    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    /**
     * Returned to the caller; updated at setup and by selectTab.
     */
    private val selectedNavController = MutableLiveData<NavController>()

    /**
     * Valid only after setup fills the map; an empty enabledTabs makes first() throw.
     */
    private val firstFragmentTag: FragmentTag
        get() = fragmentTagsViewModel.getTabIdToFragmentTag()[enabledTabs.first()]

    fun setupWithBottomNavigationView(
        bottomNavigationView: BottomNavigationView,
        destinationChangedListener: NavController.OnDestinationChangedListener?,
        onNavigationItemReselectedListener: BottomNavigationView.OnNavigationItemReselectedListener?
    ): LiveData<NavController> {
        val tabIdToFragmentTag = fragmentTagsViewModel.getTabIdToFragmentTag()
        // With nothing stored the bar starts on initialSelectedTabId; otherwise its current item
        // is kept.
        if (fragmentTagsViewModel.getSelectedFragmentTag() == null) {
            bottomNavigationView.selectedItemId = initialSelectedTabId
        }

        enabledTabs.forEachIndexed { index, tabId ->
            val fragmentTag = FragmentTag("watsonTab#$index")
            tabIdToFragmentTag.put(tabId, fragmentTag)
            val navHostFragment = obtainNavHostFragment(fragmentTag, tabId)
            destinationChangedListener?.let { navHostFragment.navController.addOnDestinationChangedListener(it) }
            // Only the selected host is attached and made primary; the rest are detached but stay
            // in the fragment manager.
            if (bottomNavigationView.selectedItemId == tabId) {
                selectedNavController.value = navHostFragment.navController
                attach(navHostFragment, true)
            } else {
                detach(navHostFragment)
            }
        }

        // Stored once the map is full; a bar item outside enabledTabs stores null.
        if (fragmentTagsViewModel.getSelectedFragmentTag() == null) {
            fragmentTagsViewModel.setSelectedFragmentTag(tabIdToFragmentTag[bottomNavigationView.selectedItemId])
        }

        // False keeps the bar on its old item: no switch while state is saved, when a commit would
        // throw, nor for ids outside enabledTabs.
        bottomNavigationView.setOnItemSelectedListener { item ->
            if (fragmentManager.isStateSaved) return@setOnItemSelectedListener false
            val newlySelected = tabIdToFragmentTag[item.itemId] ?: return@setOnItemSelectedListener false
            if (newlySelected != fragmentTagsViewModel.getSelectedFragmentTag()) {
                selectTab(newlySelected)
            }
            true
        }

        bottomNavigationView.setOnItemReselectedListener { item ->
            val fragmentTag = tabIdToFragmentTag[item.itemId] ?: return@setOnItemReselectedListener
            // Without a host under the tag, nothing happens and the caller's listener is not told.
            val navHostFragment = fragmentManager.findFragmentByTag(fragmentTag.name) as? NavHostFragment
                ?: return@setOnItemReselectedListener
            // Back to the tab's root; the listener hears of the reselection too.
            val navController = navHostFragment.navController
            // The start destination is the tab id set in obtainNavHostFragment; false keeps it on
            // the stack.
            navController.popBackStack(navController.graph.startDestination, false)
            onNavigationItemReselectedListener?.onNavigationItemReselected(item)
        }

        // When the activity's back stack pops back to the first tab, the bottom bar follows.
        fragmentManager.addOnBackStackChangedListener {
            // With no entry by that name on the stack, the first tab is treated as selected. The
            // tag is stored before the bar moves, so if that move reaches the selection listener
            // it finds no change and skips selectTab.
            if (!fragmentManager.containsBackStackName(firstFragmentTag.name) &&
                fragmentTagsViewModel.getSelectedFragmentTag() != firstFragmentTag
            ) {
                fragmentTagsViewModel.setSelectedFragmentTag(firstFragmentTag)
                bottomNavigationView.selectedItemId = enabledTabs.first()
            }
            // A controller without a destination navigates to its graph's id, which lands on the
            // graph's start destination.
            selectedNavController.value?.let { controller ->
                if (controller.currentDestination == null) controller.navigate(controller.graph.id)
            }
        }

        return selectedNavController
    }

    /**
     * With tabs A, B, C, after switching from A to B, picking C pops B's transaction, reattaching
     * A, then attaches C and detaches A and B; picking A stops after the pop.
     */
    private fun selectTab(newlySelected: FragmentTag) {
        // Everything above the first tab goes, so at most the first tab waits on the back stack.
        fragmentManager.popBackStack(firstFragmentTag.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Throws if no fragment has this tag; detached hosts are still found.
        val selectedFragment = fragmentManager.findFragmentByTag(newlySelected.name) as NavHostFragment
        if (newlySelected != firstFragmentTag) {
            val transaction = fragmentManager.beginTransaction()
                .attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)
            fragmentTagsViewModel.getTabIdToFragmentTag().let { tags ->
                for (index in 0 until tags.size()) {
                    val tag = tags.valueAt(index)
                    if (tag != newlySelected) {
                        fragmentManager.findFragmentByTag(tag.name)?.let { transaction.detach(it) }
                    }
                }
            }
            // Named after the first tab so the pop above and containsBackStackName find it; commit
            // runs after the queued pop.
            transaction.addToBackStack(firstFragmentTag.name)
                .setReorderingAllowed(true)
                .commit()
        }
        fragmentTagsViewModel.setSelectedFragmentTag(newlySelected)
        selectedNavController.value = selectedFragment.navController
    }

    /**
     * An existing host, as after recreation, is returned without setting its graph again.
     */
    private fun obtainNavHostFragment(fragmentTag: FragmentTag, @IdRes startDestinationId: Int): NavHostFragment {
        (fragmentManager.findFragmentByTag(fragmentTag.name) as? NavHostFragment)?.let { return it }
        val navHostFragment = LenientNavHostFragment.newInstance(graphResId)
        // commitNow readies the host's NavController for the graph set below.
        fragmentManager.beginTransaction()
            .add(containerId, navHostFragment, fragmentTag.name)
            .commitNow()
        val navController = navHostFragment.navController
        // Each enabled tab id must also be a destination id in graphResId.
        navController.graph = navController.navInflater.inflate(graphResId).apply {
            setStartDestination(startDestinationId)
        }
        return navHostFragment
    }

    /**
     * commitNow applies this before setup moves to the next tab.
     */
    private fun attach(navHostFragment: NavHostFragment, isPrimaryNavFragment: Boolean) {
        fragmentManager.beginTransaction()
            .attach(navHostFragment)
            .apply {
                if (isPrimaryNavFragment) setPrimaryNavigationFragment(navHostFragment)
            }
            .commitNow()
    }

    private fun detach(navHostFragment: NavHostFragment) {
        fragmentManager.beginTransaction()
            .detach(navHostFragment)
            .commitNow()
    }
}

/**
 * Linear scan by name; false on an empty back stack.
 */
private fun FragmentManager.containsBackStackName(
    backStackName: String
): Boolean {
    (0 until backStackEntryCount).forEach { index ->
        if (getBackStackEntryAt(index).name == backStackName)
            return true
    }
    return false
}
