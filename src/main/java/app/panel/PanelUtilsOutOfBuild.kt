/*
 * Stand-alone helpers with no shared state: a suspend wait for a lifecycle to reach STARTED,
 * scroll-constraint checks, reading an SSLSession into a u8.l, checks on header names and values,
 * a header merge, attribute copying, building an x3.g_2 from named map entries, and shadow
 * modifiers. Only mergeHeaders calls another function here, isEndToEndHeader. PanelUtils only
 * declares five abstract operations on t1 types.
 */
package app.panel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.draw.SimpleDropShadowElement
import androidx.compose.ui.draw.SimpleInnerShadowElement
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.lanterex.ui.panel.DashBoardRoute
import java.io.IOException
import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonObject
import theme.AppColors

/**
 * Returns at once when lifecycle.j() is at or above STARTED; otherwise it suspends until the
 * continuation handed to b2.k_2 resumes or is cancelled. The observer is saved before the
 * suspension, because the suspendCancellableCoroutine block runs right away. The finally block
 * then passes it to lifecycle.o whether the wait ends normally, by cancellation or by exception.
 */
suspend fun awaitLifecycleStarted(lifecycle: J.C_2) {
    if (lifecycle.j() >= Lifecycle.State.STARTED) return
    var observer: androidx.lifecycle.v_2? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val startObserver = b2.k_2(continuation)
            observer = startObserver
            lifecycle.f(startObserver)
        }
    } finally {
        observer?.let { lifecycle.o(it) }
    }
}

/**
 * Only the axis that matches orientation is tested: the value from o1.a_2.g for Vertical, or from
 * o1.a_2.h for any other orientation. E.b_2.c gets the matching message only when that value
 * equals Integer.MAX_VALUE; any other value returns with no effect.
 */
fun checkScrollConstraints(constraint: Long, orientation: B.p0_2) {
    if (orientation == B.p0_2.Vertical) {
        if (o1.a_2.g(constraint) == Integer.MAX_VALUE) {
            E.b_2.c(
                "Vertically scrollable component was measured with an infinity maximum height " +
                    "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                    "like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a " +
                    "header before the list of items please add a header as a separate item() before " +
                    "the main items() inside the LazyColumn scope. There could be other reasons for " +
                    "this to happen: your ComposeView was added into a LinearLayout with some weight, " +
                    "you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. " +
                    "Please try to remove the source of infinite constraints in the hierarchy above " +
                    "the scrolling container."
            )
        }
    } else {
        if (o1.a_2.h(constraint) == Integer.MAX_VALUE) {
            E.b_2.c(
                "Horizontally scrollable component was measured with an infinity maximum width " +
                    "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                    "like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header " +
                    "before the list of items please add a header as a separate item() before the " +
                    "main items() inside the LazyRow scope. There could be other reasons for this to " +
                    "happen: your ComposeView was added into a LinearLayout with some weight, you " +
                    "applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. " +
                    "Please try to remove the source of infinite constraints in the hierarchy above " +
                    "the scrolling container."
            )
        }
    }
}

/**
 * A null suite or protocol fails checkNotNull with IllegalStateException. The two
 * NULL_WITH_NULL_NULL suites and the protocol "NONE" raise IOException, because they mark a
 * session with no negotiated suite or protocol.
 */
@Throws(IOException::class)
fun Handshake(session: SSLSession): u8.l {
    val cipherSuiteString = checkNotNull(session.cipherSuite) { "cipherSuite == null" }
    if ("TLS_NULL_WITH_NULL_NULL" == cipherSuiteString ||
        "SSL_NULL_WITH_NULL_NULL" == cipherSuiteString) {
        throw IOException("cipherSuite == $cipherSuiteString")
    }
    val cipherSuite = u8.h.b.c(cipherSuiteString)

    val tlsVersionString = checkNotNull(session.protocol) { "tlsVersion == null" }
    if ("NONE" == tlsVersionString) {
        throw IOException("tlsVersion == NONE")
    }
    val tlsVersion = u8.b_2.d(tlsVersionString)

    var peerCertificates: List<Certificate>
    try {
        // A peer with no verified certificates makes session.peerCertificates throw
        // SSLPeerUnverifiedException; that case becomes an empty list rather than a failure.
        peerCertificates = v8.e_2.j(session.peerCertificates)
    } catch (e: SSLPeerUnverifiedException) {
        peerCertificates = emptyList()
    }

    val localCertificates = v8.e_2.j(session.localCertificates)

    return u8.l(tlsVersion, cipherSuite, localCertificates, G6.g_2(9, peerCertificates))
}

