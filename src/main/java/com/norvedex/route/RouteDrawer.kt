package com.norvedex.route

import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.norvedex.route.model.Routes

/**
 * This class helps to draw line between 2 location with editable attributes.
 * @property alpha of line.
 * @property pathColor of line.
 * @property bitmapDescriptor marker icon.
 * @property pathWidth width of line.
 * @property map GoogleMap instance is required to draw line.
 */
class RouteDrawer private constructor(builder: RouteDrawerBuilder) :
    DrawerApi
{
    private val alpha: Float
    private val pathColor: Int
    private val bitmapDescriptor: BitmapDescriptor
    private val pathWidth: Int
    private val map: GoogleMap

    init {
        map = builder.googleMap
        alpha = builder.alpha
        pathWidth = builder.pathWidth
        pathColor = builder.pathColor
        bitmapDescriptor = builder.bitmapDescriptor
    }

    /**
     * @param routes (MUST) to draw path from source to destination
     */
    override fun drawRoutes(routes: Routes) {

        // Each !! throws NullPointerException if routes, legs, steps or a step's lat/lng is null.
        // Drawing then stops partway, and polylines already added stay on the map.
        for (route in routes.routes!!) {
            for (legs in route.legs!!) {
                // One options object per leg, so points from all of that leg's steps build up in
                // it.
                val polyOptions = PolylineOptions()

                for (step in legs.steps!!) {
                    polyOptions.add(
                        LatLng(
                            step.location?.lat!!,
                            step.location?.lng!!
                        )
                    )
                    polyOptions.width(pathWidth.toFloat())
                    polyOptions.color(pathColor)
                }
                // One polyline per leg, through all of its steps.
                map.addPolyline(polyOptions)
            }

        }
    }

    // Creating the builder calls BitmapDescriptorFactory, so the Maps SDK must already be
    // initialised. Defaults are red, width 5, alpha 1 and the azure default marker.
    class RouteDrawerBuilder(internal val googleMap: GoogleMap) {
        internal var pathColor: Int = Color.RED
        internal var pathWidth: Int = 5
        internal var alpha: Float = 1f
        internal var bitmapDescriptor: BitmapDescriptor =
            BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)

        /**
         * @param alpha of line.
         */
        fun setAlpha(alpha: Float): RouteDrawerBuilder {
            this.alpha = alpha
            return this
        }

        /**
         * @param pathColor of line.
         */
        fun setPathColor(pathColor: Int): RouteDrawerBuilder {
            this.pathColor = pathColor
            return this
        }

        /**
         * @param bitmapDescriptor marker icon.
         */
        fun setBitmapDescriptor(bitmapDescriptor: BitmapDescriptor): RouteDrawerBuilder {
            this.bitmapDescriptor = bitmapDescriptor
            return this
        }

        /**
         * @param pathWidth width of line.
         */
        fun setPathWidth(pathWidth: Int): RouteDrawerBuilder {
            this.pathWidth = pathWidth
            return this
        }

        /**
         * builds [RouteDrawer] with provided values.
         */
        fun build(): RouteDrawer {
            // The drawer copies the builder's values here. Setter calls made after build do not
            // change a drawer that was already built.
            return RouteDrawer(this)
        }
    }

    companion object

}
