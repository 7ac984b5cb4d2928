/*
 * Runs one of thirty parameterless actions chosen by kind, casting target and argument to the
 * types that branch reads. Most branches forward the argument to a one-argument function or start
 * work on a scope. A few carry real logic: an HTTP/2 settings merge that adjusts stream windows,
 * back stack trimming, link opening, sending a text-classification intent and computing a
 * text-handle position. The secondary constructors fix the kind, and two of them swap their
 * parameters so that target and argument land where the matching branch reads them.
 */
package app.work

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import app.compose.AdvanceSearchParams
import app.detail.SuccessResult
import app.feed.HomeScreenUiState
import app.model.Actor
import app.model.Banner
import app.model.Director
import app.model.MovieGenres
import app.navigation.SetFlagTrue
import app.profile.ProfileUiState
import app.profile.ProfileViewModel
import app.profile.SaveProfileCoroutine
import com.lanterex.data.api.user.PlanDto
import com.lanterex.data.repository.movie.MovieRepositoryImpl
import com.lanterex.data.repository.movie.MovieTypeRequest
import com.lanterex.ui.section.mbtitype.MbtiType
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Shared no-argument callback; [kind] selects which action runs on [target] and [argument].
 */
class DispatchLambda(
    val target: Any?,
    val argument: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * The Boolean is ignored; kind 6 is the back stack trim.
     */
    constructor(holder: H3.m_2, entry: H3.j_2, unused: Boolean) : this(holder, entry, 6)

    /**
     * The first parameter is discarded; span becomes target and uriHandler argument for link
     * opening.
     */
    constructor(unused: O.I0_2?, span: c1.e_2, uriHandler: S0.g0_2) : this(span, uriHandler, 16)

    /**
     * The parameters are swapped so the scope is target and the block is argument, as kind 22
     * expects.
     */
    constructor(block: (Any?) -> Any?, scope: f8.B_2) : this(scope, block, 22)

    /**
     * Likewise swapped, so kind 25 reads the callback from target and the genre from argument.
     */
    constructor(genre: MovieGenres, callback: (Any?) -> Any?) : this(callback, genre, 25)

    // Drops every back stack entry from the given one onwards.
    private fun removeUntilMatch(): Any? {
        val holder = this.target as H3.m_2
        val entry = this.argument as H3.j_2
        // Entries are copied up to, but not including, the first one equal to entry. For example,
        // [A, B, C, D] with entry C becomes [A, B]; if entry is absent, every item is kept.
        synchronized(holder.a) {
            val backStack = holder.b
            val currentList = backStack.value as Iterable<*>
            val newList = ArrayList<Any?>()
            for (item in currentList) {
                if (item == entry) break
                newList.add(item)
            }
            backStack.n(null, newList)
        }
        return Unit
    }

    override fun invoke(): Any? = when (kind) {
        // The holder's value is read at invoke time, not when this object was built.
        0 -> {
            (target as (Any?) -> Any?).invoke((argument as Holder).value)
            Unit
        }
        1 -> {
            val connection = this.target as B8.q_2
            val stream = this.argument as B8.y_2
            // If the listener throws IOException, it is logged and c is called on the stream with
            // PROTOCOL_ERROR; a second IOException from that call is ignored.
            try {
                connection.p.b(stream)
            } catch (e: IOException) {
                E8.e_2.a.j(4, "Http2Connection.Listener failure for " + connection.r, e)
                try {
                    stream.c(B8.b_2.PROTOCOL_ERROR, e)
                } catch (ignored: IOException) {
                }
            }
            Unit
        }
        2 -> {
            val reader = this.target as B8.p_2
            val settings = this.argument as B8.D_2
            val ref = Ref.ObjectRef<Any?>()
            val connection = reader.r as B8.q_2
            var saved: Array<B8.y_2>? = null
            val deltaWindow: Long
            // The merged settings are installed and the follow-up task queued while both locks are
            // held, and L is written before releasing L, so another settings frame cannot
            // interleave. Stream windows are adjusted only after both locks are released.
            synchronized(connection.L) {
                synchronized(connection) {
                    val current = connection.G
                    val merged = B8.D_2()
                    // Current values are copied first, and then the incoming frame's values
                    // overlay them.
                    merged.b(current)
                    merged.b(settings)
                    ref.element = merged
                    // For example, if a() goes from 65535 to 100000, deltaWindow is 34465, which
                    // is added to each saved stream's e below.
                    deltaWindow = merged.a().toLong() - current.a()
                    // Streams are snapshotted only when the delta is nonzero and some exist;
                    // otherwise the later loop does nothing.
                    if (deltaWindow != 0L && !connection.q.isEmpty()) {
                        saved = connection.q.values.toTypedArray()
                    }
                    val merged2 = ref.element as B8.D_2
                    connection.G = merged2
                    x8.c_2.c(connection.y, connection.r + " onSettings", 0L, DispatchLambda(connection, ref, 3), 6)
                }
                try {
                    connection.L.a(ref.element as B8.D_2)
                } catch (e2: IOException) {
                    val errorCode = B8.b_2.PROTOCOL_ERROR
                    // A write failure fails the whole connection, with PROTOCOL_ERROR used for
                    // both codes.
                    connection.a(errorCode, errorCode, e2)
                }
            }
            val streams = saved
            if (streams != null) {
                streams.forEach { stream ->
                    synchronized(stream) {
                        stream.e += deltaWindow
                        // Waiters are woken only on growth; a negative delta just lowers e.
                        if (deltaWindow > 0L) {
                            (stream as java.lang.Object).notifyAll()
                        }
                    }
                }
            }
            Unit
        }
        3 -> {
            val connection = this.target as B8.q_2
            val ref = this.argument as Ref.ObjectRef<*>
            // This is the task queued during the settings merge, which hands the merged settings
            // to the listener.
            connection.p.a(connection, ref.element as B8.D_2)
            Unit
        }
        4 -> {
            (target as (Any?) -> Any?).invoke(argument as MovieTypeRequest)
            Unit
        }
        5 -> {
            (target as (Any?) -> Any?).invoke(argument as MbtiType)
            Unit
        }
        6 -> removeUntilMatch()
        7 -> {
            (target as (Any?) -> Any?).invoke(argument as PlanDto)
            Unit
        }
        8 -> {
            val state = this.target as f0.F_2
            val owner = this.argument as I.z_2
            val current = state.value as I.g_2
            I.h(owner, current, B2.j_2(owner.d.f.value as Z7.g_2, current))
        }
        9 -> {
            (target as I3.r_2).e(argument as H3.j_2, false)
            Unit
        }
        10 -> J.X_2(target as o0.f_2, H7.s_2.p, argument as o0.c_2)
        11 -> {
            val state = this.target as f0.F_2
            val owner = this.argument as K.E_2
            val current = state.value as K.r_2
            K.s_2(owner, current, B2.j_2((owner.d.f as J.E_2).value as Z7.g_2, current))
        }
        12 -> {
            val scope = this.target as f8.B_2
            f8.D_2.y(scope, l8.m_2.a, null, SetFlagTrue(argument as f0.a0, null), 2)
            Unit
        }
        13 -> {
            val vm = this.target as ProfileViewModel
            val onResult = I3.t_2(argument as Context, 1)
            val userProfile = (vm.uiState.p as i8.k0_2).value as ProfileUiState
            // Mismatched passwords report false without saving. The profile is read once, so the
            // save uses the fields as they were when this ran.
            if (userProfile.password != userProfile.confirmPassword) {
                onResult.invoke(false)
            } else {
                f8.D_2.y(androidx.lifecycle.M_2.h(vm), null, null, SaveProfileCoroutine(vm, userProfile, onResult, null), 3)
            }
            Unit
        }
        14 -> {
            val tfv = this.target as h1.x_2
            val state = this.argument as f0.a0
            // The state is written only when b or c differs, so an equal value causes no write.
            if (!app.geometry.L_2.b(tfv.b, (state.value as h1.x_2).b) || tfv.c != (state.value as h1.x_2).c) {
                state.value = tfv
            }
            Unit
        }
        15 -> {
            val state = this.target as O.I0_2?
            var text = this.argument as c1.g_2?
            if (state != null) {
                val snapshots = state.c
                // Each transform in c is applied in order to a wrapper around b, and the outcome
                // is cached back into b. A null result, or a null state, leaves the argument text
                // as the return value.
                val result = if (snapshots.isEmpty()) {
                    state.b
                } else {
                    val output = O.n0_2(state.b)
                    val size = snapshots.size
                    for (index in 0 until size) {
                        (snapshots[index] as (Any?) -> Any?).invoke(output)
                    }
                    output.b
                }
                state.b = result
                if (result != null) text = result
            }
            text
        }
        16 -> {
            val span = this.target as c1.e_2
            val uriHandler = this.argument as S0.g0_2
            val link = span.a as c1.m_2
            // Only c1.l links open. A missing activity becomes IllegalArgumentException, which the
            // outer catch swallows, so a failed open is silent.
            if (link is c1.l) {
                try {
                    val url = link.a
                    try {
                        uriHandler.a.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        throw IllegalArgumentException(A0.d_2.F('.', "Can't open ", url), e)
                    }
                } catch (ignored: IllegalArgumentException) {
                }
            }
            Unit
        }
        17 -> {
            val ref = this.target as Ref.ObjectRef<Any?>
            val action = this.argument as () -> Any?
            ref.element = action.invoke()
            Unit
        }
        18 -> {
            val packed = Z.m_2.R(
                (this.target as V.f_2).X((this.argument as () -> Any?).invoke() as P0.x_2)
            )
            o1.k_2(packed)
        }
        19 -> {
            (target as R.d_2).d.invoke(argument as R.g_2)
            Unit
        }
        20 -> {
            val context = this.target as Context
            val classification = this.argument as TextClassification
            val text = classification.text
            // The request code is the text's hash, or 0 for null text. classification.intent must
            // be non-null or the !! throws.
            val pendingIntent = PendingIntent.getActivity(
                context,
                text?.hashCode() ?: 0,
                classification.intent!!,
                201326592  // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            )
            // From API 34 the send carries options and a cancelled intent is only logged; below
            // that, CanceledException propagates to the caller.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    pendingIntent.send(A2.A_2.g(ActivityOptions.makeBasic()).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                }
            } else {
                pendingIntent.send()
            }
            Unit
        }
        21 -> {
            val context = this.target as K7.h
            val source = this.argument as k7.f_2
            io.ktor.utils.io.N_2.C(f8.c0_2.p, context, V6.h(source, null), 2).a
        }
        22 -> {
            val scope = this.target as f8.B_2
            val block = this.argument as (Any?) -> Any?
            f8.D_2.y(scope, null, f8.C_2.UNDISPATCHED, Z.r0_2(null, block), 1)
            Unit
        }
        23 -> {
            val manager = this.target as Z.k0_2
            val size = ((argument as f0.a0).value as o1.m_2).a
            val start = manager.i()
            // Both coordinates NaN: an unspecified offset.
            var packed = 9205357640488583168L
            // The unspecified default stays whenever a step is missing: no drag start, empty text,
            // no handle, or no model, layout or annotated text.
            if (start != null) {
                val dragStart = start.a
                val layoutText = manager.l()
                if (layoutText != null && layoutText.q.length != 0) {
                    val handle = manager.r.value as O.S_2?
                    val order = if (handle == null) -1 else Z.m0_2.`$SwitchMap$O$S_2`[handle.ordinal]
                    if (order != -1) {
                        val selectionOffset = when (order) {
                            // Orders 1 and 2 take the high 32 bits of m().b, and order 3 takes the
                            // low 32 bits.
                            1, 2 -> (manager.m().b shr 32).toInt()
                            3 -> (manager.m().b and 0xffffffffL).toInt()
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val model = manager.d
                        if (model != null) {
                            val layout = model.d()
                            if (layout != null) {
                                val paths = manager.d
                                if (paths != null) {
                                    val annotated = paths.a.a
                                    if (annotated != null) {
                                        val clampedIdx = Z.m_2.r(manager.b.q(selectionOffset), 0, annotated.q.length)
                                        val dragX = Float.fromBits((layout.d(dragStart) shr 32).toInt())
                                        val geo = layout.a
                                        val paragraph = geo.b
                                        val line = paragraph.d(clampedIdx)
                                        val lineLeft = geo.d(line)
                                        val lineRight = geo.e(line)
                                        val clampedX = Z.m_2.q(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                        // The position is kept only when size is zero or drag x
                                        // lies within half of size's high half. For example, with
                                        // width 40 and a line ending at 100, drag x 118 is 18 away
                                        // and kept, while 125 is 25 away and the default remains.
                                        if (o1.m_2.a(size, 0L) || !(Math.abs(dragX - clampedX) > (size shr 32).toInt() / 2)) {
                                            val lineTop = paragraph.f(line)
                                            // The y value is the line's vertical midpoint, placing
                                            // the handle mid-line.
                                            val centerY = (paragraph.b(line) - lineTop) / 2 + lineTop
                                            // The float bits of x go in the high 32 bits and those
                                            // of y in the low 32 bits.
                                            packed = (clampedX.toRawBits().toLong() shl 32) or
                                                (centerY.toRawBits().toLong() and 0xffffffffL)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            x0.a_2(packed)
        }
        24 -> {
            val repo = this.target as MovieRepositoryImpl
            val params = this.argument as AdvanceSearchParams
            MovieRepositoryImpl.createSource(repo, params)
        }
        25 -> {
            val genre = this.argument as MovieGenres
            val callback = this.target as (Any?) -> Any?
            val type = MovieTypeRequest.find(genre.type)
            if (type != null) callback.invoke(type)
            Unit
        }
        26 -> {
            (target as (Any?) -> Any?).invoke(argument as Director)
            Unit
        }
        27 -> {
            (target as (Any?) -> Any?).invoke(argument as Actor)
            Unit
        }
        28 -> {
            val state = target as f0.a0
            val action = argument as (Any?, Any?, Any?) -> Any?
            val pending = state.value as SuccessResult?
            if (pending != null) {
                val id = pending.id
                if (id != null) {
                    val label = (state.value as SuccessResult?)?.label
                    val detail = (state.value as SuccessResult?)?.detail
                    action.invoke(id, label, detail)
                }
            }
            state.value = null
            Unit
        }
        else -> {
            val uiState = this.target as HomeScreenUiState
            val pagerState = this.argument as K.b_2
            val banners = uiState.banners
            // The banner is chosen by the pager's current page k(), and the cast permits a null
            // result.
            H7.l.r0(pagerState.k(), banners) as Banner?
        }
    }
}
