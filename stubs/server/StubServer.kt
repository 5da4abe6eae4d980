// Stand-in for the app's backend (api.teamapp.example/api/2.0) and for the outside hosts the app
// calls (OpenWeatherMap, Strava, Fitbit, Garmin OAuth 1, Google Directions and Places). This file holds the
// HTTP plumbing: start/stop, the host dispatch, a tiny router and the JSON/form/multipart helpers.
// A request for https://HOST/PATH may arrive as http://127.0.0.1:PORT/HOST/PATH or, with the app's
// squadr.hosts setting (scheme and host replaced), as http://127.0.0.1:PORT/PATH: the hosts' paths
// don't overlap (api/2.0, data/2.5, oauth, oauth2, oauth-service, oauthConfirm, maps), so both work.
// In-process: val server = StubServer.start(port = 0); server.baseUrl; server.stop()  (fresh seed each start)
// Standalone: java -cp <test class path> stubs.server.StubServerKt [port=8080] [seed.json]
//   e.g. mvn -f build/app/pom.xml test-compile org.codehaus.mojo:exec-maven-plugin:3.1.1:java \
//        -Dexec.mainClass=stubs.server.StubServerKt -Dexec.classpathScope=test -Dexec.args=8080
package stubs.server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.Executors

/** An answer in the app's error shape {requestId, module, error, errorMessage, technicalError}. */
class ApiError(val status: Int, val code: String, message: String, val module: String = "api") : RuntimeException(message)

/** A raw answer, used as is (outside hosts have their own error shapes). */
class Resp(val status: Int, val body: ByteArray = ByteArray(0), val type: String = "application/json; charset=utf-8",
           val headers: Map<String, String> = emptyMap())

class Part(val name: String, val filename: String?, val contentType: String?, val data: ByteArray) {
    val text get() = String(data, Charsets.UTF_8)
}

class Req(private val ex: HttpExchange, val method: String, val query: Map<String, String>, val body: ByteArray, val base: String) {
    val params = HashMap<String, String>()
    fun header(name: String): String? = ex.requestHeaders.getFirst(name)
    fun param(name: String) = params.getValue(name)
    val contentType get() = header("Content-Type") ?: ""
    val json: Any? by lazy {
        if (body.isEmpty()) null else try { Json.read(String(body, Charsets.UTF_8)) } catch (e: Exception) {
            throw ApiError(400, "INVALID_JSON", "The request body is not valid JSON", "request")
        }
    }
    @Suppress("UNCHECKED_CAST")
    fun obj(): Map<String, Any?> = json as? Map<String, Any?> ?: throw ApiError(400, "INVALID_BODY", "A JSON object body is expected", "request")
    fun form(): Map<String, String> = parseForm(String(body, Charsets.UTF_8))
    fun multipart(): Map<String, Part> {
        val boundary = contentType.split(";").map { it.trim() }.firstOrNull { it.startsWith("boundary=") }
            ?.removePrefix("boundary=")?.trim('"') ?: throw ApiError(400, "INVALID_BODY", "A multipart body is expected", "request")
        val raw = String(body, Charsets.ISO_8859_1)
        val parts = LinkedHashMap<String, Part>()
        for (chunk in raw.split("--$boundary")) {
            val c = chunk.removePrefix("\r\n")
            if (c.isBlank() || c.startsWith("--")) continue
            val split = c.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: continue
            val headers = c.substring(0, split).split("\r\n")
            val content = c.substring(split + 4).removeSuffix("\r\n")
            val disposition = headers.firstOrNull { it.lowercase().startsWith("content-disposition") } ?: continue
            fun attr(n: String) = Regex("""$n="([^"]*)"""").find(disposition)?.groupValues?.get(1)
            val name = attr("name") ?: continue
            val type = headers.firstOrNull { it.lowercase().startsWith("content-type") }?.substringAfter(":")?.trim()
            parts[name] = Part(name, attr("filename"), type, content.toByteArray(Charsets.ISO_8859_1))
        }
        return parts
    }
}

/** Matches path segments against patterns like "my/activities/{aid}/{id}", in the order added. */
class Router {
    private class Route(val method: String, val pattern: List<String>, val handler: (Req) -> Any?)
    private val routes = mutableListOf<Route>()
    fun on(method: String, pattern: String, handler: (Req) -> Any?) {
        routes += Route(method, pattern.split("/").filter { it.isNotEmpty() }, handler)
    }
    fun get(p: String, h: (Req) -> Any?) = on("GET", p, h)
    fun post(p: String, h: (Req) -> Any?) = on("POST", p, h)
    fun put(p: String, h: (Req) -> Any?) = on("PUT", p, h)
    fun patch(p: String, h: (Req) -> Any?) = on("PATCH", p, h)
    fun delete(p: String, h: (Req) -> Any?) = on("DELETE", p, h)

