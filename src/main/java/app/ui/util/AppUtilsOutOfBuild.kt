/*
 * Collects standalone helpers that share little state. The Suppress annotation lets the file reach
 * internal members of the libraries it imports, such as CharArrayBuilder, MutableRange,
 * ProducerCoroutine and BYTE_TO_LOWER_CASE_HEX_DIGITS. One group rebuilds URL strings from a Ktor
 * URLBuilder: appendUriString calls buildAuthority and joinedPath, and setPathSegments is the
 * reverse of joinedPath. Another group handles media3 subtitles, where emitCuesInRange calls
 * emitGroupCues for each event. The Compose part is homeScreen, which stacks a NavHost,
 * accountSection and BottomNavigation and hands one FocusRequester to all three; the only
 * module-level state is the starIcon cache behind StarIcon.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.util

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.SQLException
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Trace
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.draw.innerShadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.ui.PlayerView
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.LazyPagingItems
import androidx.sqlite.SQLiteConnection
import app.movie.AdvanceSearchUiState
import app.model.Movie
import app.model.UserModel
import buttons.AppButton
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.google.common.collect.ImmutableList
import components.RoundedTextField
import components.focusClickable
import home.HomeViewModel
import home.NavItem
import home.homeNavGraph
import io.ktor.http.URLBuilder
import io.ktor.http.cio.internals.CharArrayBuilder
import io.ktor.http.cio.internals.MutableRange
import io.ktor.network.sockets.Socket
import io.ktor.utils.io.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import measure.StackMeasurePolicy
import result.ContractResult
import security.TlsSettings
import theme.Background
import theme.FieldBackground
import theme.IconBackground
import theme.Inactive
import theme.OnSurface
import theme.Outline
import theme.Primary
import theme.Secondary
import theme.Typography
import tls.Handshake
import tls.NegotiationException
import tls.SecureSocket
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.text.BYTE_TO_LOWER_CASE_HEX_DIGITS

// Parts of the decompiled AppUtils.kt that stay out of the build: the ActivityResultContract-like
// class, a TV-style home of another version (homeScreen, BottomNavigation, accountSection,
// hostedWebView, contentBox) and copies of library internals. Nothing in the build calls them.
abstract class AppUtils {
    /**
     * Defaults to null, so a subclass that does not override it offers no result without launching
     * the Intent built by createIntent.
     */
    open fun getDefaultResult(context: Context, input: Serializable): ContractResult? = null

    /**
     * Turns the returned Intent and result code into a value; the caller must cast the Any it gets
     * back.
     */
    abstract fun handleResultAbstract(intent: Intent, resultCode: Int): Any

    abstract fun createIntent(context: Context, input: Serializable): Intent
}

/**
 * Cache behind StarIcon. It is null until the first read, then holds the one vector that every
 * later read returns.
 */
private var starIcon: ImageVector? = null

/**
 * Builds the authority part of a URI: optional user info, then host, then port. With user "bob",
 * password "pw", host "h", https and port 8443, the result is "bob:pw@h:8443". If the port is 443,
 * or 0, the ":port" suffix is dropped. A password is written only when a user is present.
 */
fun buildAuthority(url: URLBuilder): String = buildString {
    // Stays empty when encodedUser is null, so no "@" is emitted for anonymous URLs.
    val userInfo = buildString {
        url.encodedUser?.let { user ->
            append(user)
            url.encodedPassword?.let { password ->
                append(':')
                append(password)
            }
            append("@")
        }
    }
    append(userInfo)
    append(url.host)
    val port = url.port
    // A port equal to the protocol default is left implicit. For http with port 80, the output is
    // just "h".
    if (port != 0 && port != url.protocol.defaultPort) {
        append(":")
        append(url.port.toString())
    }
}

/**
 * Returns a Rect whose left edge stays 0 and whose right edge is the summed width of all measured
 * runs. Top and bottom are the extreme ascent and descent seen in any run. Because the Rect starts
 * at all zeros, top never rises above 0 and bottom never falls below 0.
 */
