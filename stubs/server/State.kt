// Stand-in for the app backend's storage: the in-memory state of one space (users, teams, activity
// records and points, posts, chat, images, tokens) plus the state of the outside OAuth hosts,
// seeded from stubs/server/seed.json. Rankings, missions and challenge progress are computed here
// from the stored activity records.
package stubs.server

import java.io.File
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.time.temporal.IsoFields
import java.time.temporal.TemporalAdjusters

class User(
    val id: String, var email: String, var password: String, var firstName: String, var lastName: String,
    val spaceId: String, var entityId: String?, var languageCode: String, val createdAt: Instant,
) {
    var teamId: String? = null
    var image: String? = null
    var isActivityPublic = true
    var isAdmin = false
    var banned = false
    var kicked = false
    var everInTeam = false
    val fullName get() = "$firstName $lastName"
}

class Team(val id: String, var name: String, var code: String?, val createdAt: Instant) {
    var image: String? = null
    var captainId: String? = null
    val members = mutableListOf<String>()
    val isPrivate get() = !code.isNullOrEmpty()
}

/** One scoring event; points already carry any boost. kind: steps, manual, gps, quiz, mission, bonus. */
class Record(val id: String, val userId: String, val teamId: String?, val activityId: String, val kind: String,
             var time: Instant, var value: Double, var points: Double, val ref: String?)

class GpsUpload(val id: String, val userId: String, val activityId: String, val body: Map<String, Any?>, val receivedAt: Instant)
class QuizAnswer(val ids: List<String>, val text: String, val correct: Boolean, val time: Instant)
class Boost(val fromId: String, val toId: String, val time: Instant)
class Comment(val id: String, val authorId: String, val createdAt: Instant, val message: String) { val likes = linkedSetOf<String>() }
class Post(val id: String, val authorId: String, val spaceId: String, val createdAt: Instant, val message: String?,
           val images: List<String>, val tagId: String?) {
    val likes = linkedSetOf<String>()
    val comments = mutableListOf<Comment>()
}
class Message(val id: String, val conversation: String, val senderId: String, val text: String, val createdAt: Instant)
class GarminRequest(val token: String, val secret: String, val callback: String?) { var verifier: String? = null }

class State(val seed: Map<String, Any?>) {
    private var seq = 0
    fun nextId(prefix: String) = "$prefix-${++seq}"

    val whiteLabel = seed.obj("whiteLabel")
    val space = seed.obj("space")
    val spaceId = space.need("id")
    val groups = seed.maps("groups")
    val languages = seed.maps("languages")
    val activities = seed.maps("activities")
    val quizzes = seed.maps("quizzes")
    val medals = seed.maps("medals").sortedBy { it.int("minimalRank") }
    val challenges = seed.maps("challenges")
    val socialTags = seed.maps("socialTags")
    val blogPosts = seed.maps("blogPosts")
    val trackers = seed.maps("trackers")
    val courses = mutableListOf<Map<String, Any?>>()

    val users = LinkedHashMap<String, User>()
    val teams = LinkedHashMap<String, Team>()
    val tokens = HashMap<String, String>()
    val records = mutableListOf<Record>()
    val gpsUploads = LinkedHashMap<String, GpsUpload>()
    val quizAnswers = HashMap<String, QuizAnswer>()          // "$userId|$quizId"
    val boosts = mutableListOf<Boost>()
    val posts = mutableListOf<Post>()                         // creation order
    val messages = mutableListOf<Message>()
    val lastRead = HashMap<String, Instant>()                 // "$userId|$conversation"
    val images = HashMap<String, Pair<String, ByteArray>>()   // id -> content type, bytes
    val notificationTokens = HashMap<String, Pair<String, String>>() // device uuid -> user id, push code
    val links = HashMap<String, MutableMap<String, Map<String, Any?>>>() // user id -> tracker id -> body
    val forgotPasswordRequests = mutableListOf<Pair<String, Instant>>()
    private val awarded = HashSet<String>()

    // outside hosts
    val oauthCodes = HashMap<String, String>()                // code -> "strava" | "fitbit"
    val oauthTokens = HashMap<String, Pair<String, String>>() // access token -> provider, owner id
    val oauthRefresh = HashMap<String, Pair<String, String>>()
    val garminRequests = HashMap<String, GarminRequest>()
    val garminAccess = HashMap<String, String>()              // access token -> secret

