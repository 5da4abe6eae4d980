/*
 * Forwards Timber warnings and errors to Firebase Crashlytics, except when the attached throwable
 * is an UnknownHostException or SocketTimeoutException. Each forwarded entry first refreshes the
 * user and space identifiers from the shared preferences. It then sets priority, tag and message
 * as custom keys, and writes one Crashlytics log line.
 */
package co.seldarel.squadr.app

import android.util.Log
import co.seldarel.squadr.common.SQRPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import timber.log.Timber

class CrashlyticsTree(private val preferences: SQRPreferences) : Timber.Tree() {

  private val priorityKey = "priority"
  private val tagKey = "tag"
  private val messageKey = "message"

  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {

    // Example: Log.ERROR with a SocketTimeoutException is dropped, Log.ERROR with no throwable
    // passes, and Log.INFO is always dropped.
    if ((priority == Log.WARN || priority == Log.ERROR) && (t == null || (t !is UnknownHostException && t !is SocketTimeoutException))) {

      //Add user identifier
      (preferences.all["user_id"] as? String)?.let {
        FirebaseCrashlytics.getInstance().setUserId(it)
      }

      //Add space identifier
      (preferences.all["space_id"] as? String)?.let {
        FirebaseCrashlytics.getInstance().setCustomKey("space_id", it)
      }

      //Add priority
      FirebaseCrashlytics.getInstance().setCustomKey(priorityKey, priority)

      //Add tag
      if (tag != null) {
        FirebaseCrashlytics.getInstance().setCustomKey(tagKey, tag)
      }

      //Add message
      FirebaseCrashlytics.getInstance().setCustomKey(messageKey, message)

      // Only the throwable's message text is logged, never the throwable itself, and a null
      // message becomes the literal "Null".
      if (t != null) {
        FirebaseCrashlytics.getInstance().log(t.message ?: "Null")
      } else {
        FirebaseCrashlytics.getInstance().log(message)
      }
    }
  }
}