fun measureTextBounds(start: Int, end: Int, paint: TextPaint, text: CharSequence): Rect {
    // nextSpanTransition from start - 1 gives the first MetricAffectingSpan boundary at or after
    // start. If that boundary is end, no such span starts or ends inside the range, and the whole
    // range is measured in one call with the plain paint.
    if (text is Spanned && text.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
        // Measure each span run separately so that metric affecting spans are applied.
        var next = start
        val bounds = Rect()
        val tmpBounds = Rect()
        // Scratch paint. It is reset from paint for every run, so one run's span changes do not
        // leak into the next run.
        val paintExt = TextPaint()
        while (next < end) {
            val spans = text.getSpans(
                next,
                text.nextSpanTransition(next, end, MetricAffectingSpan::class.java),
                MetricAffectingSpan::class.java
            )
            // Exclusive end of the current run; it becomes the next run's start.
            val spanNext = text.nextSpanTransition(next, end, MetricAffectingSpan::class.java)
            paintExt.set(paint)

            for (span in spans) {
                // Zero-length spans are skipped, so they do not change the measure state.
                if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                    span.updateMeasureState(paintExt)
                }
            }

            // The CharSequence overload of getTextBounds exists only from API 29. Older devices
            // measure through a String copy, which loses the spans, but the spans have already
            // been applied to paintExt.
            if (Build.VERSION.SDK_INT >= 29) {
                paintExt.getTextBounds(text, next, spanNext, tmpBounds)
            } else {
                paintExt.getTextBounds(text.toString(), next, spanNext, tmpBounds)
            }

            // Widths are added side by side. Two runs 40 px and 25 px wide give right = 65,
            // ignoring any left bearing of each run.
            bounds.right += tmpBounds.width()
            if (bounds.top > tmpBounds.top) {
                bounds.top = tmpBounds.top
            }
            if (bounds.bottom < tmpBounds.bottom) {
                bounds.bottom = tmpBounds.bottom
            }

            next = spanNext
        }
        return bounds
    } else {
        val bounds = Rect()

        if (Build.VERSION.SDK_INT >= 29) {
            paint.getTextBounds(text, start, end, bounds)
        } else {
            paint.getTextBounds(text.toString(), start, end, bounds)
        }
        return bounds
    }
}

/**
 * Joins the encoded path segments. [] gives "", [""] gives "/", ["a"] gives "a", and ["", "a",
 * "b"] gives "/a/b". A leading empty segment therefore becomes the leading slash.
 */
fun URLBuilder.joinedPath(): String {
    val path = encodedPathSegments
    return when (path.size) {
        0 -> ""
        1 -> when (val segment = path.first()) {
            "" -> "/"
            else -> segment
        }
        else -> path.joinToString(separator = "/")
    }
}

/**
 * Returns the 53-bit IEEE 754 significand. The mask keeps the 52 stored fraction bits. When the
 * exponent is -1023 (zero or subnormal), there is no implicit bit and the fraction is shifted left
 * once to line it up. Otherwise the implicit leading 1 at bit 52 is added, so 1.0 yields
 * 0x10000000000000.
 */
fun Double.toSignificandBits(): Long {
    // Throws IllegalArgumentException for infinities and NaN.
    require(isNormalValue()) { "not a normal value" }
    var bits = toRawBits()
    val exponent = Math.getExponent(this)
    bits = bits and 0xFFFFFFFFFFFFF
    if (exponent == -1023) {
        return bits shl 1
    } else {
        return bits or 0x10000000000000
    }
}

/**
 * Math.getExponent returns 1024 only for infinities and NaN, so only those fail. Zero and
 * subnormals report -1023 and pass.
 */
fun Double.isNormalValue(): Boolean = Math.getExponent(this) <= 1023

/**
 * The first read builds the vector and stores it in starIcon; every later read returns that same
 * instance.
 */
val StarIcon: ImageVector
    get() {
        if (starIcon != null) {
            return starIcon!!
        }
        // 24 by 24 viewport matching the 24 dp default size, so one path unit is one dp.
        val image = ImageVector.Builder(
            name = "Filled.Star",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Closed star outline of ten vertices. The relative steps are offsets from the
            // previous point: from (18.18, 21) the step (-1.64, -7.03) lands at (16.54, 13.97).
            path(fill = SolidColor(Color.Black)) {
                moveTo(12.0f, 17.27f)
                lineTo(18.18f, 21.0f)
                lineToRelative(-1.64f, -7.03f)
                lineTo(22.0f, 9.24f)
                lineToRelative(-7.19f, -0.61f)
                lineTo(12.0f, 2.0f)
                lineTo(9.19f, 8.63f)
                lineTo(2.0f, 9.24f)
                lineToRelative(5.46f, 4.73f)
                lineTo(5.82f, 21.0f)
                close()
            }
        }.build()
        starIcon = image
        return image
    }

