// Stand-in for the app's backend (the real backend can't be had here): the in-memory state of the
// stand-in server, seeded from src/main/resources/seed.jsonc, and the JSON views of that state in the
// wire shapes the app's serializers read. Image and link fields are stored as paths and made absolute
// per request, because the base URL depends on the port and the Host header.
package stubs

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.*
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap

class Term(val id: Int, val slug: String, val name: String)

class Person(val id: Int, val name: String, val slug: String, val taxonomy: String, val birthplace: String,
             val birthday: String, val profession: String, val imdb: String)

class Title(
    val id: Int, val title: String, val slug: String, val series: Boolean, val year: Int, val imdb: Double,
    val genres: List<Term>, val countries: List<Term>, val age: Term?, val dubbed: Boolean, val mbti: List<String>,
    val actors: List<Int>, val directors: List<Int>, val runtime: Int, val plot: String, val slider: Boolean,
    val seasons: Int, val episodes: Int, val airing: Boolean, val day: Int?, val date: Long,
    val adVideo: Boolean = false,
)

class BlogPost(val id: Int, val title: String, val slug: String, val category: Term, val tags: List<String>,
               val related: List<Int>, var views: Int, val authorId: Int, val date: Long)

class User(
    val id: Int, val username: String, var email: String, var password: String, var displayName: String,
    var mbti: String?, val gender: String?, val registered: Long,
) {
    var firstName = ""; var lastName = ""; var city = ""; var phone = ""; var bio = ""
    var avatar: String? = null          // path of an uploaded photo, or null for the placeholder
    var lastLogin: Long? = null
    var vipUntil: Long? = null
    var vipDays = 0
}

class Comment(val id: Int, val postId: Int, val userId: Int, val content: String, val parent: Int?,
              val spoil: Boolean, val date: Long) {
    val reactions = LinkedHashMap<Int, String>()   // user id -> "like" / "dislike"
}

class Playlist(val id: Int, var title: String, var content: String, var visibility: String, val ownerId: Int,
               var cover: String?, val items: MutableList<Int>, val baseLikes: Int, val created: Long) {
    val likedBy = LinkedHashSet<Int>()
    val likes get() = baseLikes + likedBy.size
}

class FilmRequest(val id: Int, val userId: Int, val title: String, val type: String, val release: String,
                  val fileName: String?, val fileSize: Int, val created: Long) {
    var status = "pending"
}

class ContactMessage(val phone: String, val name: String, val email: String, val address: String)

class Plan(val id: Int, val name: String, val days: Int, val price: Int, val discountPrice: Int, val special: Int, val created: String)

/** One payment/create call. Main code never sets [paid]; a test may, to stand for the bank's answer. */
class Payment(val authority: String, val userId: Int, val planId: Int, val amount: Int, val created: Long) {
    @Volatile var paid: Boolean = false
    var applied = false
}

class Captcha(val question: String, val answer: Int)

class Upload(val contentType: String, val bytes: ByteArray)

class MbtiType(val name: String, val desc: String, val character: String, val source: String)

@OptIn(ExperimentalSerializationApi::class)
val seedJson = Json { ignoreUnknownKeys = true; isLenient = true; allowComments = true; allowTrailingComma = true }

class State {
    val genres: List<Term>; val countries: List<Term>; val ages: List<Term>; val categories: List<Term>
    val people = LinkedHashMap<Int, Person>()
    val titles = LinkedHashMap<Int, Title>()      // newest first
    val blogs = LinkedHashMap<Int, BlogPost>()    // newest first
    val users = LinkedHashMap<Int, User>()
    val comments = LinkedHashMap<Int, Comment>()
    val playlists = LinkedHashMap<Int, Playlist>()
    val plans = LinkedHashMap<Int, Plan>()
    val questions: JsonArray
    val subscription: JsonObject                                   // subscription-config: {enabled, dialog}
    val mbtiTypes = LinkedHashMap<String, MbtiType>()
    val postReactions = HashMap<Int, LinkedHashMap<Int, String>>()   // post id -> user id -> like/dislike
    val watchlists = HashMap<Int, LinkedHashSet<Int>>()              // user id -> post ids, oldest first
    val requests = LinkedHashMap<Int, FilmRequest>()
    val contacts = mutableListOf<ContactMessage>()                  // contact-form messages, oldest first
    val payments: MutableMap<String, Payment> = ConcurrentHashMap()
    val captchas = HashMap<String, Captcha>()
    val uploads = HashMap<Int, Upload>()
    private var nextId = 5000
    fun newId() = ++nextId

