// Stand-in for com.google.android.gms:play-services-fitness (DataSource): no registry serves the library.
package com.google.android.gms.fitness.data

/**
 * Where data points come from: a stream of a data type, from an app and possibly a device.
 */
class DataSource(
    val dataType: DataType,
    val streamName: String,
    val appPackageName: String?,
    val device: Device?
)