/** True for every byte except UTF-8 continuation bytes (10xxxxxx). */
fun isNotTrailingByte(value: Byte): Boolean = value > -65

/**
 * Wider than either check alone. For example, a no-break space is a space character but not Java
 * whitespace, so it counts here.
 */
fun Char.isWhitespaceChar(): Boolean = Character.isWhitespace(this) || Character.isSpaceChar(this)

/**
 * Runs a TLS handshake over this socket's channels and, if it succeeds, wraps the handshake, the
 * socket and the context in a SecureSocket. On any failure it tears down the handshake channels
 * and the socket before rethrowing, so the caller is never left with a half-open connection.
 */
suspend fun Socket.negotiateSocket(
    input: m_2,
    output: m_2,
    settings: TlsSettings,
    context: CoroutineContext
): SecureSocket {
    val handshake = Handshake(input, output, settings, context)
    // Suspends until negotiate returns or throws.
    try {
        handshake.negotiate()
    } catch (cause: Throwable) {
        // Best-effort cleanup; failures here are ignored.
        runCatching {
            handshake.input.cancel(null)
            handshake.output.close(null)
            handshake.job.join()
        }
        // Closes the socket even when the handshake cleanup failed.
        runCatching { close() }
        // A closed send channel during negotiation is reported as a NegotiationException that
        // keeps the original cause. Every other Throwable, cancellation included, is rethrown
        // unchanged.
        if (cause is ClosedSendChannelException) {
            throw NegotiationException("Negotiation failed due to EOS", cause)
        }
        throw cause
    }
    return SecureSocket(handshake, this, context)
}

/** Emits the cues of the event at [index], lasting until the next event. */
fun emitGroupCues(subtitle: Subtitle, index: Int, output: Consumer<CuesWithTiming>) {
    // With event times [0, 1000, 2500] and index 1, the cues at 1000 are emitted with a duration
    // of 1500.
    val timeUs = subtitle.getEventTime(index)
    val cues = subtitle.getCues(timeUs)
    // Returns before the last-index check, so a final event with no cues is accepted.
    if (cues.isEmpty()) {
        return
    }
    // The last event has no following event to bound its duration. If it still carries cues, the
    // method throws.
    if (index == subtitle.eventTimeCount - 1) {
        throw IllegalStateException()
    }
    val startTimeUs = subtitle.getEventTime(index + 1)
    val durationUs = startTimeUs - subtitle.getEventTime(index)
    // Equal neighbouring event times give a zero duration, and that group is skipped.
    if (durationUs > 0) {
        output.accept(CuesWithTiming(cues, timeUs, durationUs))
    }
}

/**
 * Starts a producer coroutine in this scope and returns it. The returned coroutine is the
 * ProducerScope the block runs in, and it also receives what the block sends.
 */
fun <E> CoroutineScope.launchChannelFlow(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend ProducerScope<E>.() -> Unit
): ProducerCoroutine<E> {
    // Capacity 0 with SUSPEND makes a rendezvous channel: each send waits until a receiver takes
    // the element.
    val buffer = Channel<E>(0, BufferOverflow.SUSPEND)
    // Merges this scope's context with context, so the producer becomes a child of the scope's
    // job.
    val jobContext = newCoroutineContext(context)
    val coroutine = ProducerCoroutine(jobContext, buffer, true, true)
    // DEFAULT schedules the block right away. The coroutine passes itself as the receiver, so send
    // inside the block writes to buffer.
    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
    return coroutine
}

/**
 * Reverse of joinedPath. A blank string gives [], "/" gives [""], "a/b" gives ["a", "b"], and "/a"
 * gives ["", "a"]. Feeding the result back through joinedPath returns the same string.
 */
fun URLBuilder.setPathSegments(value: String) {
    encodedPathSegments = when {
        value.isBlank() -> emptyList()
        value == "/" -> listOf("")
        else -> value.split('/').toMutableList()
    }
}

/** Advance over any whitespace characters. */
fun skipWhitespace(input: CharArrayBuilder, range: MutableRange) {
    var index = range.start
    val endIndex = range.end
    if (index < endIndex && input[index].isWhitespaceChar()) {
        index++
        while (index < endIndex && input[index].isWhitespaceChar()) {
            index++
        }
        range.start = index
    }
}