    init {
        val text = State::class.java.getResourceAsStream("/seed.jsonc")!!.readBytes().toString(Charsets.UTF_8)
        val root = seedJson.parseToJsonElement(text).jsonObject
        fun terms(key: String) = root[key]!!.jsonArray.map { val a = it.jsonArray; Term(a[0].int, a[1].str, a[2].str) }
        genres = terms("genres"); countries = terms("countries"); ages = terms("ages"); categories = terms("categories")
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        val newest = LocalDate.now(TEHRAN).atTime(10, 0).atZone(TEHRAN).toInstant().toEpochMilli() - day
        for (o in root.arr("people")) {
            val p = o.jsonObject
            people[p.int("id")!!] = Person(p.int("id")!!, p.str("name")!!, slugify(p.str("name")!!), p.str("tax")!!,
                p.str("place") ?: "", p.str("born") ?: "", p.str("job") ?: "", p.str("imdb") ?: "")
        }
        root.arr("titles").forEachIndexed { i, o ->
            val t = o.jsonObject
            fun pick(key: String, from: List<Term>) = t.strs(key).mapNotNull { s -> from.find { it.slug == s } }
            val title = Title(
                t.int("id")!!, t.str("t")!!, t.str("slug") ?: slugify(t.str("t")!!), t.str("k") == "s", t.int("y") ?: 2020,
                t["r"]?.jsonPrimitive?.doubleOrNull ?: 0.0, pick("g", genres), pick("c", countries),
                ages.find { it.slug == t.str("a") }, t.int("d") == 1, t.strs("mb"), t.ints("ac"), t.ints("di"),
                t.int("rt") ?: 0, t.str("p") ?: "", t.int("sl") == 1, t.int("se") ?: 0, t.int("ep") ?: 0,
                t.int("on") == 1, t.int("day"), newest - i * 2 * day, t.int("av") == 1,
            )
            titles[title.id] = title
        }
        for (o in root.arr("users")) {
            val u = o.jsonObject
            val user = User(u.int("id")!!, u.str("username")!!, u.str("email")!!, u.str("password")!!, u.str("name") ?: "",
                u.str("mbti"), u.str("gender"), now - 400 * day)
            users[user.id] = user
        }
        root.arr("blog").forEachIndexed { i, o ->
            val b = o.jsonObject
            val post = BlogPost(b.int("id")!!, b.str("t")!!, slugify(b.str("t")!!), categories.first { it.slug == b.str("cat") },
                b.strs("tags"), b.ints("rel"), b.int("v") ?: 0, 2, newest - i * 3 * day + 3_600_000)
            blogs[post.id] = post
        }
        for (o in root.arr("comments")) {
            val c = o.jsonObject
            val cm = Comment(c.int("id")!!, c.int("post")!!, c.int("user")!!, c.str("text")!!, c.int("parent"),
                c.int("spoil") == 1, now - (c.int("h") ?: 1) * 3_600_000L)
            comments[cm.id] = cm
        }
        for (o in root.arr("playlists")) {
            val p = o.jsonObject
            val pl = Playlist(p.int("id")!!, p.str("t")!!, p.str("c") ?: "", p.str("vis") ?: "public", p.int("user")!!, null,
                p.ints("items").toMutableList(), p.int("likes") ?: 0, now - (2000 - p.int("id")!!) * day / 10)
            playlists[pl.id] = pl
        }
        for (o in root.arr("plans")) {
            val p = o.jsonObject
            plans[p.int("id")!!] = Plan(p.int("id")!!, p.str("name")!!, p.int("time") ?: 30, p.int("price") ?: 0,
                p.int("discount_price") ?: 0, p.int("special") ?: 0, p.str("created_at").orEmpty())
        }
        watchlists[1] = linkedSetOf(114, 125)
        subscription = root["subscription"]!!.jsonObject
        questions = JsonArray(root.arr("mbti_questions").map { q ->
            val o = q.jsonObject
            buildJsonObject {
                put("q", o["q"]!!)
                put("o", JsonArray(o.arr("o").map { opt -> jobj("t" to opt.jsonArray[0], "s" to opt.jsonArray[1]) }))
                o["q_female"]?.let { put("q_female", it) }
            }
        })
        for ((k, v) in root["mbti_types"]!!.jsonObject) {
            val a = v.jsonArray
            mbtiTypes[k] = MbtiType(a[0].str, a[1].str, a[2].str, a[3].str)
        }
    }

