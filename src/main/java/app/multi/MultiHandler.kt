/*
 * Routes several unrelated jobs through one class, where a constructor picks a kind number and
 * stores that job's collaborators in the two untyped slots `primary` and `secondary`. Each method
 * casts those slots to the types it expects, so it only works on an instance built by the matching
 * constructor; otherwise its cast fails. History methods load a `HistoryEntry` by key (or start a
 * fresh one), copy it with changed fields and upsert it. Cache methods split bitmaps between a
 * size-bounded cache and a weak cache. Other paths apply edit batches, drive action-mode callbacks
 * and adjust image decode options.
 */
package app.multi

import action.ModeHandle
import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.ActionMode
import android.view.Menu
import android.view.animation.Animation
import bitmap.FixedHardwareService
import buffer.EditBuffer
import cache.WeakCache
import channel.Sink
import channel.Source
import collection.SmallMap
import compat.CompatDelegate
import compat.FadeListener
import config.ConfigBuilder
import db.Queries
import edit.EditCommand
import edit.FieldValue
import entity.HistoryEntry
import entity.MediaInfo
import graphics.Bitmaps
import history.HistoryDao
import history.HistoryDatabase
import history.HistoryOptions
import history.RowLoader
import http.Connection
import imaging.BitmapConfigs
import imaging.DeviceChecks
import imaging.HardwareService
import imaging.LimitedHardwareService
import imaging.RequestChecks
import imaging.SystemState
import layout.Node
import layout.Nodes
import loader.LoaderHandle
import lru.LruStore
import mapping.Mappers
import memory.BoundedCache
import memory.CacheEntry
import memory.CacheKey
import memory.CachedValue
import memory.StrongCache
import menu.MenuAdapter
import menu.MenuModel
import model.HistoryRecord
import pool.SlotPool
import query.KeyedStatement
import request.CacheMode
import request.DecodeOptions
import request.FailedResult
import request.LoadRequest
import size.ImageSize
import size.ScaleMode
import size.SizeValue
import solver.GoalRow
import solver.Variable
import startup.Component
import startup.ContextComponent
import startup.Provider
import stored.SavedState
import support.CallbackWrapper
import support.GapBuffer
import support.Host
import text.StyledText
import text.TextSpan
import text.TextSpans
import view.InsetsRequester
import view.ViewAnimations
import java.io.Serializable
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Acts as the strong cache and startup provider only when built with the weak-cache or context
 * constructors; other kinds reuse the same slots for different objects.
 */
class MultiHandler : StrongCache, Provider {
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(loader: LoaderHandle, systemState: SystemState) : this(10) {
        this.primary = systemState
        val sdk = Build.VERSION.SDK_INT
        // Example: SDK 28 on a device that is not blocked gets `FixedHardwareService(5, true)`.
        // SDK 26 or 27 gets `LimitedHardwareService`. Below 26, or on a blocked device, it gets
        // `FixedHardwareService(5, false)`.
        this.secondary = if (sdk >= 26 && !DeviceChecks.isBlocked) {
            if (sdk != 26 && sdk != 27) FixedHardwareService(5, true) else LimitedHardwareService()
        } else {
            FixedHardwareService(5, false)
        }
    }

    /**
     * The history and playback-state methods below read the database from `primary` and the DAO
     * from `secondary`.
     */
    constructor(history: HistoryDatabase, dao: HistoryDao, options: HistoryOptions) : this(4) {
        this.primary = history
        this.secondary = dao
    }

    /**
     * `primary` stays null here, so `toString` prints "[ ] null" unless `primary` is set later.
     */
    constructor(row: GoalRow) : this(7) {
        this.secondary = row
    }

    constructor(host: Host, connection: Connection) : this(11) {
        this.primary = host
        this.secondary = connection
    }

    constructor(maxSize: Int, weakCache: WeakCache) : this(6) {
        this.primary = weakCache
        // `putBitmap` and `getCached` use the bounded cache first; `putBitmap` sends oversized
        // bitmaps to the weak cache in `primary`.
        this.secondary = BoundedCache(maxSize, this)
    }