/** Returns the index of the first whitespace character at or after the range start, or the range end. */
fun findSpaceOrEnd(input: CharArrayBuilder, range: MutableRange): Int {
    var index = range.start
    val endIndex = range.end
    if (index < endIndex && !input[index].isWhitespaceChar()) {
        index++
        while (index < endIndex && !input[index].isWhitespaceChar()) {
            index++
        }
    }
    return index
}

/**
 * Never returns normally. Code 5 with message "busy" throws SQLException("Error code: 5, message:
 * busy"), and a null message leaves off the message part.
 */
fun throwSqlError(errorCode: Int, message: String?) {
    val errorMessage = buildString {
        append("Error code: $errorCode")
        message?.let { append(", message: $it") }
    }
    throw SQLException(errorMessage)
}

/**
 * Emits cue groups starting from range.startTimeUs and, if outputAllCues is set, then the groups
 * before it. Take event times [0, 1000, 2500] and a start of 1500: first the partial span
 * 1500..2500 is emitted, then group 2, then group 0 (0..1000), and last the leftover 1000..1500.
 */
fun emitCuesInRange(subtitle: Subtitle, range: SubtitleParser.OutputOptions, output: Consumer<CuesWithTiming>) {
    val startTimeUs = range.startTimeUs
    // With this start value, output begins at event 0 and no partial leading segment is emitted.
    var startIndex: Int = if (startTimeUs == -9223372036854775807L) {
        0
    } else {
        // getNextEventTimeIndex gives the first event strictly after the start, or -1 when there
        // is none. The -1 case is mapped to eventTimeCount, so the main loop emits nothing.
        var index = subtitle.getNextEventTimeIndex(startTimeUs)
        if (index == -1) {
            index = subtitle.eventTimeCount
        }
        // An event exactly at the start time is included. A start of 1000 gives next index 2,
        // which is stepped back to 1.
        if (index > 0 && subtitle.getEventTime(index - 1) == startTimeUs) {
            index--
        }
        index
    }
    var hasPendingClosedSegment = false
    if (startTimeUs != -9223372036854775807L && startIndex < subtitle.eventTimeCount) {
        val cues = subtitle.getCues(startTimeUs)
        val endTimeUs = subtitle.getEventTime(startIndex)
        // The start falls inside an event's span, so only the part from the start to the next
        // event is emitted. In the example that is 1500 to 2500, a duration of 1000.
        if (cues.isNotEmpty() && startTimeUs < endTimeUs) {
            output.accept(CuesWithTiming(cues, startTimeUs, endTimeUs - startTimeUs))
            hasPendingClosedSegment = true
        }
    }
    for (i in startIndex until subtitle.eventTimeCount) {
        emitGroupCues(subtitle, i, output)
    }
    if (range.outputAllCues) {
        // Steps back to the event whose span was cut, so the wrap-around loop stops before it and
        // the leftover part is emitted separately.
        if (hasPendingClosedSegment) {
            startIndex--
        }
        for (i in 0 until startIndex) {
            emitGroupCues(subtitle, i, output)
        }
        if (hasPendingClosedSegment) {
            val cues = subtitle.getCues(startTimeUs)
            val segmentStartUs = subtitle.getEventTime(startIndex)
            // The leftover runs from that event's own time up to the requested start. In the
            // example, 1000 to 1500 gives a duration of 500.
            val durationUs = startTimeUs - subtitle.getEventTime(startIndex)
            output.accept(CuesWithTiming(cues, segmentStartUs, durationUs))
        }
    }
}

/**
 * Updates a trace counter for the given `key` to the given `value`. This is a no-op below API 29.
 */
fun setTraceCounter(key: String, value: Long) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        Trace.setCounter(key, value)
    }
}

/**
 * Composable entry point that converts the Java Class to a KClass and delegates to
 * createViewModelInternal.
 */
@Composable
fun <VM : ViewModel> _createViewModel(
    viewModelClass: Class<VM>,
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): VM {
    return owner.createViewModelInternal(
        viewModelClass.kotlin,
        factory,
        extras
    )
}

/**
 * Chooses a factory in this order: the explicit factory, then the owner's default factory, then
 * ViewModelProvider.create(this), which does not receive extras. The provider returns the
 * ViewModel already stored for the class in the owner's store, or creates and stores one.
 */
