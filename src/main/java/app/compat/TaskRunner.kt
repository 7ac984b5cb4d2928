/*
 * Runs one of many short tasks, chosen by the integer kind given at construction, against a target
 * cast to whatever type that branch expects. Most branches forward a single call; the longer ones
 * avoid repeated or late work through flags, counters or null checks on the target's fields. Kind
 * 1 recreates an activity, using a reflective relaunch on API 26 and 27 and falling back to
 * Activity.recreate whenever that path is unavailable or fails. Kind 26 builds a font typeface and
 * reports the result or the failure to the loader's w under the loader's lock.
 */
package app.compat

import android.app.Activity
import android.app.Application
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.view.MotionEvent
import android.view.Surface

import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView

import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.kargadan.nextplayer.feature.player.service.PlayerService

import java.lang.reflect.Method
import java.util.concurrent.CopyOnWriteArrayList

class TaskRunner(val kind: Int, val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val sink = target as A2.L_2
                // Fires once k0 reaches 300000: it sets the flag on listener.q, whose type depends
                // on whether listener.p is 3, then resets k0, so the next trigger needs another
                // 300000; a value of 299999 does nothing.
                if (sink.k0 >= 300000L) {
                    val listener = sink.t
                    when (listener.p) {
                        3 -> (listener.q as io.github.anilbeesetti.nextlib.media3ext.ffdecoder.b_2).e0 = true
                        else -> (listener.q as A2.N_2).j1 = true
                    }
                    sink.k0 = 0L
                }
            }
            1 -> {
                val activity = target as Activity
                if (activity.isFinishing) return
                val mainHandler: Handler = D1.f_2.g
                val relaunchMethod: Method? = D1.f_2.f
                // API 28 and later always recreate directly; only 26 and 27 can take the
                // reflective call below.
                if (Build.VERSION.SDK_INT >= 28) {
                    activity.recreate()
                } else {
                    val needsReflection = Build.VERSION.SDK_INT == 26 ||
                            Build.VERSION.SDK_INT == 27
                    if (needsReflection && relaunchMethod == null) {
                        activity.recreate()
                        return
                    }
                    // When both D1.f_2.e and D1.f_2.d are null, a plain recreate is used at once.
                    if (D1.f_2.e == null && D1.f_2.d == null) {
                        activity.recreate()
                        return
                    }

                    try {
                        val token = D1.f_2.c.get(activity)
                        // The activity thread is read only when a token was found; if either is
                        // missing, control skips to the fallback recreate at the end.
                        val activityThread = if (token != null) D1.f_2.b.get(activity) else null
                        if (token != null && activityThread != null) {
                            val app: Application = activity.application
                            val callbacks = D1.e_2(activity)
                            app.registerActivityLifecycleCallbacks(callbacks)
                            mainHandler.post(i5.s_2(callbacks, token, 1))

                            try {
                                if (needsReflection) {
                                    val args = arrayOfNulls<Any>(9)
                                    args[0] = token
                                    args[1] = null
                                    args[2] = null
                                    args[3] = 0
                                    args[4] = false
                                    args[5] = null
                                    args[6] = null
                                    args[7] = false
                                    args[8] = false

                                    // relaunchMethod cannot be null here, because that case
                                    // already returned above.
                                    relaunchMethod!!.invoke(activityThread, *args)
                                } else {
                                    activity.recreate()
                                }
                            } finally {
                                // Posted from finally, so this second task is queued even when the
                                // relaunch throws.
                                mainHandler.post(i5.s_2(app, callbacks, 2))
                            }
                            return
                        }
                    } catch (e: Throwable) {
                        // Falls back to a plain recreate below.
                    }
                    // Reached when the token or the activity thread is null, or when anything
                    // above throws.
                    activity.recreate()
                }
            }
            2 -> {
                val client = target as D2.g_2
                // r makes this branch run once: later runs see it set and skip the removal.
                if (!client.r) {
                    client.q?.c(client.p)
                    client.s.B.remove(client)
                    client.r = true
                }
            }
            3 -> (target as D2.d_2).c(null)
            4 -> (target as A.d_2).B()
            5 -> (target as E3.y_2).f0()
            6 -> {
                val service = target as PlayerService
                // Only acquires and releases service.lock, so this run waits for any thread
                // currently holding it.
                synchronized(service.lock) {}
            }
            7 -> (target as E3.C1_2).release()
            8 -> {
                val timeBar = target as DefaultTimeBar
                timeBar.d(false)
            }
            9 -> (target as G3.t_2).s()
            10 -> (target as PlayerView).invalidate()
            11 -> {
                val g = target as H2.g_2
                // A countdown under g.a, skipped once g.m is set: l going from 1 to 0 calls g.a(),
                // going from 0 to -1 calls g.b with an IllegalStateException, and any result above
                // 0 just returns.
                synchronized(g.a) {
                    if (g.m) return@synchronized
                    g.l--
                    val newCount = g.l
                    if (newCount > 0L) return@synchronized
                    if (newCount < 0L) {
                        g.b(IllegalStateException())
                    } else {
                        g.a()
                    }
                }
            }
            12 -> (target as CarouselLayoutManager).n0()
            13 -> (target as HandlerThread).quit()
            14 -> {
                val view = target as S0.z_2
                view.R0_3 = false
                // J0 must be non-null and have masked action 10, ACTION_HOVER_EXIT, or this run
                // throws before L is called.
                val hoverEvent: MotionEvent = view.J0!!
                if (hoverEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.L(hoverEvent)
            }
            15 -> {
                val t = target as B4.b_2
                Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                // endSection sits in finally, so the trace section is closed even when invoke
                // throws.
                try {
                    t.invoke()
                } finally {
                    Trace.endSection()
                }
            }
            16 -> {
                val owner = target as S0.H_2
                Trace.beginSection("measureAndLayout")
                try {
                    owner.d.v(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    owner.n()
                } finally {
                    Trace.endSection()
                }
                // L is cleared only after both steps; if either step throws, L stays set.
                owner.L = false
            }
            17 -> (target as S2.d_2).g.m()
            18 -> (target as S2.s_2).k--
            19 -> {
                val holder = target as T2.k_2
                val surface: Surface? = holder.w
                if (surface != null) {
                    // Each cb.p gets Q0(null) before the surface and the texture are released.
                    for (cb in holder.p as CopyOnWriteArrayList<y2.u_2>) {
                        cb.p.Q0(null)
                    }
                }
                val texture: SurfaceTexture? = holder.v
                texture?.release()
                surface?.release()
                // Both fields are nulled, so a second run finds nothing to release.
                holder.v = null
                holder.w = null
            }
            20 -> {
                val drawer = target as H4.d_2
                drawer.c = false
                val behavior = drawer.e as SideSheetBehavior
                val helper = behavior.i
                // When helper exists and f() returns true, drawer.a handles b; otherwise r is
                // called only if behavior.h is 2, and any other state does nothing.
                if (helper != null && helper.f()) {
                    drawer.a(drawer.b)
                } else if (behavior.h == 2) {
                    behavior.r(drawer.b)
                }
            }
            21 -> (target as a5.d_2).t(true)
            22 -> {
                val ddm = target as a5.i_2
                val showing = ddm.h.isPopupShowing
                ddm.t(showing)
                ddm.m = showing
            }
            23 -> (target as TextInputLayout).s.requestLayout()
            24 -> {
                val pRunner = target as androidx.lifecycle.F_2
                val registry = pRunner.u
                // ON_PAUSE is sent when q is 0; ON_STOP then follows when p is also 0 and r is
                // set, which this same run may have done: q = 0 and p = 0 send both, in that
                // order, while q = 1 with r false sends neither.
                if (pRunner.q == 0) {
                    pRunner.r = true
                    registry.w(androidx.lifecycle.o_2.ON_PAUSE)
                }
                if (pRunner.p == 0 && pRunner.r) {
                    registry.w(androidx.lifecycle.o_2.ON_STOP)
                    pRunner.s = true
                }
            }
            25 -> b0.j_2.a(target as b0.j_2)
            26 -> loadEmojiTypeface()
            27 -> (target as com.google.android.material.timepicker.e_2).m()
            28 -> {
                val fc = target as d.h
                // q runs at most once: it is cleared after running, and a null q is skipped.
                fc.q?.run()
                fc.q = null
            }
            else -> d.l.b(target as d.l)
        }
    }

    /**
     * Returns early, under lock s, when the loader's w is already null; otherwise both the success
     * path and the failure path end with loader.b().
     */
    private fun loadEmojiTypeface() {
        val loader = target as b2.r_2
        synchronized(loader.s) {
            // Nothing to do once the callback has been cleared.
            if (loader.w == null) return
        }

        try {
            val fontInfo = loader.d()
            val resultCode = fontInfo.e
            // A result of 2 only takes and releases the lock, then still reaches the throw below,
            // since any non-zero code fails.
            if (resultCode == 2) {
                synchronized(loader.s) {}
            }
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }

            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
            val metadataRepo = try {
                val context = loader.p
                val fonts = arrayOf(fontInfo)
                Y3.f_2.g("TypefaceCompat.createFromFontInfo")
                val typeface: Typeface? = try {
                    G1.f_2.a.x(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }

                val buffer = android.support.v4.media.session.b_2.U(loader.p, fontInfo.a)
                // A missing buffer or typeface throws, and the outer catch reports it to w.K
                // instead of L.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }

                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                try {
                    A4.w_2(typeface, Y3.f_2.C(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                // Closes the section begun before the try, even when building the repository
                // throws.
                Trace.endSection()
            }
            synchronized(loader.s) {
                // L and K are called under lock s and only while w is non-null, so a w cleared in
                // the meantime receives nothing.
                loader.w?.L(metadataRepo)
            }
            loader.b()
        } catch (t: Throwable) {
            synchronized(loader.s) {
                loader.w?.K(t)
            }
            loader.b()
        }
    }
}
