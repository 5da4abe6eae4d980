// Stand-in for the app's own REST API, https://api.teamapp.example/api/2.0/ : accounts, teams,
// activities and points, rankings, challenges, social wall, blog, chat, courses, trackers,
// notification tokens and the white-label / space settings. Every answer is computed from State.
package stubs.server

import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.UUID

class AppApi(private val s: State) {
    private val r = Router()
    private val pageSize = 20

    fun handle(req: Req, segs: List<String>): Resp {
        if (segs.size < 2 || segs[0] != "api" || segs[1] != "2.0") throw ApiError(404, "ROUTE_NOT_FOUND", "The API lives under /api/2.0/")
        return r.dispatch(req, segs.drop(2), "api")
    }

    // ---------- helpers ----------
    private fun me(req: Req): User {
        val token = req.header("Authorization")?.removePrefix("Bearer")?.trim().orEmpty()
        if (token.isEmpty()) throw ApiError(401, "MISSING_TOKEN", "Authentication is required", "auth")
        val user = s.tokens[token]?.let { s.users[it] } ?: throw ApiError(401, "INVALID_TOKEN", "The session has expired, please log in again", "auth")
        return user
    }
    private fun img(base: String, id: String?) = id?.let { if (it.startsWith("http")) it else "$base/images/$it" }
    private fun notFound(what: String, module: String) = ApiError(404, "${what.uppercase()}_NOT_FOUND", "This $what does not exist", module)
    private fun userIn(id: String, viewer: User, module: String = "user") = s.users[id]?.takeIf { it.spaceId == viewer.spaceId } ?: throw notFound("user", module)
    private fun myTeam(u: User) = s.teams[u.teamId ?: ""] ?: throw ApiError(404, "NO_TEAM", "You are not in a team", "team")
    private fun captainTeam(u: User) = myTeam(u).also { if (it.captainId != u.id) throw ApiError(403, "NOT_CAPTAIN", "Only the captain can do this", "team") }
    private fun <T> page(list: List<T>, offset: Int?, limit: Int?) = list.drop((offset ?: 0).coerceAtLeast(0)).take((limit ?: pageSize).coerceIn(0, 200))
    private fun storeImage(req: Req, module: String): String {
        val part = req.multipart().let { it["image"] ?: it.values.firstOrNull { p -> p.filename != null } }
            ?: throw ApiError(400, "MISSING_IMAGE", "An image part is required", module)
        if (part.data.isEmpty()) throw ApiError(400, "MISSING_IMAGE", "The image is empty", module)
        val id = "img-" + UUID.randomUUID().toString().take(8)
        s.images[id] = (part.contentType ?: "image/jpeg") to part.data
        return id
    }

    private fun isBoostable(viewer: User, u: User): Boolean {
        val active = s.activeBoosts(u.id)
        return viewer.id != u.id && viewer.teamId != null && viewer.teamId == u.teamId &&
            active.none { it.fromId == viewer.id } && active.size < (s.space.int("maxReceivedBoosts") ?: Int.MAX_VALUE)
    }

    private fun userJson(base: String, u: User, viewer: User): Map<String, Any?> {
        val team = s.teams[u.teamId ?: ""]
        return linkedMapOf("id" to u.id, "email" to u.email.takeIf { viewer.id == u.id }, "firstName" to u.firstName, "lastName" to u.lastName,
            "image" to img(base, u.image), "publicImage" to img(base, u.image), "isActivityPublic" to u.isActivityPublic,
            "boostCount" to s.activeBoosts(u.id).size, "isBoostable" to isBoostable(viewer, u), "isCaptain" to (team?.captainId == u.id),
            "languageCode" to u.languageCode, "teamId" to u.teamId, "teamName" to team?.name, "points" to s.userPoints(u.id), "entityId" to u.entityId)
    }

    private fun teamJson(base: String, t: Team, viewer: User) = linkedMapOf(
        "id" to t.id, "name" to t.name, "teamName" to t.name, "code" to t.code.takeIf { viewer.teamId == t.id },
        "isPrivate" to t.isPrivate, "image" to img(base, t.image), "publicImage" to img(base, t.image),
        "users" to t.members.mapNotNull { s.users[it] }.map { userJson(base, it, viewer) }, "captainId" to t.captainId,
        "rank" to s.teamRanking().firstOrNull { it.first.id == t.id }?.third, "totalPoints" to s.teamPoints(t.id))

    private fun teamSearchJson(base: String, t: Team) = linkedMapOf(
        "id" to t.id, "name" to t.name, "teamName" to t.name, "isPrivate" to t.isPrivate, "image" to img(base, t.image),
        "publicImage" to img(base, t.image), "usersFirstNames" to t.members.mapNotNull { s.users[it]?.firstName }, "nbMembers" to t.members.size)

    /** Per-activity totals of the given records: steps, metres, answered quizzes, or missions achieved. */
    private fun activityValue(activityId: String, rs: List<Record>, userIds: Collection<String>): Int =
        when (s.activity(activityId)?.str("type")) {
            "quiz" -> s.quizAnswers.keys.count { k -> k.substringBefore("|") in userIds }
            "mission" -> rs.count { it.kind == "mission" }
            else -> recordsOf(activityId, rs).sumOf { it.value }.toInt()
        }

    /** The records an activity's points come from: a mission activity gathers the missions achieved in every activity. */
    private fun recordsOf(activityId: String, rs: List<Record>) =
        if (s.activity(activityId)?.str("type") == "mission") rs.filter { it.kind == "mission" } else rs.filter { it.activityId == activityId && it.kind != "mission" }

    private fun statsJson(base: String, u: User, viewer: User): Map<String, Any?> {
        val mine = s.records.filter { it.userId == u.id }
        val activities = s.activities.map { a ->
            val id = a.need("id")
            linkedMapOf("activityId" to id, "type" to a.str("type"), "points" to recordsOf(id, mine).sumOf { it.points }.toInt(),
                "value" to activityValue(id, mine, listOf(u.id)), "title" to a.str("title"), "isHistoryEmpty" to history(u, id).isEmpty())
        }
        return linkedMapOf("id" to u.id, "firstName" to u.firstName, "lastName" to u.lastName, "image" to img(base, u.image),
            "publicImage" to img(base, u.image), "teamId" to (u.teamId ?: ""), "teamName" to (s.teams[u.teamId ?: ""]?.name ?: ""),
            "totalPoints" to s.userPoints(u.id), "isActivityPublic" to u.isActivityPublic,
            "boostedBy" to s.activeBoosts(u.id).mapNotNull { s.users[it.fromId]?.firstName }, "isBoostable" to isBoostable(viewer, u),
            "activities" to activities.takeIf { u.isActivityPublic || u.id == viewer.id },
            "entityName" to s.groups.firstOrNull { it.str("id") == u.entityId }?.str("name"))
    }

