/*
 * Keeps the selected tab's fragment tag and the tab-id-to-tag map in a SavedStateHandle, so both
 * outlive configuration changes and process recreation.
 */
package com.torvera.watson

import android.util.SparseArray
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

internal class FragmentTagsViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    fun getSelectedFragmentTag(): FragmentTag? {
        return savedStateHandle["keySelectedFragmentTag"]
    }

    fun getTabIdToFragmentTag(): SparseArray<FragmentTag> {
        // Created on first read and stored back, so callers get the stored map itself and can put
        // into it directly.
        if (savedStateHandle.get<SparseArray<FragmentTag>>("keyTabIdToFragmentTag") == null) {
            savedStateHandle["keyTabIdToFragmentTag"] = SparseArray<FragmentTag>()
        }
        return savedStateHandle["keyTabIdToFragmentTag"]!!
    }

    fun setSelectedFragmentTag(value: FragmentTag?) {
        savedStateHandle["keySelectedFragmentTag"] = value
    }

    companion object
}
