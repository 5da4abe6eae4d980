/*
 * Gives each enabled bottom-bar tab its own navigation back stack inside containerId. It fetches
 * an activity-scoped FragmentTagsViewModel, hands it with the arguments to MultipleBackStacks, and
 * returns that object's LiveData of the selected tab's NavController.
 */
package com.torvera.watson

import androidx.annotation.MainThread
import androidx.annotation.NavigationRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView

@MainThread
fun BottomNavigationView.setupWithNavController(
    @NavigationRes graphResId: Int,
    activity: AppCompatActivity,
    initialSelectedTabId: Int,
    enabledTabs: List<Int>,
    containerId: Int,
    destinationChangedListener: NavController.OnDestinationChangedListener? = null,
    navigationItemReselectedListener: BottomNavigationView.OnNavigationItemReselectedListener? = null
): LiveData<NavController> {
    // Scoped to the activity, so the same ViewModel and its SavedStateHandle come back after a
    // configuration change; the factory passes no default arguments.
    val fragmentTagsViewModel = ViewModelProvider(
        activity,
        object : AbstractSavedStateViewModelFactory(activity, null) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                savedStateHandle: SavedStateHandle
            ): T {
                // The cast holds because only FragmentTagsViewModel is requested from this
                // factory.
                @Suppress("UNCHECKED_CAST")
                return FragmentTagsViewModel(savedStateHandle) as T
            }
        }
    ).get(FragmentTagsViewModel::class.java)

    val multipleBackStacks = MultipleBackStacks(
        fragmentTagsViewModel,
        graphResId,
        activity,
        initialSelectedTabId,
        enabledTabs,
        containerId
    )

    // Both listeners are optional; the returned LiveData is set again each time another tab is
    // selected.
    return multipleBackStacks.setupWithBottomNavigationView(
        bottomNavigationView = this,
        destinationChangedListener = destinationChangedListener,
        onNavigationItemReselectedListener = navigationItemReselectedListener
    )
}