    private fun status(u: User) = when {
        u.banned -> "IS_BANNED"
        u.teamId != null -> "OK"
        u.kicked -> "IS_KICKED"
        u.everInTeam -> "TEAM_LESS"
        else -> "ONBOARDING"
    }

    private fun spaceJson() = linkedMapOf("id" to s.spaceId, "membersInTeamMax" to (s.space.int("membersInTeamMax") ?: 10),
        "canCreateTeam" to (s.space.bool("canCreateTeam") ?: true), "featuresEnabled" to s.space.strs("featuresEnabled"),
        "boostDuration" to s.space.int("boostDuration"), "boostPercentage" to s.space.int("boostPercentage"),
        "maxReceivedBoosts" to s.space.int("maxReceivedBoosts"))

    // ---------- activities ----------
    private fun quizOpen(q: Map<String, Any?>) = now() >= dayStart(q.int("openDay") ?: -3650) && now() < dayStart(q.int("closeDay") ?: 3650)
    private fun quiz(id: String) = s.quizzes.firstOrNull { it.str("id") == id && now() >= dayStart(it.int("openDay") ?: -3650) }
        ?: throw notFound("quiz", "activity")
    private fun quizJson(base: String, q: Map<String, Any?>, u: User, full: Boolean): Map<String, Any?> {
        val answer = s.quizAnswers["${u.id}|${q.str("id")}"]
        val remaining = ChronoUnit.SECONDS.between(now(), dayStart(q.int("closeDay") ?: 3650)).coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
        val m = linkedMapOf<String, Any?>("id" to q.str("id"), "image" to img(base, q.str("image")), "question" to q.str("question"),
            "points" to (q.int("points") ?: 0), "remainingTime" to remaining, "isAnswered" to (answer != null), "isCorrectAnswer" to (answer?.correct == true))
        if (full) {
            m["description"] = q.str("description") ?: ""
            m["urlAnswer"] = q.str("urlAnswer")
            m["type"] = q.str("type") ?: "SINGLE"
            m["answers"] = q.maps("answers").map { linkedMapOf("id" to it.str("id"), "value" to it.str("value")) }
        }
        return m
    }

    private fun history(u: User, activityId: String): List<Map<String, Any?>> {
        val a = s.activity(activityId) ?: throw notFound("activity", "activity")
        return when (a.str("type")) {
            "quiz" -> s.quizAnswers.filterKeys { it.startsWith("${u.id}|") }.entries.sortedByDescending { it.value.time }.map { (k, v) ->
                val qid = k.substringAfter("|")
                linkedMapOf("id" to qid, "type" to "quiz", "date" to iso(v.time), "value" to v.text,
                    "points" to (s.records.firstOrNull { it.userId == u.id && it.kind == "quiz" && it.ref == qid }?.points?.toInt() ?: 0))
            }
            "mission" -> s.records.filter { it.userId == u.id && it.kind == "mission" }.sortedByDescending { it.time }.map { r ->
                // A mission record's ref is "activityId|missionIndex|owner|periodStart".
                val (aid, index) = r.ref!!.split("|")
                val m = s.activity(aid)!!.maps("missions")[index.toInt()]
                linkedMapOf("id" to r.id, "type" to "mission", "name" to "${s.activity(aid)!!.str("title")} (${m.str("type")?.lowercase()}, ${m.str("period")})",
                    "date" to iso(r.time), "points" to r.points.toInt(), "isOneShot" to (m.bool("isOneShot") ?: false),
                    "goalProgress" to s.missionProgress(s.users[r.userId]!!, aid, m, r.time), "isDuration" to (m.bool("isDuration") ?: false),
                    "goal" to (m.int("goal") ?: 0), "isSucceeded" to true)
            }
            "gps" -> s.gpsUploads.values.filter { it.userId == u.id && it.activityId == activityId }.reversed().map { g ->
                linkedMapOf("id" to g.id, "type" to "gps", "date" to iso(parseTime(g.body.str("startAt")) ?: g.receivedAt),
                    "value" to (g.body.dbl("distance") ?: 0.0).toInt(),
                    "points" to s.records.filter { it.ref == g.id }.sumOf { it.points }.toInt())
            }
            else -> s.records.filter { it.userId == u.id && it.activityId == activityId }
                .groupBy { it.time.truncatedTo(ChronoUnit.DAYS) }.toSortedMap(reverseOrder()).map { (day, rs) ->
                    linkedMapOf("id" to "$activityId-${day.atZone(ZoneOffset.UTC).toLocalDate()}", "type" to a.str("type"), "date" to iso(day),
                        "value" to rs.filter { it.kind != "mission" }.sumOf { it.value }.toInt(), "points" to rs.sumOf { it.points }.toInt())
                }
        }
    }

    private fun gpsDetails(g: GpsUpload): Map<String, Any?> {
        val b = g.body
        val start = parseTime(b.str("startAt")) ?: g.receivedAt
        val end = parseTime(b.str("endAt")) ?: start
        val span = ChronoUnit.SECONDS.between(start, end).coerceAtLeast(0)
        var duration = b.dbl("duration") ?: span.toDouble()
        if (span > 0 && duration > span * 1.5 + 5) duration /= 1000.0 // sent in milliseconds
        val distance = b.dbl("distance") ?: 0.0
        val points = decodePolyline(b.str("polyline") ?: "")
        val raw = (b.obj("elevations")["rawElevations"] as? List<*>)?.mapNotNull { (it as? Number)?.toDouble() }.orEmpty()
        val trace = points.mapIndexed { i, (lat, lng) ->
            val t = if (points.size > 1) start.plusMillis(span * 1000 * i / (points.size - 1)) else start
            linkedMapOf("latitude" to lat, "longitude" to lng, "elevation" to (raw.getOrNull(i) ?: 0.0), "time" to iso(t))
        }
        return linkedMapOf("type" to g.activityId, "points" to s.records.filter { it.ref == g.id }.sumOf { it.points }.toInt(),
            "distance" to distance.toInt(), "duration" to duration.toInt(),
            "elevation" to (b.obj("elevations").dbl("positiveCumulate") ?: b.dbl("elevation") ?: 0.0),
            "speed" to (if (duration > 0) distance / duration else 0.0), "gpsTrace" to trace, "polyline" to (b.str("polyline") ?: ""))
    }

    private fun uploadSteps(req: Req, u: User, activityId: String, kind: String) {
        if (s.activity(activityId)?.str("type") != "walk") throw ApiError(400, "NOT_A_STEP_ACTIVITY", "Steps can only be sent to the walk activity", "sport")
        val list = req.json as? List<*> ?: throw ApiError(400, "INVALID_BODY", "A list of {steps, time} is expected", "sport")
        for (item in list) {
            @Suppress("UNCHECKED_CAST") val m = item as? Map<String, Any?> ?: throw ApiError(400, "INVALID_BODY", "A list of {steps, time} is expected", "sport")
            val steps = m.dbl("steps") ?: throw ApiError(400, "MISSING_FIELD", "The field 'steps' is required", "sport")
            val time = parseTime(m.str("time")) ?: throw ApiError(400, "INVALID_DATE", "The field 'time' must be an ISO date", "sport")
            if (steps < 0) throw ApiError(400, "INVALID_STEPS", "Steps cannot be negative", "sport")
            s.upsertSteps(u, activityId, kind, time, steps)
        }
    }

