// Stand-in for com.akexorcist:google-direction-library (DirectionCallback): no registry serves the library.
package com.akexorcist.googledirection

import com.akexorcist.googledirection.model.Direction

interface DirectionCallback {
    fun onDirectionSuccess(direction: Direction?)

    fun onDirectionFailure(t: Throwable)
}
