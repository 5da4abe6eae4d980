// Stand-in for the outside hosts the app calls: OpenWeatherMap (onecall, air_pollution), Strava and
// Fitbit OAuth 2 (authorize redirect + token exchange), Garmin OAuth 1.0a (request token, confirm
// page, access token), Google Directions (JSON API), Google Places (autocomplete and details) and the
// image URLs this server hands out.
// Answers are computed from the request (position, time, codes issued here), in each host's shape.
package stubs.server

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.tan

class OtherHosts(private val s: State) {
    private fun hex(n: Int) = UUID.randomUUID().toString().replace("-", "").take(n)

    // ---------------- OpenWeatherMap ----------------
    /** Deterministic value in [0, 1) for a place (0.1 degree cell) and a time slot. */
    private fun noise(lat: Double, lon: Double, slot: Long, salt: Long): Double {
        fun mix(v: Long): Long { // SplitMix64 finaliser
            var z = v + -7046029254386353131L
            z = (z xor (z ushr 30)) * -4658895280553007687L; z = (z xor (z ushr 27)) * -7723592293110705685L
            return z xor (z ushr 31)
        }
        var h = 0L
        for (x in longArrayOf((lat * 10).roundToLong(), (lon * 10).roundToLong(), slot, salt)) h = mix(h xor x)
        return (h ushr 11).toDouble() / (1L shl 53)
    }
    /** Noise that changes smoothly over the hours (blocks of 3 h, linearly blended). */
    private fun smooth(lat: Double, lon: Double, t: Instant, salt: Long): Double {
        val hours = t.epochSecond / 3600.0; val block = Math.floorDiv(hours.toLong(), 3L); val f = (hours / 3 - block)
        return noise(lat, lon, block, salt) * (1 - f) + noise(lat, lon, block + 1, salt) * f
    }
    private fun dayOfYear(t: Instant) = t.atZone(ZoneOffset.UTC).dayOfYear
    private fun solarHour(lon: Double, t: Instant) = ((t.epochSecond % 86400) / 3600.0 + lon / 15 + 48) % 24

