// Stand-in for com.google.android.gms:play-services-fitness (Device): no registry serves the library.
package com.google.android.gms.fitness.data

/**
 * The hardware device that produced a data source.
 */
class Device(val manufacturer: String, val model: String, val uid: String)
