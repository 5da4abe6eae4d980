// Stand-in for firebase-analytics-ktx (Firebase.analytics, logEvent { param() }): no registry here serves that artifact.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)

class ParametersBuilder {
    val bundle = Bundle()

    // Takes only string values here; the ktx library's builder also takes Long, Double and Bundle
    // values.
    fun param(key: String, value: String) = bundle.putString(key, value)
}

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) =
    logEvent(name, ParametersBuilder().apply(block).bundle)
