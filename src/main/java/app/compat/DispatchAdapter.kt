/*
 * Adapts one object to many callback interfaces: inside each overridden method, the integer kind
 * chooses what happens to the stored target. Most branches cast target, and often the argument, to
 * the type that branch expects and forward the call, so the creator must pair kind and target
 * correctly. The h method carries the controller-side updates: it recomputes command sets in
 * dependency order, and its connection branch fills the controller's fields once before the final
 * e0 call. The adapter itself keeps no state beyond the two constructor values.
 */
package app.compat

import E3.G0_2
import E3.G1_2
import E3.H1_2
import E3.J1
import E3.b0_2
import E3.i0_2
import E3.l0_2
import E3.p1_2
import E3.r1_2
import E3.s1_2
import E3.t1_2
import E3.w1_2
import E3.x0_2
import E3.y1_2

import android.app.PendingIntent
import android.content.ClipData
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.os.RemoteException
import android.util.Log
import android.view.Surface
import android.widget.Toast

import com.lanterex.ui.main.MainActivity

import e5.e0_2

import java.util.ArrayList
import java.util.Objects

import q2.V_2
import q2.h0_2

/**
 * A kind that does not match the target's real type fails with ClassCastException only when a
 * method runs, not at construction.
 */
class DispatchAdapter(val kind: Int, val target: Any?) :
    u2.t_2,
    t2.l,
    l0_2,
    r1_2,
    t2.h,
    p1_2,
    H2.w_2,
    P2.m_2,
    U2.h,
    g.b_2,
    x2.h {

    // A pending intent always selects kind 5; the passed kind is ignored.
    constructor(unusedKind: Int, pendingIntent: PendingIntent?) : this(5, pendingIntent)

    /**
     * Each listed kind calls a different method on the listener; every other kind, including 0,
     * passes target as a q2.L_2 to N.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            3 -> (listener as V_2).M(((target as i0_2).p.b as w1_2).z)
            26 -> (listener as V_2).r(target as q2.c_2)
            27 -> (listener as V_2).t(target as s2.c_2)
            28 -> (listener as V_2).M((target as y2.u_2).p.R)
            else -> (listener as V_2).N(target as q2.L_2)
        }
    }

    /**
     * Kind 20 forwards the result to the function held in target's value; every other kind treats
     * target as MainActivity and result as a Boolean.
     */
    override fun b(result: Any?) {
        if (kind == 20) {
            ((target as f0.a0).value as U7.d_2).invoke(result)
        } else {
            val activity = target as MainActivity
            val isGranted = result as Boolean
            // A false result shows a short toast (duration 0) instead of logging.
            if (isGranted) {
                Log.i("PERMISSION", "Notification permission granted")
            } else {
                Toast.makeText(
                    activity,
                    "\u0628\u0631\u0627\u06cc \u0639\u0645\u0644\u06cc\u0627\u062a \u062f\u0627\u0646\u0644\u0648\u062f \u0628\u0647 \u0627\u06cc\u0646 \u0645\u062c\u0648\u0632 \u0646\u06cc\u0627\u0632 \u062f\u0627\u0631\u06cc\u062f.",
                    0
                ).show()
            }
        }
    }

    /**
     * Scores a candidate against target: returns 1 only when its b matches format.n or the value
     * of H2.x_2.b(format), and both c(format, false) and d(format) pass; otherwise returns 0.
     */
    override fun c(candidate: Any?): Int {
        val format = target as q2.q_2
        val codecInfo = candidate as H2.o_2
        val mimeType = codecInfo.b
        // A mismatch returns early, so c and d are never called for that candidate.
        if (mimeType != format.n && mimeType != H2.x_2.b(format)) {
            return 0
        }
        if (codecInfo.c(format, false) && codecInfo.d(format)) {
            return 1
        }
        return 0
    }

    /**
     * Kind 1 uses U2.b_2.e and every other kind uses U2.b_2.f, both with target's c as the last
     * argument.
     */
    override fun f(timeUs: Long, output: t2.s_2) {
        when (kind) {
            1 -> U2.b_2.e(timeUs, output, (target as B3.F_2).c)
            else -> U2.b_2.f(timeUs, output, (target as B3.F_2).c)
        }
    }

    override fun g(player: y1_2, controllerInfo: x0_2) {
        (target as t2.h).accept(player)
    }

    /**
     * The buffer is cleared before it goes back into owner.b, so whatever later takes it from that
     * collection gets it empty.
     */
    override fun a(outputBuffer: x2.i_2) {
        val owner = target as s3.i_2
        val buffer = outputBuffer as s3.h
        buffer.clear()
        owner.b.add(buffer)
    }

    override fun accept(item: Any?) {
        when (kind) {
            9 -> {
                val surface = target as Surface?
                val player = item as y1_2
                player.H0()
                val exoPlayer = player.a
                exoPlayer.X0()
                exoPlayer.K0()
                exoPlayer.Q0(surface)
                // Size is unknown (-1) while a surface is set, zero once it is cleared.
                val size = if (surface == null) 0 else -1
                exoPlayer.E0(size, size)
            }
            23 -> {
                val collector = target as r3.h
                val cuesWithTiming = item as r3.a_2
                val startTimeUs = cuesWithTiming.b
                val cues = cuesWithTiming.a
                val encoded = k3.e_2.p(cuesWithTiming.c, cues)
                val sample = r3.g_2(startTimeUs, encoded)
                // Every sample is appended to collector.c, even when it is not passed on to
                // collector.a below.
                collector.c.add(sample)
                val outputStartTimeUs = collector.j
                // A sample is forwarded when collector.j still holds -9223372036854775807L or when
                // the cue's d is not before it; with j = 5000, d = 4000 is only stored, while d =
                // 5000 or 6000 is also forwarded.
                if (outputStartTimeUs == -9223372036854775807L || cuesWithTiming.d >= outputStartTimeUs) {
                    collector.a(sample)
                }
            }
            else -> (target as e5.H_2).a(item as r3.a_2)
        }
    }

    /**
     * Multiplies before dividing so that fractions of a second still count: timeUs 500000 with
     * holder.e 3 gives 1500000 / 1000000 = 1, where dividing first would give 0; the result then
     * goes to t2.z_2.j with bounds 0 and holder.j - 1.
     */
    override fun e(timeUs: Long): Long {
        val holder = target as U2.u_2
        val scaledPos = timeUs * holder.e / 1000000L
        return t2.z_2.j(scaledPos, 0L, holder.j - 1L)
    }

    /**
     * Returns false when the permission request on the content throws; otherwise returns true only
     * when O1.M_2.m returns null for the built payload.
     */
    fun k(inputContent: I.w_2, flags: Int, extras: Bundle?): Boolean {
        val view = target as r.t_2
        var opts = extras
        // Bit 1 of flags triggers the permission request only on API 25 or later; on earlier
        // levels the flag is ignored.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                (inputContent.q as Q1.h).l()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val inputInfo = (inputContent.q as Q1.h).t() as Parcelable
            // Copies extras into a new Bundle before adding the content info, so the caller's
            // Bundle is not modified.
            opts = if (opts == null) Bundle() else Bundle(opts)
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputInfo)
        }
        val content = inputContent.q as Q1.h
        val clip = ClipData(content.q(), ClipData.Item(content.i()))

        val payloadBuilder: O1.c_2
        // API 31 and later build the payload through I.w_2; older levels fill an O1.d_2 by hand
        // with the same clip and the value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            payloadBuilder = I.w_2(clip, 2)
        } else {
            val compatBuilder = O1.d_2(0)
            payloadBuilder = compatBuilder
            compatBuilder.q = clip
            compatBuilder.r = 2
        }
        payloadBuilder.e(content.m())
        payloadBuilder.setExtras(opts)
        return O1.M_2.m(view, payloadBuilder.build()) == null
    }

    /**
     * Kind 8 delegates to session.l; kind 10 always returns i5.u_2.q; any other kind calls
     * session.t and returns Z.F_2.x applied to H1_2(-6).
     */
    override fun d(session: G0_2, controllerInfo: x0_2, sequence: Int): Any? {
        return when (kind) {
            8 -> session.l(controllerInfo, target as e5.K_2)
            10 -> {
                val listener = target as p1_2
                // The listener and s1_2.g0 run only when session.j() is false, but the return
                // value is the same either way.
                if (!session.j()) {
                    listener.g(session.t, controllerInfo)
                    s1_2.g0(session, controllerInfo, sequence, H1_2(0))
                }
                i5.u_2.q
            }
            else -> {
                session.t(controllerInfo)
                Z.F_2.x(H1_2(-6))
            }
        }
    }

    /**
     * Adds one entry per group index from 0 until groups.a, each with its own overrides[i]; an
     * overrides array shorter than groups.a throws ArrayIndexOutOfBoundsException.
     */
    override fun i(mode: Int, groups: h0_2, overrides: IntArray): e0_2 {
        val mapper = target as P2.j_2
        val builder = e5.K_2.k()
        for (i in 0 until groups.a) {
            builder.a(P2.g_2(mode, groups, i, mapper, overrides[i]))
        }
        return builder.f()
    }

    override fun h(controller: b0_2) {
        when (kind) {
            4 -> {
                val info = target as G1_2
                // Applies info only while h0() holds, k is empty, info.c is greater than the
                // current timeline's c, and t1_2.e accepts the pair; equal c values leave p
                // unchanged.
                if (controller.h0() && controller.k.isEmpty()) {
                    val timeline = controller.p.c
                    if (timeline.c < info.c && t1_2.e(info, timeline)) {
                        controller.p = controller.p.g(info)
                    }
                }
            }
            5 -> {
                val pi = target as PendingIntent?
                val handler = controller.a
                // Objects.equals treats two nulls as equal, so passing the same PendingIntent
                // again, or null twice, changes nothing and skips the looper check.
                if (controller.h0() && !Objects.equals(controller.q, pi)) {
                    controller.q = pi
                    t2.d_2.g(Looper.myLooper() == handler.e.looper)
                }
            }
            6 -> {
                val extra = target as Bundle?
                if (controller.h0()) {
                    val oldCmds = controller.t
                    val oldExtra = controller.u
                    controller.I = extra
                    // t must be stored before C0 runs, because C0 reads controller.t rather than
                    // the local newCmds.
                    val newCmds = b0_2.D0(controller.s, controller.r, controller.v, controller.y, extra)
                    controller.t = newCmds
                    val newExtra = b0_2.C0(controller.t, controller.r, controller.I, controller.v, controller.y)
                    controller.u = newExtra
                    val same = (newCmds == oldCmds)
                    newExtra.equals(oldExtra)
                    val handler = controller.a
                    t2.d_2.g(Looper.myLooper() == handler.e.looper)
                    val cb = handler.d
                    // G is called only when the recomputed command set differs from the previous
                    // one by equals.
                    if (!same) {
                        cb.G()
                    }
                }
            }
            else -> {
                val connection = target as E3.j_2
                val svc = controller.e
                val handler = controller.a
                // A second connection result is refused: once D is set, this branch only calls f0
                // and returns, so it writes the fields below at most once.
                if (controller.D != null) {
                    t2.a_2.h("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.")
                    handler.f0()
                    return
                }
                val callback = connection.c
                val tcl = connection.n
                val connectionHints = connection.i
                controller.D = callback
                controller.q = connection.d
                controller.v = connection.e
                controller.w = connection.f
                controller.x = connection.g
                // y is derived from w and x here, before D0 and C0 read it; C0 also reads t, which
                // D0 has just produced.
                controller.y = b0_2.m0(controller.w, controller.x)
                controller.r = connection.k
                controller.s = connection.l
                controller.t = b0_2.D0(controller.s, controller.r, controller.v, controller.y, connectionHints)
                controller.u = b0_2.C0(controller.t, controller.r, connectionHints, controller.v, controller.y)
                val cmdRegistry = B2.j_2(4)
                // Keeps only combos whose a is non-null with a.a equal to 0, keyed by a.b; all
                // other combos are skipped.
                for (i in 0 until tcl.size) {
                    val combo = tcl.get(i) as E3.b_2
                    val staticCmd = combo.a
                    if (staticCmd != null && staticCmd.a == 0) {
                        cmdRegistry.x(staticCmd.b, combo)
                    }
                }
                cmdRegistry.b()
                controller.p = connection.j
                var token: MediaSession.Token? = connection.m
                // Falls back to svc.a.j() when the connection carries no token; a MediaController
                // is created only if one of the two is non-null.
                if (token == null) {
                    token = svc.a.j()
                }
                if (token != null) {
                    controller.E = MediaController(controller.d, token)
                }
                try {
                    callback.asBinder().linkToDeath(controller.g, 0)
                } catch (e: RemoteException) {
                    handler.f0()
                    return
                }
                val protoToken = J1(svc.a.b(), connection.a, connection.b, svc.a.h(), connection.c, connection.h, token)
                controller.m = protoToken
                controller.I = connectionHints
                handler.e0()
            }
        }
    }

    /**
     * Under the lock p0.k_2.c, replaces p0.k_2.h with a new list that lacks the first element
     * equal to the observer: [a, obs, b, obs] becomes [a, b, obs], and a list without the observer
     * is copied unchanged. Readers that still hold the old list keep seeing its contents.
     */
    fun j() {
        val observer = target as U7.f_2
        synchronized(p0.k_2.c) {
            val original = p0.k_2.h as Iterable<*>
            val filtered = ArrayList<Any?>(H7.m_2.f0(original, 10))
            // Drops only the first entry equal to the observer.
            var skipped = false
            for (item in original) {
                var keep = true
                if (!skipped && item == observer) {
                    skipped = true
                    keep = false
                }
                if (keep) {
                    filtered.add(item)
                }
            }
            p0.k_2.h = filtered
        }
    }
}
