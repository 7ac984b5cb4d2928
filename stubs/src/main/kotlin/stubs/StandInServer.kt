// Stand-in for the app's backend (the real backend can't be had here): a small HTTP server on
// 127.0.0.1, built on the JDK's com.sun.net.httpserver, that answers the app's
// /wp-json/myplugin/v1/... routes from in-memory state (see State.kt), serves placeholder PNGs for
// every poster/avatar/cover URL it hands out, and a stand-in payment gateway page that never pays.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.*
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlin.math.ceil

class Reply(val status: Int, val type: String, val bytes: ByteArray)

/** One HTTP request: query, form/multipart fields and JSON body, looked up by name in that order of precedence: JSON, form, query. */
class Call(ex: HttpExchange, fallbackPort: Int) {
    val method: String = ex.requestMethod.uppercase()
    val path: String = ex.requestURI.rawPath ?: "/"
    val query = parseQuery(ex.requestURI.rawQuery)
    val headers = ex.requestHeaders
    val ip: String = ex.remoteAddress.address.hostAddress
    val body: ByteArray = ex.requestBody.readBytes()
    private val contentType = headers.getFirst("Content-Type") ?: ""
    val parts: List<Part> = Multipart.boundary(contentType)
        ?.takeIf { contentType.startsWith("multipart/", true) }?.let { Multipart.parse(body, it) } ?: emptyList()
    val form: Map<String, String> = when {
        parts.isNotEmpty() -> parts.filter { it.fileName == null }.associate { it.name to it.text }
        contentType.startsWith("application/x-www-form-urlencoded", true) -> parseQuery(body.toString(Charsets.UTF_8))
        else -> emptyMap()
    }
    val json: JsonElement? = if (parts.isEmpty() && form.isEmpty() && body.isNotEmpty())
        runCatching { Json.parseToJsonElement(body.toString(Charsets.UTF_8)) }.getOrNull() else null
    val base = "http://" + (headers.getFirst("Host")?.takeIf { it.isNotBlank() } ?: "127.0.0.1:$fallbackPort")

    fun raw(name: String): JsonElement? = (json as? JsonObject)?.get(name)?.takeIf { it !is JsonNull }
        ?: form[name]?.let { JsonPrimitive(it) } ?: query[name]?.let { JsonPrimitive(it) }
    fun s(vararg names: String): String? = names.firstNotNullOfOrNull { (raw(it) as? JsonPrimitive)?.content }
    fun i(vararg names: String): Int? = s(*names)?.trim()?.toDoubleOrNull()?.toInt()
    fun d(name: String): Double? = s(name)?.trim()?.toDoubleOrNull()
    fun b(name: String): Boolean = s(name)?.trim()?.lowercase() in setOf("true", "1", "on", "yes")
    fun ints(name: String): List<Int>? = when (val r = raw(name)) {
        is JsonArray -> r.mapNotNull { (it as? JsonPrimitive)?.content?.toDoubleOrNull()?.toInt() }
        is JsonPrimitive -> r.content.split(',').mapNotNull { it.trim().toIntOrNull() }
        else -> null
    }
    fun file(name: String): Part? = parts.find { it.name == name && it.fileName != null } ?: parts.find { it.name == name }
    fun page() = maxOf(1, i("page") ?: 1)
    fun perPage(def: Int) = (i("per_page", "limit") ?: def).coerceIn(1, 200)

    companion object {
        // Repeated keys keep the last value, as PHP does. A key ending in [] stays a plain key
        // with that suffix, whereas PHP would gather its values into an array.
        fun parseQuery(q: String?): Map<String, String> = q.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val k = it.substringBefore('='); val v = if ('=' in it) it.substringAfter('=') else ""
            URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
        }
    }
}

class StandInServer private constructor(port: Int) {
    /** All in-memory state. */
    val state = State()

    /** Payments recorded by payment/create, by authority. Main code never sets [Payment.paid]; a test may. */
    val payments: MutableMap<String, Payment> get() = state.payments

