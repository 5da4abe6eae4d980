package com.torvera.watson

import androidx.fragment.app.FragmentManager

/**
 * Linear scan by entry name. Returns false when the back stack is empty.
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