    /** The handler's value: a Resp, nothing (204), or anything else written as JSON with 200. */
    fun dispatch(req: Req, segs: List<String>, module: String): Resp {
        var pathKnown = false
        for (r in routes) {
            if (r.pattern.size != segs.size) continue
            val found = HashMap<String, String>()
            val match = r.pattern.indices.all { i ->
                val p = r.pattern[i]
                if (p.startsWith("{")) { found[p.trim('{', '}')] = segs[i]; true } else p == segs[i]
            }
            if (!match) continue
            if (r.method != req.method) { pathKnown = true; continue }
            req.params.putAll(found)
            return when (val v = r.handler(req)) {
                is Resp -> v
                null, Unit, is Boolean -> Resp(204) // a void endpoint
                else -> jsonResp(200, v)
            }
        }
        if (pathKnown) throw ApiError(405, "METHOD_NOT_ALLOWED", "${req.method} is not allowed on /${segs.joinToString("/")}", module)
        throw ApiError(404, "ROUTE_NOT_FOUND", "No route for ${req.method} /${segs.joinToString("/")}", module)
    }
}

object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)
    fun read(text: String): Any? = adapter.fromJson(text)
    fun write(value: Any?): String = adapter.toJson(value)
}

fun jsonResp(status: Int, value: Any?) = Resp(status, Json.write(value).toByteArray(Charsets.UTF_8))
fun textResp(status: Int, text: String, type: String = "text/plain; charset=utf-8") = Resp(status, text.toByteArray(Charsets.UTF_8), type)
fun redirect(location: String) = Resp(302, ByteArray(0), "text/plain", mapOf("Location" to location))

fun parseForm(text: String): Map<String, String> = text.split("&").filter { it.isNotEmpty() }.associate {
    val k = it.substringBefore("="); val v = it.substringAfter("=", "")
    URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
}

fun enc(s: String): String = java.net.URLEncoder.encode(s, "UTF-8").replace("+", "%20")

// ---- small typed readers over parsed JSON / seed maps ----
fun Map<String, Any?>.str(k: String): String? = when (val v = this[k]) {
    null -> null
    is Double -> if (v % 1.0 == 0.0) v.toLong().toString() else v.toString()
    else -> v.toString()
}
fun Map<String, Any?>.int(k: String): Int? = when (val v = this[k]) { is Number -> v.toInt(); is String -> v.toIntOrNull(); else -> null }
fun Map<String, Any?>.dbl(k: String): Double? = when (val v = this[k]) { is Number -> v.toDouble(); is String -> v.toDoubleOrNull(); else -> null }
fun Map<String, Any?>.bool(k: String): Boolean? = when (val v = this[k]) { is Boolean -> v; is String -> v.toBooleanStrictOrNull(); else -> null }
@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.maps(k: String): List<Map<String, Any?>> = (this[k] as? List<*>)?.filterIsInstance<Map<String, Any?>>() ?: emptyList()
@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.obj(k: String): Map<String, Any?> = this[k] as? Map<String, Any?> ?: emptyMap()
fun Map<String, Any?>.strs(k: String): List<String> = (this[k] as? List<*>)?.mapNotNull { it?.let { x -> if (x is Double && x % 1.0 == 0.0) x.toLong().toString() else x.toString() } } ?: emptyList()
fun Map<String, Any?>.need(k: String, module: String = "request"): String =
    str(k)?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "MISSING_FIELD", "The field '$k' is required", module)