    fun activity(id: String) = activities.firstOrNull { it.str("id") == id }
    fun tag(idOrName: String) = socialTags.firstOrNull { it.str("id") == idOrName || it.str("name").equals(idOrName, true) }
    fun userOrNull(id: String?) = id?.let { users[it] }

    // ---------- points ----------
    fun boostMultiplier(userId: String, at: Instant): Double {
        val hours = space.int("boostDuration") ?: 24
        val active = boosts.count { it.toId == userId && !at.isBefore(it.time) && at.isBefore(it.time.plus(hours.toLong(), ChronoUnit.HOURS)) }
        return if (active > 0) 1.0 + (space.int("boostPercentage") ?: 0) / 100.0 else 1.0
    }
    fun activeBoosts(userId: String, at: Instant = now()): List<Boost> {
        val hours = space.int("boostDuration") ?: 24
        return boosts.filter { it.toId == userId && at.isBefore(it.time.plus(hours.toLong(), ChronoUnit.HOURS)) && !at.isBefore(it.time) }
    }

    fun unitPoints(activityId: String, value: Double) = value * (activity(activityId)?.dbl("pointsPerUnit") ?: 0.0)

    fun addRecord(user: User, activityId: String, kind: String, time: Instant, value: Double, points: Double, ref: String?): Record {
        val r = Record(nextId("rec"), user.id, user.teamId, activityId, kind, time, value, points * boostMultiplier(user.id, time), ref)
        records += r
        checkMissions(user, activityId, time)
        return r
    }

    /** Step buckets are keyed by their time: a bucket sent again replaces the previous value. */
    fun upsertSteps(user: User, activityId: String, kind: String, time: Instant, steps: Double) {
        val ref = "$kind|${iso(time)}"
        val existing = records.firstOrNull { it.userId == user.id && it.activityId == activityId && it.ref == ref }
        if (existing == null) addRecord(user, activityId, kind, time, steps, unitPoints(activityId, steps), ref)
        else {
            existing.value = steps
            existing.points = unitPoints(activityId, steps) * boostMultiplier(user.id, time)
            checkMissions(user, activityId, time)
        }
    }

    fun userPoints(userId: String, from: Instant? = null, to: Instant? = null) =
        records.filter { it.userId == userId && inWindow(it.time, from, to) }.sumOf { it.points }.toInt()
    fun teamPoints(teamId: String, from: Instant? = null, to: Instant? = null) =
        records.filter { it.teamId == teamId && inWindow(it.time, from, to) }.sumOf { it.points }.toInt()
    fun inWindow(t: Instant, from: Instant?, to: Instant?) = (from == null || !t.isBefore(from)) && (to == null || t.isBefore(to))

    /** Competition ranking (ties share a rank) of every team of the space. */
    fun teamRanking(from: Instant? = null, to: Instant? = null): List<Triple<Team, Int, Int>> {
        val scored = teams.values.map { it to teamPoints(it.id, from, to) }.sortedWith(compareByDescending<Pair<Team, Int>> { it.second }.thenBy { it.first.name.lowercase() })
        return scored.map { (t, p) -> Triple(t, p, 1 + scored.count { it.second > p }) }
    }
    fun groupRanking(from: Instant? = null, to: Instant? = null): List<Triple<Map<String, Any?>, Int, Int>> {
        val scored = groups.map { g -> g to records.filter { users[it.userId]?.entityId == g.str("id") && inWindow(it.time, from, to) }.sumOf { it.points }.toInt() }
            .sortedByDescending { it.second }
        return scored.map { (g, p) -> Triple(g, p, 1 + scored.count { it.second > p }) }
    }
    fun medalFor(rank: Int) = medals.firstOrNull { rank <= (it.int("minimalRank") ?: 0) }

    // ---------- challenges ----------
    fun challengeStart(c: Map<String, Any?>) = dayStart(c.int("startDay") ?: 0)
    fun challengeEnd(c: Map<String, Any?>) = dayStart(c.int("endDay") ?: 0)
    fun currentChallenge() = challenges.firstOrNull { now() >= challengeStart(it) && now() < challengeEnd(it) }
    fun nextChallenge() = challenges.filter { challengeStart(it) > now() }.minByOrNull { challengeStart(it) }
    fun lastFinishedChallenge() = challenges.filter { challengeEnd(it) <= now() }.maxByOrNull { challengeEnd(it) }
    /** The season is the ongoing challenge, else the last finished one, else all time. */
    fun seasonWindow(): Pair<Instant?, Instant?> = (currentChallenge() ?: lastFinishedChallenge())
        ?.let { challengeStart(it) to challengeEnd(it) } ?: (null to null)

