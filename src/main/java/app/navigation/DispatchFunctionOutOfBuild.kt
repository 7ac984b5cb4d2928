/*
 * A function reference whose invoke picks its behaviour by kind and casts the receiver and the
 * argument to the types that kind expects, so a receiver of the wrong type fails with a
 * ClassCastException. Kind 13 turns a key event into typed text or an editing command, 14 copies a
 * registry's observers under its lock, 15 launches a position request, 16 adds a listener, and 17
 * builds an HTTP client from a shared prototype, the engine's config and optional timeouts. Kind
 * 18 passes on a failure, 20 stores a trimmed search query, 21 and 22 hand a continuation on, and
 * any other kind starts or stops press tracking.
 */
package app.navigation

import actions.KeyCommandRunner
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.lifecycle.viewModelScope
import app.artist.ui.ArtistSearchViewModel
import app.blog.ui.SortController
import app.mbti.paging.MbtiPagingViewModel
import app.mbti2.MbtiViewModel
import app.mbti2.SubmitAnswersTask
import app.model.Movie
import app.movie.AdvanceSearchViewModel
import app.panel.PlaylistUiState
import app.playlist.manage.PlaylistViewModel
import app.query.QueryViewModel
import app.search.SearchViewModel
import callbacks.CallbackHolder
import com.lanterex.data.repository.movie.MovieTypeRequest
import dispatch.ClientDispatcher
import engine.HttpEngine
import geometry.PackedOffset
import http.HttpClient
import http.HttpClientBuilder
import input.KeyEventTypes
import input.KeyInputEvent
import interaction.CancelPressTask
import interaction.PressableNode
import jobs.JobFailureHandler
import locals.RequestHandler
import locals.RequestLocals
import modifier.NodeLocals
import observers.ObserverRegistry
import observers.RegisteredObserver
import press.KeyPress
import relocation.DispatchRequestTask
import relocation.PositionRequest
import relocation.PositionRequestNode
import textinput.TextKeyHandler
import textinput.editing.InsertTextCommand
import textinput.selection.PreparedSelection
import timeout.TimeoutSettings
import timing.Durations
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The DispatchFunction kinds that are library internals (key input, observers, bring-into-view,
 * the HTTP client builder, job failures, byte channels, press tracking), kept apart from the built
 * DispatchFunction. Out of the build.
 */
