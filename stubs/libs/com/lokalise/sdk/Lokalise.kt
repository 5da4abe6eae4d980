// Stand-in for the Lokalise Android SDK (not served by any registry): only the members the app calls.
// Translations are not fetched; strings come from the app's own resources.
package com.lokalise.sdk

import android.content.Context
import java.util.Locale

object Lokalise {
    var locale: Locale? = null
        private set
    var isPreRelease: Boolean = false
        private set

    @JvmStatic
    fun init(context: Context, sdkToken: String, projectId: String) {
    }

    @JvmStatic
    fun setLocale(language: String) {
        locale = Locale(language)
    }

    @JvmStatic
    fun setLocale(language: String, country: String) {
        locale = Locale(language, country)
    }

    @JvmStatic
    fun setPreRelease(preRelease: Boolean) {
        isPreRelease = preRelease
    }

    /** Nothing to fetch here: the bundled strings are the translations. */
    @JvmStatic
    fun updateTranslations() {
    }
}
