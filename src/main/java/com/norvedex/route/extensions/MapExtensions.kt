package com.norvedex.route.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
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
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Adds a marker at location whose icon is the drawable resDrawable.
 */
fun GoogleMap.drawMarker(
    location: LatLng,
    context: Context,
    @DrawableRes resDrawable: Int,
    title: String? = null
): Marker? {
    val markerOptions = MarkerOptions().position(location).title(title)
    ContextCompat.getDrawable(context, resDrawable)?.let { drawable ->
        val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 1
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }
    return addMarker(markerOptions)
}

/**
 * Asks the Directions API for the route from source to destination and draws it in color on the
 * main thread; with markers, adds default markers at both ends, and with boundMarkers moves the
 * camera to show them. Errors are only printed.
 */
fun GoogleMap.drawRouteOnMap(
    mapsApiKey: String,
    context: Context,
    source: LatLng,
    destination: LatLng,
    color: Int,
    markers: Boolean = true,
    boundMarkers: Boolean = true,
    polygonWidth: Int = 7,
    travelMode: TravelMode = TravelMode.DRIVING
): Disposable? {
    if (markers) {
        addMarker(MarkerOptions().position(source))
        addMarker(MarkerOptions().position(destination))
    }
    if (boundMarkers) moveCameraOnMapBound(listOf(source, destination), 100)
    val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Routes::class.java)
    val mainHandler = Handler(Looper.getMainLooper())
    return RouteRest().getDirectionsAsync(source, destination, travelMode, mapsApiKey)
        ?.subscribe({ json ->
            val routes = adapter.fromJson(json) ?: return@subscribe
            mainHandler.post {
                RouteDrawer.RouteDrawerBuilder(this)
                    .setPathColor(color)
                    .setPathWidth(polygonWidth)
                    .build()
                    .drawRoutes(routes)
            }
        }, { it.printStackTrace() })
}

/**
 * Moves the camera so that every point shows, padding pixels from the map's edges.
 */
fun GoogleMap.moveCameraOnMapBound(points: List<LatLng>, padding: Int) {
    if (points.isEmpty()) return
    val bounds = LatLngBounds.builder().apply { points.forEach { include(it) } }.build()
    moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
}
