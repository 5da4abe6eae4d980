// Stand-in for com.google.android.gms:play-services-fitness (RecordingClient): no registry serves the library.
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.tasks.Task

/**
 * Starts and stops the background recording of a data type for the account.
 */
class RecordingClient internal constructor(
    private val context: Context,
    private val account: GoogleSignInAccount
) {
    fun subscribe(dataType: DataType): Task<Void> = fitnessUnavailable()

    fun unsubscribe(dataType: DataType): Task<Void> = fitnessUnavailable()
}