    constructor(context: Context) : this(9) {
        val builder = ConfigBuilder(7)
        // Keeps the application context rather than the passed one, so the handler does not hold
        // an activity or other short-lived context.
        this.primary = context.applicationContext
        // The builder is only turned into a config when `createSettings` runs.
        this.secondary = builder
    }

    constructor() : this(0) {
        this.primary = SlotPool(27)
        this.secondary = LruStore(16)
    }

    constructor(animation: Animation) : this(1) {
        this.primary = animation
        this.secondary = null
    }

    /**
     * Only one of the two slots is set, depending on whether a view `Animation` or an `Animator`
     * is given.
     */
    constructor(animator: Animator) : this(1) {
        this.primary = null
        this.secondary = animator
    }

    constructor(source: Source, sink: Sink) : this(5) {
        this.primary = source
        this.secondary = sink
    }

    constructor(node: Node, values: IntArray) : this(8) {
        this.primary = Nodes.wrap(node)
        this.secondary = values
    }

    /**
     * The slots are swapped compared with most kinds: the wrapper goes in `primary` and the
     * delegate in `secondary`, and both action-mode methods rely on this order.
     */
    constructor(delegate: CompatDelegate, wrapper: CallbackWrapper) : this(3) {
        this.secondary = delegate
        this.primary = wrapper
    }

    /**
     * Stores URIs as one string of URL-encoded URIs joined by commas. `URLEncoder` turns a comma
     * inside a URI into %2C, so splitting on "," yields whole URIs.
     */
    suspend fun addUriToHistory(key: String, uri: Uri) {
        val dao = this.secondary as HistoryDao
        val entry = dao.find(key) ?: HistoryEntry(key)
        val urlString = entry.urlString
        val uriStorageString: List<Uri> = if (urlString.isEmpty()) {
            emptyList()
        } else {
            urlString.split(",").map { Uri.parse(URLDecoder.decode(it, StandardCharsets.UTF_8.toString())) }
        }

        // If the URI is already stored, nothing is written, and `lastViewed` is not refreshed
        // either.
        if (!uriStorageString.contains(uri)) {

            val updatedUriList = uriStorageString + uri

            val urlencodedStorageString = if (updatedUriList.isEmpty()) {
                ""
            } else {
                // Example: the stored list "a" plus a new URI "b" encodes each item and joins them
                // to "a,b". The new URI always goes at the end.
                updatedUriList
                    .map { URLEncoder.encode(it.toString(), StandardCharsets.UTF_8.toString()) }
                    .reduce { last, it -> "$last,$it" }
            }

            val updated = entry.copy(lastViewed = System.currentTimeMillis(), urlString = urlencodedStorageString)

            dao.upsert(updated)
        }
    }

