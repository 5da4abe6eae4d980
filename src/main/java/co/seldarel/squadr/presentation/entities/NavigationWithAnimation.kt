/*
 * Pairs navigation directions with optional navigator extras and NavOptions, both of which default
 * to null.
 */
package co.seldarel.squadr.presentation.entities

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

data class NavigationWithAnimation(
    var navDirections: NavDirections,
    var extras: Navigator.Extras? = null,
    val navOptions: NavOptions? = null
)