    // ---------- challenges ----------
    private fun solidarityJson(m: Map<String, Any?>, c: Map<String, Any?>): Map<String, Any?> {
        val from = m.int("startDay")?.let { dayStart(it) } ?: s.challengeStart(c)
        val to = m.int("endDay")?.let { dayStart(it) } ?: s.challengeEnd(c)
        val progression = if (now() < from) 0 else s.solidarityProgress(m.str("type"), from, minOf(to, now()))
        val objective = m.int("objective") ?: 0
        val status = when { now() < from -> "upcoming"; progression >= objective -> "success"; now() >= to -> "failure"; else -> "started" }
        return linkedMapOf("title" to m.str("title"), "description" to m.str("description"), "successDescription" to (m.str("successDescription") ?: ""),
            "failureDescription" to (m.str("failureDescription") ?: ""), "startAt" to iso(from), "endAt" to iso(to), "type" to m.str("type"),
            "objective" to objective, "progression" to progression, "status" to status, "mainGoal" to (m.str("mainGoal") ?: ""),
            "steps" to m.maps("steps").mapIndexed { i, st -> linkedMapOf("index" to i, "goal" to st.str("goal"),
                "progression" to minOf(progression, st.int("objective") ?: 0), "objective" to (st.int("objective") ?: 0)) })
    }
    private fun medalJson(base: String, m: Map<String, Any?>) = linkedMapOf("id" to m.str("id"), "minimalRank" to m.int("minimalRank"),
        "image" to img(base, m.str("image")), "publicImage" to img(base, m.str("image")), "defaultImage" to img(base, m.str("image")),
        "color" to (m.str("color") ?: "#FFD700"), "name" to m.str("name"), "description" to (m.str("description") ?: ""))

    private fun rankingJson(base: String, u: User, season: Boolean): Map<String, Any?> {
        val (from, to) = if (season) s.seasonWindow() else null to null
        val ranking = s.teamRanking(from, to)
        val finished = s.challenges.filter { s.challengeEnd(it) <= now() }
        return linkedMapOf("rank" to ranking.firstOrNull { it.first.id == u.teamId }?.third,
            "teams" to ranking.map { (t, p, rank) ->
                val medals = if (season) listOfNotNull(s.medalFor(rank)?.str("id"))
                else finished.mapNotNull { c -> s.teamRanking(s.challengeStart(c), s.challengeEnd(c)).firstOrNull { it.first.id == t.id }?.let { s.medalFor(it.third)?.str("id") } }
                linkedMapOf("id" to t.id, "name" to t.name, "image" to img(base, t.image), "publicImage" to img(base, t.image),
                    "points" to p, "rank" to rank, "medals" to medals)
            },
            "medals" to s.medals.map { medalJson(base, it) })
    }
    private fun groupRankingJson(u: User, season: Boolean): Map<String, Any?> {
        val (from, to) = if (season) s.seasonWindow() else null to null
        val ranking = s.groupRanking(from, to)
        return linkedMapOf("rank" to ranking.firstOrNull { it.first.str("id") == u.entityId }?.third,
            "entities" to ranking.map { (g, p, rank) -> linkedMapOf("name" to g.str("name"), "points" to p, "rank" to rank) })
    }

    // ---------- social ----------
    private fun post(id: String, u: User) = s.posts.firstOrNull { it.id == id && it.spaceId == u.spaceId } ?: throw notFound("post", "social")
    private fun comment(p: Post, id: String) = p.comments.firstOrNull { it.id == id } ?: throw notFound("comment", "social")
    private fun senderJson(base: String, id: String) = s.users[id].let { a ->
        linkedMapOf("id" to id, "firstname" to (a?.firstName ?: "Former"), "lastname" to (a?.lastName ?: "member"),
            "image" to img(base, a?.image), "teamName" to s.teams[a?.teamId ?: ""]?.name)
    }
    private fun postJson(base: String, p: Post, u: User): Map<String, Any?> {
        val tag = p.tagId?.let { s.tag(it) }
        return linkedMapOf("id" to p.id, "createdAt" to iso(p.createdAt), "isUserLiked" to (u.id in p.likes), "likeCount" to p.likes.size,
            "commentCount" to p.comments.size, "sender" to senderJson(base, p.authorId),
            "content" to linkedMapOf("message" to p.message, "images" to p.images.map { img(base, it) }),
            "comments" to p.comments.map { it.id }, "isBonusActivity" to ((tag?.int("points") ?: 0) > 0),
            "tag" to tag?.str("name"), "points" to tag?.int("points"))
    }
    private fun tagJson(t: Map<String, Any?>) = linkedMapOf("id" to t.str("id"), "name" to t.str("name"), "type" to t.str("type"),
        "availability" to t.str("availability"), "points" to t.int("points"))
    private fun createPost(u: User, message: String?, image: String?, tagId: String?) {
        val tag = tagId?.let { s.tag(it) ?: throw notFound("tag", "social") }
        if (tag != null) {
            if (s.tagUsedInPeriod(u.id, tag)) throw ApiError(409, "TAG_NOT_AVAILABLE", "This tag was already used for this period", "social")
            if (tag.str("type") == "image" && image == null) throw ApiError(400, "TAG_NEEDS_IMAGE", "This tag needs a photo", "social")
        }
        val p = Post(s.nextId("post"), u.id, u.spaceId, now(), message?.takeIf { it.isNotBlank() }, listOfNotNull(image), tag?.str("id"))
        s.posts += p
        if ((tag?.int("points") ?: 0) > 0) s.addRecord(u, "social", "bonus", p.createdAt, 0.0, tag!!.int("points")!!.toDouble(), p.id)
    }
    private fun idsAfter(ids: List<String>, since: String?): List<String> =
        if (since.isNullOrEmpty()) ids.take(pageSize) else ids.indexOf(since).let { if (it < 0) emptyList() else ids.drop(it + 1).take(pageSize) }