fun <VM : ViewModel> ViewModelStoreOwner.createViewModelInternal(
    modelClass: KClass<VM>,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): VM {
    val provider = if (factory != null) {
        ViewModelProvider(viewModelStore, factory, extras)
    } else if (this is HasDefaultViewModelProviderFactory) {
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, extras)
    } else {
        ViewModelProvider.create(this)
    }
    return provider[modelClass]
}

/**
 * Bottom tab bar, 56 dp tall. Each entry in NavItem.items gets an equal share of the width, and
 * the entry whose route equals currentDestination is shown as selected.
 */
@Composable
fun BottomNavigation(
    navController: NavHostController,
    currentDestination: String?,
    modifier: Modifier,
    tabFocusRequester: FocusRequester
) {
    // The translucent background covers the navigation-bar inset area too, because the insets are
    // applied after the background.
    Row(
        modifier = modifier
            .background(Background.copy(alpha = 0.7f), RectangleShape)
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom))
            .height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tapping the tab that is already current does nothing, so the same destination is not
        // pushed onto the back stack again.
        NavItem.items.forEach { item ->
            Box(
                modifier = Modifier
                    .focusClickable(onClick = {
                        if (currentDestination != item.route) {
                            navController.navigate(item.route)
                        }
                    })
                    .weight(1f)
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(item.icon),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = if (currentDestination == item.route) Primary else Inactive
                    )
                    // The 4 dp dot under the icon fades in and out as the current route changes.
                    AnimatedVisibility(
                        visible = currentDestination == item.route,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        Box(
                            Modifier
                                .size(4.dp)
                                .background(Primary, CircleShape)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Density 1 and font scale 1, so 1 dp and 1 sp each equal one pixel.
 */
fun defaultDensity(): Density = Density(1f, 1f)

/**
 * Hosts the navigation graph full-screen and draws accountSection over its top and
 * BottomNavigation over its bottom. Most callbacks are passed straight into homeNavGraph without
 * being used here.
 */
@Composable
fun homeScreen(
    homeViewModel: HomeViewModel,
    modifier: Modifier = Modifier,
    onOpenMBDIProfile: (String) -> Unit,
    install: () -> Unit,
    put: () -> Unit,
    login: () -> Unit,
    logout: () -> Unit,
    authenticate: () -> Unit,
    requestFocusAccount: () -> Unit,
    clearCookies: () -> Unit,
    force: (String) -> Unit,
    update: (String) -> Unit,
    download: (String) -> Unit,
    showTab: (String) -> Unit,
    myIp: (String) -> Unit = {},
    copyString: () -> Unit,
    checkUrl: () -> Unit,
    requestDefaultFocus: () -> Unit,
    requestTabFocus: () -> Unit,
    clearMessage: () -> Unit = {},
    onLoginClick: () -> Unit,
    getStringByName: (String) -> Unit,
    goBack: (String) -> Unit,
    onClick: (String) -> Unit,
    onAccountClick: () -> Unit,
) {
    val navController = rememberNavController()
    // The entry is null until the NavHost sets its first destination, and the route then falls
    // back to the first NavItem.
    val backStackEntry = navController.currentBackStackEntryFlow.collectAsState(initial = null).value
    val currentRoute = backStackEntry?.destination?.route ?: NavItem.items[0].route
    val user = homeViewModel.user.collectAsState().value
    val context = LocalContext.current
    // Shared by the graph, accountSection and BottomNavigation. accountSection requests it when
    // the Down key is pressed.
    val focusRequester = remember { FocusRequester() }
    Box(
        modifier = modifier
            .fillMaxSize()
            .statusBarsPadding()
            .focusGroup()
    ) {
        // Declared first in the Box, so the account bar and the tab bar are drawn on top of it.
        NavHost(
            navController = navController,
            startDestination = "home",
            modifier = Modifier.fillMaxSize()
        ) {
            homeNavGraph(
                focusRequester, update, install, put, login, logout, authenticate, requestFocusAccount,
                clearCookies, force, download, showTab, myIp, copyString, checkUrl, requestDefaultFocus,
                requestTabFocus, clearMessage, goBack, onClick, onOpenMBDIProfile, getStringByName,
                homeViewModel, onLoginClick, navController, context
            )
        }
        accountSection(user, Modifier.align(Alignment.TopCenter), onAccountClick, onLoginClick, focusRequester)
        BottomNavigation(navController, currentRoute, Modifier.align(Alignment.BottomCenter), focusRequester)
    }
}

/**
 * Plays the URL in an ExoPlayer shown through a PlayerView. The player is created once per
 * composition and released when the composable leaves the tree.
 */
@Composable
fun hostedWebView(
    url: String,
    modifier: Modifier = Modifier,
    autoPlay: Boolean = true,
    onRelease: () -> Unit
) {
    val context = LocalContext.current
    val exoPlayer = remember { ExoPlayer.Builder(context).build() }
    // Keyed on url alone: a new url replaces the media item and prepares again, while a change to
    // autoPlay by itself does not rerun this block.
    LaunchedEffect(url) {
        exoPlayer.setMediaItems(ImmutableList.of(MediaItem.fromUri(Uri.parse(url))))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = autoPlay
    }
    AndroidView(
        factory = { PlayerView(context).apply { player = exoPlayer } },
        modifier = modifier
    )
    // Releases the player first, then calls onRelease, so the callback never sees a live player.
    DisposableEffect(Unit) {
        onDispose {
            exoPlayer.release()
            onRelease()
        }
    }
}

@Composable
fun contentBox(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // Remembered, so the same policy object is handed to Layout on every recomposition.
    val measurePolicy = remember { StackMeasurePolicy }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

/**
 * Full-width translucent top bar with a centred logo. On the right it shows a login button when
 * user is null, or the user's avatar otherwise.
 */
@Composable
fun accountSection(
    user: UserModel?,
    modifier: Modifier,
    onAccountClick: () -> Unit,
    onLoginClick: () -> Unit,
    focusRequester: FocusRequester
) {
    val scope = rememberCoroutineScope()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Background.copy(alpha = 0.3f), RectangleShape)
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
                    scope.launch { focusRequester.requestFocus() }
                    true
                } else {
                    false
                }
            }
    ) {
        // Empty 40 dp box at the start edge, the same size as the avatar on the end edge.
        Box(
            Modifier
                .align(Alignment.CenterStart)
                .size(40.dp)
        )
        Image(
            painter = painterResource(2131231039),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.Center)
                .width(130.dp)
                .dropShadow(CircleShape, Shadow(radius = 4.dp))
                .clip(CircleShape)
        )
        // Whenever user becomes null or non-null, the login button and the avatar swap on
        // recomposition.
        if (user == null) {
            AppButton(
                text = stringResource(2131886412),
                modifier = Modifier.align(Alignment.CenterEnd),
                textStyle = Typography.bodySmall,
                backgroundColor = Secondary,
                contentColor = Primary,
                onClick = { onLoginClick() }
            )
        } else {
            // The avatar loads asynchronously from avatarUrl, and clicking it calls
            // onAccountClick.
            Image(
                painter = rememberAsyncImagePainter(user.avatarUrl),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(40.dp)
                    .dropShadow(CircleShape, Shadow(radius = 16.dp))
                    .clip(CircleShape)
                    .focusable()
                    .focusClickable(onClick = onAccountClick)
                    .border(1.dp, Outline, CircleShape)
            )
        }
    }
}