    /** Sunrise and sunset (UTC) of the day containing t at this place, from the solar declination. */
    private fun sun(lat: Double, lon: Double, t: Instant): Pair<Instant, Instant> {
        val decl = Math.toRadians(23.44) * sin(2 * PI * (284 + dayOfYear(t)) / 365.0)
        val cosH = (-tan(Math.toRadians(lat)) * tan(decl)).coerceIn(-1.0, 1.0)
        val halfDayHours = Math.toDegrees(acos(cosH)) / 15
        val noon = t.truncatedTo(ChronoUnit.DAYS).plusSeconds(((12 - lon / 15) * 3600).toLong())
        return noon.minusSeconds((halfDayHours * 3600).toLong()) to noon.plusSeconds((halfDayHours * 3600).toLong())
    }
    private fun tempC(lat: Double, lon: Double, t: Instant): Double {
        val hemi = if (lat >= 0) 1 else -1
        val annual = 27 - 0.35 * abs(lat)
        val seasonal = -hemi * 0.22 * abs(lat) * cos(2 * PI * (dayOfYear(t) - 15) / 365.25)
        val diurnal = 5 * sin(2 * PI * (solarHour(lon, t) - 9) / 24)
        return annual + seasonal + diurnal + (smooth(lat, lon, t, 1) - 0.5) * 4
    }
    private val descriptions = mapOf(
        "01" to ("clear sky" to "ciel dégagé"), "02" to ("few clouds" to "peu nuageux"), "03" to ("scattered clouds" to "partiellement nuageux"),
        "04" to ("broken clouds" to "nuageux"), "09" to ("shower rain" to "averses"), "10" to ("light rain" to "pluie légère"), "13" to ("snow" to "neige"))
    /**
     * Every value here comes from a hash of position and time plus simple seasonal and daily
     * curves, whereas OpenWeatherMap reports observed and modelled weather for the place.
     */
    private fun weatherItem(lat: Double, lon: Double, t: Instant, units: String, lang: String, daily: Boolean = false): MutableMap<String, Any?> {
        val c = tempC(lat, lon, t)
        val clouds = (smooth(lat, lon, t, 2) * 100).toInt()
        val wet = smooth(lat, lon, t, 3)
        val code = when { clouds < 20 -> "01"; clouds < 40 -> "02"; clouds < 60 -> "03"; clouds < 80 || wet < 0.4 -> "04"; c < 0 -> "13"; wet < 0.7 -> "10"; else -> "09" }
        val (rise, set) = sun(lat, lon, t)
        val icon = code + if (daily || (t >= rise && t < set)) "d" else "n"
        val id = mapOf("01" to 800, "02" to 801, "03" to 802, "04" to 804, "09" to 521, "10" to 500, "13" to 600).getValue(code)
        val main = when (code) { "01" -> "Clear"; "09", "10" -> "Rain"; "13" -> "Snow"; else -> "Clouds" }
        val d = descriptions.getValue(code)
        fun temp(x: Double) = Math.round(when (units) { "imperial" -> x * 9 / 5 + 32; "standard" -> x + 273.15; else -> x } * 100) / 100.0
        val wind = 1 + smooth(lat, lon, t, 4) * 9
        return linkedMapOf("dt" to t.epochSecond, "sunrise" to rise.epochSecond, "sunset" to set.epochSecond, "temp" to temp(c),
            "feels_like" to temp(c - wind * 0.3), "pressure" to (1000 + (smooth(lat, lon, t, 5) * 30).toInt()), "humidity" to (40 + clouds / 2),
            "clouds" to clouds, "wind_speed" to Math.round((if (units == "imperial") wind * 2.237 else wind) * 100) / 100.0,
            "wind_deg" to (smooth(lat, lon, t, 6) * 360).toInt(),
            "weather" to listOf(linkedMapOf("id" to id, "main" to main, "description" to if (lang.startsWith("fr")) d.second else d.first, "icon" to icon)))
    }
    private fun coords(req: Req): Pair<Double, Double>? {
        val lat = req.query["lat"]?.toDoubleOrNull(); val lon = req.query["lon"]?.toDoubleOrNull()
        return if (lat == null || lon == null || abs(lat) > 90 || abs(lon) > 180) null else lat to lon
    }
    private fun owmCheck(req: Req): Resp? = when {
        // Any non-blank appid passes here, whereas OpenWeatherMap answers 401 to keys it did not
        // issue.
        req.query["appid"].isNullOrBlank() -> jsonResp(401, mapOf("cod" to 401, "message" to "Invalid API key. Please see https://openweathermap.org/faq#error401 for more info."))
        coords(req) == null -> jsonResp(400, mapOf("cod" to "400", "message" to "wrong latitude or longitude"))
        else -> null
    }

    private fun onecall(req: Req): Any {
        owmCheck(req)?.let { return it }
        val (lat, lon) = coords(req)!!
        val units = req.query["units"] ?: "standard"; val lang = req.query["lang"] ?: "en"
        val exclude = req.query["exclude"].orEmpty().split(",").map { it.trim() }.toSet()
        val t = now().truncatedTo(ChronoUnit.SECONDS)
        // The zone here is an Etc/GMT name with a whole-hour offset rounded from longitude alone,
        // whereas OpenWeatherMap returns the place's IANA zone name and its real offset, daylight
        // saving included.
        val offset = Math.round(lon / 15).toInt()
        val out = linkedMapOf<String, Any?>("lat" to lat, "lon" to lon, "timezone" to "Etc/GMT" + (if (offset > 0) "-$offset" else if (offset < 0) "+${-offset}" else ""),
            "timezone_offset" to offset * 3600)
        if ("current" !in exclude) out["current"] = weatherItem(lat, lon, t, units, lang)
        val hour = t.truncatedTo(ChronoUnit.HOURS)
        if ("hourly" !in exclude) out["hourly"] = (0 until 48).map { weatherItem(lat, lon, hour.plus(it.toLong(), ChronoUnit.HOURS), units, lang).apply { remove("sunrise"); remove("sunset") } }
        if ("daily" !in exclude) out["daily"] = (0 until 8).map { d ->
            val noon = t.truncatedTo(ChronoUnit.DAYS).plus(d.toLong(), ChronoUnit.DAYS).plusSeconds(((12 - lon / 15) * 3600).toLong())
            val temps = (0 until 24).map { h -> tempC(lat, lon, noon.minus(12, ChronoUnit.HOURS).plus(h.toLong(), ChronoUnit.HOURS)) }
            fun conv(x: Double) = Math.round(when (units) { "imperial" -> x * 9 / 5 + 32; "standard" -> x + 273.15; else -> x } * 100) / 100.0
            weatherItem(lat, lon, noon, units, lang, daily = true).apply {
                this["temp"] = linkedMapOf("day" to conv(tempC(lat, lon, noon)), "min" to conv(temps.min()), "max" to conv(temps.max()),
                    "night" to conv(temps.first()), "eve" to conv(temps[18]), "morn" to conv(temps[6]))
                remove("feels_like")
            }
        }
        return out
    }

