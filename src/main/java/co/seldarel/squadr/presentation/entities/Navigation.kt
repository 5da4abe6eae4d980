/*
 * Holds a navigation destination id and an optional Bundle of arguments.
 */
package co.seldarel.squadr.presentation.entities

import android.os.Bundle

data class Navigation(
    private var navId: Int,
    private var bundle: Bundle?
)