    // ---------- look-ups ----------
    fun titleBySlug(slug: String) = titles.values.find { it.slug == slug }
    fun blogBySlug(slug: String) = blogs.values.find { it.slug == slug }
    fun postTitle(id: Int) = titles[id]?.title ?: blogs[id]?.title ?: ""
    fun postLink(id: Int, base: String) = titles[id]?.let { link(it, base) } ?: blogs[id]?.let { link(it, base) } ?: ""
    fun postExists(id: Int) = id in titles || id in blogs
    fun userByLogin(login: String) = users.values.find {
        it.username.equals(login.trim(), true) || it.email.equals(login.trim(), true)
    }
    fun reactions(postId: Int) = postReactions.getOrPut(postId) { LinkedHashMap() }
    /** Likes of a post: a seeded base derived from its id, plus the users' reactions. */
    fun postLikes(postId: Int): Pair<Int, Int> {
        val r = postReactions[postId]?.values ?: emptyList<String>()
        val base = if (postId in titles) (postId * 7) % 40 + 5 to (postId * 3) % 6 else 0 to 0
        return base.first + r.count { it == "like" } to base.second + r.count { it == "dislike" }
    }
    fun isVip(u: User) = (u.vipUntil ?: 0) > System.currentTimeMillis()

    // ---------- JSON views ----------
    fun link(t: Title, base: String) = "$base/${if (t.series) "series" else "movies"}/${t.slug}/"
    fun link(b: BlogPost, base: String) = "$base/blog/${b.slug}/"
    fun poster(t: Title, base: String) = "$base/img/poster/${t.id}.png"
    fun avatar(u: User?, base: String) = u?.avatar?.let { base + it } ?: "$base/img/avatar/${u?.id ?: 0}.png"
    fun personImage(p: Person, base: String) = "$base/img/person/${p.id}.png"

    private fun taxonomy(tax: String, t: Term) = jobj("taxonomy" to tax, "id" to t.id, "name" to t.name, "slug" to t.slug)

    fun movieDto(t: Title, base: String) = jobj(
        "id" to t.id, "title" to t.title, "slug" to t.slug, "type" to if (t.series) "series" else "movie",
        "link" to link(t, base), "date" to localTime(t.date), "excerpt" to t.plot, "poster" to poster(t, base),
        "mbti" to t.mbti, "meta" to jobj("year" to t.year.toString(), "rating" to rate(t.imdb)),
        "taxonomies" to t.genres.map { taxonomy("genres", it) } + t.countries.map { taxonomy("country", it) } +
            listOfNotNull(t.age?.let { taxonomy("age", it) }),
    )

    fun blogDto(b: BlogPost, base: String) = jobj(
        "id" to b.id, "title" to b.title, "slug" to b.slug, "type" to "post", "link" to link(b, base),
        "date" to localTime(b.date), "excerpt" to blogExcerpt(b), "poster" to "$base/img/blog/${b.id}.png",
        "mbti" to emptyList<String>(), "meta" to jobj("year" to localTime(b.date).take(4)),
        "taxonomies" to listOf(taxonomy("category", b.category)),
    )

    fun blogExcerpt(b: BlogPost) = "${b.title}. A short note from the ${b.category.name} desk."

    /** A movie, series or blog post as a MovieDto. */
    fun postDto(id: Int, base: String): JsonObject? = titles[id]?.let { movieDto(it, base) } ?: blogs[id]?.let { blogDto(it, base) }