    private fun airItem(lat: Double, lon: Double, t: Instant): Map<String, Any?> {
        fun n(salt: Long) = smooth(lat, lon, t, 100 + salt)
        val daylight = sin(PI * ((solarHour(lon, t) - 6) / 14).coerceIn(0.0, 1.0))
        val pm25 = 3 + 60 * n(1) * n(2); val pm10 = pm25 * (1.3 + n(3)); val no2 = 4 + 80 * n(4) * n(2); val o3 = 20 + 120 * daylight * n(5)
        val level = maxOf(
            listOf(10.0, 25.0, 50.0, 75.0).count { pm25 >= it }, listOf(20.0, 50.0, 100.0, 200.0).count { pm10 >= it },
            listOf(40.0, 70.0, 150.0, 200.0).count { no2 >= it }, listOf(60.0, 100.0, 140.0, 180.0).count { o3 >= it }) + 1
        fun r(x: Double) = Math.round(x * 100) / 100.0
        return linkedMapOf("main" to mapOf("aqi" to level), "components" to linkedMapOf("co" to r(200 + 400 * n(6) * n(2)), "no" to r(no2 * 0.1),
            "no2" to r(no2), "o3" to r(o3), "so2" to r(0.5 + 15 * n(7)), "pm2_5" to r(pm25), "pm10" to r(pm10), "nh3" to r(0.3 + 6 * n(8))),
            "dt" to t.epochSecond)
    }
    private fun air(req: Req, forecast: Boolean): Any {
        owmCheck(req)?.let { return it }
        val (lat, lon) = coords(req)!!
        val hour = now().truncatedTo(ChronoUnit.HOURS)
        val list = if (forecast) (0 until 96).map { airItem(lat, lon, hour.plus(it.toLong(), ChronoUnit.HOURS)) } else listOf(airItem(lat, lon, hour))
        return linkedMapOf("coord" to linkedMapOf("lon" to lon, "lat" to lat), "list" to list)
    }

    val weather = Router().apply {
        get("data/2.5/onecall") { onecall(it) }
        get("data/3.0/onecall") { onecall(it) }
        get("data/2.5/air_pollution") { air(it, false) }
        get("data/2.5/air_pollution/forecast") { air(it, true) }
    }

    // ---------------- Strava and Fitbit OAuth 2 ----------------
    private fun authorize(req: Req, provider: String, clientId: String?): Resp {
        val redirect = req.query["redirect_uri"]
        if (req.query["client_id"] != clientId || clientId == null) return textResp(400, "invalid client_id")
        if (redirect.isNullOrBlank()) return textResp(400, "missing redirect_uri")
        if (req.query["response_type"] != "code") return textResp(400, "response_type must be code")
        // The code is issued and the browser sent straight back without any sign-in or approval
        // step, whereas Strava and Fitbit first show the user a login and consent page.
        val code = hex(40)
        s.oauthCodes[code] = "$provider|$redirect"
        val sep = if ('?' in redirect) "&" else "?"
        return redirect("$redirect${sep}code=$code" + (req.query["state"]?.let { "&state=${enc(it)}" } ?: "") +
            (req.query["scope"] ?: req.query["approval_prompt"]?.let { "read" })?.let { "&scope=${enc(it)}" }.orEmpty())
    }
    private fun params(req: Req) = req.query + (if (req.contentType.startsWith("application/x-www-form-urlencoded")) req.form()
        else if (req.contentType.contains("json")) req.obj().mapValues { it.value.toString() } else emptyMap())