fun URLBuilder.appendUriString(builder: StringBuilder) {
    builder.apply {
        append(protocol.name)
        when (protocol.name) {
            "mailto" -> {
                val user = buildString {
                    encodedUser?.let {
                        append(it)
                        encodedPassword?.let { password ->
                            append(':')
                            append(password)
                        }
                        append("@")
                    }
                }
                append(":")
                append(user)
                append(host)
                return
            }
            "tel", "data" -> {
                append(":")
                append(host)
                return
            }
            "file" -> {
                val host = host
                val path = joinedPath()

                append("://")
                append(host)

                if (!path.startsWith('/')) {
                    append('/')
                }
                append(path)
                return
            }
            "about" -> {
                append(":")
                append(host)
                return
            }
        }

        append("://")
        append(buildAuthority(this@appendUriString))
        val path = joinedPath()
        val parameters = encodedParameters
        val trailingQuery = trailingQuery
        // A blank path adds nothing. A relative path such as "a/b" gets a leading slash so it
        // cannot merge into the authority.
        if (!path.isBlank() && !path.startsWith("/")) {
            append('/')
        }
        append(path)
        // trailingQuery writes a bare "?" even when there are no parameters.
        if (!parameters.isEmpty() || trailingQuery) {
            append("?")
        }
        // Each value becomes its own pair, so x=[1, 2] gives "x=1&x=2", and a key with no values
        // is written bare, as "y".
        parameters.entries()
            .flatMap { (key, value) ->
                if (value.isEmpty()) listOf(key to null) else value.map { key to it }
            }
            .joinTo(this, "&") { (key, value) -> if (value == null) key else "$key=$value" }

        // An empty fragment adds no "#".
        if (encodedFragment.isNotEmpty()) {
            append('#')
            append(encodedFragment)
        }
    }
}