/**
 * Accepts only non-empty names in which every char lies between 0x21 and 0x7E, so spaces, control
 * chars, DEL and non-ASCII chars fail with IllegalArgumentException. For example, "Content Type"
 * fails with "Unexpected char 0x20 at 7 in header name: Content Type".
 */
fun checkHeaderName(name: String) {
    require(name.isNotEmpty()) {
        "name is empty"
    }

    for (i in name.indices) {
        val c = name[i]
        require(c.code >= 0x21 && c.code < 0x7f) {
            "Unexpected char 0x${
                c.code.toString(16).padStart(2, '0')
            } at $i in header name: $name"
        }
    }
}

/**
 * Unlike names, values may be empty and may hold tabs and spaces. When v8.c_2.k(name) is true, the
 * message ends after the header name and leaves the value out.
 */
fun checkHeaderValue(value: String, name: String) {
    for (i in value.indices) {
        val c = value[i]
        require(c == '\t' || c.code in ' '.code..'~'.code) {
            "Unexpected char 0x${
                c.code.toString(16).padStart(2, '0')
            } at $i in $name value${if (v8.c_2.k(name)) "" else ": $value"}"
        }
    }
}

/**
 * Returns false for the eight listed names in any letter case, and true for every other name, the
 * empty string included.
 */
fun isEndToEndHeader(headerName: String): Boolean {
    if (headerName.equals("Connection", ignoreCase = true) ||
        headerName.equals("Keep-Alive", ignoreCase = true) ||
        headerName.equals("Proxy-Authenticate", ignoreCase = true) ||
        headerName.equals("Proxy-Authorization", ignoreCase = true) ||
        headerName.equals("TE", ignoreCase = true) ||
        headerName.equals("Trailers", ignoreCase = true) ||
        headerName.equals("Transfer-Encoding", ignoreCase = true) ||
        headerName.equals("Upgrade", ignoreCase = true)
    ) {
        return false
    }
    return true
}

/**
 * Works in two passes. From headers, each Warning whose value starts with "1" is dropped. A header
 * is kept when it is one of the three Content- headers, when isEndToEndHeader is false for it, or
 * when headersOverride.a gives null for its name. From headersOverride, only end-to-end headers
 * other than those three are added. So a Cache-Control found in both keeps only the override's
 * values, while Content-Type and Connection always come from headers.
 */
fun mergeHeaders(headers: u8.m_2, headersOverride: u8.m_2): u8.m_2 {
    val headersBuilder = A4.n_2(4)
    for (i in 0 until headers.size()) {
        val headerName = headers.d(i)
        val headerValue = headers.h(i)
        if ("Warning".equals(headerName, ignoreCase = true) && headerValue.startsWith("1")) {
            continue
        }
        if ("Content-Length".equals(headerName, ignoreCase = true) ||
            "Content-Encoding".equals(headerName, ignoreCase = true) ||
            "Content-Type".equals(headerName, ignoreCase = true) ||
            !isEndToEndHeader(headerName) || headersOverride.a(headerName) == null
        ) {
            headersBuilder.i(headerName, headerValue)
        }
    }
    for (i in 0 until headersOverride.size()) {
        val headerName = headersOverride.d(i)
        if ("Content-Length".equals(headerName, ignoreCase = true) ||
            "Content-Encoding".equals(headerName, ignoreCase = true) ||
            "Content-Type".equals(headerName, ignoreCase = true) ||
            !isEndToEndHeader(headerName)
        ) {
            continue
        }
        headersBuilder.i(headerName, headersOverride.h(i))
    }

    return headersBuilder.j()
}