    private fun issue(provider: String, owner: String): Pair<String, String> {
        val access = hex(40); val refresh = hex(40)
        s.oauthTokens[access] = provider to owner; s.oauthRefresh[refresh] = provider to owner
        return access to refresh
    }

    val strava = Router().apply {
        get("oauth/mobile/authorize") { authorize(it, "strava", s.whiteLabel.str("stravaId")) }
        get("oauth/authorize") { authorize(it, "strava", s.whiteLabel.str("stravaId")) }
        val token: (Req) -> Any? = token@{ req ->
            val p = params(req)
            fun bad(resource: String, field: String, status: Int = 400) = jsonResp(status,
                mapOf("message" to "Bad Request", "errors" to listOf(mapOf("resource" to resource, "field" to field, "code" to "invalid"))))
            if (p["client_id"] != s.whiteLabel.str("stravaId")) return@token bad("Application", "client_id", 401)
            if (p["client_secret"] != s.whiteLabel.str("stravaSecret")) return@token bad("Application", "client_secret", 401)
            val owner = when (p["grant_type"]) {
                "authorization_code" -> {
                    if (s.oauthCodes[p["code"]]?.startsWith("strava|") != true) return@token bad("AuthorizationCode", "code")
                    // A new random athlete id is drawn on every code exchange, and the names in
                    // the answer are fixed, whereas Strava returns the same id and the real
                    // profile each time the same athlete authorizes.
                    s.oauthCodes.remove(p["code"]); (10_000_000L + (Math.random() * 89_999_999).toLong()).toString()
                }
                "refresh_token" -> s.oauthRefresh.remove(p["refresh_token"])?.takeIf { it.first == "strava" }?.second ?: return@token bad("RefreshToken", "refresh_token")
                else -> return@token bad("Application", "grant_type")
            }
            val (access, refresh) = issue("strava", owner)
            linkedMapOf("token_type" to "Bearer", "expires_at" to now().epochSecond + 21600, "expires_in" to 21600, "refresh_token" to refresh,
                "access_token" to access, "athlete" to linkedMapOf("id" to owner.toLong(), "resource_state" to 2, "firstname" to "Strava", "lastname" to "Athlete"))
        }
        post("oauth/token", token)
        post("api/v3/oauth/token", token)
    }

    val fitbit = Router().apply {
        get("oauth2/authorize") { authorize(it, "fitbit", s.whiteLabel.str("fitbitId")) }
        post("oauth2/token") token@{ req ->
            fun err(status: Int, type: String, msg: String) = jsonResp(status, mapOf("errors" to listOf(mapOf("errorType" to type, "message" to msg)), "success" to false))
            val basic = req.header("Authorization")?.takeIf { it.startsWith("Basic ") }?.removePrefix("Basic ")?.trim()
                ?.let { runCatching { String(Base64.getDecoder().decode(it)) }.getOrNull() }
            if (basic != "${s.whiteLabel.str("fitbitId")}:${s.whiteLabel.str("fitbitSecret")}") return@token err(401, "invalid_client", "Invalid authorization header. Client id or secret is wrong.")
            val p = params(req)
            val owner = when (p["grant_type"]) {
                "authorization_code" -> {
                    val issued = s.oauthCodes[p["code"]]?.takeIf { it.startsWith("fitbit|") } ?: return@token err(400, "invalid_grant", "Authorization code invalid: ${p["code"]}")
                    if (p["redirect_uri"] != null && issued.substringAfter("|") != p["redirect_uri"]) return@token err(400, "invalid_request", "Redirect_uri mismatch: ${p["redirect_uri"]}")
                    // Each code exchange yields a fresh random six-character user id, whereas
                    // Fitbit returns the same user_id for the same account every time.
                    s.oauthCodes.remove(p["code"]); hex(6).uppercase()
                }
                "refresh_token" -> s.oauthRefresh.remove(p["refresh_token"])?.takeIf { it.first == "fitbit" }?.second ?: return@token err(400, "invalid_grant", "Refresh token invalid")
                else -> return@token err(400, "unsupported_grant_type", "The grant type is not supported")
            }
            val (access, refresh) = issue("fitbit", owner)
            // The scope is always this fixed pair, whatever was requested at authorize, whereas
            // Fitbit reports the scopes the user actually granted.
            linkedMapOf("access_token" to access, "expires_in" to 28800, "refresh_token" to refresh, "scope" to "activity profile",
                "token_type" to "Bearer", "user_id" to owner)
        }
    }