    // ---------- chat ----------
    private class Conv(val key: String, val type: String, val id: String, val name: String, val image: String?, val createdAt: Instant, val members: List<User>)
    private fun teamConv(u: User) = myTeam(u).let { t -> Conv("team:${t.id}", "TEAM", t.id, t.name, t.image, t.createdAt, t.members.mapNotNull { s.users[it] }) }
    private fun broadcastConv(u: User) = Conv("broadcast:${u.spaceId}", "BROADCAST", u.spaceId, s.space.str("broadcastName") ?: s.space.str("name") ?: "News",
        s.space.str("image"), u.createdAt, s.users.values.filter { it.spaceId == u.spaceId })
    private fun directConv(u: User, otherId: String): Conv {
        val o = userIn(otherId, u, "chat")
        if (o.id == u.id) throw ApiError(400, "SELF_CONVERSATION", "You cannot write to yourself", "chat")
        return Conv(s.directKey(u.id, o.id), "DIRECT", o.id, o.fullName, o.image, o.createdAt, listOf(u, o))
    }
    private fun conv(u: User, type: String, id: String?) = when (type.lowercase()) {
        "team" -> teamConv(u); "broadcast" -> broadcastConv(u)
        "direct" -> directConv(u, id ?: throw ApiError(400, "MISSING_USER", "A user id is required", "chat"))
        else -> throw ApiError(404, "UNKNOWN_CONVERSATION_TYPE", "Unknown conversation type '$type'", "chat")
    }
    private fun messageJson(base: String, m: Message) = linkedMapOf("id" to m.id, "type" to "TEXT", "message" to m.text, "senderId" to m.senderId, "createdAt" to iso(m.createdAt))
    private fun markRead(u: User, c: Conv) { s.lastRead["${u.id}|${c.key}"] = now() }
    private fun convSummary(base: String, u: User, c: Conv): Map<String, Any?> {
        val last = s.messages.lastOrNull { it.conversation == c.key }
        val read = last == null || last.senderId == u.id || (s.lastRead["${u.id}|${c.key}"]?.let { !it.isBefore(last.createdAt) } ?: false)
        return linkedMapOf("id" to c.id, "image" to img(base, c.image), "name" to c.name, "updatedAt" to iso(last?.createdAt ?: c.createdAt),
            "isRead" to read, "isMuted" to false, "type" to c.type, "lastMessage" to last?.text)
    }
    private fun details(req: Req, type: String, id: String?): Map<String, Any?> {
        val u = me(req); val c = conv(u, type, id)
        val msgs = s.messages.filter { it.conversation == c.key }
        markRead(u, c)
        return linkedMapOf("createdAt" to iso(c.createdAt), "updatedAt" to iso(msgs.lastOrNull()?.createdAt ?: c.createdAt), "type" to c.type,
            "members" to c.members.map { userJson(req.base, it, u) }, "messages" to msgs.takeLast(100).map { messageJson(req.base, it) })
    }
    private fun messagesSince(req: Req, type: String, id: String?): List<Map<String, Any?>> {
        val u = me(req); val c = conv(u, type, id)
        val since = req.query["sinceDate"]?.takeIf { it.isNotBlank() }?.let { parseTime(it) ?: throw ApiError(400, "INVALID_DATE", "sinceDate must be an ISO date", "chat") }
        markRead(u, c)
        return s.messages.filter { it.conversation == c.key && (since == null || it.createdAt.isAfter(since)) }.map { messageJson(req.base, it) }
    }
    private fun send(req: Req, type: String, id: String?) {
        val u = me(req); val c = conv(u, type, id)
        if (c.type == "BROADCAST" && !u.isAdmin) throw ApiError(403, "BROADCAST_FORBIDDEN", "Only the space's animators can post announcements", "chat")
        val text = req.obj().need("message", "chat")
        s.messages += Message(s.nextId("msg"), c.key, u.id, text, now())
        markRead(u, c)
    }

    // ---------- integrations ----------
    private fun trackerCredentials(id: String): Triple<String?, String?, String?> = when (id) {
        "strava" -> Triple(s.whiteLabel.str("stravaId"), s.whiteLabel.str("stravaSecret"), s.whiteLabel.str("stravaUri"))
        "fitbit" -> Triple(s.whiteLabel.str("fitbitId"), s.whiteLabel.str("fitbitSecret"), s.whiteLabel.str("fitbitUri"))
        "garmin" -> Triple(s.whiteLabel.str("garminKey"), s.whiteLabel.str("garminSecret"), s.whiteLabel.str("garminUri"))
        else -> Triple(null, null, null)
    }

