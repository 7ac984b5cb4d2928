/*
 * Bundles many unrelated one-argument callbacks into one function class. The constructor stores a
 * case number and a receiver. invoke casts both the receiver and the argument to the types that
 * case expects, then runs that case's body. The cases cover gesture and drag input, pager and
 * slider scrolling, content-negotiation setup, string rendering for collections and maps, download
 * enqueueing, popup placement, drawing and closing resources on failure. Cases share no state
 * beyond what each receiver holds. A case number paired with the wrong receiver type fails with a
 * ClassCastException at the first cast.
 */
package app.lambdas

import android.app.DownloadManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.util.Log
import app.async.CoroutineBuilders
import app.async.DispatcherRegistry
import app.attributes.ContextMap
import app.blog.ui.BlogOption
import app.blog.ui.SortController
import app.buffers.BufferSizes
import app.client.ClientScope
import app.collection.NodeArray
import app.compose.PopupAlignment
import app.compose.PopupAnchor
import app.compose.PopupController
import app.compose.PopupSpec
import app.context.ContextElement
import app.context.ElementKeys
import app.converter.JsonConverter
import app.data.db.DatabaseConnection
import app.download.DownloadHelper
import app.download.DownloadTask
import executor.DatabaseHolder
import app.filter.ValueFilter
import app.gesture.GestureEvent
import app.geometry.PackedOffset
import app.http.ContentMatcher
import app.http.ContentTypes
import app.io.ResourceCloser
import movie.serializers.ContextKeyFactory
import app.layers.PopupLayer
import app.logging.Logger2
import app.matching.SingleTypeMatcher
import app.math.MathUtils
import app.navigation.BackStackEntry
import app.navigation.BackStackEntry2
import app.negotiation.ConverterRegistration
import app.negotiation.NegotiationConfig
import app.negotiation.PassthroughConverter
import app.payment.AuthResult
import app.payment.PaymentRequestViewModel
import app.scheduling.IoDispatcher
import app.stream.ClosableResource
import app.sync.ScreenMode
import app.sync.ScrollBounds
import app.sync.VoidAction
import app.ui.animation.AnimatedFloat
import app.ui.animation.DensityScope
import app.ui.canvas.CanvasFactory
import app.profile.coroutines.TextContextMenuNode
import app.profile.coroutines.TextContextMenuState
import app.ui.draw.PaintScope
import app.ui.layout.LayoutElement
import app.ui.layout.LayoutPass
import app.ui.layout.PointerInput
import app.ui.lazy.PageItem
import app.ui.lazy.PageMeasureState
import app.ui.lazy.PagerDragState
import app.ui.menu.ContextMenuData
import app.ui.modifier.Invalidator
import app.ui.modifier.ModifierTarget
import app.ui.modifier.ModifierWrapper
import app.ui.modifier.NodeFactory
import app.ui.node.CompositionLocals
import app.ui.node.TraversableElement
import app.ui.pager.LazyPage
import app.ui.pager.PageIndexMapper
import app.ui.pager.ScrollPagerState
import app.ui.SemanticsTarget
import app.ui.slider.SliderState
import app.ui.slider.SliderTrack
import app.util.CollectionBase
import app.util.MapBase
import kotlin.math.abs
import kotlinx.serialization.json.Json

/**
 * caseIndex picks the branch in invoke and receiver is the object that branch works on. Both are
 * fixed at construction, so one instance always runs the same branch.
 */
