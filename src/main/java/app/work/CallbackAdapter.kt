/*
 * Routes one incoming value to an action chosen by the integer kind fixed at construction. Each
 * branch casts target, argument and the value to the types it expects, so a mismatched pairing
 * fails with ClassCastException only when that branch runs. The index kinds look up an element of
 * the argument list, and the key-event kinds return true when they consume the event and false
 * otherwise. The k and o overrides are the failure and response halves of the HTTP callback, and
 * createTicket draws sequential group ids from a shared counter.
 */
package app.work

import android.view.InputDevice
import android.view.KeyEvent
import app.callbacks.ConfigLambda
import app.feed.HomePage
import app.feed.NextItemContinuation
import app.feed.PreviousItemContinuation
import app.focus.FocusRequestCoroutine
import app.theme.ThemeLambda
import java.io.IOException

/**
 * Shared one-argument callback; [kind] selects which action runs on [target] and [argument].
 * Also serves as the HTTP callback that resumes the continuation held in [argument].
 */
class CallbackAdapter(
    val target: Any?,
    val argument: Any?,
    val kind: Int
) : (Any?) -> Any?, u8.e_2 {

    /**
     * Skipped when call.C is true, so in that case the waiter is not resumed from this path at
     * all.
     */
    override fun k(call: y8.o_2, e: IOException) {
        if (!call.C) {
            (this.argument as f8.k_2).resumeWith(r2.d_2.u(e))
        }
    }

    /**
     * The response object itself becomes the resumed value; no status check happens here.
     */
    override fun o(call: y8.o_2, response: u8.x_2) {
        (this.argument as f8.k_2).resumeWith(response)
    }

    private fun createTicket(o: Any?): p0.b_2 {
        val ticket = o as p0.j_2
        val groupId: Long
        // The read and increment share one lock, so concurrent callers never get the same id; e.g.
        // if e is 7, this call takes 7 and leaves 8.
        synchronized(p0.k_2.c) {
            groupId = p0.k_2.e
            p0.k_2.e = 1 + groupId
        }
        // Both casts are unchecked, so a non-function target or argument fails only later, when
        // the ticket calls them.
        val targetCb = this.target as (Any?) -> Any?
        val argCb = this.argument as (Any?) -> Any?
        return p0.b_2(groupId, ticket, targetCb, argCb)
    }

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            // For example, o = 2 passes the third element of the argument list to target; an index
            // outside the list throws IndexOutOfBoundsException.
            val idx = (o as Number).toInt()
            (this.target as ConfigLambda).invoke((this.argument as List<*>)[idx])
        }
        1 -> {
            val keyEvent = (o as J0.b_2).a
            // All three conditions must hold before g(null) runs; any other state, key or w result
            // leaves the event unconsumed.
            if ((this.target as O.d0_2).a() == O.T_2.Selection
                && keyEvent.keyCode == 4
                && J0.c_2.w(keyEvent) == 1
            ) {
                (this.argument as Z.k0_2).g(null)
                true
            } else {
                false
            }
        }
        2 -> {
            val keyEvent = (o as J0.b_2).a
            val focusManager = this.target as w0.i_2
            val device = keyEvent.device
            // Conditions are tested in order and the first match wins, so a missing, non-DPAD or
            // virtual device, a w result other than 2, or a keyboard source rejects the event
            // before any direction key is checked.
            when {
                device == null -> false
                !device.supportsSource(InputDevice.SOURCE_DPAD) -> false
                device.isVirtual -> false
                J0.c_2.w(keyEvent) != 2 -> false
                keyEvent.source == InputDevice.SOURCE_KEYBOARD -> false
                // Each direction calls f with its own code, and whatever f returns becomes the
                // branch's handled result.
                O.a0.m(KeyEvent.KEYCODE_DPAD_UP, keyEvent) -> (focusManager as w0.j_2).f(5)
                O.a0.m(KeyEvent.KEYCODE_DPAD_DOWN, keyEvent) -> (focusManager as w0.j_2).f(6)
                O.a0.m(KeyEvent.KEYCODE_DPAD_LEFT, keyEvent) -> (focusManager as w0.j_2).f(3)
                O.a0.m(KeyEvent.KEYCODE_DPAD_RIGHT, keyEvent) -> (focusManager as w0.j_2).f(4)
                // The event counts as consumed even when there is no keyboard controller to call
                // b() on.
                O.a0.m(KeyEvent.KEYCODE_DPAD_CENTER, keyEvent) -> {
                    val keyboardController = (this.argument as O.d0_2).c
                    if (keyboardController != null) {
                        (keyboardController as S0.v0_2).b()
                    }
                    true
                }
                else -> false
            }
        }
        // Kinds 3, 4, 5 and 8 share this body: target receives both the index and the element at
        // that index.
        3 -> {
            val idx = (o as Number).toInt()
            (this.target as c1.y_2).invoke(idx, (this.argument as List<*>)[idx])
        }
        4 -> {
            val idx = (o as Number).toInt()
            (this.target as c1.y_2).invoke(idx, (this.argument as List<*>)[idx])
        }
        5 -> {
            val idx = (o as Number).toInt()
            (this.target as c1.y_2).invoke(idx, (this.argument as List<*>)[idx])
        }
        6 -> {
            val outerScope = this.argument as f8.B_2
            val keyEvent = (o as J0.b_2).a
            val state = this.target as K.b_2
            // A key matching f advances while k() is below the last HomePage index, and one
            // matching g goes back while k() is above 0. For example, with 4 entries and k() = 3,
            // the forward key returns false.
            if (J0.c_2.w(keyEvent) == 2) {
                val key = a.a_2.d(keyEvent.keyCode)
                var handled = false
                if (J0.a_2.a(key, J0.a_2.f)) {
                    if (state.k() < HomePage.entries.size - 1) {
                        // A launch exception is swallowed, yet handled is still set, so the key
                        // counts as consumed even if nothing started.
                        try {
                            f8.D_2.y(outerScope, null, null, NextItemContinuation(state, null), 3)
                        } catch (ignored: Exception) {
                        }
                        handled = true
                    }
                } else if (J0.a_2.a(key, J0.a_2.g) && state.k() > 0) {
                    try {
                        f8.D_2.y(outerScope, null, null, PreviousItemContinuation(state, null), 3)
                    } catch (ignored: Exception) {
                    }
                    handled = true
                }
                handled
            } else {
                false
            }
        }
        7 -> {
            val idx = (o as Number).toInt()
            (this.target as c1.x_2).invoke((this.argument as List<*>)[idx])
        }
        8 -> {
            val idx = (o as Number).toInt()
            (this.target as c1.y_2).invoke(idx, (this.argument as List<*>)[idx])
        }
        9 -> {
            val waiters = this.target as D2.z_2
            val continuation = this.argument as f8.k_2
            // Removal happens under waiters.q; removing a continuation that is already gone simply
            // leaves the list unchanged.
            synchronized(waiters.q) {
                (waiters.r as ArrayList<Any?>).remove(continuation)
            }
            Unit
        }
        10 -> {
            val idx = (o as Number).toInt()
            (this.target as f8.v_2).invoke((this.argument as List<*>)[idx])
        }
        11 -> {
            val keyEvent = (o as J0.b_2).a
            if (J0.c_2.w(keyEvent) == 2 && J0.a_2.a(a.a_2.d(keyEvent.keyCode), J0.a_2.d)) {
                f8.D_2.y(this.target as f8.B_2, null, null, FocusRequestCoroutine(this.argument as w0.o_2, null), 3)
                true
            } else {
                false
            }
        }
        12 -> createTicket(o)
        13 -> {
            val idx = (o as Number).toInt()
            (this.target as ThemeLambda).invoke((this.argument as List<*>)[idx])
        }
        14 -> {
            val idx = (o as Number).toInt()
            (this.target as ThemeLambda).invoke((this.argument as List<*>)[idx])
        }
        else -> {
            // Any unknown kind treats target as the call, and runCatching discards whatever c()
            // throws.
            runCatching { (this.target as y8.o_2).c() }
            Unit
        }
    }
}
