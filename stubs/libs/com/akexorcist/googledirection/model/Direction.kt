// Stand-in for com.akexorcist:google-direction-library (model.Direction, Route, Leg, RoutePolyline): no registry serves the library.
package com.akexorcist.googledirection.model

import com.google.android.gms.maps.model.LatLng
import org.json.JSONArray
import org.json.JSONObject

/** A Directions API reply: its status and routes. */
data class Direction(
    val status: String,
    val routeList: List<Route>
) {
    val isOK: Boolean get() = status == "OK"

    companion object {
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

/** An encoded polyline; pointList decodes it (Google's polyline algorithm, 1e-5 degrees). */
data class RoutePolyline(val rawPolyline: String) {
    val pointList: MutableList<LatLng>
        get() {
            val points = mutableListOf<LatLng>()
            var index = 0
            var lat = 0
            var lng = 0
            while (index < rawPolyline.length) {
                var result = 0
                var shift = 0
                var b: Int
                do {
                    b = rawPolyline[index++].code - 63
                    result = result or ((b and 0x1f) shl shift)
                    shift += 5
                } while (b >= 0x20 && index < rawPolyline.length)
                lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
                result = 0
                shift = 0
                if (index >= rawPolyline.length) break
                do {
                    b = rawPolyline[index++].code - 63
                    result = result or ((b and 0x1f) shl shift)
                    shift += 5
                } while (b >= 0x20 && index < rawPolyline.length)
                lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1
                points.add(LatLng(lat / 1e5, lng / 1e5))
            }
            return points
        }
}