class DispatchLambda(@JvmField val caseIndex: Int, @JvmField val receiver: Any?) :
    (Any?) -> Any? {
    /**
     * Takes the receiver first and ignores the middle argument, then forwards to the primary
     * constructor.
     */
    constructor(receiver: Any?, unused: Any?, caseIndex: Int) : this(caseIndex, receiver)

    /**
     * Side-effect branches return Unit. Other branches return a PackedOffset, Float, String,
     * Boolean or a built object, so a caller must know which case it holds before it can use the
     * result.
     */
    @Suppress("UNCHECKED_CAST") override fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> {
            // The event is only cast, so a non-GestureEvent argument throws before the action
            // runs.
            val action = (receiver as VoidAction)
            (value as GestureEvent)
            action.invoke()
            Unit
        }

        1 -> {
            // Records the latest pointer input on the drag controller. While a check is pending,
            // it starts a drag only when the current hit is non-null and differs from the last
            // recorded hit.
            val node = (receiver as DraggableNode)
            val pointerInput = (value as PointerInput)
            val controller = node.dragController

            controller.pointerInput = pointerInput

            if (controller.checkPending) {
                val hit = controller.currentHit()
                // pendingFlag is set before startDrag, so it is already true while the drag
                // begins.
                if (hit != null && !controller.isSameHit(hit, controller.lastHit)) {
                    controller.pendingFlag = true
                    controller.startDrag()
                }
            }

            // The check runs at most once: checkPending is cleared whether or not a drag started,
            // so later inputs only update pointerInput.
            controller.checkPending = false
            Unit
        }

        2 -> {
            // Runs the fling with the flinger's stored state and orientation on the raw packed
            // Long, then wraps the Long result back into a PackedOffset.
            val flinger = receiver as FlingAnimator
            val offset = (value as PackedOffset)
            val result = flinger.applyFling(flinger.flingState, offset.packedValue, flinger.orientation)
            PackedOffset(result)
        }

        3 -> {
            val nodes = (receiver as NodeArray)
            val pass = value as LayoutPass
            val items = nodes.items
            val size = nodes.size
            // The loop runs up to size rather than the length of items, so only the counted
            // elements get onLayoutPass. Any element that is not a LayoutElement throws on the
            // cast.
            for (j in 0..<size) {
                (items[j] as LayoutElement).onLayoutPass()
            }
            Unit
        }

        4 -> {
            // Registers a JSON converter for the JSON content type on the negotiation config.
            val json = (receiver as Json)
            val config = value as NegotiationConfig
            val bufferSize = BufferSizes.defaultSize
            val contentType = ContentTypes.json
            val converter = JsonConverter(json)
            val matcher: ContentMatcher = if (contentType.matches(contentType)) {
                PassthroughConverter.shared
            } else {
                SingleTypeMatcher(contentType)
            }
            val registration = ConverterRegistration(converter, contentType, matcher)
            // Nothing here checks for an earlier JSON registration before adding this one.
            config.registrations.add(registration)
            Unit
        }

        5 -> {
            // Resolves the Int index through the measure state, using the state's own scope.
            val state = (receiver as PageMeasureState)
            state.lookup(value as Int, state.scope)
        }

        6 -> {
            // Turns a drag distance into page moves. value is negated into delta and the result is
            // negated back at the end, so the caller sees consumption in its own sign.
            val state = receiver as PagerDragState
            var delta = -(value as Float)

            // A move toward an edge that cannot scroll consumes 0 and leaves pendingScroll
            // untouched.
            val consumed = if ((delta < 0 && !state.canScrollBackward()) || (delta > 0 && !state.canScrollForward())) {
                0f
            } else {
                // Leftover pendingScroll above half a unit on entry is only reported. The new
                // delta is still added to it.
                if (abs(state.pendingScroll) > 0.5f) {
                    Logger2.report("entered drag with non-zero pending scroll")
                }

                state.dragging = true
                state.pendingScroll += delta
                // A page move is tried only once more than half a unit has built up. Smaller
                // amounts wait in pendingScroll for later calls.
                if (abs(state.pendingScroll) > 0.5f) {
                    val pending = state.pendingScroll
                    // Math.round on a Float gives an Int step count: 2.6 becomes 3 and -2.6
                    // becomes -3.
                    val round = Math.round(pending)
                    // A null result from either tryScroll drops the move. The anchor page, when
                    // present, must also move by the same steps, and only then is the new anchor
                    // stored.
                    val page = (state.pageState.value as PageItem).tryScroll(round, !state.reversed)
                    // The anchor page must be able to follow the move, otherwise the move is dropped
                    val nextPage = if (page != null) {
                        val anchor = state.anchorPage
                        if (anchor != null) {
                            val movedAnchor = anchor.tryScroll(round, true)
                            if (movedAnchor != null) {
                                state.anchorPage = movedAnchor
                                page
                            } else null
                        } else page
                    } else null
                    if (nextPage != null) {
                        // The amount reported is pending minus what is left in pendingScroll after
                        // the move, which is the part the move absorbed.
                        state.applyPage(nextPage, state.reversed, true)
                        Invalidator.invalidate(state.remeasureTrigger)
                        state.notifyScrolled(pending - state.pendingScroll, nextPage)
                    } else {
                        // With no page move, a remeasure is requested if a measure node exists,
                        // and the current page is reported instead.
                        state.measureNode?.requestRemeasure()
                        state.notifyScrolled(pending - state.pendingScroll, state.currentPage())
                    }
                }
                // Any remainder above half a unit is taken out of delta and cleared. For example,
                // delta 3.4 with 3.4 still pending returns 0 consumed. If only 0.4 remains, all
                // 3.4 counts as consumed.
                if (abs(state.pendingScroll) > 0.5f) {
                    delta += -1f * state.pendingScroll
                    state.pendingScroll = 0f
                }
                delta
            }

            -consumed
        }

        7 -> {
            // Returns null when the entry has no destination or the owner cannot resolve it. When
            // the resolved destination equals the current one, the same entry is returned.
            // Otherwise a new entry is created from the saved arguments passed through the
            // destination's withDefaults.
            val owner = receiver as BackStackEntry
            val entry = (value as BackStackEntry2)
            val savedState = entry.savedState
            val destination = entry.destination
            val resolved = destination?.let {
                savedState.arguments()
                owner.resolve(it)
            }?.let {
                if (it == destination) {
                    return@let entry
                }
                owner.state().createEntry(it, it.withDefaults(savedState.arguments()))
            }
            resolved
        }

        8 -> {
            // Renders one element for the collection's text form. The collection itself prints as
            // a placeholder, so a self-containing collection does not recurse forever. A null
            // element prints as null, because Kotlin's toString on a nullable receiver returns
            // "null".
            val collection = (receiver as CollectionBase<*>)
            if (value === collection) "(this Collection)" else value.toString()
        }

        9 -> {
            // Key and value are each swapped for the placeholder when they are the map itself,
            // then joined as key=value. A key 1 with value 2 gives 1=2.
            val map = (receiver as MapBase<*, *>)
            val entry = (value as Map.Entry<*, *>)
            StringBuilder().apply {
                append(if (entry.key === map) "(this Map)" else entry.key.toString())
                append('=')
                append(if (entry.value === map) "(this Map)" else entry.value.toString())
            }.toString()
        }

        10 -> (receiver as PageIndexMapper).mapIndex(value as Int)
        11 -> {
            // Same drag-to-page logic as the PagerDragState branch, applied to LazyPage pages.
            // This branch never sets a dragging flag, and it rounds through MathUtils.round.
            val state = receiver as ScrollPagerState
            var delta = -(value as Float)
            val consumed = if ((delta < 0 && !state.canScrollBackward()) || (delta > 0 && !state.canScrollForward())) {
                0f
            } else {
                if (abs(state.pendingScroll) > 0.5f) {
                    Logger2.report("entered drag with non-zero pending scroll")
                }

                state.pendingScroll += delta
                if (Math.abs(state.pendingScroll) > 0.5f) {
                    val pending = state.pendingScroll
                    val steps = MathUtils.round(pending)
                    val page = (state.pageState.value as LazyPage).tryScroll(steps, !state.reversed)

                    // The anchor page must be able to follow the move, otherwise the move is dropped
                    val nextPage = if (page != null) {
                        val anchor = state.anchorPage
                        if (anchor != null) {
                            val movedAnchor = anchor.tryScroll(steps, true)
                            if (movedAnchor != null) {
                                state.anchorPage = movedAnchor
                                page
                            } else null
                        } else page
                    } else null

                    if (nextPage != null) {
                        state.applyPage(nextPage, state.reversed, true)
                        Invalidator.invalidate(state.remeasureTrigger)
                        state.notifyScrolled(pending - state.pendingScroll, nextPage)
                    } else {
                        state.measureNode?.requestRemeasure()
                        state.notifyScrolled(pending - state.pendingScroll, state.currentPage())
                    }
                }
                // As in the other pager branch, a remainder above half a unit is reported as
                // unconsumed and cleared rather than carried forward.
                if (Math.abs(state.pendingScroll) > 0.5f) {
                    delta += (-1f) * state.pendingScroll
                    state.pendingScroll = 0f
                }
                delta
            }
            -consumed
        }

        12 -> {
            // Wraps the target in a ModifierWrapper tagged 0. The NodeFactory and SemanticsTarget
            // branches do the same with tags 2 and 6.
            val target = (receiver as ModifierTarget)
            val density = value as DensityScope
            ModifierWrapper(0, target)
        }

        13 -> {
            val factory = receiver as NodeFactory
            val density = value as DensityScope
            ModifierWrapper(2, factory)
        }

        14 -> {
            // A null filter accepts every value. Otherwise the filter's test decides.
            val filter = receiver as ValueFilter?
            if (filter != null) filter.test(value) else true
        }

        15 -> {
            // Converts a drag distance into whole page steps. The distance is divided by pageSize
            // and rounded by MathUtils.round, added to the current index and passed through
            // coerceIndex before indexState is updated. For example, 230 over a page size of 100
            // gives a fraction of 2.3.
            val state = receiver as SliderState
            val floatValue = value as Float
            val track: SliderTrack = state.track
            // A zero page size skips the division and yields 0 steps, so the index stays where it
            // is.
            val fraction = if (track.pageSize() != 0) floatValue / track.pageSize() else 0f
            val steps = MathUtils.round(fraction)
            val index = track.coerceIndex(track.currentIndex() + steps)
            track.indexState.update(index)
            Unit
        }

        16 -> {
            // The value is cast before the sort state changes, so a wrong type throws and leaves
            // the state as it was.
            val sortController = (receiver as SortController)
            (value as BlogOption)
            val state = sortController.sortState
            state.updateState(null, value)
            Unit
        }

        17 -> {
            // Enqueues a platform download for the URL string, then launches a DownloadTask on the
            // IO dispatcher. The task is given the download id, the helper, the file name's hash
            // and the file name.
            val helper = (receiver as DownloadHelper)
            val str = (value as String)
            val lastSegment = Uri.parse(str).lastPathSegment
            // A URL without a last path segment is saved as file.bin. A path ending in /b.zip
            // saves as b.zip.
            val fileName = lastSegment ?: "file.bin"
            Log.i("ACETESTenqueue", str)
            val request = DownloadManager.Request(Uri.parse(str))
            request.setTitle(fileName)
            request.setDescription("Downloading...")
            // The download runs without a system notification, over mobile or Wi-Fi and while
            // roaming, and is written to the public Downloads directory under fileName.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            request.setAllowedOverRoaming(true)
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            val enqueue = helper.downloadManager.enqueue(request)
            // Two downloads with the same file name get the same hash value.
            val hashCode = fileName.hashCode()
            val scheduler = DispatcherRegistry.scheduler
            CoroutineBuilders.launch(
                CoroutineBuilders.createScope(IoDispatcher.instance),
                null,
                null,
                DownloadTask(enqueue, helper, hashCode, fileName, null),
                3
            )
            Unit
        }

        18 -> {
            // Marks the auth state as done whenever the callback fires, whatever String arrives.
            val viewModel = (receiver as PaymentRequestViewModel)
            (value as String)
            val state = viewModel.authState
            state.updateState(null, AuthResult.done)
            Log.i("ACETEST", "onCallback")
            Unit
        }

        // Stores a cursor-mode popup spec in the layer under the alignment key. The spec uses the
        // controller's current position, a middle anchor and a true final flag.
        19 -> {
            (receiver as PopupController).also {
                (value as PopupLayer).set(
                    PopupAlignment.key, PopupSpec(
                    ScreenMode.Cursor,
                    it.position(),
                    PopupAnchor.Middle,
                    true
                )
                )
            }
            Unit
        }

        20 -> {
            // Applies a scroll delta while keeping offset between 0 and limit, and returns the
            // amount actually applied. With offset 80, limit 100 and value 30, the target 110 is
            // too large, so 20 is applied and offset becomes 100. With offset 10 and value -30,
            // -10 is applied and offset becomes 0.
            val bounds = receiver as ScrollBounds
            val float = value as Float
            val offset: AnimatedFloat = bounds.offset
            val target = float + offset.current()
            val limit: AnimatedFloat = bounds.limit

            when {
                target > limit.current() -> {
                    limit.current() - offset.current()
                }

                target < 0 -> -offset.current()
                else -> float
            }.also {
                offset.update(offset.current() + it)
            }
        }

        21 -> {
            // Replaces any connection the holder had before.
            val holder = (receiver as DatabaseHolder)
            holder.database = (value as DatabaseConnection)
            Unit
        }

        22 -> {
            // Installs a plugin element into the client scope. It reads the element's config by
            // key, prepares it, installs it, and records the prepared instance in a registry map
            // that is created in the scope attributes on first use.
            val element = receiver as ContextElement
            val scope = value as ClientScope
            val contextMap = scope.attributes.getOrCreate(
                ElementKeys.registryKey, ContextKeyFactory(7)
            ) as ContextMap
            // The !! throws a NullPointerException when no config is stored under the element's
            // key. The cast fails if pluginConfigs is not a LinkedHashMap.
            val pluginConfig = (scope.config.pluginConfigs as LinkedHashMap<*, *>)[element.key]!!
            val prepared = element.prepare(pluginConfig as (Any?) -> Any?)
            element.install(prepared, scope)

            // The entry is written only after install returns, so a throwing install leaves no
            // entry.
            contextMap.put(element.key, prepared)
            Unit
        }

        23 -> {
            // Closes the resource when a Throwable arrives and returns whatever close returns. The
            // fallback branch does the same for ClosableResource but returns Unit.
            val closer = (receiver as ResourceCloser)
            (value as Throwable)
            closer.close()
        }

        24 -> {
            // Draws the drawable over the whole paint area.
            val drawable = (receiver as Drawable)
            val paintScope = value as PaintScope
            val canvasState = paintScope.context().canvas()
            // The size Long packs the width's Float bits in the high 32 bits and the height's in
            // the low 32 bits. Each value is truncated to Int, so a width of 100.7 gives 100.
            drawable.setBounds(
                0,
                0,
                java.lang.Float.intBitsToFloat((paintScope.size() shr 32).toInt()).toInt(),
                java.lang.Float.intBitsToFloat((paintScope.size() and 0xFFFFFFFFL).toInt()).toInt()
            )
            drawable.draw(CanvasFactory.toAndroidCanvas(canvasState))
        }

        25 -> {
            // Hands the menu data and a composition local read from this state to menuCallback.
            val state = receiver as TextContextMenuState
            (value as ContextMenuData)
            state.menuCallback.invoke(
                value, CompositionLocals.readLocal(state, androidx.compose.ui.platform.b)
            )
            Unit
        }

        // Reverses the roles: the argument is a function, and it is called with the stored menu
        // data.
        26 -> {
            (receiver as ContextMenuData)
            (value as ((Any?) -> Any?))(receiver)
            Unit
        }

        27 -> {
            // Every traversed node must be a TextContextMenuNode, otherwise an
            // IllegalStateException ends the traversal. For a valid node, the stored
            // DispatchLambda receives the node's menu data and true is returned.
            val lambda = (receiver as DispatchLambda)
            val node = (value as TraversableElement)
            if (node !is TextContextMenuNode) {
                throw IllegalStateException(
                    "TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode."
                )
            }
            lambda.invoke(node.menuData)
            true
        }

        28 -> {
            val target = (receiver as SemanticsTarget)
            val density = value as DensityScope
            ModifierWrapper(6, target)
        }

        else -> {
            // Handles every case number not matched above, negative ones included.
            val closable = (receiver as ClosableResource)
            (value as Throwable)
            closable.close()
            Unit
        }
    }
}
