package co.seldarel.squadr.app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.databinding.DataBindingUtil
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.databinding.FragmentHomeBinding
import co.seldarel.squadr.presentation.databinding.ItemHomeActivityDefaultBinding
import co.seldarel.squadr.presentation.views.home.HomeView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class GoogleFitTest {

    @get:Rule
    val app = AppRule()

    private fun openHome(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The home screen's button of the walk activity. */
    private fun walkButton(main: MainActivity) = app.waitFor {
        val home = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is HomeView }?.view
        val list = home?.let { DataBindingUtil.getBinding<FragmentHomeBinding>(it) }?.upcomingList
        (0 until (list?.childCount ?: 0)).mapNotNull { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list!!.getChildAt(it)) as? ItemHomeActivityDefaultBinding }
            .firstOrNull { it.titleText.text.toString().equals("walk", ignoreCase = true) }?.actionButton
    }

    /** The signed-in account lives for the process, in the library: the next test starts without it. */
    @After
    fun signOut() = zbn.zbc(RuntimeEnvironment.getApplication()).zbd()

    @Test
    fun googleFitConnectedFromHomeSendsTheWalkedStepsToTheWalkActivity() {
        app.logIn("alice@teamapp.example", "alice-pass-1")
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val sensors = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensors).addSensor(stepCounter)

        // Android names the app's process after its package (Robolectric leaves the name out);
        // WorkManager runs work only in that process.
        context.applicationInfo.processName = context.packageName
        // The phone is online (the worker needs a network).
        val network = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(network).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val main = openHome()
        walkButton(main).performClick()
        val signIn = app.waitFor { shadowOf(main).nextStartedActivityForResult?.takeIf { it.requestCode == 1 } }
        // Google's sign-in runs in Play services, which this machine lacks: what its activity does on
        // success is done here, through the library's own members (under their shrunk names). It
        // keeps the account, with Fit's scope granted, and hands it back.
        val account = GoogleSignInAccount.zaa("1", null, "alice@gmail.com", "Alice", null, null, null, Long.MAX_VALUE / 2000, "1",
            setOf(Scope("https://www.googleapis.com/auth/fitness.activity.read")))
        zbn.zbc(context).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account)
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))

        // Once Fit records, the phone's step counter goes from 5000 to 6200.
        val hour = Instant.now().truncatedTo(ChronoUnit.HOURS)
        app.waitFor { shadowOf(sensors).listeners.firstOrNull() }
        listOf(5000f, 5700f, 6200f).forEach {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(stepCounter, floatArrayOf(it)).build())
        }

        // The next time the app opens, the steps worker reads this hour's 1200 steps and they reach the walk activity.
        openHome()
        app.waitFor(30) {
            app.server.state.records.firstOrNull { it.userId == "user-alice" && it.activityId == "walk" && it.time == hour }?.takeIf { it.value == 1200.0 }
        }
    }
}