/**
 * Throws IllegalArgumentException with the character found. An index outside the text fails
 * earlier, inside text[index].
 */
fun checkHyphenAt(index: Int, text: String) {
    if (text[index] != '-') {
        throw IllegalArgumentException("Expected '-' (hyphen) at index $index, but was '${text[index]}'")
    }
}

/**
 * 2..36 is the range Character accepts for radix conversions; the message prints it as "2..36".
 */
fun checkRadix(radix: Int) {
    if (radix !in 2..36) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
    }
}

/**
 * Widens an IntArray into a new LongArray. A LongArray is returned as the same instance, and
 * anything else, including null, gives null.
 */
fun asLongArray(value: Serializable?): LongArray? {
    if (value is IntArray) {
        val result = LongArray(value.size)
        for (i in value.indices) {
            result[i] = value[i].toLong()
        }
        return result
    }
    if (value is LongArray) {
        return value
    }
    return null
}

/**
 * Bundles the three arguments unchanged into a PluginDefinition.
 */
fun createPlugin(
    name: String,
    createConfiguration: () -> Any,
    body: (Any) -> Unit
): PluginDefinition = PluginDefinition(name, createConfiguration, body)

/**
 * Needs a no-argument constructor. A missing, abstract or inaccessible one is wrapped in a
 * RuntimeException naming the class. An exception thrown by the constructor itself is not caught
 * by these clauses.
 */
fun newInstanceOf(clazz: Class<out ViewModel>): ViewModel =
    try {
        clazz.getDeclaredConstructor().newInstance()
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $clazz", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $clazz", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $clazz", e)
    }

fun Any?.equalsNullable(other: Any?): Boolean {
    // Two nulls are equal through ===. Otherwise the receiver's equals decides.
    return this === other || (this != null && this == other)
}

/**
 * With ignoreCase, 'a' and 'A' both upper-case to 'A' and match. The second, lower-case comparison
 * catches pairs whose upper-case forms differ but fold to the same lower-case character.
 */
fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    if (first == second) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    val upperFirst = Character.toUpperCase(first)
    val upperSecond = Character.toUpperCase(second)
    return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
}

fun SQLiteConnection.execSQL(sql: String) {
    // Prepares the statement, steps it once and closes it through use, even when step throws. The
    // value step returns is discarded.
    prepare(sql).use { it.step() }
}

/** Writes the bytes from [startIndex] until [endIndex] of this value as hex digits into [dst]. */
fun Long.formatBytesInto(dst: ByteArray, dstOffset: Int, startIndex: Int, endIndex: Int) {
    var dstIndex = dstOffset
    for (reversedIndex in 7 - startIndex downTo 8 - endIndex) {
        val byte = ((this shr (reversedIndex shl 3)) and 0xFF).toInt()
        // Each table entry packs two ASCII digits: the high digit in bits 8 to 15 and the low
        // digit in bits 0 to 7.
        val byteDigits = BYTE_TO_LOWER_CASE_HEX_DIGITS[byte]
        dst[dstIndex++] = (byteDigits shr 8).toByte()
        dst[dstIndex++] = byteDigits.toByte()
    }
}

/** Maps a font weight and style to the matching [Typeface] style constant. */
fun getTypefaceStyle(fontWeight: FontWeight, fontStyle: Int): Int {
    // W600 and heavier count as bold, so W500 maps to NORMAL and W700 to BOLD.
    val isBold = fontWeight >= FontWeight.W600
    val isItalic = fontStyle == FontStyle.Italic.value
    return when {
        isItalic && isBold -> Typeface.BOLD_ITALIC
        isBold -> Typeface.BOLD
        isItalic -> Typeface.ITALIC
        else -> Typeface.NORMAL
    }
}