    // ---------------- Garmin OAuth 1.0a ----------------
    private fun oauthParams(req: Req): Map<String, String> {
        val header = req.header("Authorization")?.takeIf { it.startsWith("OAuth ", true) }?.substring(6).orEmpty()
        val fromHeader = Regex("""([\w_]+)="([^"]*)"""").findAll(header).associate { java.net.URLDecoder.decode(it.groupValues[1], "UTF-8") to java.net.URLDecoder.decode(it.groupValues[2], "UTF-8") }
        val form = if (req.contentType.startsWith("application/x-www-form-urlencoded")) req.form() else emptyMap()
        return req.query + form + fromHeader
    }
    val garmin = Router().apply {
        // Only the presence of oauth_signature is checked here; OAuth 1.0a requires the provider
        // to recompute the signature with the consumer secret and reject a mismatch.
        val requestToken: (Req) -> Any? = { req ->
            val p = oauthParams(req)
            if (p["oauth_consumer_key"].isNullOrEmpty() || p["oauth_consumer_key"] != s.whiteLabel.str("garminKey")) textResp(401, "Invalid consumer key")
            else if (p["oauth_signature"].isNullOrEmpty()) textResp(401, "Missing signature")
            else {
                val g = GarminRequest(hex(36), hex(32), p["oauth_callback"]?.takeIf { it != "oob" })
                s.garminRequests[g.token] = g
                textResp(200, "oauth_token=${g.token}&oauth_token_secret=${g.secret}&oauth_callback_confirmed=true", "application/x-www-form-urlencoded")
            }
        }
        // This step checks the consumer key, request token and verifier but not the signature, and
        // the request token secret handed out earlier is never used to verify anything.
        val accessToken: (Req) -> Any? = { req ->
            val p = oauthParams(req)
            val g = s.garminRequests[p["oauth_token"]]
            if (p["oauth_consumer_key"] != s.whiteLabel.str("garminKey")) textResp(401, "Invalid consumer key")
            else if (g == null || g.verifier == null || g.verifier != p["oauth_verifier"]) textResp(401, "Invalid request token or verifier")
            else {
                s.garminRequests.remove(g.token)
                val token = hex(36); val secret = hex(32)
                s.garminAccess[token] = secret
                textResp(200, "oauth_token=$token&oauth_token_secret=$secret", "application/x-www-form-urlencoded")
            }
        }
        on("GET", "oauth-service/oauth/request_token", requestToken); on("POST", "oauth-service/oauth/request_token", requestToken)
        on("GET", "oauth-service/oauth/access_token", accessToken); on("POST", "oauth-service/oauth/access_token", accessToken)
        // The page where the user approves; it sends the browser back to the app with a verifier.
        get("oauthConfirm") { req ->
            val g = s.garminRequests[req.query["oauth_token"]] ?: return@get textResp(400, "Unknown or expired request token", "text/html; charset=utf-8")
            // Opening the confirm page is enough to get a verifier here, with no Garmin login or
            // approval.
            val verifier = g.verifier ?: hex(16).also { g.verifier = it }
            val callback = req.query["oauth_callback"] ?: g.callback
            if (callback == null) textResp(200, "<html><body>Verifier: $verifier</body></html>", "text/html; charset=utf-8")
            else redirect(callback + (if ('?' in callback) "&" else "?") + "oauth_token=${g.token}&oauth_verifier=$verifier")
        }
    }

    // ---------------- Google Directions ----------------
    private fun latLng(v: String?) = v?.split(",")?.takeIf { it.size == 2 }?.let { (a, b) ->
        val lat = a.trim().toDoubleOrNull(); val lng = b.trim().toDoubleOrNull()
        if (lat == null || lng == null || abs(lat) > 90 || abs(lng) > 180) null else lat to lng
    }
    private fun distText(m: Double) = if (m < 1000) "${m.toInt()} m" else String.format(java.util.Locale.ROOT, "%.1f km", m / 1000)
    private fun durText(sec: Double): String {
        val mins = Math.max(1, Math.round(sec / 60).toInt()); val h = mins / 60; val m = mins % 60
        return if (h == 0) "$m min${if (m == 1) "" else "s"}" else "$h hour${if (h == 1) "" else "s"}" + if (m > 0) " $m min${if (m == 1) "" else "s"}" else ""
    }
    private fun compass(a: Pair<Double, Double>, b: Pair<Double, Double>): String {
        val dLon = Math.toRadians(b.second - a.second)
        val y = sin(dLon) * cos(Math.toRadians(b.first))
        val x = cos(Math.toRadians(a.first)) * sin(Math.toRadians(b.first)) - sin(Math.toRadians(a.first)) * cos(Math.toRadians(b.first)) * cos(dLon)
        val deg = (Math.toDegrees(atan2(y, x)) + 360) % 360
        return listOf("north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest")[((deg + 22.5) / 45).toInt() % 8]
    }
    private fun loc(p: Pair<Double, Double>) = linkedMapOf("lat" to p.first, "lng" to p.second)

    val google = Router().apply {
        get("maps/api/directions/json") { req ->
            val empty = { status: String, msg: String? -> jsonResp(200, linkedMapOf("error_message" to msg, "geocoded_waypoints" to emptyList<Any>(), "routes" to emptyList<Any>(), "status" to status)) }
            // Any non-blank key is accepted, whereas Google answers REQUEST_DENIED for a key that
            // is invalid or not enabled for the API.
            if (req.query["key"].isNullOrBlank()) return@get empty("REQUEST_DENIED", "You must use an API key to authenticate each request to Google Maps Platform APIs.")
            if (req.query["origin"].isNullOrBlank() || req.query["destination"].isNullOrBlank()) return@get empty("INVALID_REQUEST", "Invalid request. Missing the 'origin' or 'destination' parameter.")
            val from = latLng(req.query["origin"]); val to = latLng(req.query["destination"])
            // This stand-in has no geocoder: only "lat,lng" positions are understood.
            if (from == null || to == null) return@get empty("NOT_FOUND", null)
            val total = haversine(from.first, from.second, to.first, to.second)
            val mode = (req.query["mode"] ?: "driving").lowercase()
            // ZERO_RESULTS here depends only on straight-line distance (over 2000 km, or over 500
            // km on foot), whereas Google decides by whether its network has a route.
            if (total > 2_000_000 || (mode == "walking" && total > 500_000)) return@get empty("ZERO_RESULTS", null)
            val speed = when (mode) { "walking" -> 1.3; "bicycling" -> 4.2; "transit" -> 8.0; else -> 11.0 }
            val n = ceil(total / 400).toInt().coerceIn(1, 8)
            // The route is the straight line cut into at most eight equal pieces, with times from
            // one fixed speed per mode, whereas Google follows real roads and paths and takes
            // traffic and road data into account.
            val pts = (0..n).map { i -> from.first + (to.first - from.first) * i / n to from.second + (to.second - from.second) * i / n }
            val steps = (0 until n).map { i ->
                val d = haversine(pts[i].first, pts[i].second, pts[i + 1].first, pts[i + 1].second)
                val text = when (i) { 0 -> "Head <b>${compass(pts[0], pts[1])}</b>"; n - 1 -> "Continue straight to your destination"; else -> "Continue straight" }
                linkedMapOf("distance" to linkedMapOf("text" to distText(d), "value" to Math.round(d)),
                    "duration" to linkedMapOf("text" to durText(d / speed), "value" to Math.round(d / speed)),
                    "end_location" to loc(pts[i + 1]), "html_instructions" to text, "polyline" to linkedMapOf("points" to encodePolyline(listOf(pts[i], pts[i + 1]))),
                    "start_location" to loc(pts[i]), "travel_mode" to mode.uppercase())
            }
            val leg = linkedMapOf("distance" to linkedMapOf("text" to distText(total), "value" to Math.round(total)),
                "duration" to linkedMapOf("text" to durText(total / speed), "value" to Math.round(total / speed)),
                "end_address" to "${to.first},${to.second}", "end_location" to loc(to), "start_address" to "${from.first},${from.second}",
                "start_location" to loc(from), "steps" to steps, "traffic_speed_entry" to emptyList<Any>(), "via_waypoint" to emptyList<Any>())
            linkedMapOf("geocoded_waypoints" to List(2) { linkedMapOf("geocoder_status" to "OK", "types" to listOf("street_address")) },
                "routes" to listOf(linkedMapOf(
                    "bounds" to linkedMapOf("northeast" to loc(maxOf(from.first, to.first) to maxOf(from.second, to.second)),
                        "southwest" to loc(minOf(from.first, to.first) to minOf(from.second, to.second))),
                    "copyrights" to "Map data (stand-in)", "legs" to listOf(leg), "overview_polyline" to linkedMapOf("points" to encodePolyline(pts)),
                    "summary" to "Straight line", "warnings" to emptyList<Any>(), "waypoint_order" to emptyList<Any>())),
                "status" to "OK")
        }
    }

    // ---------------- Google Places (web service) ----------------
    // Addresses come from the seed's gazetteer ("places"); a query matches an address containing it.
    private val places = s.seed.maps("places")
    init {
        google.get("maps/api/place/autocomplete/json") { req ->
            if (req.query["key"].isNullOrBlank()) return@get jsonResp(200, linkedMapOf("predictions" to emptyList<Any>(), "status" to "REQUEST_DENIED"))
            val input = req.query["input"]?.trim().orEmpty()
            if (input.isEmpty()) return@get jsonResp(200, linkedMapOf("predictions" to emptyList<Any>(), "status" to "INVALID_REQUEST"))
            // Matching runs only over the seed list and keeps its order with no ranking, whereas
            // Places predicts from its worldwide data and orders the results by relevance.
            val found = places.filter { it.str("address")!!.contains(input, ignoreCase = true) }
            linkedMapOf("predictions" to found.map { linkedMapOf("description" to it.str("address"), "place_id" to it.str("id")) },
                "status" to if (found.isEmpty()) "ZERO_RESULTS" else "OK")
        }
        google.get("maps/api/place/details/json") { req ->
            if (req.query["key"].isNullOrBlank()) return@get jsonResp(200, linkedMapOf("status" to "REQUEST_DENIED"))
            val place = places.firstOrNull { it.str("id") == req.query["place_id"] }
                ?: return@get jsonResp(200, linkedMapOf("status" to "NOT_FOUND"))
            linkedMapOf("result" to linkedMapOf("place_id" to place.str("id"), "formatted_address" to place.str("address"),
                "geometry" to linkedMapOf("location" to linkedMapOf("lat" to place.dbl("lat"), "lng" to place.dbl("lng")))), "status" to "OK")
        }
    }

    // ---------------- images ----------------
    /** Uploaded images, or a generated PNG (a colour block keyed by the name) for seed images. */
    fun image(req: Req, segs: List<String>): Resp {
        val id = segs.singleOrNull() ?: throw ApiError(404, "IMAGE_NOT_FOUND", "No such image", "image")
        s.images[id]?.let { return Resp(200, it.second, it.first) }
        if (!id.startsWith("seed-")) throw ApiError(404, "IMAGE_NOT_FOUND", "No such image", "image")
        System.setProperty("java.awt.headless", "true")
        val img = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color.getHSBColor((id.hashCode() and 0xffff) / 65535f, 0.55f, 0.85f); g.fillRect(0, 0, 96, 96)
        g.color = Color.WHITE; g.fillOval(28, 28, 40, 40); g.dispose()
        val out = ByteArrayOutputStream(); ImageIO.write(img, "png", out)
        s.images[id] = "image/png" to out.toByteArray()
        return Resp(200, out.toByteArray(), "image/png")
    }
}