    fun related(id: Int, base: String) = jobj("id" to id, "title" to postTitle(id),
        "slug" to (titles[id]?.slug ?: blogs[id]?.slug ?: ""), "link" to postLink(id, base),
        "poster" to (titles[id]?.let { poster(it, base) } ?: "$base/img/blog/$id.png"))

    fun userDto(u: User, base: String) = jobj(
        "userId" to u.id, "name" to u.displayName, "first_name" to u.firstName, "last_name" to u.lastName,
        "city" to u.city, "phone" to u.phone, "bio" to u.bio, "profileUrl" to avatar(u, base), "mbti_type" to u.mbti,
        "email" to u.email,
    )

    fun commentItem(c: Comment, viewer: Int?, base: String): JsonObject {
        val u = users[c.userId]
        return jobj(
            "id" to c.id, "author" to (u?.displayName?.ifBlank { u.username } ?: "guest"), "avatar_url" to avatar(u, base),
            "author_id" to c.userId, "content" to c.content, "date" to localTime(c.date), "date_ago" to ago(c.date),
            "reply_to_user" to (c.parent?.let { comments[it] }?.let { p -> users[p.userId]?.displayName } ?: ""),
            "like_count" to c.reactions.values.count { it == "like" },
            "dislike_count" to c.reactions.values.count { it == "dislike" },
            "spoil" to c.spoil, "parent_id" to c.parent, "user_action" to viewer?.let { c.reactions[it] },
        )
    }

    fun playlistCover(p: Playlist, base: String) = p.cover?.let { base + it } ?: "$base/img/cover/${p.id}.png"

    fun playlistDto(p: Playlist, viewer: Int?, base: String) = jobj(
        "id" to p.id, "title" to p.title, "type" to p.visibility,
        "author" to jobj("id" to p.ownerId, "nicename" to (users[p.ownerId]?.username ?: "")),
        "cover" to playlistCover(p, base), "items" to p.items.toList(), "likes_count" to p.likes,
        "user_liked" to (viewer != null && viewer in p.likedBy),
    )

    companion object {
        val TEHRAN: ZoneId = ZoneId.of("Asia/Tehran")
        private val FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        fun localTime(ms: Long): String = FMT.format(Instant.ofEpochMilli(ms).atZone(TEHRAN))
        fun gmtTime(ms: Long): String = FMT.format(Instant.ofEpochMilli(ms).atZone(ZoneOffset.UTC))
        fun rate(d: Double) = if (d == Math.floor(d)) "%.1f".format(d) else d.toString()
        fun slugify(s: String) = s.lowercase().replace(Regex("[^\\p{L}\\p{N}]+"), "-").trim('-')
        fun ago(ms: Long): String {
            val min = (System.currentTimeMillis() - ms) / 60_000
            return when {
                min < 1 -> "همین الان"
                min < 60 -> "$min دقیقه پیش"
                min < 1440 -> "${min / 60} ساعت پیش"
                else -> "${min / 1440} روز پیش"
            }
        }
    }
}

// ---------- small JSON helpers ----------
fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { (k, x) -> k.toString() to toJson(x) })
    is Iterable<*> -> JsonArray(v.map { toJson(it) })
    else -> JsonPrimitive(v.toString())
}

fun jobj(vararg pairs: Pair<String, Any?>) = JsonObject(linkedMapOf(*pairs.map { it.first to toJson(it.second) }.toTypedArray()))

val JsonElement.str: String get() = jsonPrimitive.content
val JsonElement.int: Int get() = jsonPrimitive.content.toDouble().toInt()
fun JsonObject.str(k: String): String? = (this[k] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
fun JsonObject.int(k: String): Int? = str(k)?.trim()?.toDoubleOrNull()?.toInt()
fun JsonObject.arr(k: String): JsonArray = this[k] as? JsonArray ?: JsonArray(emptyList())
fun JsonObject.strs(k: String): List<String> = arr(k).map { it.str }
fun JsonObject.ints(k: String): List<Int> = arr(k).map { it.int }
