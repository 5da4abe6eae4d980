// Stand-in for the Lokalise Android SDK (not served by any registry): only the members the app calls.
package com.lokalise.sdk

import android.content.Context

object LokaliseContextWrapper {
    /** The context itself: its resources already hold the strings. */
    @JvmStatic
    fun wrap(context: Context): Context = context
}