    init {
        // ---------- accounts ----------
        r.post("auth/login") { req ->
            val b = req.obj()
            val email = b.need("email", "auth"); val password = b.need("password", "auth")
            val u = s.users.values.firstOrNull { it.email.equals(email.trim(), true) && it.password == password }
                ?: throw ApiError(401, "INVALID_CREDENTIALS", "Wrong e-mail or password", "auth")
            val token = UUID.randomUUID().toString()
            s.tokens[token] = u.id
            linkedMapOf("token" to token, "expiresIn" to 30 * 24 * 3600)
        }
        r.post("auth/register") { req ->
            val b = req.obj()
            val email = b.need("email", "auth").trim(); val password = b.need("password", "auth")
            if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)) throw ApiError(400, "INVALID_EMAIL", "This e-mail address is not valid", "auth")
            if (password != b.str("passwordConfirmation")) throw ApiError(400, "PASSWORD_MISMATCH", "The passwords do not match", "auth")
            if (password.length < 6) throw ApiError(400, "PASSWORD_TOO_SHORT", "The password needs at least 6 characters", "auth")
            if (b.str("spaceId") != s.spaceId) throw ApiError(404, "SPACE_NOT_FOUND", "This space does not exist", "auth")
            if (s.users.values.any { it.email.equals(email, true) }) throw ApiError(409, "EMAIL_ALREADY_USED", "An account already uses this e-mail", "auth")
            val group = b.str("entity")?.takeIf { it.isNotEmpty() }
            if (group != null && s.groups.none { it.str("id") == group }) throw ApiError(400, "INVALID_ENTITY", "This group does not exist", "auth")
            val u = User(s.nextId("user"), email, password, b.need("firstName", "auth"), b.need("lastName", "auth"), s.spaceId, group,
                b.str("languageCode") ?: "en", now())
            u.isActivityPublic = b.bool("isPublic") ?: false
            s.users[u.id] = u
            val token = UUID.randomUUID().toString()
            s.tokens[token] = u.id
            linkedMapOf("token" to token, "expiresIn" to 30 * 24 * 3600)
        }
        r.post("auth/forgot-password") { req ->
            val email = req.obj().need("email", "auth").trim()
            if (s.users.values.none { it.email.equals(email, true) }) throw ApiError(404, "USER_NOT_FOUND", "No account uses this e-mail", "auth")
            s.forgotPasswordRequests += email to now()
        }
        r.get("settings") { req -> s.whiteLabel.mapValues { (k, v) -> if ((k == "logoUrl" || k == "splashScreen") && v is String) img(req.base, v) else v } }
        r.post("landing/spaces/validate") { req ->
            val code = req.obj().str("code")?.trim().orEmpty()
            val ok = if (code.isEmpty()) s.whiteLabel.bool("hasPublicSpace") == true else code.equals(s.space.str("code"), true)
            if (!ok) throw ApiError(404, "INVALID_SPACE_CODE", "This code does not match any space", "environment")
            linkedMapOf("id" to s.spaceId)
        }
        r.get("languages") { s.languages }
        r.get("my/space") { req -> me(req); spaceJson() }
        r.get("entities/{spaceId}") { req ->
            if (req.param("spaceId") != s.spaceId) throw notFound("space", "environment")
            s.groups.map { linkedMapOf("id" to it.str("id"), "name" to it.str("name")) }
        }
        r.get("entities") { s.groups.map { linkedMapOf("id" to it.str("id"), "name" to it.str("name")) } }

        r.get("my/user") { req -> me(req).let { userJson(req.base, it, it) } }
        r.get("users") { req -> val u = me(req); s.users.values.filter { it.spaceId == u.spaceId }.map { userJson(req.base, it, u) } }
        r.get("users/{id}") { req -> val u = me(req); userJson(req.base, userIn(req.param("id"), u), u) }
        r.get("my/status") { req -> linkedMapOf("status" to status(me(req))) }
        r.get("my/statistics") { req -> me(req).let { statsJson(req.base, it, it) } }
        r.get("users/{id}/statistics") { req -> val u = me(req); statsJson(req.base, userIn(req.param("id"), u), u) }
        r.patch("my/user") { req ->
            val u = me(req); val b = req.obj()
            b.str("firstName")?.let { if (it.isBlank()) throw ApiError(400, "INVALID_NAME", "The first name cannot be empty", "user"); u.firstName = it.trim() }
            b.str("lastName")?.let { if (it.isBlank()) throw ApiError(400, "INVALID_NAME", "The last name cannot be empty", "user"); u.lastName = it.trim() }
            b.bool("isActivityPublic")?.let { u.isActivityPublic = it }
            b.str("languageCode")?.takeIf { it.isNotBlank() }?.let { u.languageCode = it }
        }
        r.delete("my/user") { req ->
            val u = me(req)
            s.removeFromTeam(u)
            s.tokens.values.removeIf { it == u.id }
            s.notificationTokens.values.removeIf { it.first == u.id }
            s.posts.removeIf { it.authorId == u.id }
            s.posts.forEach { p -> p.comments.removeIf { it.authorId == u.id }; p.likes.remove(u.id); p.comments.forEach { it.likes.remove(u.id) } }
            s.links.remove(u.id)
            s.users.remove(u.id)
            Unit
        }
        r.patch("my/password") { req ->
            val u = me(req); val b = req.obj()
            if (b.need("oldPassword", "user") != u.password) throw ApiError(400, "WRONG_PASSWORD", "The current password is wrong", "user")
            val new = b.need("newPassword", "user")
            if (new.length < 6) throw ApiError(400, "PASSWORD_TOO_SHORT", "The password needs at least 6 characters", "user")
            u.password = new
        }
        r.post("my/image") { req -> val u = me(req); u.image = storeImage(req, "user") }
        r.post("users/{id}/boost") { req ->
            val u = me(req); val target = userIn(req.param("id"), u)
            if (target.id == u.id) throw ApiError(400, "CANNOT_BOOST_SELF", "You cannot boost yourself", "user")
            if (u.teamId == null || u.teamId != target.teamId) throw ApiError(403, "NOT_TEAMMATE", "You can only boost your teammates", "user")
            if (!isBoostable(u, target)) throw ApiError(409, "BOOST_NOT_AVAILABLE", "This teammate cannot be boosted right now", "user")
            s.boosts += Boost(u.id, target.id, now())
        }
        r.post("users/search") { req ->
            val u = me(req); val b = req.obj()
            val text = b.str("searchText")?.trim().orEmpty()
            var list = s.users.values.filter { it.spaceId == u.spaceId && it.id != u.id && (b.str("spaceId") ?: u.spaceId) == u.spaceId &&
                    (text.isEmpty() || it.fullName.contains(text, true)) }
            list = when (b.str("orderBy")) { "points" -> list.sortedBy { s.userPoints(it.id) }; else -> list.sortedBy { it.fullName.lowercase() } }
            if (b.str("orderDirection").equals("DESC", true)) list = list.reversed()
            page(list, b.int("offset"), b.int("limit")).map { linkedMapOf("id" to it.id, "fullName" to it.fullName,
                "teamName" to s.teams[it.teamId ?: ""]?.name, "image" to img(req.base, it.image), "publicImage" to img(req.base, it.image)) }
        }

        // ---------- teams ----------
        r.get("my/team") { req -> val u = me(req); teamJson(req.base, myTeam(u), u) }
        r.get("teams") { req -> me(req); s.teams.values.sortedBy { it.name.lowercase() }.map { teamSearchJson(req.base, it) } }
        r.post("teams/search") { req ->
            val u = me(req); val b = req.obj()
            val text = b.str("searchText")?.trim().orEmpty()
            var list = s.teams.values.filter { (b.str("spaceId") ?: u.spaceId) == u.spaceId && (text.isEmpty() || it.name.contains(text, true)) }
            list = when (b.str("orderBy")) {
                "points", "total_points" -> list.sortedBy { s.teamPoints(it.id) }
                "members", "nb_members" -> list.sortedBy { it.members.size }
                "created_at" -> list.sortedBy { it.createdAt }
                else -> list.sortedBy { it.name.lowercase() }
            }
            if (b.str("orderDirection").equals("DESC", true)) list = list.reversed()
            page(list, b.int("offset"), b.int("limit")).map { teamSearchJson(req.base, it) }
        }
        r.post("teams") { req ->
            val u = me(req); val b = req.obj()
            if (s.space.bool("canCreateTeam") == false) throw ApiError(403, "TEAM_CREATION_DISABLED", "Teams cannot be created in this space", "team")
            if (u.teamId != null) throw ApiError(409, "ALREADY_IN_TEAM", "Leave your team before creating one", "team")
            val name = b.need("name", "team").trim()
            if (s.teams.values.any { it.name.equals(name, true) }) throw ApiError(409, "TEAM_NAME_TAKEN", "A team already has this name", "team")
            val t = Team(s.nextId("team"), name, b.str("code")?.trim()?.takeIf { it.isNotEmpty() }, now())
            s.teams[t.id] = t
            s.joinTeam(u, t); t.captainId = u.id
        }
        r.get("teams/{id}") { req -> val u = me(req); teamJson(req.base, s.teams[req.param("id")] ?: throw notFound("team", "team"), u) }
        r.patch("my/team") { req ->
            val u = me(req); val t = captainTeam(u); val b = req.obj()
            b.str("name")?.trim()?.let { name ->
                if (name.isEmpty()) throw ApiError(400, "INVALID_NAME", "The team name cannot be empty", "team")
                if (s.teams.values.any { it.id != t.id && it.name.equals(name, true) }) throw ApiError(409, "TEAM_NAME_TAKEN", "A team already has this name", "team")
                t.name = name
            }
            if (b.containsKey("code")) t.code = b.str("code")?.trim()?.takeIf { it.isNotEmpty() }
        }
        r.post("my/team/image") { req -> val u = me(req); val t = captainTeam(u); t.image = storeImage(req, "team") }
        r.post("teams/{id}/join") { req ->
            val u = me(req); val t = s.teams[req.param("id")] ?: throw notFound("team", "team")
            if (u.teamId != null) throw ApiError(409, "ALREADY_IN_TEAM", "Leave your team before joining another one", "team")
            if (t.isPrivate && (req.json as? Map<*, *>)?.get("code")?.toString() != t.code) throw ApiError(403, "INVALID_TEAM_CODE", "The team code is wrong", "team")
            if (t.members.size >= (s.space.int("membersInTeamMax") ?: Int.MAX_VALUE)) throw ApiError(409, "TEAM_FULL", "This team is full", "team")
            s.joinTeam(u, t)
        }
        r.post("my/team/leave") { req -> val u = me(req); myTeam(u); s.removeFromTeam(u); u.kicked = false }
        r.post("my/team/kick") { req ->
            val u = me(req); val t = captainTeam(u)
            val target = s.users[req.obj().need("id", "team")]?.takeIf { it.teamId == t.id } ?: throw ApiError(404, "NOT_A_MEMBER", "This user is not in your team", "team")
            if (target.id == u.id) throw ApiError(400, "CANNOT_KICK_SELF", "The captain cannot kick themselves", "team")
            s.removeFromTeam(target); target.kicked = true
        }
        r.patch("my/team/captain") { req ->
            val u = me(req); val t = captainTeam(u)
            val target = s.users[req.obj().need("id", "team")]?.takeIf { it.teamId == t.id } ?: throw ApiError(404, "NOT_A_MEMBER", "This user is not in your team", "team")
            t.captainId = target.id
        }
        r.get("my/team/statistics") { req ->
            val u = me(req); val t = myTeam(u)
            val rs = s.records.filter { it.teamId == t.id }
            s.activities.map { a ->
                val id = a.need("id")
                linkedMapOf("activityId" to id, "type" to a.str("type"), "points" to recordsOf(id, rs).sumOf { it.points }.toInt(),
                    "value" to activityValue(id, rs, t.members), "title" to a.str("title"))
            }
        }

        // ---------- activities ----------
        r.get("my/activities") { req ->
            val u = me(req)
            val mine = s.records.filter { it.userId == u.id }
            s.activities.map { a ->
                val id = a.need("id")
                linkedMapOf("id" to id, "type" to a.str("type"), "image" to img(req.base, a.str("image")), "publicImage" to img(req.base, a.str("image")),
                    "value" to activityValue(id, mine, listOf(u.id)),
                    "missions" to a.maps("missions").map { m ->
                        val progress = s.missionProgress(u, id, m, now()); val goal = m.int("goal") ?: 0
                        linkedMapOf("type" to (m.str("type") ?: "SOLO"), "isOneShot" to (m.bool("isOneShot") ?: false), "goalProgress" to progress,
                            "isDuration" to (m.bool("isDuration") ?: false), "goal" to goal,
                            "remainingDuration" to ChronoUnit.SECONDS.between(now(), s.periodBounds(m.str("period"), now()).second).toInt(),
                            "points" to (m.int("points") ?: 0), "isSucceeded" to (progress >= goal))
                    })
            }
        }
        r.get("my/quiz") { req -> val u = me(req); s.quizzes.filter { quizOpen(it) }.map { quizJson(req.base, it, u, false) } }
        r.post("my/activities/{id}/manual") { req -> uploadSteps(req, me(req), req.param("id"), "manual") }
        r.get("my/activities/{aid}") { req -> history(me(req), req.param("aid")) }
        r.get("my/activities/{aid}/{id}") { req ->
            val u = me(req)
            when (s.activity(req.param("aid"))?.str("type")) {
                "quiz" -> quizJson(req.base, quiz(req.param("id")), u, true)
                "gps" -> gpsDetails(s.gpsUploads[req.param("id")]?.takeIf { it.userId == u.id && it.activityId == req.param("aid") }
                    ?: throw notFound("activity", "activity"))
                else -> throw notFound("activity", "activity")
            }
        }
        r.post("my/activities/{aid}/{id}") { req ->
            val u = me(req)
            if (s.activity(req.param("aid"))?.str("type") != "quiz") throw notFound("quiz", "activity")
            val q = quiz(req.param("id")); val qid = q.need("id")
            if (!quizOpen(q)) throw ApiError(400, "QUIZ_CLOSED", "This quiz is closed", "activity")
            if (s.quizAnswers.containsKey("${u.id}|$qid")) throw ApiError(409, "QUIZ_ALREADY_ANSWERED", "You already answered this quiz", "activity")
            val b = req.obj()
            val answers = q.maps("answers")
            val chosen = (b.strs("answersId") + listOfNotNull(b.str("answerId"))).filter { it.isNotEmpty() }.distinct()
            val correctIds = q.strs("correct")
            val (correct, text) = when (q.str("type")) {
                "TEXT" -> {
                    val given = chosen.firstOrNull() ?: throw ApiError(400, "MISSING_ANSWER", "An answer is required", "activity")
                    correctIds.any { it.trim().equals(given.trim(), true) } to given.trim()
                }
                else -> {
                    if (chosen.isEmpty()) throw ApiError(400, "MISSING_ANSWER", "An answer is required", "activity")
                    if (chosen.any { c -> answers.none { it.str("id") == c } }) throw ApiError(400, "INVALID_ANSWER", "Unknown answer id", "activity")
                    if (q.str("type") != "MULTIPLE" && chosen.size > 1) throw ApiError(400, "INVALID_ANSWER", "Only one answer is allowed", "activity")
                    (chosen.toSet() == correctIds.toSet()) to chosen.joinToString(", ") { c -> answers.first { it.str("id") == c }.str("value") ?: c }
                }
            }
            s.quizAnswers["${u.id}|$qid"] = QuizAnswer(chosen, text, correct, now())
            if (correct) s.addRecord(u, req.param("aid"), "quiz", now(), 1.0, (q.int("points") ?: 0).toDouble(), qid)
        }
        r.post("my/activities/{id}") { req ->
            val u = me(req); val aid = req.param("id")
            val a = s.activity(aid) ?: throw notFound("activity", "sport")
            if (req.json is List<*>) return@post uploadSteps(req, u, aid, "steps")
            if (a.str("type") != "gps") throw ApiError(400, "NOT_A_GPS_ACTIVITY", "A GPS session can only be sent to a GPS activity", "sport")
            val b = req.obj()
            val start = parseTime(b.need("startAt", "sport")) ?: throw ApiError(400, "INVALID_DATE", "startAt must be an ISO date", "sport")
            val end = parseTime(b.need("endAt", "sport")) ?: throw ApiError(400, "INVALID_DATE", "endAt must be an ISO date", "sport")
            if (end.isBefore(start)) throw ApiError(400, "INVALID_DATE", "endAt is before startAt", "sport")
            val distance = b.dbl("distance") ?: throw ApiError(400, "MISSING_FIELD", "The field 'distance' is required", "sport")
            if (distance < 0) throw ApiError(400, "INVALID_DISTANCE", "The distance cannot be negative", "sport")
            b.str("polyline") ?: throw ApiError(400, "MISSING_FIELD", "The field 'polyline' is required", "sport")
            val g = GpsUpload(s.nextId("gps"), u.id, aid, b, now())
            s.gpsUploads[g.id] = g
            s.addRecord(u, aid, "gps", end, distance, s.unitPoints(aid, distance), g.id)
            linkedMapOf("id" to g.id)
        }

        // ---------- rankings and challenges ----------
        r.get("my/ranking/spec") { req ->
            me(req)
            linkedMapOf("isOngoingChallenge" to (s.currentChallenge() != null), "isFirstSeason" to (s.lastFinishedChallenge() == null),
                "nextChallengeStartDate" to s.nextChallenge()?.let { iso(s.challengeStart(it)) })
        }
        r.get("my/ranking/global") { req -> rankingJson(req.base, me(req), false) }
        r.get("my/ranking/season") { req -> rankingJson(req.base, me(req), true) }
        r.get("my/entities/ranking/global") { req -> groupRankingJson(me(req), false) }
        r.get("my/entities/ranking/season") { req -> groupRankingJson(me(req), true) }
        r.get("my/challenge") { req ->
            me(req)
            val c = s.currentChallenge() ?: s.nextChallenge() ?: throw ApiError(404, "NO_CHALLENGE", "There is no current challenge", "challenge")
            linkedMapOf("image" to img(req.base, c.str("image")), "publicImage" to img(req.base, c.str("image")), "spaceImage" to img(req.base, s.space.str("image")),
                "startAt" to iso(s.challengeStart(c)), "endAt" to iso(s.challengeEnd(c)), "title" to c.str("title"),
                "description" to c.str("description"), "missions" to c.maps("missions").map { solidarityJson(it, c) })
        }
        r.get("my/challenge/marquee") { req ->
            me(req)
            val c = s.currentChallenge() ?: s.nextChallenge() ?: s.lastFinishedChallenge() ?: throw ApiError(404, "NO_CHALLENGE", "There is no challenge", "challenge")
            val status = when { now() < s.challengeStart(c) -> "CHALLENGE_APPROACH"; now() >= s.challengeEnd(c) -> "CHALLENGE_FINISHED"; else -> "CHALLENGE_ONGOING" }
            linkedMapOf("title" to c.str("title"), "description" to c.str("description"), "status" to status, "hasGlobalMission" to c.maps("missions").isNotEmpty())
        }
        r.get("my/challenge/over") { req ->
            val u = me(req)
            val c = s.lastFinishedChallenge() ?: throw ApiError(404, "NO_FINISHED_CHALLENGE", "No challenge is over yet", "challenge")
            val from = s.challengeStart(c); val to = s.challengeEnd(c)
            val rs = s.records.filter { s.inWindow(it.time, from, to) }
            val rank = s.teamRanking(from, to).let { rk -> rk.firstOrNull { it.first.id == u.teamId }?.third ?: (rk.size + 1) }
            val missions = c.maps("missions").map { solidarityJson(it, c) }
            linkedMapOf("image" to img(req.base, c.str("image")), "publicImage" to img(req.base, c.str("image")), "spaceImage" to img(req.base, s.space.str("image")),
                "deletionDate" to iso(to.plus((c.int("keepDays") ?: 60).toLong(), ChronoUnit.DAYS)), "title" to c.str("title"), "description" to c.str("description"),
                "missionSummaryDescription" to c.str("missionSummaryDescription"), "missionSummaryUrl" to c.str("missionSummaryUrl"),
                "missionsSucceededCount" to missions.count { it["status"] == "success" }, "missions" to missions,
                "statistics" to linkedMapOf("usersCount" to rs.map { it.userId }.distinct().size,
                    "distanceSum" to rs.filter { it.kind == "gps" }.sumOf { it.value } / 1000.0,
                    "answersCount" to s.quizAnswers.values.count { s.inWindow(it.time, from, to) },
                    "stepCount" to rs.filter { it.kind == "steps" || it.kind == "manual" }.sumOf { it.value }),
                "rank" to rank, "medal" to medalJson(req.base, s.medalFor(rank) ?: s.medals.last()))
        }

        // ---------- social wall and blog ----------
        r.get("social/posts") { req ->
            val u = me(req)
            val tags = (req.query["socialtags"] ?: req.query["socialTags"]).orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
                .map { s.tag(it)?.str("id") ?: it }
            val ids = s.posts.filter { it.spaceId == u.spaceId && (tags.isEmpty() || it.tagId in tags) }.sortedByDescending { it.createdAt }.map { it.id }
            idsAfter(ids, req.query["sincePostId"])
        }
        r.post("social/posts") { req ->
            val u = me(req)
            if (req.contentType.startsWith("multipart/", true)) {
                val parts = req.multipart()
                val image = storeImage(req, "social")
                createPost(u, parts["message"]?.text, image, parts["socialtagId"]?.text?.takeIf { it.isNotBlank() })
            } else createPost(u, req.obj().need("message", "social"), null, req.obj().str("socialtagId"))
        }
        r.get("social/posts/{id}") { req -> val u = me(req); postJson(req.base, post(req.param("id"), u), u) }
        r.post("social/posts/{id}") { req ->
            val u = me(req); val p = post(req.param("id"), u)
            val c = Comment(s.nextId("comment"), u.id, now(), req.obj().need("message", "social"))
            p.comments += c
            linkedMapOf("id" to c.id)
        }
        r.delete("social/posts/{id}") { req ->
            val u = me(req); val p = post(req.param("id"), u)
            if (p.authorId != u.id) throw ApiError(403, "NOT_AUTHOR", "Only the author can delete this post", "social")
            s.posts.remove(p); s.records.removeIf { it.ref == p.id }
        }
        r.put("social/posts/{id}/like") { req -> val u = me(req); post(req.param("id"), u).likes += u.id }
        r.delete("social/posts/{id}/like") { req -> val u = me(req); post(req.param("id"), u).likes -= u.id }
        r.get("social/posts/{id}/comments/{cid}") { req ->
            val u = me(req); val c = comment(post(req.param("id"), u), req.param("cid"))
            linkedMapOf("id" to c.id, "createdAt" to iso(c.createdAt), "isUserLiked" to (u.id in c.likes), "likeCount" to c.likes.size,
                "message" to c.message, "sender" to senderJson(req.base, c.authorId))
        }
        r.delete("social/posts/{id}/comments/{cid}") { req ->
            val u = me(req); val p = post(req.param("id"), u); val c = comment(p, req.param("cid"))
            if (c.authorId != u.id) throw ApiError(403, "NOT_AUTHOR", "Only the author can delete this comment", "social")
            p.comments.remove(c)
        }
        r.put("social/posts/{id}/comments/{cid}/like") { req -> val u = me(req); comment(post(req.param("id"), u), req.param("cid")).likes += u.id }
        r.delete("social/posts/{id}/comments/{cid}/like") { req -> val u = me(req); comment(post(req.param("id"), u), req.param("cid")).likes -= u.id }
        r.get("socialtags") { req -> me(req); s.socialTags.map { tagJson(it) } }
        r.get("my/socialtags/available") { req -> val u = me(req); s.socialTags.filter { !s.tagUsedInPeriod(u.id, it) }.map { tagJson(it) } }
        r.get("blogs/posts") { req ->
            me(req)
            idsAfter(s.blogPosts.sortedBy { it.int("daysAgo") ?: 0 }.map { it.need("id") }, req.query["sincePostId"])
        }
        r.get("blogs/posts/{id}") { req ->
            me(req)
            val b = s.blogPosts.firstOrNull { it.str("id") == req.param("id") } ?: throw notFound("blog post", "blog")
            linkedMapOf("id" to b.str("id"), "createdAt" to iso(dayStart(-(b.int("daysAgo") ?: 0)).plus(9, ChronoUnit.HOURS)),
                "content" to linkedMapOf("tag" to b.str("tag"), "image" to img(req.base, b.str("image")), "title" to b.str("title"), "html" to b.str("html")))
        }

        // ---------- chat ----------
        r.get("my/conversations") { req ->
            val u = me(req)
            val convs = listOfNotNull(u.teamId?.let { teamConv(u) }, broadcastConv(u)) +
                s.messages.map { it.conversation }.filter { it.startsWith("direct:") && u.id in it.split(":") }.distinct()
                    .mapNotNull { k -> k.split(":").drop(1).firstOrNull { it != u.id }?.let { o -> runCatching { directConv(u, o) }.getOrNull() } }
            convs.map { convSummary(req.base, u, it) }.sortedByDescending { it["updatedAt"] as String }
        }
        r.get("my/conversations/direct/{id}") { req -> details(req, "direct", req.param("id")) }
        r.get("my/conversations/direct/{id}/messages") { req -> messagesSince(req, "direct", req.param("id")) }
        r.post("my/conversations/direct/{id}/chat") { req -> send(req, "direct", req.param("id")) }
        r.get("my/conversations/{type}") { req -> details(req, req.param("type"), null) }
        r.get("my/conversations/{type}/messages") { req -> messagesSince(req, req.param("type"), null) }
        r.post("my/conversations/{type}/chat") { req -> send(req, req.param("type"), null) }

        // ---------- courses ----------
        r.post("courses/search") { req ->
            me(req); val b = req.obj()
            val pts = (b["points"] as? List<*>)?.mapNotNull { p -> (p as? List<*>)?.mapNotNull { (it as? Number)?.toDouble() }?.takeIf { it.size >= 2 } }.orEmpty()
            if (pts.isEmpty()) throw ApiError(400, "MISSING_FIELD", "The search needs the bounds' points", "course")
            val lo0 = pts.minOf { it[0] }; val hi0 = pts.maxOf { it[0] }; val lo1 = pts.minOf { it[1] }; val hi1 = pts.maxOf { it[1] }
            val difficulties = (b["difficulties"] as? List<*>)?.mapNotNull { (it as? Number)?.toInt() }.orEmpty()
            val sources = b.strs("sources")
            s.courses.filter { c ->
                val (lat, lng) = (c["coordinates"] as List<*>).map { (it as Number).toDouble() }.let { it[0] to it[1] }
                // The points may come as [lat, lng] or [lng, lat]; a course inside the box either way matches.
                val inside = (lat in lo0..hi0 && lng in lo1..hi1) || (lng in lo0..hi0 && lat in lo1..hi1)
                inside && (difficulties.isEmpty() || (c["difficulty"] as? Int) in difficulties) && (sources.isEmpty() || c["source"] in sources)
            }
        }
        r.get("courses/sources") { req -> me(req); s.courses.map { it["source"] as String }.distinct().sorted() }
        r.post("my/courses") { req ->
            val u = me(req); val b = req.obj()
            val g = s.gpsUploads[b.need("id", "course")]?.takeIf { it.userId == u.id } ?: throw notFound("activity", "course")
            val path = decodePolyline(g.body.str("polyline") ?: "")
            if (path.size < 2) throw ApiError(400, "EMPTY_TRACE", "This activity has no trace", "course")
            s.courses += s.course(b.need("title", "course"), b.str("description"), "USERS", b.str("activityType") ?: g.activityId, b.int("difficulty"), path)
        }

        // ---------- notifications and integrations ----------
        r.post("my/notification") { req ->
            val u = me(req); val b = req.obj()
            s.notificationTokens[b.need("id", "notification")] = u.id to b.need("code", "notification")
        }
        r.delete("my/notification/{uuid}") { req ->
            val u = me(req)
            if (s.notificationTokens[req.param("uuid")]?.first == u.id) s.notificationTokens.remove(req.param("uuid"))
        }
        r.get("my/integrations") { req ->
            val u = me(req)
            s.trackers.map { t ->
                val id = t.need("id"); val (clientId, secret, uri) = trackerCredentials(id)
                linkedMapOf("id" to id, "isActive" to (s.links[u.id]?.containsKey(id) == true), "trackerSecret" to secret,
                    "trackerClientId" to clientId, "trackerURI" to uri, "image" to img(req.base, t.str("image")), "notes" to t.str("notes"))
            }
        }
        r.post("my/integrations/{id}") { req ->
            val u = me(req); val id = req.param("id"); val b = req.obj()
            if (s.trackers.none { it.str("id") == id }) throw notFound("integration", "integration")
            val valid = when (id) {
                "strava", "fitbit" -> s.oauthTokens[b.need("accessToken", "integration")]?.first == id
                "garmin" -> s.garminAccess[b.need("token", "integration")] == b.str("verifier")
                else -> true
            }
            if (!valid) throw ApiError(400, "INVALID_TRACKER_TOKEN", "The $id authorization is not valid", "integration")
            s.links.getOrPut(u.id) { LinkedHashMap() }[id] = b
        }
        r.delete("my/integrations/{id}") { req ->
            val u = me(req)
            s.links[u.id]?.remove(req.param("id")) ?: throw ApiError(404, "INTEGRATION_NOT_LINKED", "This integration is not linked", "integration")
            Unit
        }
    }
}
