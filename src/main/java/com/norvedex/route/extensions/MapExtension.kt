package com.norvedex.route.extensions

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.norvedex.route.RouteDrawer
import com.norvedex.route.RouteRest
import com.norvedex.route.model.Routes
import com.norvedex.route.model.TravelMode
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Puts a marker at location with the given drawable as its icon (the default marker when the
 * drawable is missing).
 */
fun GoogleMap.drawMarker(
    location: LatLng,
    context: Context,
    @DrawableRes resDrawable: Int,
    title: String? = null
): Marker? {
    val icon = ContextCompat.getDrawable(context, resDrawable)?.toBitmap()?.let { BitmapDescriptorFactory.fromBitmap(it) }
    return addMarker(MarkerOptions().position(location).title(title).icon(icon))
}

/**
 * Asks the Directions API for the route from source to destination and draws it in the given
 * colour once it arrives, on the main thread. With markers, the two ends get a default marker;
 * with moveCamera, the camera then shows both ends.
 */
fun GoogleMap.drawRouteOnMap(
    mapsApiKey: String,
    context: Context,
    source: LatLng,
    destination: LatLng,
    color: Int,
    markers: Boolean = true,
    moveCamera: Boolean = true,
    travelMode: TravelMode = TravelMode.DRIVING
): Disposable? {
    val mainThread: Scheduler = Schedulers.from(ContextCompat.getMainExecutor(context))
    val drawer = RouteDrawer.RouteDrawerBuilder(this)
        .setPathColor(color)
        .build()
    return RouteRest().getDirectionsAsync(source, destination, travelMode, mapsApiKey)
        ?.map { Routes.fromJson(it) }
        ?.observeOn(mainThread)
        ?.subscribe({ routes ->
            drawer.drawRoutes(routes)
            if (markers) {
                addMarker(MarkerOptions().position(source))
                addMarker(MarkerOptions().position(destination))
            }
            if (moveCamera) {
                moveCameraOnMapBound(listOf(source, destination), 0)
            }
        }, { it.printStackTrace() })
}

/**
 * Animates the camera to the smallest bounds holding every point, with padding in pixels around
 * them. An empty list does nothing.
 */
fun GoogleMap.moveCameraOnMapBound(latLngList: List<LatLng>, padding: Int) {
    if (latLngList.isEmpty()) return
    val builder = LatLngBounds.Builder()
    latLngList.forEach { builder.include(it) }
    animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
}
