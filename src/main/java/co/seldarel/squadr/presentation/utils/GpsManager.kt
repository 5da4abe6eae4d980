/*
 * Wraps location access: permission checks, a one-shot current position from the fused location
 * provider, and an intent that opens the system location settings. requestCurrentLocation reports
 * back asynchronously through ICurrentLocation. getRequiredPermissions and hasLocationPermissions
 * each build the same version-dependent permission list, so a change to one needs the matching
 * change in the other. Apart from the stored context, the class keeps no state.
 */
package co.seldarel.squadr.presentation.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings

import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

import co.seldarel.squadr.common.Utils

import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng

class GpsManager(
    appContext: Context
) {
    private val context: Context = appContext

    /**
     * The lint suppression relies on the explicit permission check below.
     */
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation(listener: ICurrentLocation) {
        // Fine and coarse permissions must both be granted; otherwise the method returns without
        // calling the listener at all.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {

            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

            // With a null cancellation token the request cannot be cancelled from here; one of the
            // two listeners runs when the task completes.
            fusedLocationClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                null
            ).addOnSuccessListener { location: Location? ->
                if (location != null) {
                    listener.onLocation(LatLng(location.latitude, location.longitude))
                } else {
                    // A successful task can still carry no location, and that case goes through
                    // onLocationError just like a task failure.
                    listener.onLocationError(IllegalStateException("Current location unavailable"))
                }
            }.addOnFailureListener { exception ->
                listener.onLocationError(exception)
            }
        }
    }

    fun getRequiredPermissions(): Array<String> {
        val requiredPermissions = arrayListOf<String>()
        requiredPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        requiredPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)

        // Background location is added only on API 29 (Q) exactly, not on later versions.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.Q) {
            requiredPermissions.add(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        }

        // FOREGROUND_SERVICE is added when Utils.isSdkAtLeast reports P.
        if (Utils.isSdkAtLeast(android.os.Build.VERSION_CODES.P)) {
            requiredPermissions.add(Manifest.permission.FOREGROUND_SERVICE)
        }

        return requiredPermissions.toTypedArray()
    }

    fun createLocationSettingsIntent(): Intent {
        // Assigning flags replaces any existing ones before the two additions. NEW_TASK lets the
        // intent start from a non-Activity context.
        return Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            this.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            this.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
    }

    fun hasBackgroundLocationPermission(): Boolean {
        // When Utils.isSdkAtLeast(R) is false the method returns true without checking.
        return if (Utils.isSdkAtLeast(android.os.Build.VERSION_CODES.R)) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    fun isLocationEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    fun hasLocationPermissions(): Boolean {
        val requiredPermissions = arrayListOf<String>()
        requiredPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        requiredPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.Q) {
            requiredPermissions.add(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        }

        if (Utils.isSdkAtLeast(android.os.Build.VERSION_CODES.P)) {
            requiredPermissions.add(Manifest.permission.FOREGROUND_SERVICE)
        }

        // Counts the granted permissions and compares that count with the list size, so the result
        // is true only when every listed permission is granted.
        var permissionsCurrentSize = 0

        for (permission in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                permissionsCurrentSize++
            }
        }

        return requiredPermissions.size == permissionsCurrentSize
    }
}