// ---- time ----
private val isoFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
fun now(): Instant = Instant.now()
fun iso(t: Instant): String = isoFormat.format(t)
fun parseTime(s: String?): Instant? {
    if (s.isNullOrBlank()) return null
    // A "+hh:mm" offset sent unencoded in a query string arrives as a space.
    val t = s.trim().replace(Regex(""" (\d{2}:?\d{2})$"""), "+$1")
    return runCatching { Instant.parse(t) }.getOrNull()
        ?: runCatching { OffsetDateTime.parse(t).toInstant() }.getOrNull()
        ?: runCatching { OffsetDateTime.parse(t, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS]XX")).toInstant() }.getOrNull()
        ?: runCatching { LocalDateTime.parse(t).toInstant(ZoneOffset.UTC) }.getOrNull()
        ?: runCatching { LocalDate.parse(t).atStartOfDay().toInstant(ZoneOffset.UTC) }.getOrNull()
        ?: t.toLongOrNull()?.let { if (it > 100_000_000_000L) Instant.ofEpochMilli(it) else Instant.ofEpochSecond(it) }
}
/** Midnight UTC of today plus [days]. */
fun dayStart(days: Int): Instant = now().truncatedTo(ChronoUnit.DAYS).plus(days.toLong(), ChronoUnit.DAYS)

// ---- geometry and Google's encoded polyline format ----
fun haversine(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val r = 6_371_000.0
    val dLat = Math.toRadians(lat2 - lat1); val dLng = Math.toRadians(lng2 - lng1)
    val a = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
    return 2 * r * Math.asin(Math.sqrt(a))
}
fun pathLength(points: List<Pair<Double, Double>>) = points.zipWithNext().sumOf { (a, b) -> haversine(a.first, a.second, b.first, b.second) }

fun encodePolyline(points: List<Pair<Double, Double>>): String {
    val sb = StringBuilder(); var pLat = 0L; var pLng = 0L
    fun put(v: Long) {
        var x = if (v < 0) (v shl 1).inv() else v shl 1
        while (x >= 0x20) { sb.append(((0x20 or (x and 0x1f).toInt()) + 63).toChar()); x = x shr 5 }
        sb.append((x + 63).toInt().toChar())
    }
    for ((lat, lng) in points) {
        val la = Math.round(lat * 1e5); val ln = Math.round(lng * 1e5)
        put(la - pLat); put(ln - pLng); pLat = la; pLng = ln
    }
    return sb.toString()
}

fun decodePolyline(s: String): List<Pair<Double, Double>> {
    val out = mutableListOf<Pair<Double, Double>>(); var i = 0; var lat = 0L; var lng = 0L
    fun next(): Long? {
        var shift = 0; var result = 0L
        while (true) {
            if (i >= s.length) return null
            val b = s[i++].code - 63
            result = result or ((b and 0x1f).toLong() shl shift); shift += 5
            if (b < 0x20) break
        }
        return if (result and 1L != 0L) (result shr 1).inv() else result shr 1
    }
    while (i < s.length) {
        lat += next() ?: break; lng += next() ?: break
        out += lat / 1e5 to lng / 1e5
    }
    return out
}

class StubServer private constructor(private val http: HttpServer, val state: State) {
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"
    private val app = AppApi(state)
    private val others = OtherHosts(state)

    fun stop() = http.stop(0)

    private fun handle(ex: HttpExchange): Resp {
        val segs = ex.requestURI.rawPath.split("/").filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
        val query = parseForm(ex.requestURI.rawQuery ?: "")
        val body = ex.requestBody.readBytes()
        val base = "http://" + (ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port")
        val req = Req(ex, ex.requestMethod.uppercase(), query, body, base)
        val host = segs.firstOrNull() ?: throw ApiError(404, "ROUTE_NOT_FOUND", "The path must start with a host name")
        val rest = segs.drop(1)
        // Every request, for whichever host, is handled while holding one lock on the shared
        // state, so this server answers one request at a time, unlike the real hosts, which serve
        // many callers at once.
        synchronized(state) {
            return when (host) {
                "api.teamapp.example", "api.service.example" -> app.handle(req, rest)
                "api.openweathermap.org" -> others.weather.dispatch(req, rest, "weather")
                "www.strava.com" -> others.strava.dispatch(req, rest, "strava")
                "api.fitbit.com", "www.fitbit.com" -> others.fitbit.dispatch(req, rest, "fitbit")
                "connectapi.garmin.com", "connect.garmin.com" -> others.garmin.dispatch(req, rest, "garmin")
                "maps.googleapis.com" -> others.google.dispatch(req, rest, "google")
                "images" -> others.image(req, rest)
                // Paths without a host segment (squadr.hosts, or a Retrofit path starting with "/").
                "api" -> app.handle(req, segs)
                "data" -> others.weather.dispatch(req, segs, "weather")
                "oauth" -> others.strava.dispatch(req, segs, "strava")
                "oauth2" -> others.fitbit.dispatch(req, segs, "fitbit")
                "oauth-service", "oauthConfirm" -> others.garmin.dispatch(req, segs, "garmin")
                "maps" -> others.google.dispatch(req, segs, "google")
                else -> throw ApiError(404, "UNKNOWN_HOST", "No stand-in for host '$host'")
            }
        }
    }

    private fun serve(ex: HttpExchange) {
        // An unmatched path or method on an outside host's router, such as the weather, Strava or
        // Google one, gets the app's own error body here, not the error format that service itself
        // returns.
        val resp = try { handle(ex) } catch (e: ApiError) {
            jsonResp(e.status, mapOf("requestId" to UUID.randomUUID().toString(), "module" to e.module, "error" to e.code,
                "errorMessage" to e.message, "technicalError" to "HTTP ${e.status} ${e.code}"))
        } catch (e: Exception) {
            jsonResp(500, mapOf("requestId" to UUID.randomUUID().toString(), "module" to "server", "error" to "INTERNAL_ERROR",
                "errorMessage" to "An internal error occurred", "technicalError" to e.toString()))
        }
        try {
            resp.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            if (resp.type.isNotEmpty() && resp.body.isNotEmpty()) ex.responseHeaders.add("Content-Type", resp.type)
            val noBody = resp.status == 204 || resp.status == 304 || ex.requestMethod.equals("HEAD", true) || resp.body.isEmpty()
            ex.sendResponseHeaders(resp.status, if (noBody) -1 else resp.body.size.toLong())
            if (!noBody) ex.responseBody.use { it.write(resp.body) }
        } finally { ex.close() }
    }

    companion object {
        /** Starts a freshly seeded server; port 0 picks a free port. The seed is read from [seedPath], the
         *  system property stubs.seed, or stubs/server/seed.json found from the working directory upwards. */
        @JvmStatic @JvmOverloads
        fun start(port: Int = 0, seedPath: String? = null, bindAddress: String = "127.0.0.1"): StubServer {
            val state = State.load(findSeed(seedPath))
            // Only plain HTTP is served, with no TLS, unlike the real hosts, which the app reaches
            // over HTTPS.
            val http = HttpServer.create(InetSocketAddress(bindAddress, port), 0)
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            val server = StubServer(http, state)
            http.createContext("/") { server.serve(it) }
            http.start()
            return server
        }

        fun findSeed(seedPath: String?): File {
            (seedPath ?: System.getProperty("stubs.seed"))?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                val f = File(dir, "stubs/server/seed.json")
                if (f.isFile) return f
                dir = dir.parentFile
            }
            throw IllegalStateException("stubs/server/seed.json not found from ${File("").absolutePath}; pass a seed path")
        }
    }
}

/** Standalone: `main [port=8080] [seed.json]`; listens on every interface and blocks. */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8080
    val server = StubServer.start(port, args.getOrNull(1), "0.0.0.0")
    println("Stub server listening on ${server.baseUrl} (e.g. ${server.baseUrl}/api.teamapp.example/api/2.0/settings)")
    Thread.currentThread().join()
}
