// Stand-in for com.google.android.gms:play-services-fitness (RecordingClient): no registry serves the library.
package com.google.android.gms.fitness

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Starts and stops the background recording of a data type for the account. Steps come from the
 * device's step counter; a device without one fails as an unconnected API does.
 */
class RecordingClient internal constructor(
    private val context: Context,
    private val account: GoogleSignInAccount
) {
    fun subscribe(dataType: DataType): Task<Void> =
        if (StepRecorder.start(context)) Tasks.forResult(null) else fitnessUnavailable()

    fun unsubscribe(dataType: DataType): Task<Void> {
        StepRecorder.stop()
        return Tasks.forResult(null)
    }
}

/**
 * The steps recorded since a subscription, kept for the process as Google Fit keeps them for the
 * account: each step counter reading adds the steps taken since the one before, at its time.
 */
internal object StepRecorder : SensorEventListener {
    private val deltas = mutableListOf<Pair<Long, Int>>()
    private var manager: SensorManager? = null
    private var lastCount: Float? = null

    fun start(context: Context): Boolean {
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return false
        if (manager !== this.manager) {
            stop()
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
            this.manager = manager
        }
        return true
    }

    fun stop() {
        manager?.unregisterListener(this)
        manager = null
        lastCount = null
    }

    /** The steps recorded in [from, to), in milliseconds since the epoch. */
    fun steps(from: Long, to: Long): Int = synchronized(deltas) { deltas.filter { it.first in from until to }.sumOf { it.second } }

    override fun onSensorChanged(event: SensorEvent) {
        val count = event.values[0]
        lastCount?.let { synchronized(deltas) { deltas += System.currentTimeMillis() to (count - it).toInt() } }
        lastCount = count
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