    /**
     * Applies the commands in list order to the `EditBuffer` in `secondary`, then builds a
     * `FieldValue` from the buffer and keeps it in `primary` for the next batch.
     */
    fun applyEditCommands(editCommands: List<EditCommand>): FieldValue {
        var lastCommand: EditCommand? = null
        try {
            for (i in editCommands.indices) {
                // Set before `applyTo`, so if that call throws, `lastCommand` names the command
                // that failed and the error listing can mark it.
                lastCommand = editCommands[i]
                lastCommand.applyTo(this.secondary as EditBuffer)
            }
        } catch (e: Exception) {
            val builder = StringBuilder()
            val buffer = this.secondary as EditBuffer
            val length = (buffer.gapBuffer as GapBuffer).length()
            val composition = buffer.composition().toString()
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                    ", selection=" + TextSpan.describe(TextSpans.pack(buffer.selectionStart, buffer.selectionEnd)) + "):"
            )
            builder.append('\n')
            val failedCommand = lastCommand
            // The command that failed is marked in the listing.
            editCommands.joinTo(builder, "\n") { command ->
                (if (command === failedCommand) " > " else "   ") + command.toString()
            }
            // Commands applied before the failing one are not rolled back; the original exception
            // is kept as the cause.
            throw RuntimeException(builder.toString(), e)
        }
        val buffer = this.secondary as EditBuffer
        val text = StyledText((buffer.gapBuffer as GapBuffer).toString())
        val selection = TextSpans.pack(buffer.selectionStart, buffer.selectionEnd)
        val span = TextSpan(selection)
        // If the previous value's selection was reversed, the new selection is reversed too. For
        // example, a buffer selection of 2..5 becomes 5..2. Otherwise the buffer's selection is
        // kept as packed.
        val kept: TextSpan? = if (!TextSpan.isReversed((this.primary as FieldValue).selection)) span else null
        val newSelection = kept?.packed ?: TextSpans.pack(TextSpan.max(selection), TextSpan.min(selection))
        val fieldValue = FieldValue(text, newSelection, (this.secondary as EditBuffer).composition())
        // Storing the result lets the next batch compare selection direction against this value.
        this.primary = fieldValue
        return fieldValue
    }

    fun clear() {
        primary = null
        secondary = null
    }

    /**
     * Looks up the saved state for the key through `RowLoader` on the history database, and
     * returns null when no row comes back.
     */
    suspend fun loadSaved(key: String): Serializable? {
        val history = this.primary as HistoryDatabase
        val saved = Queries.perform(history.database, true, true, RowLoader(key, history, 0)) as SavedState?
        if (saved != null) {
            return Mappers.toModel(saved)
        }
        return null
    }

    /**
     * Example: with a max size of 1000 bytes, an 800-byte bitmap goes into the bounded cache. A
     * 1500-byte bitmap instead removes any old entry for the key from it and goes to the weak
     * cache.
     */
    override fun putBitmap(key: CacheKey, bitmap: Bitmap, extras: Map<String?, Any?>) {
        val size = Bitmaps.byteSize(bitmap)
        val cache = this.secondary as BoundedCache
        // Reads the limit under the cache's lock so the value is not read while another thread
        // changes it.
        val maxSize = synchronized(cache.lock) { cache.maxSize }
        if (size <= maxSize) {
            (this.secondary as BoundedCache).put(key, CacheEntry(bitmap, extras, size))
            return
        }
        (this.secondary as BoundedCache).remove(key)
        (this.primary as WeakCache).set(key, bitmap, extras, size)
    }

    suspend fun fetchEntry(key: String): HistoryRecord? {
        val entry = (this.secondary as HistoryDao).find(key)

        if (entry != null) {
            val position = entry.position
            // A stored position of 0 is reported as no saved position (null).
            val savedPosition: Long? = if (position != 0L) position else null
            val urlString = entry.urlString
            // Decodes the URI list in the same comma-separated, URL-encoded form that
            // `addUriToHistory` writes.
            val uris: List<Uri> = if (urlString.isEmpty()) {
                emptyList()
            } else {
                urlString.split(",").map { Uri.parse(URLDecoder.decode(it, StandardCharsets.UTF_8.toString())) }
            }
            return HistoryRecord(
                entry.key,
                savedPosition,
                entry.audioTrackIndex,
                entry.subtitleTrackIndex,
                entry.playbackSpeed,
                uris,
                entry.videoScale
            )
        }
        return null
    }

    /**
     * Tells the client callback that the action mode is destroyed, then tears down the delegate's
     * mode UI and refreshes its state.
     */
    fun finishActionMode(mode: ModeHandle) {
        val wrapper = this.primary as CallbackWrapper
        (wrapper.callback as ActionMode.Callback).onDestroyActionMode(wrapper.wrap(mode))
        val delegate = this.secondary as CompatDelegate
        if (delegate.popup != null) {
            // Drops a pending popup-show runnable so the popup does not appear after the mode has
            // ended.
            delegate.window.decorView.removeCallbacks(delegate.showPopupRunnable)
        }
        if (delegate.modeView != null) {
            // Cancels any running fade first, so two animations do not fight over the mode view's
            // alpha.
            delegate.fadeAnimator?.cancel()
            val animator = ViewAnimations.animate(delegate.modeView)
            animator.alpha(0.0f)
            delegate.fadeAnimator = animator
            animator.setListener(FadeListener(2, this))
        }
        delegate.actionMode = null
        InsetsRequester.request(delegate.subDecor)
        delegate.updateState()
    }

    fun prepareActionMode(mode: ModeHandle, menu: Menu): Boolean {
        // Requests insets before the client prepares its menu.
        InsetsRequester.request((this.secondary as CompatDelegate).subDecor)
        val wrapper = this.primary as CallbackWrapper
        val callback = wrapper.callback as ActionMode.Callback
        val wrappedMode = wrapper.wrap(mode)
        @Suppress("UNCHECKED_CAST")
        val menus = wrapper.menus as SmallMap<Menu, Menu>
        // Caches one `MenuAdapter` per native menu, so repeated prepare calls hand the client the
        // same wrapped menu.
        var wrappedMenu = menus.get(menu)
        if (wrappedMenu == null) {
            wrappedMenu = MenuAdapter(wrapper.context as Context, menu as MenuModel)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu)
    }

    fun buildRequestOptions(request: LoadRequest, size: ImageSize): DecodeOptions {
        var config = request.config
        // Falls back to ARGB_8888 in two cases: transformations are present and the config is not
        // transformable, or the config is hardware and either the request forbids hardware or the
        // service rejects it for this size.
        if (request.transformations.isNotEmpty() && !BitmapConfigs.transformable.contains(config) ||
            Bitmaps.isHardware(config) &&
            (Bitmaps.isHardware(config) && !request.allowHardware || !(this.secondary as HardwareService).allowOnMainThread(size))
        ) {
            config = Bitmap.Config.ARGB_8888
        }
        val undefined = SizeValue.UNDEFINED
        // The request's scale is used only when both dimensions are known; otherwise it is FIT.
        val scale = if (size.width != undefined && size.height != undefined) request.scale else ScaleMode.FIT
        // RGB_565 is allowed only without transformations and when the config is not ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        return DecodeOptions(
            request.context,
            config,
            null,
            size,
            scale,
            RequestChecks.allowInexactSize(request),
            allowRgb565,
            request.premultipliedAlpha,
            null,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            request.networkCachePolicy
        )
    }

    /**
     * Saves the value as the audio track index and refreshes `lastViewed`, creating the entry if
     * needed.
     */
    suspend fun storeInt(value: Int, key: String) {
        val dao = this.secondary as HistoryDao
        val entry = dao.find(key) ?: HistoryEntry(key)
        dao.upsert(entry.copy(audioTrackIndex = value, lastViewed = System.currentTimeMillis()))
    }

    /**
     * Changes only `lastViewed`, setting it to the given timestamp instead of the current time.
     */
    suspend fun storeLong(key: String, timestamp: Long) {
        val dao = this.secondary as HistoryDao
        val entry = dao.find(key) ?: HistoryEntry(key)
        dao.upsert(entry.copy(lastViewed = timestamp))
    }

    /**
     * Returns the bitmap and extras from the bounded cache only; it does not consult the weak
     * cache.
     */
    override fun getCached(key: CacheKey): CachedValue? {
        val entry = (this.secondary as BoundedCache).get(key) as CacheEntry?
        if (entry != null) {
            return CachedValue(entry.bitmap, entry.extras)
        }
        return null
    }

    /**
     * Builds the config from the builder set up by the context constructor on each call.
     */
    override fun createSettings(): Component {
        return ContextComponent(primary as Context, (secondary as ConfigBuilder).build())
    }

    /**
     * Saves the playback speed and refreshes `lastViewed`.
     */
    suspend fun storeFloat(key: String, value: Float) {
        val dao = this.secondary as HistoryDao
        val entry = dao.find(key) ?: HistoryEntry(key)
        dao.upsert(entry.copy(playbackSpeed = value, lastViewed = System.currentTimeMillis()))
    }

    suspend fun pollTimestamp(key: String, position: Long) {
        val dao = this.secondary as HistoryDao
        val history = this.primary as HistoryDatabase
        // Without stored media info, the limit is position + 1, so the position is always kept.
        // Example: with a duration of 60000, position 59999 is stored and 60000 is not.
        val info = Queries.perform(history.database, true, false, KeyedStatement(key, 4)) as MediaInfo?
        val limit = if (info != null) info.duration else 1L + position
        // A position at or past the limit is stored as the unset marker.
        val savedPosition = if (position < limit) position else -9223372036854775807L
        val entry = dao.find(key) ?: HistoryEntry(key)
        dao.upsert(entry.copy(position = savedPosition, lastViewed = System.currentTimeMillis()))
    }

    /**
     * Saves the value as the subtitle track index and refreshes `lastViewed`.
     */
    suspend fun storeCount(value: Int, key: String) {
        val dao = this.secondary as HistoryDao
        val entry = dao.find(key) ?: HistoryEntry(key)
        dao.upsert(entry.copy(subtitleTrackIndex = value, lastViewed = System.currentTimeMillis()))
    }

    /**
     * Saves the video scale and refreshes `lastViewed`.
     */
    suspend fun storeRate(key: String, value: Float) {
        val dao = this.secondary as HistoryDao
        val entry = dao.find(key) ?: HistoryEntry(key)
        dao.upsert(entry.copy(lastViewed = System.currentTimeMillis(), videoScale = value))
    }

    /**
     * Level 40 or higher empties the bounded cache through `trimToSize(-1)`. Levels 10 to 19 halve
     * it, so a size of 800 trims to 400. Any other level leaves it alone.
     */
    override fun trimMemory(level: Int) {
        if (level >= 40) {
            (this.secondary as BoundedCache).trimToSize(-1)
            return
        }
        if (10 <= level && level < 20) {
            val cache = this.secondary as BoundedCache
            val size = synchronized(cache.lock) { cache.size }
            cache.trimToSize(size / 2)
        }
    }

    /**
     * Returns the same options object when nothing changes, and a copy with only the config and
     * network policy replaced otherwise.
     */
    fun sanitizeOptions(options: DecodeOptions): DecodeOptions {
        var config = options.config
        var networkPolicy = options.networkCachePolicy
        var changed = false
        // A hardware config that the service does not allow on a worker thread becomes ARGB_8888.
        if (Bitmaps.isHardware(config) && !(this.secondary as HardwareService).allowOnWorkerThread()) {
            config = Bitmap.Config.ARGB_8888
            changed = true
        }
        if (options.networkCachePolicy.readable) {
            val state = this.primary as SystemState
            // Registers the state, if it is not yet registered, before reading the connection
            // flag, both under the state's lock.
            val connected = synchronized(state) {
                state.ensureRegistered()
                state.connected
            }
            // Without a connection, network reads are switched off.
            if (!connected) {
                networkPolicy = CacheMode.DISABLED
                changed = true
            }
        }
        if (changed) {
            return DecodeOptions(
                options.context,
                config,
                options.colorSpace,
                options.size,
                options.scale,
                options.allowInexactSize,
                options.allowRgb565,
                options.premultipliedAlpha,
                options.diskCacheKey,
                options.headers,
                options.tags,
                options.parameters,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                networkPolicy
            )
        }
        return options
    }

    override fun toString(): String {
        // Only kind 7 has its own format; every other kind uses the default object string.
        return when (kind) {
            7 -> {
                val variable = primary as Variable?
                var text = "[ "
                if (variable != null) {
                    // Prints the first nine strength values of the `Variable` in `primary`, each
                    // followed by a space.
                    for (i in 0 until 9) {
                        text = StringBuilder(text).append((primary as Variable).strengths[i]).append(" ").toString()
                    }
                }
                text + "] " + (primary as Variable?)
            }
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun wrapError(request: LoadRequest, error: Throwable): FailedResult {
            return FailedResult(null, request, error)
        }
    }
}
