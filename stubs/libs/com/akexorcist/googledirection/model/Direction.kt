// Stand-in for com.akexorcist:google-direction-library (model.Direction, Route, Leg, RoutePolyline): no registry serves the library.
package com.akexorcist.googledirection.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import org.json.JSONArray
import org.json.JSONObject

/** A Directions API reply: its status and routes. */
data class Direction(
    val status: String,
    val routeList: List<Route>
) {
    val isOK: Boolean get() = status == "OK"

    companion object {
        /**
         * Reads only the status, each step's distance, end point and HTML instruction, and each
         * route's overview polyline; the library's legs and routes carry more, such as distance
         * and duration, which this stub drops.
         */
        fun fromJson(json: String): Direction {
            val root = JSONObject(json)
            return Direction(
                root.optString("status"),
                root.optJSONArray("routes").objects().map { route ->
                    Route(
                        route.optJSONArray("legs").objects().map { leg ->
                            Leg(leg.optJSONArray("steps").objects().map { step ->
                                val distance = step.optJSONObject("distance") ?: JSONObject()
                                val end = step.optJSONObject("end_location") ?: JSONObject()
                                Step(
                                    Info(distance.optString("text"), distance.optString("value")),
                                    Coordination(end.optDouble("lat"), end.optDouble("lng")),
                                    step.optString("html_instructions")
                                )
                            }.toMutableList())
                        },
                        RoutePolyline(route.optJSONObject("overview_polyline")?.optString("points") ?: "")
                    )
                }
            )
        }

        private fun JSONArray?.objects(): List<JSONObject> =
            if (this == null) emptyList() else (0 until length()).mapNotNull { optJSONObject(it) }
    }
}

data class Route(
    val legList: List<Leg>,
    val overviewPolyline: RoutePolyline
)

data class Leg(
    val stepList: MutableList<Step>
)

/** An encoded polyline; pointList decodes it (Google's polyline algorithm, through maps-utils' PolyUtil). */
data class RoutePolyline(val rawPolyline: String) {
    val pointList: MutableList<LatLng>
        get() = PolyUtil.decode(rawPolyline)
}
