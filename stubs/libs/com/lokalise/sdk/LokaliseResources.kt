// Stand-in for the Lokalise Android SDK (not served by any registry): only the members the app calls.
// Strings are read from the context's own resources.
package com.lokalise.sdk

import android.content.Context

class LokaliseResources(context: Context) {
    private val resources = context.resources

    fun getIdentifier(name: String, defType: String, defPackage: String): Int =
        resources.getIdentifier(name, defType, defPackage)

    fun getString(id: Int): String = resources.getString(id)

    fun getString(id: Int, vararg formatArgs: Any): String = resources.getString(id, *formatArgs)

    fun getQuantityString(id: Int, quantity: Int): String = resources.getQuantityString(id, quantity)

    fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String =
        resources.getQuantityString(id, quantity, *formatArgs)
}