fun isEndToEndHeaderName(headerName: String): Boolean {
    if (headerName.equals("Connection", ignoreCase = true) ||
        headerName.equals("Keep-Alive", ignoreCase = true) ||
        headerName.equals("Proxy-Authenticate", ignoreCase = true) ||
        headerName.equals("Proxy-Authorization", ignoreCase = true) ||
        headerName.equals("TE", ignoreCase = true) ||
        headerName.equals("Trailers", ignoreCase = true) ||
        headerName.equals("Transfer-Encoding", ignoreCase = true) ||
        headerName.equals("Upgrade", ignoreCase = true)
    ) {
        return false
    }
    return true
}

/**
 * Appends the name, then the value with leading and trailing whitespace trimmed, to
 * headersBuilder.b in that order; the name is neither trimmed nor checked.
 */
fun addHeader(
    headersBuilder: A4.n_2,
    name: String,
    value: String
) {
    headersBuilder.b.apply {
        add(name)
        add(value.trim())
    }
}

/**
 * Calls f on this receiver for each key of other.d(), with the value other.c gives for that key.
 * The loop runs over a list copied from the keys first, not over the live key set.
 */
fun v7.d_2.copyAttributes(other: v7.d_2) {
    other.d().keys.toList().forEach { key ->
        f(key as v7.a_2<Any>, other.c(key))
    }
}

/**
 * With target null: no names gives null, one name returns that map entry itself, and several names
 * go into a new x3.g_2. With target present, each named entry goes to target.a, and target is
 * returned. A name missing from parcelablesMap adds null; for example, names ["a","b"] with only
 * "a" mapped passes null for "b".
 */
fun appendByNames(
    target: x3.g_2?,
    names: Array<String>?,
    parcelablesMap: Map<String, x3.g_2?>
): x3.g_2? {
    var t: x3.g_2?
    return if (target == null) {
        if (!names.isNullOrEmpty()) {
            if (names.size == 1) {
                parcelablesMap[names[0]]
            } else if (names.size > 1) {
                t = x3.g_2()
                for (name in names) {
                    val element = parcelablesMap[name]
                    t.a(element)
                }
                t
            } else {
                target
            }
        } else {
            null
        }
    } else {
        if (names != null && names.size == 1) {
            val element = parcelablesMap[names[0]]
            target.a(element)
        } else if (names != null && names.size > 1) {
            for (name in names) {
                val element = parcelablesMap[name]
                target.a(element)
            }
        }
        target
    }
}

fun Modifier.innerShadow(
    shape: N.d_2,
    config: E0.e_2
): Modifier = this then SimpleInnerShadowElement(shape, config)

fun Modifier.dropShadow(
    shape: y0.M_2,
    config: E0.e_2
): Modifier = this then SimpleDropShadowElement(shape, config)

/**
 * clip and the draw condition both reduce to elevation > 0. A positive elevation such as 4f
 * appends a shadow layer that also clips to shape; 0f or any negative value returns this
 * unchanged.
 */
fun Modifier.shadowModifier(elevation: Float, shape: N.d_2): Modifier {
    val clip = elevation.compareTo(0f) > 0
    return if (elevation.compareTo(0f) > 0 || clip) {
        val graphicsLayerElement = ShadowGraphicsLayerElement(
            elevation = elevation,
            shape = shape,
            clip = clip,
            ambientColor = y0.y_2.a,
            spotColor = y0.y_2.a
        )
        this then graphicsLayerElement
    } else {
        this
    }
}

// Atomic update operations supplied by subclasses.
abstract class PanelUtils {
    abstract fun compareAndSetEntry(target: t1.g_2, expected: t1.c_2?, update: t1.c_2?): Boolean

    abstract fun compareAndSetValue(target: t1.g_2, expected: Any?, update: Any?): Boolean

    abstract fun compareAndSetNode(target: t1.g_2, expected: t1.f_2?, update: t1.f_2?): Boolean

    abstract fun setNext(node: t1.f_2, next: t1.f_2?)

    abstract fun setThread(node: t1.f_2, thread: Thread?)
}
