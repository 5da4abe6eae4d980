// Stand-in for com.google.android.libraries.places:places (6.0.2 is not in the build: its res breaks aapt v1, its classes need a newer Kotlin).
package com.google.android.libraries.places.api.model

import java.util.UUID

/**
 * Groups the queries of one search into a session.
 */
class AutocompleteSessionToken private constructor(private val value: String) {

    override fun toString(): String = value

    companion object {
        @JvmStatic
        fun newInstance(): AutocompleteSessionToken = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}