class DispatchFunctionOutOfBuild(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        13 -> {
            val event = (p1 as KeyInputEvent).nativeEvent
            val handler = receiver as TextKeyHandler
            val selectionState = handler.selectionState
            val editable = handler.editable
            // Only a key-down with a printable character can become typed text; every other event
            // goes to the command path below.
            val typedCommand = if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                val deadKeys = handler.deadKeys
                val unicodeChar = event.unicodeChar
                val codePoint: Int? = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                    // a dead key: keep its accent for the next key
                    deadKeys.pendingAccent = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                    null
                } else {
                    // A key after a dead key is combined with the stored accent through
                    // getDeadChar; when no combined character exists getDeadChar gives 0 and the
                    // plain character is used, and the accent is cleared in both cases.
                    val accent = deadKeys.pendingAccent
                    if (accent != null) {
                        deadKeys.pendingAccent = null
                        val deadChar = KeyCharacterMap.getDeadChar(accent, unicodeChar)
                        if (deadChar != 0) deadChar else unicodeChar
                    } else {
                        unicodeChar
                    }
                }
                // appendCodePoint writes one or two chars, so characters outside the basic plane
                // are inserted whole.
                if (codePoint != null) InsertTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1) else null
            } else {
                null
            }
            if (typedCommand != null) {
                // In a field that is not editable, typed text is dropped and the branch returns
                // false.
                if (editable) {
                    handler.applyCommands(listOf(typedCommand))
                    selectionState.cachedX = null
                    true
                } else {
                    false
                }
            } else if (KeyEventTypes.typeOf(event) == 2) {
                val command = handler.keyMapping.commandFor(event)
                // A command that edits text is skipped in a field that is not editable, while
                // commands that leave the text alone still run there.
                if (command != null && (!command.editsText || editable)) {
                    val consumed = Ref.BooleanRef()
                    consumed.element = true
                    // consumed starts as true and is handed to KeyCommandRunner; its value after
                    // the run is what this branch returns.
                    val action = KeyCommandRunner(command, handler, consumed, 10)
                    val currentValue = handler.currentValue
                    // The command runs on a PreparedSelection built from the current value, and
                    // its text and selection are then compared with that value.
                    val prepared = PreparedSelection(currentValue, handler.offsetMapping, handler.state.layoutResult(), selectionState)
                    action.invoke(prepared)
                    val sameSelection = prepared.selection == currentValue.selection
                    val text = prepared.text
                    // onValueChange is called only when the text or the selection differs, so a
                    // command that changes neither sends no new value.
                    if (!sameSelection || text != currentValue.text) {
                        handler.onValueChange.invoke(currentValue.copy(text = text, selection = prepared.selection))
                    }
                    // The history snapshot is forced after every command run, whether or not the
                    // value changed; with no history nothing is set.
                    handler.history?.forceSnapshot = true
                    consumed.element
                } else {
                    false
                }
            } else {
                false
            }
        }
        14 -> {
            p1 as Set<*>
            (receiver as ObserverRegistry).let { registry ->
                val lock = registry.lock
                lock.lock()
                // The observers are copied while the lock is held, and finally releases it even if
                // copying throws, so the copy is walked outside the lock.
                val iterator = try {
                    registry.observers.values.toList()
                } finally {
                    lock.unlock()
                }.iterator()
                if (iterator.hasNext()) {
                    iterator.next() as RegisteredObserver
                    throw NullPointerException()
                }
            }
            Unit
        }
        15 -> {
            val position = (p1 as PackedOffset).packedValue
            val node = receiver as PositionRequestNode
            // The handler is looked up through the node's locals; with no handler the offset is
            // ignored and nothing is launched.
            val handler = NodeLocals.currentValueOf(node, RequestLocals.key) as RequestHandler?
            if (handler != null) {
                val request = PositionRequest(node, position)
                // The request runs in the node's own coroutine scope, so invoke returns right
                // after launching it.
                node.coroutineScope.launch(block = DispatchRequestTask(node, handler, request, null))
            }
            Unit
        }
        16 -> (p1 as (Any?) -> Any?).let { (receiver as CallbackHolder).listeners.add(it); Unit }
        17 -> {
            val timeouts = p1 as TimeoutSettings?
            val config = (receiver as HttpEngine).config
            val prototype = HttpEngine.clientPrototype.value
            // Every field of the prototype is copied into a new builder, so the client starts from
            // the prototype's settings, pools and interceptors.
            val builder = HttpClientBuilder()
            builder.dispatcher = prototype.dispatcher
            builder.connectionPool = prototype.connectionPool
            builder.interceptors.addAll(prototype.interceptors)
            builder.networkInterceptors.addAll(prototype.networkInterceptors)
            builder.eventListenerFactory = prototype.eventListenerFactory
            builder.retryOnConnectionFailure = prototype.retryOnConnectionFailure
            builder.authenticator = prototype.authenticator
            builder.followRedirects = prototype.followRedirects
            builder.followSslRedirects = prototype.followSslRedirects
            builder.cookieJar = prototype.cookieJar
            builder.cache = prototype.cache
            builder.dns = prototype.dns
            builder.proxy = prototype.proxy
            builder.proxySelector = prototype.proxySelector
            builder.proxyAuthenticator = prototype.proxyAuthenticator
            builder.socketFactory = prototype.socketFactory
            builder.sslSocketFactory = prototype.sslSocketFactory
            builder.trustManager = prototype.trustManager
            builder.connectionSpecs = prototype.connectionSpecs
            builder.protocols = prototype.protocols
            builder.hostnameVerifier = prototype.hostnameVerifier
            builder.certificatePinner = prototype.certificatePinner
            builder.connectTimeout = prototype.connectTimeout
            builder.readTimeout = prototype.readTimeout
            builder.writeTimeout = prototype.writeTimeout
            builder.pingInterval = prototype.pingInterval
            builder.callTimeout = prototype.callTimeout
            builder.certificateChainCleaner = prototype.certificateChainCleaner
            builder.routeDatabase = prototype.routeDatabase
            // The prototype's dispatcher is replaced here, and config.configure runs after all the
            // copies, so the config can still override any of them.
            builder.dispatcher = ClientDispatcher(22)
            config.configure.invoke(builder)
            // Timeouts are applied after the config, so they win over timeouts the config set;
            // null settings, or a null field in them, leave the earlier value in place.
            if (timeouts != null) {
                // Long.MAX_VALUE stands for no timeout and is passed on as 0
                val connectMillis = timeouts.connectTimeoutMillis
                if (connectMillis != null) {
                    val millis = connectMillis.toLong()
                    val unit = TimeUnit.MILLISECONDS
                    builder.connectTimeout = Durations.checkedMillis(if (millis == Long.MAX_VALUE) 0L else millis, unit)
                }
                // One socket value sets both the read and the write timeout; for example 30000
                // gives 30000 milliseconds to each.
                val socketMillis = timeouts.socketTimeoutMillis
                if (socketMillis != null) {
                    val millis = socketMillis.toLong()
                    val unit = TimeUnit.MILLISECONDS
                    builder.readTimeout = Durations.checkedMillis(if (millis == Long.MAX_VALUE) 0L else millis, unit)
                    builder.writeTimeout = Durations.checkedMillis(if (millis != Long.MAX_VALUE) millis else 0L, unit)
                }
            }
            HttpClient(builder)
        }
        18 -> (p1 as Throwable).let { (receiver as JobFailureHandler).handleFailure(it); Unit }
        // Kind 20 is the other version's form (app/blog/ui/ScreenContent.kt index 3, kind 20).
        // The query is trimmed before storing: "  dune " becomes "dune".
        20 -> (p1 as String).let { (receiver as SearchViewModel).uiState.update { s -> s.copy(query = it.trim()) } }
        // Kinds 21 and 22 do the same thing: the continuation goes to the receiver's e, whose
        // result is returned.
        21 -> (p1 as Continuation<Unit>).let { (receiver as io.ktor.utils.io.J_2).e(it) }
        22 -> (p1 as Continuation<Unit>).let { (receiver as io.ktor.utils.io.J_2).e(it) }
        else -> (p1 as Boolean).let { ok ->
            (receiver as PressableNode).let { node ->
                val pressedKeys = node.pressedKeys
                // true starts tracking; false cancels the recorded presses when there is an
                // interaction source, then clears them and stops tracking in either case.
                if (ok) {
                    node.startTracking()
                } else {
                    if (node.interactionSource != null) {
                        // metadata packs one control byte per slot, eight to a Long, so each
                        // metadata word describes the eight elements starting at groupIndex times
                        // 8.
                        val elements = pressedKeys.elements
                        val metadata = pressedKeys.metadata
                        // The last metadata word is not scanned, so with three words lastIndex is
                        // 1 and groups 0 and 1 are walked.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var groupIndex = 0
                            while (true) {
                                var slots = metadata[groupIndex]
                                // skip groups without any occupied slot
                                if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                    // Gives 8 for each group before lastIndex and 7 for the group
                                    // at lastIndex: for group 0 of lastIndex 1, the inverse of -1
                                    // is 0, shifted gives 0; for group 1, the inverse of 0 is -1,
                                    // shifted gives 1.
                                    val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                    for (slotIndex in 0 until count) {
                                        // occupied slot
                                        if ((slots and 0xffL) < 128L) {
                                            // The element index is the group times 8 plus the
                                            // slot, so slot 3 of group 1 is element 11.
                                            val press = elements[(groupIndex shl 3) + slotIndex] as KeyPress
                                            // Each cancellation runs in the node's scope with the
                                            // press passed to its task, so clearing the set
                                            // afterwards does not take the press away from it.
                                            node.coroutineScope.launch(block = CancelPressTask(node, press, null))
                                        }
                                        // Moves the next slot's control byte into the low eight
                                        // bits.
                                        slots = slots shr 8
                                    }
                                    // Only the group at lastIndex has fewer than eight slots
                                    // scanned, so the walk ends there.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (groupIndex == lastIndex) {
                                    break
                                }
                                groupIndex++
                            }
                        }
                    }
                    // Runs whether or not there was an interaction source, so the set is empty and
                    // tracking stopped after every false call.
                    pressedKeys.clear()
                    node.stopTracking()
                }
            }
            Unit
        }
    }
}