    private val pool: ExecutorService = Executors.newFixedThreadPool(8) { r -> Thread(r, "stand-in-http").apply { isDaemon = true } }
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0).apply {
        createContext("/") { ex -> handle(ex) }
        executor = pool
        start()
    }
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    companion object {
        private const val API = "/wp-json/myplugin/v1/"
        private val random = java.util.Random()

        /** Starts on 127.0.0.1; port 0 picks a free port. */
        @JvmStatic @JvmOverloads
        fun start(port: Int = 0): StandInServer = StandInServer(port)

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.getOrNull(0)?.toIntOrNull() ?: 8080)
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            println(server.baseUrl)
            Thread.currentThread().join()
        }

        private val imageCache = ConcurrentHashMap<String, ByteArray>()
        private val imageKinds = mapOf(   // kind -> colour, width, height
            "poster" to Triple(Color(0x3F51B5), 120, 180), "background" to Triple(Color(0x455A64), 320, 180),
            "avatar" to Triple(Color(0x009688), 96, 96), "cover" to Triple(Color(0xFF9800), 160, 160),
            "blog" to Triple(Color(0x8E24AA), 320, 180), "person" to Triple(Color(0x795548), 120, 160),
            "ad" to Triple(Color(0xE53935), 320, 100), "plan" to Triple(Color(0xFDD835), 64, 64),
            "mbti" to Triple(Color(0x43A047), 320, 180),
        )

        /** A solid-colour PNG, one colour per kind, drawn here (nothing is fetched). */
        fun png(kind: String): ByteArray? {
            val (colour, w, h) = imageKinds[kind] ?: return null
            return imageCache.getOrPut(kind) {
                val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
                img.createGraphics().apply { color = colour; fillRect(0, 0, w, h); dispose() }
                ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
            }
        }
    }

    // ------------------------------------------------------------------ plumbing

    private fun handle(ex: HttpExchange) {
        val reply = try {
            route(Call(ex, port))
        } catch (e: Exception) {
            json(jobj("success" to false, "message" to "stand-in error: ${e.message}"), 500)
        }
        try {
            ex.responseHeaders.set("Content-Type", reply.type)
            ex.responseHeaders.set("Cache-Control", "no-store")
            // A download's probe (HEAD) learns the length; a ranged GET (resumed download) gets that slice.
            val range = Regex("bytes=(\\d+)-(\\d*)").matchEntire(ex.requestHeaders.getFirst("Range").orEmpty())
            if (ex.requestMethod.equals("HEAD", true)) {
                ex.responseHeaders.set("Content-Length", reply.bytes.size.toString())
                ex.responseHeaders.set("Accept-Ranges", "bytes")
                ex.sendResponseHeaders(reply.status, -1)
            } else if (range != null && reply.status == 200 && reply.bytes.isNotEmpty()) {
                // A range starting at or past the end is clamped to the last byte and answered
                // with 206, where HTTP answers 416. A last position below the first is raised to
                // the first, where HTTP treats the range as invalid and ignores it.
                val from = range.groupValues[1].toInt().coerceAtMost(reply.bytes.size - 1)
                val to = (range.groupValues[2].toIntOrNull() ?: reply.bytes.lastIndex).coerceIn(from, reply.bytes.lastIndex)
                ex.responseHeaders.set("Content-Range", "bytes $from-$to/${reply.bytes.size}")
                ex.sendResponseHeaders(206, (to - from + 1).toLong())
                ex.responseBody.use { it.write(reply.bytes, from, to - from + 1) }
            } else {
                ex.sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
                ex.responseBody.use { it.write(reply.bytes) }
            }
        } finally { ex.close() }
    }

    private fun json(el: JsonElement, status: Int = 200) =
        Reply(status, "application/json; charset=utf-8", el.toString().toByteArray(Charsets.UTF_8))
    private fun html(text: String, status: Int = 200) = Reply(status, "text/html; charset=utf-8", text.toByteArray(Charsets.UTF_8))
    private fun fail(status: Int, message: String, vararg extra: Pair<String, Any?>) =
        json(jobj("success" to false, "message" to message, *extra), status)
    /**
     * WordPress's REST API answers an unknown route with this code and status too, but its message
     * is fixed and does not name the path.
     */
    private fun notFound(what: String) = json(jobj("code" to "rest_no_route", "message" to "No route: $what", "data" to jobj("status" to 404)), 404)

    private fun <T> paged(list: List<T>, c: Call, perDefault: Int, vararg extra: Pair<String, Any?>, map: (T) -> JsonElement?): JsonObject {
        val page = c.page(); val per = c.perPage(perDefault)
        val items = list.drop((page - 1) * per).take(per).mapNotNull(map)
        return jobj(*extra, "page" to page, "per_page" to per, "total_items" to list.size,
            "total_pages" to ceil(list.size / per.toDouble()).toInt(), "items" to items)
    }

    private fun route(c: Call): Reply {
        val p = c.path
        when {
            p.startsWith("/img/") -> {
                val kind = p.split('/').getOrNull(2) ?: ""
                return png(kind)?.let { Reply(200, "image/png", it) } ?: Reply(404, "text/plain", "no such image".toByteArray())
            }
            p.startsWith("/uploads/") -> {
                val up = synchronized(state) { state.uploads[p.removePrefix("/uploads/").substringBefore('.').toIntOrNull()] }
                return up?.let { Reply(200, it.contentType, it.bytes) } ?: Reply(404, "text/plain", "no such upload".toByteArray())
            }
            p.startsWith("/gateway/") -> return synchronized(state) { gateway(c) }
            p.startsWith("/media/") -> return media(p)
            !p.startsWith(API) -> return notFound(p)
        }
        // URLDecoder does form decoding, so a '+' in a path segment becomes a space here, whereas
        // in a URL path '+' is an ordinary character.
        val seg = p.removePrefix(API).trim('/').split('/').map { URLDecoder.decode(it, Charsets.UTF_8) }
        val r = seg.joinToString("/")
        return synchronized(state) {
            when (r) {
                // auth / user
                "auth/android-captcha1" -> captcha(c)
                "auth/login_new_version" -> login(c)
                "android-register" -> register(c)
                "reset-password" -> resetPassword(c)
                "user-profile" -> profile(c)
                "android-user-update" -> updateProfile(c)
                "change-personality" -> changePersonality(c)
                "subscription-config" -> json(state.subscription)
                "subscription-plans" -> plans(c)
                "my-requests" -> myRequests(c)
                "android-dashboard" -> dashboard(c)
                "create-request" -> createRequest(c)
                "android-contact" -> contact(c)
                "user/comments" -> userComments(c)
                "payment/create" -> paymentCreate(c)
                "payment/verify" -> paymentVerify(c)
                "mbti/android-questions" -> json(jobj("count" to state.questions.size, "questions" to state.questions))
                "mbti/android-compute" -> mbtiCompute(c)
                "android-video-ads2" -> ads(c)
                // home lists
                "android-slider_movies" -> json(toJson(state.titles.values.filter { it.slider }.map { banner(it, c.base) }))
                "android-latest_series" -> homeList(c) { it.series }
                "android-latest_turkish_movies" -> homeList(c) { t -> t.countries.any { it.slug == "turkey" } }
                "android-latest_korean_movies" -> homeList(c) { t -> t.countries.any { it.slug == "korea" } }
                "android-latest_movies" -> homeList(c) { !it.series }
                "android-latest_romance_movies" -> homeList(c) { t -> t.genres.any { it.slug == "romance" } }
                "android-latest-animations" -> homeList(c) { t -> t.genres.any { it.slug == "animation" } }
                "android-latest_documentaries" -> homeList(c) { t -> t.genres.any { it.slug == "documentary" } }
                "android-best_kargadan" -> json(toJson(state.titles.values.sortedByDescending { it.imdb }.take(12).map { state.movieDto(it, c.base) }))
                "android-get_latest_blogs" -> json(toJson(state.blogs.values.take(10).map { state.blogDto(it, c.base) }))
                "android-weekly_schedule_map" -> json(jobj("movieMaps" to (0..6).map { d ->
                    state.titles.values.filter { it.series && it.airing && it.day == d }.map { state.movieDto(it, c.base) } }))
                // paged lists
                "android-latest-paging" -> titlesPage(c, state.titles.values.filter(kindFilter(c.s("type"))))
                "android-latest-paging_movies3" -> titlesPage(c, state.titles.values.filter { !it.series && kindFilter(c.s("type"))(it) })
                "android-latest-paging_series2" -> titlesPage(c, state.titles.values.filter { it.series && kindFilter(c.s("type"))(it) })
                "android-top_movies" -> titlesPage(c, state.titles.values.filter { !it.series }.sortedByDescending { it.imdb }, 25)
                "android-top_series" -> titlesPage(c, state.titles.values.filter { it.series }.sortedByDescending { it.imdb }, 25)
                "android-advanced-search" -> titlesPage(c, advancedSearch(c))
                "android-search" -> search(c)
                "android_search_blog" -> blogSearch(c)
                "search-casts2" -> castSearch(c)
                "android-mbti-posts36" -> {
                    val mbti = c.s("mbti").orEmpty().trim().uppercase()
                    titlesPage(c, state.titles.values.filter { mbti in it.mbti && kindFilter(c.s("type"))(it) })
                }
                "android-genres" -> terms("genres", state.genres)
                "android-countries" -> terms("countries", state.countries)
                "android-ages" -> terms("ages", state.ages)
                // people
                "actor-movies" -> personMovies(c, state.people[c.i("id") ?: -1], null)
                "person-movies" -> personMovies(c, state.people.values.find { it.slug == c.s("slug") }, c.s("taxonomy"))
                // blog
                "android-blog_posts2" -> blogList(c)
                "android-blog-detail10" -> blogDetail(c)
                // comments and likes
                "android-comments3" -> comments(c, c.i("post_id"))
                "android-comments-slug" -> comments(c, c.s("slug")?.let { s -> (state.titleBySlug(s)?.id ?: state.blogBySlug(s)?.id) })
                "post-comment" -> postComment(c)
                "comment-like" -> commentLike(c)
                "android-like-post" -> likePost(c)
                // watchlist
                "android-watchlist-toggle" -> watchlistToggle(c)
                "android-watchlist/remove" -> watchlistRemove(c)
                "android-get_user_watchlist" -> {
                    val ids = state.watchlists[c.i("user_id") ?: -1]?.reversed() ?: emptyList()
                    json(paged(ids, c, 10) { state.postDto(it, c.base) })
                }
                // playlists
                "android-userlist/create" -> playlistCreate(c)
                "android-userlist/update-items2" -> playlistUpdate(c)
                "playlist-detail" -> playlistDetail(c)
                "playlist-movies" -> {
                    val pl = state.playlists[c.i("list_id") ?: -1] ?: return@synchronized fail(404, "playlist not found")
                    json(paged(pl.items.toList(), c, 10) { state.postDto(it, c.base) })
                }
                "android-get_user_playlists_paging" -> {
                    val list = playlists(c, c.i("user_id")); val page = c.page(); val per = c.perPage(10)
                    json(toJson(list.drop((page - 1) * per).take(per).map { state.playlistDto(it, viewer(c), c.base) }))
                }
                // userId is the viewer, whose like each list reports; the lists are everyone's public ones
                "android-get_user_playlists_paging2" -> json(paged(playlists(c, null), c, 10) { state.playlistDto(it, viewer(c), c.base) })
                "android-get_user_playlists" -> json(toJson(playlists(c, null).map { state.playlistDto(it, viewer(c), c.base) }))
                "toggle-like" -> playlistLike(c)
                else -> when {
                    seg.size == 2 && seg[0] == "android-movie-v2" -> movieDetail(c, seg[1].toIntOrNull()?.let { state.titles[it] })
                    seg.size == 2 && seg[0] == "android-movie-slug" -> movieDetail(c, state.titleBySlug(seg[1]))
                    seg.size == 2 && seg[0] == "actor2" -> actor(seg[1].toIntOrNull()?.let { state.people[it] }, c)
                    seg.size == 3 && seg[0] == "person" -> actor(state.people.values.find { it.slug == seg[2] }, c)
                    else -> notFound(p)
                }
            }
        }
    }

    // ------------------------------------------------------------------ users and auth

    /** The user named by the first id parameter present. The app's requests carry no session token, so a request that names no user has none. */
    private fun user(c: Call, vararg names: String): User? = c.i(*names)?.let { state.users[it] }
    private fun viewer(c: Call): Int? = c.i("userId", "user_id")

    private fun captcha(c: Call): Reply {
        val key = c.s("key")?.takeIf { it.isNotBlank() } ?: return json(jobj("success" to false, "message" to "key is required"))
        val a = 1 + random.nextInt(9); val b = 1 + random.nextInt(9)
        val cap = if (random.nextBoolean() || a < b) Captcha("$a + $b = ?", a + b) else Captcha("$a - $b = ?", a - b)
        state.captchas[key] = cap
        return json(jobj("success" to true, "question" to cap.question, "username" to key, "message" to "حاصل عبارت را وارد کنید"))
    }

    private fun digits(s: String?) = s.orEmpty().map { ch ->
        when (ch) { in '۰'..'۹' -> '0' + (ch - '۰'); in '٠'..'٩' -> '0' + (ch - '٠'); else -> ch }
    }.joinToString("").trim()

    private fun login(c: Call): Reply {
        val login = c.s("username", "email").orEmpty()
        val cap = c.s("token")?.let { state.captchas.remove(it) } ?: state.captchas.remove(login)
        fun no(msg: String) = json(jobj("success" to false, "message" to msg))
        if (cap == null) return no("کد امنیتی منقضی شده است؛ دوباره تلاش کنید")
        if (digits(c.s("captcha_answer")).toIntOrNull() != cap.answer) return no("پاسخ کد امنیتی اشتباه است")
        val u = state.userByLogin(login) ?: return no("نام کاربری یا رمز عبور اشتباه است")
        if (u.password != c.s("password")) return no("نام کاربری یا رمز عبور اشتباه است")
        val token = UUID.randomUUID().toString().replace("-", "")
        u.lastLogin = System.currentTimeMillis()
        return json(jobj("success" to true, "message" to "ورود موفق", "session_token" to token,
            "user" to state.userDto(u, c.base), "rest_nonce" to token.take(10)))
    }

    private fun register(c: Call): Reply {
        val username = c.s("username")?.trim().orEmpty(); val email = c.s("email")?.trim().orEmpty()
        val p1 = c.s("password1", "password").orEmpty(); val p2 = c.s("password2") ?: p1
        fun no(status: Int, msg: String) = json(jobj("status" to status, "message" to msg), status)
        // The form sends the answer alone (no captcha key): it must answer a question handed out and not yet used; a registration uses it up.
        val answer = digits(c.s("captcha")).toIntOrNull()
        val captchaKey = state.captchas.entries.find { it.value.answer == answer }?.key
        when {
            captchaKey == null -> return no(400, "پاسخ کد امنیتی اشتباه است")
            username.isEmpty() || email.isEmpty() || p1.isEmpty() -> return no(400, "نام کاربری، ایمیل و رمز عبور لازم است")
            !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email) -> return no(400, "ایمیل معتبر نیست")
            p1 != p2 -> return no(400, "رمزهای عبور یکسان نیستند")
            p1.length < 4 -> return no(400, "رمز عبور کوتاه است")
            state.users.values.any { it.username.equals(username, true) } -> return no(409, "این نام کاربری قبلا ثبت شده است")
            state.users.values.any { it.email.equals(email, true) } -> return no(409, "این ایمیل قبلا ثبت شده است")
        }
        state.captchas.remove(captchaKey)
        val mbti = c.s("mbti_type")?.uppercase()?.takeIf { it in state.mbtiTypes }
        val u = User(state.newId(), username, email, p1, username, mbti, c.s("gender"), System.currentTimeMillis())
        state.users[u.id] = u
        return json(jobj("status" to 201, "message" to "ثبت نام با موفقیت انجام شد", "user_id" to u.id, "username" to u.username,
            "mbti_type" to u.mbti, "email" to u.email,
            "profile" to jobj("display_name" to u.displayName, "avatar" to state.avatar(u, c.base))), 201)
    }

    private fun resetPassword(c: Call): Reply {
        val email = c.s("email")?.trim().orEmpty()
        return if (state.users.values.any { it.email.equals(email, true) })
            json(jobj("status" to "success", "message" to "لینک بازیابی رمز عبور به ایمیل شما ارسال شد"))
        else json(jobj("status" to "error", "message" to "کاربری با این ایمیل یافت نشد"))
    }

    private fun profile(c: Call): Reply {
        val u = user(c, "user_id") ?: return json(jobj("code" to "not_found", "message" to "user not found"), 404)
        val now = System.currentTimeMillis()
        val remaining = if (state.isVip(u)) ceil((u.vipUntil!! - now) / 86_400_000.0).toInt() else 0
        return json(jobj("user_id" to u.id, "user_login" to u.username, "display_name" to u.displayName,
            "first_name" to u.firstName, "last_name" to u.lastName, "email" to u.email, "avatar_url" to state.avatar(u, c.base),
            "personality_type" to u.mbti, "city" to u.city, "phone" to u.phone, "bio" to u.bio,
            "profile_html" to "<p>${u.bio}</p>", "registered" to State.localTime(u.registered), "roles" to listOf("subscriber"),
            "can_edit" to true, "vip_active" to state.isVip(u), "vip_remaining" to remaining, "vip_total" to u.vipDays))
    }

    /** EditProfileRequest's property names whose wire keys (its @SerialName) differ from their snake_case form. */
    private val wireKeys = mapOf("id" to "user_id", "phoneNumber" to "phone", "oldPassword" to "old_pass", "newPassword" to "new_pass")

    /** Fields of android-user-update: a JSON object, or the multipart `data` part (JSON or a data class toString). */
    private fun editFields(c: Call): Map<String, String> {
        val data = c.form["data"]
        val obj = (c.json as? JsonObject) ?: data?.let { runCatching { Json.parseToJsonElement(it) as? JsonObject }.getOrNull() }
        if (obj != null) return obj.mapNotNull { (k, v) -> (v as? JsonPrimitive)?.takeIf { it !is JsonNull }?.let { k to it.content } }.toMap()
        if (data != null) {
            val inner = data.substringAfter('(', data).substringBeforeLast(')')
            return Regex("""(\w+)=(.*?)(?=, \w+=|$)""").findAll(inner).mapNotNull { m ->
                val k = m.groupValues[1].let { wireKeys[it] ?: it.replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase() }
                m.groupValues[2].takeIf { it != "null" }?.let { k to it }
            }.toMap()
        }
        return c.form + c.query
    }

    private fun updateProfile(c: Call): Reply {
        val f = editFields(c)
        val u = f["user_id"]?.toIntOrNull()?.let { state.users[it] } ?: return json(jobj("success" to false, "message" to "کاربر یافت نشد"))
        val newPass = f["new_pass"]?.takeIf { it.isNotEmpty() }
        if (newPass != null && f["old_pass"] != u.password) return json(jobj("success" to false, "message" to "رمز عبور فعلی اشتباه است"))
        f["first_name"]?.let { u.firstName = it }; f["last_name"]?.let { u.lastName = it }
        (f["display_name"] ?: f["name"])?.takeIf { it.isNotBlank() }?.let { u.displayName = it }
        f["city"]?.let { u.city = it }; f["phone"]?.let { u.phone = it }; f["bio"]?.let { u.bio = it }
        newPass?.let { u.password = it }
        c.file("photo")?.takeIf { it.bytes.isNotEmpty() }?.let { u.avatar = storeUpload(it) }
        return json(jobj("success" to true, "message" to "پروفایل به‌روزرسانی شد", "user" to state.userDto(u, c.base)))
    }

    private fun storeUpload(part: Part): String {
        val id = state.newId()
        val type = part.contentType ?: when (part.fileName?.substringAfterLast('.')?.lowercase()) {
            "png" -> "image/png"; "webp" -> "image/webp"; "mp4" -> "video/mp4"; else -> "image/jpeg"
        }
        state.uploads[id] = Upload(type, part.bytes)
        return "/uploads/$id"
    }

    private fun changePersonality(c: Call): Reply {
        val u = user(c, "user_id") ?: return json(jobj("success" to false, "msg" to "کاربر یافت نشد"))
        val type = c.s("type")?.trim()?.uppercase()
        if (type == null || type !in state.mbtiTypes) return json(jobj("success" to false, "msg" to "تیپ شخصیتی نامعتبر است"))
        u.mbti = type
        return json(jobj("success" to true, "msg" to "تیپ شخصیتی ذخیره شد", "data" to jobj("user_id" to u.id, "type" to type)))
    }

    private fun plans(c: Call) = json(jobj("count" to state.plans.size, "plans" to state.plans.values.map {
        jobj("id" to it.id, "name" to it.name, "time" to it.days, "price" to it.price, "discount_price" to it.discountPrice,
            "special" to it.special, "icon" to "${c.base}/img/plan/${it.id}.png", "created_at" to it.created)
    }))

    private fun myRequests(c: Call): Reply {
        val uid = c.i("user_id") ?: -1
        val list = state.requests.values.filter { it.userId == uid }.reversed()
        return json(paged(list, c, 25) {
            jobj("ID" to it.id.toString(), "user_id" to it.userId.toString(), "title" to it.title, "type" to it.type,
                "release" to it.release, "referral_link" to null, "message" to null, "status" to it.status,
                "cover_image" to null, "created_at" to State.localTime(it.created))
        })
    }

    private fun createRequest(c: Call): Reply {
        val u = user(c, "h", "user_id") ?: return json(jobj("success" to false, "msg" to "برای ثبت درخواست وارد شوید"))
        val title = c.s("title")?.trim().orEmpty()
        if (title.isEmpty()) return json(jobj("success" to false, "msg" to "عنوان لازم است"))
        val f = c.file("file")
        val req = FilmRequest(state.newId(), u.id, title, c.s("type") ?: "movie", c.s("release").orEmpty(), f?.fileName,
            f?.bytes?.size ?: 0, System.currentTimeMillis())
        state.requests[req.id] = req
        return json(jobj("success" to true, "msg" to "درخواست شما ثبت شد", "request_id" to req.id, "redirect" to null))
    }

    /** The contact form's message: held with the sender's four fields; refused when one is empty. */
    private fun contact(c: Call): Reply {
        val f = listOf("phone", "name", "email", "address").map { c.s(it)?.trim().orEmpty() }
        if (f.any { it.isEmpty() }) return json(jobj("success" to false, "msg" to "همه فیلدها لازم است"), 400)
        state.contacts += ContactMessage(f[0], f[1], f[2], f[3])
        return json(jobj("success" to true, "msg" to "پیام شما دریافت شد"))
    }

    private fun userComments(c: Call): Reply {
        val uid = c.i("user_id") ?: -1
        val list = state.comments.values.filter { it.userId == uid }.sortedByDescending { it.date }
        val pg = paged(list, c, 10) { cm ->
            jobj("id" to cm.id, "post_id" to cm.postId, "post_title" to state.postTitle(cm.postId),
                "post_link" to state.postLink(cm.postId, c.base), "parent" to (cm.parent ?: 0),
                "author_name" to (state.users[cm.userId]?.displayName ?: ""), "content" to cm.content,
                "date" to State.localTime(cm.date), "date_gmt" to State.gmtTime(cm.date), "approved" to true)
        }
        return json(jobj("success" to true, "page" to pg["page"], "per_page" to pg["per_page"],
            "total_items" to pg["total_items"], "total_pages" to pg["total_pages"], "comments" to pg["items"]))
    }

    private fun dashboard(c: Call): Reply {
        val u = user(c, "user_id") ?: return json(jobj("success" to false), 404)
        val vip = state.isVip(u)
        val percent = if (vip && u.vipDays > 0)
            ((u.vipUntil!! - System.currentTimeMillis()) * 100 / (u.vipDays * 86_400_000L)).toInt().coerceIn(0, 100) else 0
        return json(jobj("success" to true,
            "user" to jobj("id" to u.id, "display_name" to u.displayName, "email" to u.email, "avatar" to state.avatar(u, c.base),
                "ip" to c.ip),
            "counts" to jobj("requests" to state.requests.values.count { it.userId == u.id },
                "watchlist" to (state.watchlists[u.id]?.size ?: 0),
                "lists" to state.playlists.values.count { it.ownerId == u.id }.toString(),
                "comments" to state.comments.values.count { it.userId == u.id }),
            "vip" to jobj("access" to vip, "status" to vip, "expire" to u.vipUntil?.let { State.localTime(it) }, "expire_percent" to percent),
            "meta" to jobj("registered_at" to State.localTime(u.registered), "last_login_at" to u.lastLogin?.let { State.localTime(it) },
                "personality_type" to u.mbti),
            "links" to jobj("panel_requests" to "${c.base}/panel/requests/", "panel_watchlist" to "${c.base}/panel/watchlist/",
                "panel_lists" to "${c.base}/panel/lists/", "panel_comments" to "${c.base}/panel/comments/")))
    }

    // ------------------------------------------------------------------ payment (billing: never pays by itself)

    private fun paymentCreate(c: Call): Reply {
        val u = user(c, "user_id") ?: return json(jobj("success" to false, "error_code" to "invalid_user"))
        val plan = state.plans[c.i("plan_id") ?: -1] ?: return json(jobj("success" to false, "error_code" to "invalid_plan"))
        val authority = "A" + UUID.randomUUID().toString().replace("-", "").take(35).uppercase()
        state.payments[authority] = Payment(authority, u.id, plan.id, plan.discountPrice.takeIf { it > 0 } ?: plan.price, System.currentTimeMillis())
        return json(jobj("success" to true, "url" to "${c.base}/gateway/$authority", "authority" to authority))
    }

    private fun paymentVerify(c: Call): Reply {
        val auth = c.s("transaction", "authority", "Authority").orEmpty()
        val pay = state.payments[auth] ?: return json(jobj("status" to "failed", "message" to "تراکنش یافت نشد", "code" to 404))
        if (!pay.paid) return json(jobj("status" to "failed", "message" to "پرداخت انجام نشده است", "code" to 101))
        val refId = (abs(auth.hashCode().toLong()) % 1_000_000_000L + 1_000_000_000L).toString()
        if (!pay.applied) {
            pay.applied = true
            val u = state.users[pay.userId]; val plan = state.plans[pay.planId]
            if (u != null && plan != null) {
                val from = maxOf(System.currentTimeMillis(), u.vipUntil ?: 0)
                u.vipUntil = from + plan.days * 86_400_000L; u.vipDays = plan.days
            }
        }
        return json(jobj("status" to "ok", "message" to "پرداخت با موفقیت انجام شد", "code" to 200, "ref_id" to refId))
    }

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private fun gateway(c: Call): Reply {
        val seg = c.path.removePrefix("/gateway/").trim('/').split('/')
        val pay = state.payments[seg[0]] ?: return html("<!doctype html><html><body><h1>Unknown payment</h1></body></html>", 404)
        // Back to the app's payment deep link (PaymentActivity in the manifest): its url ends in this payment's authority.
        val back = "lanterex://payment?url=" + java.net.URLEncoder.encode("${c.base}/gateway/${pay.authority}", Charsets.UTF_8)
        val plan = state.plans[pay.planId]
        return html("""<!doctype html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">
            |<title>Stand-in payment gateway</title></head><body>
            |<h1>Stand-in payment gateway</h1>
            |<p>This is a stand-in for the bank's page. It cannot take payments: the payment stays unpaid.</p>
            |<p>Plan: ${esc(plan?.name ?: "?")}<br>Amount: ${pay.amount}<br>Authority: <code>${esc(pay.authority)}</code></p>
            |<p><a id="return" href="${esc(back)}">Return to the app</a></p>
            |</body></html>""".trimMargin())
    }

    // ------------------------------------------------------------------ MBTI

    private fun mbtiCompute(c: Call): Reply {
        val scores = linkedMapOf("E" to 0, "I" to 0, "S" to 0, "N" to 0, "T" to 0, "F" to 0, "J" to 0, "P" to 0)
        fun add(map: JsonObject) = map.forEach { (k, v) ->
            val key = k.uppercase(); (v as? JsonPrimitive)?.content?.toDoubleOrNull()?.let { scores[key] = (scores[key] ?: 0) + it.toInt() }
        }
        val answers = c.raw("answers") as? JsonArray ?: JsonArray(emptyList())
        answers.forEachIndexed { qi, a ->
            when {
                a is JsonObject -> add((a["s"] as? JsonObject) ?: a)     // a score map, or a whole option {t, s}
                a is JsonPrimitive -> a.content.toDoubleOrNull()?.toInt()?.let { oi ->   // index of the option chosen for question qi
                    ((state.questions.getOrNull(qi) as? JsonObject)?.arr("o")?.getOrNull(oi) as? JsonObject)?.get("s")?.let { add(it.jsonObject) }
                }
            }
        }
        val type = listOf("E" to "I", "S" to "N", "T" to "F", "J" to "P")
            .joinToString("") { (a, b) -> if (scores[a]!! >= scores[b]!!) a else b }
        val info = state.mbtiTypes[type]!!
        val uid = c.i("user_id", "userId")
        val saved = c.b("save") && uid != null && state.users[uid] != null
        if (saved) state.users[uid!!]!!.mbti = type
        val fictionals = listOf(jobj("name" to info.character, "source" to info.source))
        val movies = state.titles.values.filter { type in it.mbti }.take(5)
            .map { jobj("title" to it.title, "reason" to "${info.name}s often enjoy: ${it.plot}") }
        return json(jobj("mbti" to type, "scores" to scores, "saved" to saved, "saved_user_id" to if (saved) uid else null,
            "mbti_character" to jobj("name" to info.character, "movie" to info.source), "fictionals" to fictionals,
            "mbti_movies" to movies, "mbti_type_details" to jobj("desc" to "${info.name}: ${info.desc}",
                "img" to "${c.base}/img/mbti/$type.png", "fictionals" to fictionals, "movies" to movies)))
    }

    private var adTurn = 0
    private fun ads(c: Call): Reply {
        val featured = state.titles.values.filter { it.slider }
        val t = featured[adTurn++ % featured.size]
        return json(jobj("success" to true, "poster_id" to t.id, "poster_url" to "${c.base}/img/ad/${t.id}.png",
            "poster_link" to state.link(t, c.base), "video_link" to if (t.adVideo) "${c.base}/media/${t.slug}/ad.mp4" else null))
    }

    // ------------------------------------------------------------------ titles

    private fun termMatch(t: Term, v: String): Boolean {
        val s = v.trim()
        return s == t.id.toString() || s.equals(t.slug, true) || s == t.name ||
            s.replace(" ", "").equals(t.name.replace(" ", ""), true)
    }

    /** The `type` words the app sends (MovieTypeRequest.apiValue), or a genre/country by id, slug or name. */
    private fun kindFilter(v: String?): (Title) -> Boolean {
        val s = v?.trim()?.lowercase().orEmpty()
        return when (s) {
            "" -> { _ -> true }
            "movie", "movies", "film", "films", "فیلم", "film_250" -> { t -> !t.series }
            "series", "serie", "serial", "tv", "سریال", "series_250" -> { t -> t.series }
            "korean" -> { t -> t.countries.any { it.slug == "korea" } }
            "turkish" -> { t -> t.countries.any { it.slug == "turkey" } }
            "persian", "iranian" -> { t -> t.countries.any { it.slug == "iran" } }
            "dubbed" -> { t -> t.dubbed }
            else -> { t -> t.genres.any { termMatch(it, v!!) } || t.countries.any { termMatch(it, v!!) } }
        }
    }

    private fun advancedSearch(c: Call): List<Title> {
        var list: List<Title> = state.titles.values.toList()
        c.s("type")?.takeIf { it.isNotBlank() }?.let { v -> list = list.filter(kindFilter(v)) }
        c.s("genre")?.takeIf { it.isNotBlank() }?.let { v -> list = list.filter { t -> t.genres.any { termMatch(it, v) } } }
        c.s("country")?.takeIf { it.isNotBlank() }?.let { v -> list = list.filter { t -> t.countries.any { termMatch(it, v) } } }
        c.s("age")?.takeIf { it.isNotBlank() }?.let { v -> list = list.filter { t -> t.age?.let { termMatch(it, v) } == true } }
        if (c.b("hasdub")) list = list.filter { it.dubbed }
        c.i("from_year")?.let { y -> list = list.filter { it.year >= y } }
        c.i("to_year")?.let { y -> list = list.filter { it.year <= y } }
        c.d("from_imdb")?.let { r -> list = list.filter { it.imdb >= r } }
        c.d("to_imdb")?.let { r -> list = list.filter { it.imdb <= r } }
        return list
    }

    private fun titlesPage(c: Call, list: List<Title>, perDefault: Int = 10) = json(paged(list, c, perDefault) { state.movieDto(it, c.base) })
    private fun homeList(c: Call, pred: (Title) -> Boolean) = json(toJson(state.titles.values.filter(pred).take(12).map { state.movieDto(it, c.base) }))
    private fun terms(key: String, list: List<Term>) = json(jobj("success" to true, "total" to list.size,
        key to list.map { jobj("id" to it.id, "slug" to it.slug, "name" to it.name) }))

    private fun search(c: Call): Reply {
        val q = c.s("q", "query")?.trim().orEmpty().lowercase()
        if (q.isEmpty()) return json(JsonArray(emptyList()))
        val hits = state.titles.values.filter { t ->
            t.title.lowercase().contains(q) || t.slug.contains(q) || t.plot.lowercase().contains(q) ||
                (t.actors + t.directors).any { state.people[it]?.name?.lowercase()?.contains(q) == true }
        }
        val page = c.page(); val per = c.perPage(10)
        return json(toJson(hits.drop((page - 1) * per).take(per).map { state.movieDto(it, c.base) }))
    }

    private fun banner(t: Title, base: String) = jobj("id" to t.id, "title" to t.title, "link" to state.link(t, base),
        "poster" to "$base/img/background/${t.id}.png", "year" to t.year.toString(), "genre" to t.genres.map { it.name },
        "imdb_rate" to State.rate(t.imdb), "mal_rate" to null, "short_desc" to t.plot, "is_dubbed" to t.dubbed,
        "is_subtitled" to true, "likes" to state.postLikes(t.id).first)

    private fun size(mb: Int) = if (mb >= 1024) "%.1f GB".format(mb / 1024.0) else "$mb MB"

    /** The video host of the titles' play and download links: placeholder files (a subtitle with one cue, a video of fixed bytes that nothing here decodes). */
    private fun media(p: String): Reply {
        val slug = p.split('/').getOrNull(2)
        if (synchronized(state) { state.titles.values.none { it.slug == slug } }) return notFound(p)
        return if (p.endsWith(".srt")) Reply(200, "application/x-subrip", "1\n00:00:01,000 --> 00:00:04,000\n${p.substringAfterLast('/')}\n".toByteArray())
        else Reply(200, "video/mp4", ByteArray(256 * 1024) { (it % 251).toByte() })
    }

    private fun movieDetail(c: Call, t: Title?): Reply {
        if (t == null) return json(jobj("success" to false, "message" to "not found"), 404)
        val b = c.base
        val media = "$b/media/${t.slug}"
        val uid = c.i("user_id")
        val (likes, dislikes) = state.postLikes(t.id)
        val sound = if (t.dubbed) "دوبله فارسی" else "زبان اصلی"
        val linkType = if (t.dubbed) "dub" else "sub"   // the play links' kind, which the app tells apart
        val playLinks = if (!t.series) listOf("1080p", "720p").map { q ->
            jobj("season_name" to null, "play_link" to "$media/$q.mp4", "fasub_link" to "$media/fa.srt", "ensub_link" to "$media/en.srt",
                "quality_link" to q, "type_link" to linkType, "items" to emptyList<Any>())
        } else (1..t.seasons).map { s ->
            jobj("season_name" to "فصل $s", "quality_link" to "720p", "type_link" to linkType, "items" to (1..t.episodes).map { e ->
                jobj("play_link" to "$media/s${s}e$e-720p.mp4", "fasub_link" to "$media/s${s}e$e.fa.srt",
                    "ensub_link" to "$media/s${s}e$e.en.srt", "type_link" to linkType, "quality_link" to "720p", "part" to "قسمت $e")
            })
        }
        // The app reads a box's and an item's type as the link kind ("sub"/"dub") and dl_sub as the subtitle's link.
        val dlbox = if (!t.series) listOf("1080p" to 18, "720p" to 9).map { (q, perMin) ->
            val cap = size(t.runtime * perMin)
            jobj("name" to q, "quality" to q, "quality_link" to q, "dl_link" to "$media/$q.mp4", "count" to "1", "capacity" to cap,
                "dl_capacity" to cap, "encoder_link" to "stand-in", "type" to linkType, "link_type" to "direct", "dl_sound" to sound,
                "dl_sub" to "$media/fa.srt", "subtype" to "soft", "items" to listOf(jobj("title" to linkType, "quality" to q,
                    "dl_capacity" to cap, "link" to "$media/$q.mp4", "dl_sub" to "$media/fa.srt", "type" to linkType,
                    "subtitle" to "$media/fa.srt", "sound" to sound)))
        } else (1..t.seasons).map { s ->
            val cap = size(t.runtime * 9)
            jobj("name" to "فصل $s", "quality" to "720p", "quality_link" to "720p", "dl_link" to "$media/s$s/", "count" to t.episodes.toString(),
                "capacity" to size(t.runtime * 9 * t.episodes), "dl_capacity" to cap, "encoder_link" to "stand-in", "type" to linkType,
                "link_type" to "direct", "dl_sound" to sound, "dl_sub" to "$media/s$s/fa.srt", "subtype" to "soft",
                "items" to (1..t.episodes).map { e -> jobj("title" to "قسمت $e", "quality" to "720p", "dl_capacity" to cap,
                    "link" to "$media/s${s}e$e-720p.mp4", "dl_sub" to "$media/s${s}e$e.fa.srt", "type" to linkType,
                    "subtitle" to "$media/s${s}e$e.fa.srt", "sound" to sound) })
        }
        fun tax(tax: String, list: List<Term>) = list.map { jobj("id" to it.id, "name" to it.name, "slug" to it.slug, "taxonomy" to tax, "link" to "$b/$tax/${it.slug}/") }
        fun people(ids: List<Int>) = ids.mapNotNull { state.people[it] }.map {
            jobj("id" to it.id, "name" to it.name, "slug" to it.slug, "taxonomy" to it.taxonomy, "link" to state.personImage(it, b))
        }
        val related = state.titles.values.filter { o -> o.id != t.id && o.genres.any { it in t.genres } }
            .sortedByDescending { o -> o.genres.count { it in t.genres } * 10 + (if (o.series == t.series) 5 else 0) }.take(6)
        val total = likes + dislikes
        return json(jobj("success" to true, "id" to t.id, "post_type" to if (t.series) "series" else "movie", "title" to t.title,
            "short_title" to t.title, "permalink" to state.link(t, b), "thumbnail" to state.poster(t, b),
            "background" to "$b/img/background/${t.id}.png", "plot" to t.plot, "imdb_rate" to State.rate(t.imdb),
            "trailer" to "$media/trailer.mp4", "runtime" to "${t.runtime} دقیقه",
            "isDubbed" to if (t.dubbed) "1" else "", "isPlaying" to if (t.series && t.airing) "1" else "",
            "isEnded" to if (t.series && !t.airing) "1" else "", "isCurtain" to if (!t.series && t.year >= 2025) "1" else "",
            "age" to t.age?.name, "play_links" to playLinks, "dlbox" to dlbox, "genres" to tax("genres", t.genres),
            "countries" to tax("country", t.countries),
            "releases" to listOf(jobj("id" to t.year, "name" to t.year.toString(), "slug" to t.year.toString(), "taxonomy" to "release", "link" to "$b/release/${t.year}/")),
            "actors" to people(t.actors), "types" to t.mbti.map { jobj("name" to it, "slug" to it.lowercase()) },
            "directors" to people(t.directors), "related" to related.map { state.related(it.id, b) },
            "likes_count" to likes, "dislikes__count" to dislikes, "likes_avg" to if (total == 0) "0%" else "${likes * 100 / total}%",
            "user" to jobj("id" to (uid ?: 0), "in_watchlist" to (uid != null && state.watchlists[uid]?.contains(t.id) == true))))
    }

    // ------------------------------------------------------------------ people

    private fun actor(p: Person?, c: Call): Reply {
        if (p == null) return json(jobj("success" to false, "id" to 0, "name" to "", "profession" to "", "message" to "not found"), 404)
        val age = runCatching { java.time.Period.between(java.time.LocalDate.parse(p.birthday), java.time.LocalDate.now()).years }.getOrNull()
        return json(jobj("success" to true, "id" to p.id, "name" to p.name, "profile" to state.personImage(p, c.base),
            "birthplace" to p.birthplace, "birthday" to p.birthday, "age" to age, "profession" to p.profession,
            "imdb" to p.imdb.ifEmpty { null }?.let { "https://www.imdb.com/name/$it/" }))   // the full profile link, none without an id
    }

    private fun personMovies(c: Call, p: Person?, taxonomy: String?): Reply {
        val list = if (p == null) emptyList() else state.titles.values.filter {
            if (taxonomy?.startsWith("director") == true) p.id in it.directors
            else if (taxonomy?.startsWith("actor") == true || taxonomy == "cast") p.id in it.actors
            else p.id in it.actors || p.id in it.directors
        }
        return json(paged(list, c, 10, "success" to (p != null)) { state.movieDto(it, c.base) })
    }

    private fun castSearch(c: Call): Reply {
        val q = c.s("q")?.trim().orEmpty().lowercase()
        val hits = if (q.isEmpty()) emptyList() else state.people.values.filter { it.name.lowercase().contains(q) || it.slug.contains(q) }
        return json(paged(hits, c, 10) {
            jobj("id" to it.id, "name" to it.name, "slug" to it.slug, "profile" to state.personImage(it, c.base),
                "imdb_id" to it.imdb, "link" to "${c.base}/${it.taxonomy}/${it.slug}/")
        })
    }

    // ------------------------------------------------------------------ blog

    private fun blogList(c: Call): Reply {
        val q = c.s("q")?.trim().orEmpty()
        val all = state.blogs.values.toList()
        val list = when (q.lowercase()) {
            "", "latest", "newest", "new", "date", "all", "recent" -> all
            "oldest", "old" -> all.reversed()
            "popular", "views", "most_viewed", "most-viewed", "viewed", "visits" -> all.sortedByDescending { it.views }
            "comments", "most_comments", "most-comments", "commented" -> all.sortedByDescending { b -> state.comments.values.count { it.postId == b.id } }
            else -> all.filter { termMatch(it.category, q) }.ifEmpty { all.filter { b -> b.tags.any { it.equals(q, true) } } }
        }
        return json(paged(list, c, 12) { state.blogDto(it, c.base) })
    }

    private fun blogSearch(c: Call): Reply {
        val q = c.s("q")?.trim().orEmpty().lowercase()
        val hits = if (q.isEmpty()) emptyList() else state.blogs.values.filter { b ->
            b.title.lowercase().contains(q) || b.tags.any { it.contains(q) } || b.category.name.contains(q) || b.category.slug.contains(q)
        }
        return json(paged(hits, c, 10) { state.blogDto(it, c.base) })
    }

    private fun blogDetail(c: Call): Reply {
        val id = c.s("id").orEmpty()
        val post = id.toIntOrNull()?.let { state.blogs[it] } ?: state.blogBySlug(id)
            ?: return json(jobj("success" to false, "message" to "not found"), 404)
        post.views++
        val author = state.users[post.authorId]
        val b = c.base
        val content = "<p>${esc(state.blogExcerpt(post))}</p><p>This post is stand-in text about " +
            post.related.joinToString(", ") { esc(state.postTitle(it)) }.ifEmpty { "the site" } + ".</p>"
        return json(jobj("id" to post.id, "title" to post.title, "slug" to post.slug, "link" to state.link(post, b),
            "thumbnail" to "$b/img/blog/${post.id}.png", "background" to "$b/img/background/${post.id}.png",
            "author" to jobj("id" to post.authorId, "name" to (author?.displayName ?: ""), "avatar" to state.avatar(author, b)),
            "date" to State.localTime(post.date),
            "categories" to listOf(jobj("id" to post.category.id, "name" to post.category.name, "link" to "$b/category/${post.category.slug}/")),
            "tags" to post.tags.mapIndexed { i, t -> jobj("id" to 700 + abs(t.hashCode() % 100) * 10 + i, "name" to t, "link" to "$b/tag/$t/") },
            "content" to content, "excerpt" to state.blogExcerpt(post), "views" to post.views,
            "related" to post.related.mapNotNull { state.postDto(it, b) }, "comments" to emptyList<Any>()))
    }

    // ------------------------------------------------------------------ comments and likes

    private fun comments(c: Call, postId: Int?): Reply {
        val exists = postId != null && state.postExists(postId)
        val list = if (!exists) emptyList() else state.comments.values.filter { it.postId == postId }.sortedByDescending { it.date }
        val page = c.page(); val per = c.perPage(10); val viewer = c.i("user_id")
        return json(jobj("success" to exists, "page" to page, "post_id" to (postId ?: 0), "per_page" to per,
            "items" to list.drop((page - 1) * per).take(per).map { state.commentItem(it, viewer, c.base) }))
    }

    private fun postComment(c: Call): Reply {
        fun no(msg: String) = json(jobj("success" to false, "message" to msg))
        val u = state.users[c.i("user_id") ?: -1] ?: return no("برای ارسال دیدگاه وارد شوید")
        val postId = c.i("post_id") ?: -1
        if (!state.postExists(postId)) return no("مطلب یافت نشد")
        val text = c.s("content")?.trim().orEmpty()
        if (text.isEmpty()) return no("متن دیدگاه خالی است")
        val parent = c.i("parent")?.takeIf { it > 0 }
        if (parent != null && state.comments[parent]?.postId != postId) return no("دیدگاه والد یافت نشد")
        val cm = Comment(state.newId(), postId, u.id, text, parent, (c.i("spoil") ?: 0) > 0 || c.b("spoil"), System.currentTimeMillis())
        state.comments[cm.id] = cm
        val list = state.comments.values.filter { it.postId == postId }.sortedByDescending { it.date }
        return json(paged(list, c, 10, "success" to true, "message" to "دیدگاه شما ثبت شد") { state.commentItem(it, u.id, c.base) })
    }

    private fun reaction(type: String?): String? = when (type?.trim()?.lowercase()) {
        "like", "1", "up", "true" -> "like"; "dislike", "-1", "0", "down", "false" -> "dislike"; else -> null
    }

    private fun commentLike(c: Call): Reply {
        val u = state.users[c.i("user_id") ?: -1] ?: return json(jobj("success" to false, "message" to "برای ثبت نظر وارد شوید"))
        val cm = state.comments[c.i("comment_id") ?: -1] ?: return json(jobj("success" to false, "message" to "دیدگاه یافت نشد"))
        val r = reaction(c.s("type")) ?: return json(jobj("success" to false, "message" to "نوع نامعتبر است"))
        val msg = if (cm.reactions[u.id] == r) { cm.reactions.remove(u.id); "رأی شما برداشته شد" } else { cm.reactions[u.id] = r; "رأی شما ثبت شد" }
        return json(jobj("success" to true, "message" to msg))
    }

    private fun likePost(c: Call): Reply {
        val u = state.users[c.i("user_id") ?: -1]
        val postId = c.i("post_id") ?: -1
        val r = reaction(c.s("type"))
        if (u == null || !state.postExists(postId) || r == null) {
            val (l, d) = state.postLikes(postId)
            return json(jobj("success" to false, "msg" to if (u == null) "برای ثبت نظر وارد شوید" else "درخواست نامعتبر است",
                "data" to jobj("likes" to l, "dislikes" to d, "count" to l + d)))
        }
        val map = state.reactions(postId)
        val msg = if (map[u.id] == r) { map.remove(u.id); "removed" } else { map[u.id] = r; r }
        val (l, d) = state.postLikes(postId)
        return json(jobj("success" to true, "msg" to msg, "data" to jobj("likes" to l, "dislikes" to d, "count" to l + d)))
    }

    // ------------------------------------------------------------------ watchlist

    private fun watchlistToggle(c: Call): Reply {
        val u = state.users[c.i("user_id") ?: -1] ?: return json(jobj("success" to false, "msg" to "برای افزودن به لیست وارد شوید"))
        val postId = c.i("post_id") ?: -1
        if (!state.postExists(postId)) return json(jobj("success" to false, "msg" to "مطلب یافت نشد"))
        val set = state.watchlists.getOrPut(u.id) { LinkedHashSet() }
        val msg = when (c.s("type")?.lowercase()) {
            "add" -> { set.add(postId); "added" }
            "remove", "delete" -> { set.remove(postId); "removed" }
            else -> if (set.remove(postId)) "removed" else { set.add(postId); "added" }
        }
        return json(jobj("success" to true, "msg" to msg, "items" to set.reversed().map { state.related(it, c.base) }, "count" to set.size))
    }

    private fun watchlistRemove(c: Call): Reply {
        val u = state.users[c.i("user_id") ?: -1] ?: return json(jobj("success" to false, "message" to "کاربر یافت نشد"))
        val ids = c.ints("post_ids") ?: c.ints("post_id") ?: emptyList()
        val set = state.watchlists.getOrPut(u.id) { LinkedHashSet() }
        val removed = ids.count { set.remove(it) }
        return json(jobj("success" to true, "message" to "$removed مورد حذف شد", "removed" to removed, "remaining" to set.size,
            "watchlist" to set.toList()))
    }

    // ------------------------------------------------------------------ playlists

    /** A user's lists (any visibility), or, with no user, everyone's public lists; sorted by `order` (date or likes). */
    private fun playlists(c: Call, userId: Int?): List<Playlist> {
        val list = state.playlists.values.filter { if (userId != null) it.ownerId == userId else it.visibility != "private" }
        return when (c.s("order")?.lowercase()) {
            "likes", "like", "popular", "likes_count" -> list.sortedWith(compareByDescending<Playlist> { it.likes }.thenByDescending { it.created })
            "oldest", "asc" -> list.sortedBy { it.created }
            else -> list.sortedByDescending { it.created }
        }
    }

    private fun playlistCreate(c: Call): Reply {
        val u = user(c, "user_id")
        val title = c.s("title")?.trim().orEmpty()
        fun no(msg: String) = json(jobj("success" to false, "id" to 0, "title" to title, "content" to "", "message" to msg,
            "author" to jobj("id" to (u?.id ?: 0), "nicename" to (u?.username ?: ""))))
        if (u == null) return no("برای ساخت لیست وارد شوید")
        if (title.isEmpty()) return no("عنوان لیست لازم است")
        val visibility = (c.s("visibility", "type")?.trim()?.lowercase()).takeIf { it == "private" || it == "public" } ?: "public"
        val cover = c.file("image")?.takeIf { it.bytes.isNotEmpty() }?.let { storeUpload(it) }
        val pl = Playlist(state.newId(), title, c.s("content").orEmpty(), visibility, u.id, cover, mutableListOf(), 0, System.currentTimeMillis())
        state.playlists[pl.id] = pl
        return json(jobj("success" to true, "id" to pl.id, "title" to pl.title, "content" to pl.content, "type" to pl.visibility,
            "cover" to state.playlistCover(pl, c.base), "author" to jobj("id" to u.id, "nicename" to u.username)))
    }

    private fun playlistUpdate(c: Call): Reply {
        val id = c.i("list_id") ?: -1
        val pl = state.playlists[id] ?: return json(jobj("success" to false, "list_id" to id, "owner_id" to 0, "message" to "لیست یافت نشد"))
        val actor = user(c, "user_id")
        fun answer(ok: Boolean, msg: String, withItems: Boolean) = json(jobj("success" to ok, "list_id" to pl.id, "owner_id" to pl.ownerId,
            *(if (withItems) arrayOf<Pair<String, Any?>>("items" to pl.items.toList(), "count" to pl.items.size) else emptyArray()), "message" to msg))
        if (actor != null && actor.id != pl.ownerId) return answer(false, "این لیست متعلق به شما نیست", c.raw("items") != null)
        val items = c.raw("items")
        if (items == null) {   // no items key: the app's delete
            state.playlists.remove(pl.id)
            return answer(true, "لیست حذف شد", false)
        }
        val ids = (c.ints("items") ?: emptyList()).filter { state.postExists(it) }.distinct()
        pl.items.clear(); pl.items.addAll(ids)
        return answer(true, "لیست به‌روزرسانی شد", true)
    }

    private fun playlistDetail(c: Call): Reply {
        val pl = state.playlists[c.i("list_id") ?: -1] ?: return json(jobj("success" to false, "message" to "لیست یافت نشد"), 404)
        val owner = state.users[pl.ownerId]
        return json(jobj("success" to true, "playlist" to jobj("id" to pl.id, "title" to pl.title, "description" to pl.content,
            "items_count" to pl.items.size, "author" to jobj("id" to pl.ownerId, "name" to (owner?.displayName ?: ""),
                "avatar" to state.avatar(owner, c.base)))))
    }

    private fun playlistLike(c: Call): Reply {
        val uid = c.i("userId", "user_id") ?: -1
        val pl = state.playlists[c.i("userlistId", "list_id") ?: -1]
        if (pl == null || state.users[uid] == null)
            return json(jobj("userId" to uid, "listId" to (pl?.id ?: 0), "liked" to false, "likes_count" to (pl?.likes ?: 0), "success" to false), 404)
        val like = c.s("like")?.let { c.b("like") } ?: (uid !in pl.likedBy)
        if (like) pl.likedBy.add(uid) else pl.likedBy.remove(uid)
        return json(jobj("userId" to uid, "listId" to pl.id, "liked" to like, "likes_count" to pl.likes))
    }
}
