/*
 * Runs one action on a bound receiver, picked by the kind number fixed at construction and cast to
 * the type that kind expects, so a receiver of another type fails with ClassCastException. Kinds 1
 * to 3 set a ToggleState flag, 4 to 8 make one to four calls on a single receiver, 9 reassigns
 * states across the nodes of eventNodes, and any other kind goes to AppUtils.getDefaultResult.
 */
package app.navigation

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import executor.DatabaseHolder
import app.host.ComposeHost
import app.movie.MovieViewModel
import app.owner.Owner
import app.state.ToggleState
import app.ui.util.AppUtils
import kotlinx.coroutines.cancel

/**
 * The DispatchingAction kinds that no built caller uses: 1 to 3 (ToggleState) and the library
 * internals 4 to 9 and the former last branch, kept apart from the built DispatchingAction. Out of
 * the build.
 */
class DispatchingActionOutOfBuild(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : kotlin.jvm.internal.o_2(arity, flags, owner, boundReceiver, name, signature), () -> Any? {

    /**
     * Kinds 1 to 3 and 9 yield Unit, kind 5 yields the result of V0.b_2 or null, and the other
     * kinds yield what their last call returns.
     */
    override fun invoke(): Any? {
        return when (kind) {
            1 -> {
                val viewModel = receiver as ToggleState
                viewModel.flag.value = true
            }
            // Kinds 2 and 3 both clear the flag that kind 1 sets.
            2, 3 -> {
                val viewModel = receiver as ToggleState
                viewModel.flag.value = false
            }
            4 -> {
                val service = receiver as DatabaseHolder
                val coroutineScope = service.coroutineScope
                // The scope is cancelled before clear and before the close, so its coroutines are
                // asked to stop before the connection goes away.
                coroutineScope.cancel(null)
                service.clear()
                val connectionManager = service.connectionManager
                connectionManager.connection.close()
            }
            5 -> {
                val view = receiver as View
                // From API 30 both calls run, at 29 only the session lookup runs, and below 29 the
                // branch yields null without touching the view.
                val sdkVersion = Build.VERSION.SDK_INT
                if (sdkVersion >= 30) {
                    H1.b_2.g(view)
                }
                if (sdkVersion >= 29) {
                    val session: ContentCaptureSession? = G1.b_2.a(view)
                    if (session != null) {
                        V0.b_2(session, view)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            6 -> {
                val host = receiver as ComposeHost
                host.dispose()
            }
            7, 8 -> {
                val owner = receiver as Owner
                owner.dispatchBack()
            }
            9 -> {
                val manager = receiver as w0.g_2
                val targets = manager.c
                val eventNodes = manager.d
                val host = manager.a
                val active = host.h
                // With host.h null the ancestor walk is skipped, and the sweep marks every visited
                // element of eventNodes Inactive.
                if (active == null) {
                    // Every remaining node of the set gets the inactive state
                    val elements = eventNodes.b
                    val metadata = eventNodes.a
                    // Each 64-bit metadata word covers eight elements; a metadata size below 2
                    // leaves lastIndex negative, so nothing is scanned.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            // Words that fail this mask test are skipped whole; in the rest, each
                            // low byte below 128 marks an element to visit, found at index times
                            // eight plus its offset.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Worked number: with metadata of size 3, lastIndex is 1; index 0
                                // gives 8 and index 1 gives 7, because the inverted difference is
                                // then negative.
                                val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                for (offset in 0 until slotCount) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(index shl 3) + offset] as w0.e_2).N(w0.s_2.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                } else if (active.C) {
                    // F0 runs only when targets.c accepts the active node, and it runs before E0
                    // reads that node's state.
                    if (targets.c(active)) {
                        active.F0()
                    }
                    val activeState = active.E0()
                    if (!active.p.C) {
                        O0.a_2.b("visitAncestors called on an unattached node")
                    }
                    var node: r0.q_2? = active.p
                    var layoutNode: R0.I_2? = R0.f_2.x(active)
                    // count tallies matched nodes whose flags carry 0x400; while it is at most 1 a
                    // node gets activeState, and after that ActiveParent.
                    var count = 0
                    // Walks up the ancestors; only the nearest matching node gets the active state
                    while (layoutNode != null) {
                        // A layout node's chain is scanned only when layoutNode.T.f.s has a 0x1400
                        // bit; otherwise the walk goes straight to the parent.
                        if ((layoutNode.T.f.s and 0x1400) != 0) {
                            while (node != null) {
                                val nodeFlags = node.r
                                if ((nodeFlags and 0x1400) != 0) {
                                    if ((nodeFlags and 0x400) != 0) {
                                        count++
                                    }
                                    // Only nodes that eventNodes.c accepts get a state, and each
                                    // of them is passed to eventNodes.l before the sweep below.
                                    if (node is w0.e_2 && eventNodes.c(node)) {
                                        if (count <= 1) {
                                            node.N(activeState)
                                        } else {
                                            node.N(w0.s_2.ActiveParent)
                                        }
                                        eventNodes.l(node)
                                    }
                                }
                                node = node.t
                            }
                        }
                        layoutNode = layoutNode.v()
                        // Scanning restarts at the parent's T.e node, and a null parent ends the
                        // walk.
                        node = layoutNode?.T?.e
                    }
                    val elements = eventNodes.b
                    val metadata = eventNodes.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                for (offset in 0 until slotCount) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(index shl 3) + offset] as w0.e_2).N(w0.s_2.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                }
                // host.c() runs after either branch when no active node is left or when
                // host.c.E0() reports Inactive.
                if (host.h == null || host.c.E0() == w0.s_2.Inactive) {
                    host.c()
                }
                targets.b()
                eventNodes.b()
                // manager.e is reset only after both sets have had b called.
                manager.e = false
                Unit
            }
            else -> AppUtils.getDefaultResult((receiver as z.S_2).K)
        }
    }
}