    /** Space-wide progress of a solidarity mission, in the mission's unit (steps, km or points). */
    fun solidarityProgress(type: String?, from: Instant, to: Instant): Int {
        val rs = records.filter { inWindow(it.time, from, to) && users[it.userId]?.spaceId == spaceId }
        return when (type) {
            "STEPS" -> rs.filter { activity(it.activityId)?.str("type") == "walk" && it.kind != "mission" }.sumOf { it.value }.toInt()
            "DISTANCE" -> (rs.filter { activity(it.activityId)?.str("type") == "gps" && it.kind == "gps" }.sumOf { it.value } / 1000).toInt()
            else -> rs.sumOf { it.points }.toInt()
        }
    }

    // ---------- activity missions (daily / weekly goals that award bonus points once) ----------
    fun periodBounds(period: String?, at: Instant): Pair<Instant, Instant> {
        val day = at.atZone(ZoneOffset.UTC).toLocalDate()
        return when (period) {
            "week" -> day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).let { it.atStartOfDay().toInstant(ZoneOffset.UTC) to it.plusWeeks(1).atStartOfDay().toInstant(ZoneOffset.UTC) }
            "month" -> day.withDayOfMonth(1).let { it.atStartOfDay().toInstant(ZoneOffset.UTC) to it.plusMonths(1).atStartOfDay().toInstant(ZoneOffset.UTC) }
            else -> day.atStartOfDay().toInstant(ZoneOffset.UTC) to day.plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC)
        }
    }
    fun missionProgress(user: User, activityId: String, mission: Map<String, Any?>, at: Instant): Int {
        val (from, to) = periodBounds(mission.str("period"), at)
        val team = mission.str("type") == "TEAM"
        if (team && user.teamId == null) return 0
        return records.filter { it.activityId == activityId && it.kind != "mission" && inWindow(it.time, from, to) &&
                (if (team) it.teamId == user.teamId else it.userId == user.id) }.sumOf { it.value }.toInt()
    }
    private fun checkMissions(user: User, activityId: String, at: Instant) {
        activity(activityId)?.maps("missions")?.forEachIndexed { i, m ->
            val owner = if (m.str("type") == "TEAM") user.teamId ?: return@forEachIndexed else user.id
            val key = "$activityId|$i|$owner|${periodBounds(m.str("period"), at).first}"
            if (key !in awarded && missionProgress(user, activityId, m, at) >= (m.int("goal") ?: Int.MAX_VALUE)) {
                awarded += key
                records += Record(nextId("rec"), user.id, user.teamId, activityId, "mission", at, 0.0, (m.int("points") ?: 0).toDouble(), key)
            }
        }
    }

    // ---------- social tags ----------
    fun tagUsedInPeriod(userId: String, tag: Map<String, Any?>, at: Instant = now()): Boolean {
        val d = at.atZone(ZoneOffset.UTC).toLocalDate()
        fun samePeriod(t: Instant): Boolean {
            val o = t.atZone(ZoneOffset.UTC).toLocalDate()
            return when (tag.str("availability")?.lowercase()) {
                "daily" -> o == d
                "weekly" -> o.get(IsoFields.WEEK_BASED_YEAR) == d.get(IsoFields.WEEK_BASED_YEAR) && o.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) == d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
                "monthly" -> o.year == d.year && o.month == d.month
                "yearly" -> o.year == d.year
                else -> true // no period: usable once
            }
        }
        return posts.any { it.authorId == userId && it.tagId == tag.str("id") && samePeriod(it.createdAt) }
    }

    // ---------- teams ----------
    fun joinTeam(user: User, team: Team) {
        team.members += user.id
        user.teamId = team.id; user.everInTeam = true; user.kicked = false
        if (team.captainId == null) team.captainId = user.id
    }
    /** Removes the member; the captaincy passes to the longest-standing member, an empty team is deleted. */
    fun removeFromTeam(user: User) {
        val team = teams[user.teamId ?: return] ?: return
        team.members.remove(user.id)
        user.teamId = null
        if (team.captainId == user.id) team.captainId = team.members.firstOrNull()
        if (team.members.isEmpty()) teams.remove(team.id)
    }

    fun course(title: String, description: String?, source: String, type: String, difficulty: Int?, path: List<Pair<Double, Double>>): Map<String, Any?> {
        val distance = pathLength(path)
        val speed = when (type) { "bike" -> 5.0; "run" -> 2.8; else -> 1.3 } // m/s
        return linkedMapOf("id" to nextId("course"), "coordinates" to listOf(path.first().first, path.first().second), "source" to source,
            "type" to type, "title" to title, "description" to description, "polyline" to encodePolyline(path),
            "difficulty" to difficulty, "duration" to (distance / speed).toInt(), "distance" to Math.round(distance).toDouble())
    }

    companion object {
        fun load(file: File): State {
            @Suppress("UNCHECKED_CAST")
            val seed = Json.read(file.readText()) as Map<String, Any?>
            return State(seed).apply { applySeed() }
        }
    }

    private fun hoursAgo(m: Map<String, Any?>): Instant = now().minus(((m.dbl("hoursAgo") ?: 0.0) * 3600).toLong(), ChronoUnit.SECONDS)

    private fun applySeed() {
        for (t in seed.maps("teams")) teams[t.need("id")] = Team(t.need("id"), t.need("name"), t.str("code"), now().minus(30, ChronoUnit.DAYS)).apply { image = t.str("image") }
        for (u in seed.maps("users")) {
            val user = User(u.need("id"), u.need("email"), u.need("password"), u.need("firstName"), u.need("lastName"), spaceId,
                u.str("group"), u.str("languageCode") ?: "en", now().minus(30, ChronoUnit.DAYS))
            user.image = u.str("image"); user.isAdmin = u.bool("isAdmin") ?: false; user.banned = u.bool("banned") ?: false
            user.isActivityPublic = u.bool("isActivityPublic") ?: true
            users[user.id] = user
            u.str("team")?.let { teams[it] }?.let { t -> joinTeam(user, t); if (u.bool("captain") == true) t.captainId = user.id }
        }
        for (h in seed.maps("history")) {
            val user = users[h.need("user")] ?: continue
            val activityId = h.need("activity")
            val time = dayStart(-(h.int("daysAgo") ?: 0)).plus(10, ChronoUnit.HOURS)
            val value = h.dbl("value") ?: 0.0
            when (activity(activityId)?.str("type")) {
                "walk" -> upsertSteps(user, activityId, "steps", time, value)
                "gps" -> {
                    val minutes = h.int("minutes") ?: 30
                    val id = nextId("gps")
                    val start = h.maps("path").map { it.dbl("lat")!! to it.dbl("lng")!! }
                    val body = linkedMapOf<String, Any?>("startAt" to iso(time), "endAt" to iso(time.plus(minutes.toLong(), ChronoUnit.MINUTES)),
                        "duration" to minutes * 60.0, "distance" to value, "elevation" to 0.0, "polyline" to encodePolyline(start),
                        "totalStep" to 0.0)
                    gpsUploads[id] = GpsUpload(id, user.id, activityId, body, time)
                    addRecord(user, activityId, "gps", time, value, unitPoints(activityId, value), id)
                }
            }
        }
        for (p in seed.maps("posts")) {
            val post = Post(p.need("id"), p.need("author"), spaceId, hoursAgo(p), p.str("message"), p.strs("images"), p.str("tag"))
            post.likes += p.strs("likes")
            p.maps("comments").forEach { c -> post.comments += Comment(nextId("comment"), c.need("author"), hoursAgo(c), c.need("message")).apply { likes += c.strs("likes") } }
            posts += post
        }
        posts.sortBy { it.createdAt }
        for (m in seed.maps("messages")) {
            val conv = when (val c = m.need("conversation")) {
                "team" -> "team:" + users[m.need("from")]!!.teamId
                "broadcast" -> "broadcast:$spaceId"
                else -> directKey(m.need("from"), c.removePrefix("direct:"))
            }
            messages += Message(nextId("msg"), conv, m.need("from"), m.need("message"), hoursAgo(m))
        }
        messages.sortBy { it.createdAt }
        for (c in seed.maps("courses")) {
            courses += course(c.need("title"), c.str("description"), c.need("source"), c.str("type") ?: "bike", c.int("difficulty"),
                c.maps("path").map { it.dbl("lat")!! to it.dbl("lng")!! })
        }
    }

    fun directKey(a: String, b: String) = "direct:" + listOf(a, b).sorted().joinToString(":")
}
