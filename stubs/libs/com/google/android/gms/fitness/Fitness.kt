// Stand-in for com.google.android.gms:play-services-fitness (Fitness): no registry serves the library.
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * Entry point to the Google Fit clients, each bound to a context and a signed-in account.
 */
object Fitness {

    @JvmStatic
    fun getRecordingClient(context: Context, account: GoogleSignInAccount): RecordingClient =
        RecordingClient(context, account)

    @JvmStatic
    fun getHistoryClient(context: Context, account: GoogleSignInAccount): HistoryClient =
        HistoryClient(context, account)
}
