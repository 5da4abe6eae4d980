package com.norvedex.route.model

import org.json.JSONArray
import org.json.JSONObject

/**
 * A Directions API reply as RouteDrawer draws it: routes, their legs, and per leg the points it
 * passes (the leg's start, then the end of each step).
 */
data class Routes(val routes: List<Route>?) {

    companion object {
        /**
         * Parses the reply's JSON text. Missing arrays read as empty lists.
         */
        fun fromJson(json: String): Routes =
            Routes(JSONObject(json).optJSONArray("routes").objects().map { route ->
                Route(route.optJSONArray("legs").objects().map { leg ->
                    val start = leg.optJSONObject("start_location")
                    Legs(listOfNotNull(start?.let { Step(it.toGeoPoint()) }) +
                        leg.optJSONArray("steps").objects().map { step ->
                            Step(step.optJSONObject("end_location")?.toGeoPoint())
                        })
                })
            })

        private fun JSONArray?.objects(): List<JSONObject> =
            if (this == null) emptyList() else (0 until length()).mapNotNull { optJSONObject(it) }

        private fun JSONObject.toGeoPoint() = GeoPoint(optDouble("lat"), optDouble("lng"))
    }
}

data class Route(val legs: List<Legs>?)

data class Legs(val steps: List<Step>?)

data class Step(val location: GeoPoint?)

data class GeoPoint(val lat: Double?, val lng: Double?)
