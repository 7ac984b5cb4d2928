/*
 * Gathers standalone helpers that share no state of their own: boundary stepping over abstract
 * next/previous lookups, reflective emoji-set lookup, packing of float text units, bidi direction
 * at a caret, a cached database wrapper, HTTP version parsing, filling an autofill ViewStructure
 * from Compose semantics, TLS record reads from a ktor channel, changelist argument writes, an
 * undispatched coroutine start, a channel factory, density creation, back callbacks and index
 * checks. The only state touched is what callers pass in, such as the db slot of a
 * ContentTypeMatcher and the structures map of an AutofillContext. readTLSRecord reads the header
 * in wire order through readTLSVersion and readShortCompatible, and both spOf overloads go through
 * packTextUnit.
 */
package app.compose

import android.content.ContentUris
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.MutableObjectList
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentDataType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.toLegacyClassName
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DensityWithConverter
import androidx.compose.ui.unit.LinearFontScaleConverter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import androidx.lifecycle.LifecycleOwner
import app.R
import app.login.AuthCardContent
import app.auth.AuthTab
import app.auth.MbtiOverlay
import app.autofill.AutofillContext
import app.autofill.AutofillStructureHelper
import app.autofill.SensitiveDataHelper
import app.autofill.ViewStructureEntry
import app.db.ContentTypeMatcher
import app.db.DatabaseHelper
import app.profile.EditProfileUiState
import app.profile.PasswordChangeFields
import app.text.SegmentFinder
import app.theme.AppColors
import app.theme.AppTypography
import app.trace.DiagnosticException
import app.ui.components.AppButton
import app.ui.components.LabeledTextArea
import app.ui.components.LabeledTextField
import app.ui.components.OutlinedInputField
import app.ui.components.pressClickable
import coil.compose.rememberAsyncImagePainter
import io.ktor.http.HttpProtocolVersion
import io.ktor.network.tls.TLSException
import io.ktor.network.tls.TLSRecord
import io.ktor.network.tls.TLSRecordType
import io.ktor.network.tls.TLSVersion
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.readByte
import io.ktor.utils.io.readPacket
import io.ktor.utils.io.write
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import org.mozilla.universalchardet.UniversalDetector
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.URL
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs

/**
 * Parts of the decompiled AppHelpers2 that stay out of the build: the SegmentFinder base class
 * members and companion functions copied from library internals (Compose text, autofill and
 * changelist, coroutines channels, ktor TLS, emoji2), and AuthScreen and RegisterContent of another version (they need
 * app.auth.AuthTab/MbtiOverlay and an AuthCardContent of another shape). Nothing in the build calls them.
 */
object AppHelpers2OutOfBuild {


    /**
     * Returns the previous boundary only if there is another boundary before it, otherwise -1.
     * Example: if previous(9) is 5 and previous(5) is 0, the result is 5; if previous(5) is 0 and
     * previous(0) is -1, offset 5 gives -1.
     */
    override fun previousEndBoundary(offset: Int): Int {
        val previous = previous(offset)
        if (previous == -1) {
            return -1
        }
        if (previous(previous) == -1) {
            return -1
        }
        return previous
    }

    /**
     * Mirror of previousEndBoundary: returns the next boundary only if there is another boundary
     * after it. If next(offset) or next(next) is -1, the result is -1, so the last boundary is
     * never reported as a start.
     */
    override fun nextStartBoundary(offset: Int): Int {
        val next = next(offset)
        if (next == -1) {
            return -1
        }
        if (next(next) == -1) {
            return -1
        }
        return next
    }

    /**
     * End boundaries pass next() through with no lookahead check, so the last boundary can still
     * be reached as an end.
     */
    override fun nextEndBoundary(offset: Int): Int = next(offset)

    /**
     * Start boundaries pass previous() through unchanged, so the first boundary can still be
     * reached as a start.
     */
    override fun previousStartBoundary(offset: Int): Int = previous(offset)

    /**
     * The boundary methods above treat -1 from this method, and from next, as "no boundary in that
     * direction".
     */
    abstract fun previous(offset: Int): Int

    abstract fun viewAt(index: Int): View

    abstract fun isEnabled(): Boolean

    abstract fun next(offset: Int): Int

    @Throws(IOException::class)
    abstract fun write(buffer: ByteArray, offset: Int, length: Int)


        /**
         * Looks up the platform method by reflection, so it runs where the class or method is
         * absent. Any failure (class not found, no such method, failed invoke or cast) falls into
         * the catch and yields the empty set.
         */
        @JvmStatic
        fun getEmojiConsistencySet(): Set<*> {
            try {
                val result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null) ?: return Collections.EMPTY_SET
                // The cast sits inside the try, so a result that is not a Set is caught and gives
                // the empty set.
                val set = result as Set<*>
                // Only sets made of code point arrays are accepted
                for (item in set) {
                    // A single element that is not an IntArray rejects the whole set, not just
                    // that element.
                    if (item !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                return set
            } catch (e: Throwable) {
                return Collections.EMPTY_SET
            }
        }

        /**
         * 4294967296 is 2^32, so the unit tag lands at bit 32 and the value's float bits fill the
         * low 32 bits. The Double is narrowed to Float first, so it loses precision.
         */
        @JvmStatic
        fun spOf(value: Double): Long = packTextUnit(value.toFloat(), 4294967296L)

        /**
         * Same packing as the Double overload. Ints above 2^24 are rounded when converted to
         * Float.
         */
        @JvmStatic
        fun spOf(value: Int): Long = packTextUnit(value.toFloat(), 4294967296L)

        /**
         * Uses the paragraph direction on empty lines and the bidi run direction elsewhere.
         */
        @JvmStatic
        fun textDirectionAt(layoutResult: TextLayoutResult, offset: Int): ResolvedTextDirection {
            // Empty text skips the line checks and falls straight to the paragraph direction
            // below.
            val textLength = layoutResult.layoutInput.text.text.length
            val multiParagraph = layoutResult.multiParagraph
            if (textLength != 0) {
                val line = multiParagraph.getLineForOffset(offset)
                // The run direction is used only if a neighbouring offset on either side lies on
                // the same line. For "ab\n\ncd", offset 3 sits on the empty line: offset 2 belongs
                // to the first line and offset 4 to the third, so the paragraph direction is
                // returned.
                if (offset != 0 && line == multiParagraph.getLineForOffset(offset - 1) ||
                    offset != textLength && line == multiParagraph.getLineForOffset(offset + 1)
                ) {
                    return layoutResult.getBidiRunDirection(offset)
                }
            }
            return layoutResult.getParagraphDirection(offset)
        }

        /**
         * Caches one wrapper in the holder's db slot. A holder whose db slot holds something other
         * than a DatabaseHelper makes the nullable cast throw ClassCastException.
         */
        @JvmStatic
        fun getCachedDbHelper(
            refHolder: ContentTypeMatcher,
            database: SQLiteDatabase,
        ): DatabaseHelper {
            // Reuse the wrapper while it still wraps the same database
            val cached = refHolder.db as DatabaseHelper?
            if (cached != null && cached.delegate == database) {
                // The match uses ==, so a delegate that equals the given database counts as the
                // same.
                return cached
            }

            val helper = DatabaseHelper(database)
            // A different database replaces the cached wrapper, so only the most recent one is
            // kept.
            refHolder.db = helper
            return helper
        }

        @JvmStatic
        fun walkHintParents(connection: InputConnection?, info: EditorInfo, view: TextView) {
            if (connection != null && info.hintText == null) {
                var parent = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        fun packTextUnit(value: Float, unitType: Long): Long {
            // Worked example: 1f has raw bits 0x3F800000; OR-ing with 2^32 gives 0x13F800000. The
            // 0xffffffff mask stops sign extension: -1f has bits 0xBF800000, which as an Int is
            // negative and would otherwise fill the high word with ones and erase the tag.
            return unitType or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun parseHttpProtocolVersion(value: CharSequence): HttpProtocolVersion {
            // Splits on both '/' and '.', so "HTTP/1.1" becomes ["HTTP", "1", "1"]. "HTTP/1.1.1"
            // or "HTTP/2" gives the wrong part count and fails the check with
            // IllegalStateException.
            val parts = value.split("/", ".")
            check(parts.size == 3) {
                "Failed to parse HttpProtocolVersion. Expected format: protocol/major.minor, but actual: $value"
            }
            val name = parts[0]
            // Non-numeric parts throw NumberFormatException here, not the check's message.
            val major = parts[1].toInt()
            val minor = parts[2].toInt()
            // Known HTTP versions return the shared constants; any other triple, such as
            // "SPDY/3.1", builds a new instance.
            return when {
                name == "HTTP" && major == 1 && minor == 0 -> HttpProtocolVersion.HTTP_1_0
                name == "HTTP" && major == 1 && minor == 1 -> HttpProtocolVersion.HTTP_1_1
                name == "HTTP" && major == 2 && minor == 0 -> HttpProtocolVersion.HTTP_2_0
                name == "HTTP" && major == 3 && minor == 0 -> HttpProtocolVersion.HTTP_3_0
                else -> HttpProtocolVersion(name, major, minor)
            }
        }

        /**
         * Works in two passes over semantics: the node's own properties fill the local flags, then
         * a merged copy of descendant semantics supplies Disabled and Text. The result is written
         * into the structure in a fixed order, so later class names replace earlier ones.
         */
        @JvmStatic
        fun applyAutofillStructure(
            structure: ViewStructure,
            node: LayoutNode,
            id: AutofillId,
            packageName: String?,
            ctx: AutofillContext,
        ) {
            var contentDataType: ContentDataType? = null
            var isEditable = false
            var toggleableState: ToggleableState? = null
            var contentType: ContentType? = null
            var selected: Boolean? = null
            var role: Role? = null
            var isPassword = false
            var maxCharLength: Int? = null
            var editableText: AnnotatedString? = null

            // Only the node's own collapsed semantics are read here; merged descendant properties
            // do not affect these flags.
            node.collapsedSemantics?.props?.forEach { key, value ->
                when (key) {
                    SemanticsProperties.ContentDataType -> contentDataType = value as ContentDataType
                    SemanticsProperties.ContentDescription -> {
                        val description = (value as List<String>).firstOrNull()
                        if (description != null) {
                            structure.setContentDescription(description)
                        }
                    }

                    SemanticsProperties.ContentType -> contentType = value as ContentType
                    SemanticsProperties.EditableText -> editableText = value as AnnotatedString
                    SemanticsProperties.Focused -> structure.setFocused(value as Boolean)
                    SemanticsProperties.MaxTextLength -> maxCharLength = value as Int
                    // Only the presence of the Password key matters; its value is ignored.
                    SemanticsProperties.Password -> isPassword = true
                    SemanticsProperties.Role -> role = value as Role
                    SemanticsProperties.Selected -> selected = value as Boolean
                    SemanticsProperties.ToggleableState -> toggleableState = value as ToggleableState
                    SemanticsActions.OnClick -> AutofillStructureHelper.setClickable(structure)
                    SemanticsActions.OnLongClick -> AutofillStructureHelper.setLongClickable(structure)
                    SemanticsActions.RequestFocus -> StructureCompat.setFocusable(structure)
                    SemanticsActions.SetText -> isEditable = true
                }
            }

            // Merge the semantics of descendants that do not merge on their own
            var mergedConfig = node.collapsedSemantics
            // Copying first keeps mergeChild from changing the node's own configuration.
            if (mergedConfig != null && mergedConfig.isMergingSemanticsOfDescendants && !mergedConfig.isClearingSemantics) {
                mergedConfig = mergedConfig.copy()
                val pending = MutableObjectList<LayoutNode>(node.children.size)
                pending.addAll(node.children)
                // Depth-first walk with a stack popped from the end. A child that merges its own
                // descendants is skipped together with its subtree. A clearing child is merged,
                // but its children are not pushed.
                while (pending.isNotEmpty()) {
                    val child = pending.removeAt(pending.size - 1)
                    val childConfig = child.collapsedSemantics
                    if (childConfig != null && !childConfig.isMergingSemanticsOfDescendants) {
                        mergedConfig.mergeChild(childConfig)
                        if (!childConfig.isClearingSemantics) {
                            pending.addAll(child.children)
                        }
                    }
                }
            }

            var texts: List<AnnotatedString>? = null
            // Disabled and Text come from the merged configuration, so a descendant's text or
            // disabled state applies to this node.
            mergedConfig?.props?.forEach { key, value ->
                if (key == SemanticsProperties.Disabled) {
                    StructureCompat.setDisabled(structure)
                } else if (key == SemanticsProperties.Text) {
                    texts = value as List<AnnotatedString>
                }
            }

            // The root node (no parent) is given virtual id -1; every other node uses its
            // semantics id.
            val virtualId = if (node.parent == null) -1 else node.semanticsId
            structure.setAutofillId(id, virtualId)
            AutofillStructureHelper.setId(structure, virtualId, packageName)

            // A content data type or a SetText action selects type 1. Without those, a toggleable
            // state selects type 2. Otherwise no autofill type is set.
            val autofillType: Int? = if (contentDataType == null && !isEditable) {
                if (toggleableState != null) 2 else null
            } else {
                1
            }
            if (autofillType != null) {
                structure.setAutofillType(autofillType)
            }

            contentType?.let { type ->
                val hints = ContentTypeHints.of(type)
                if (hints != null) {
                    structure.setAutofillHints(hints)
                }
            }

            // Keyed by semantics id, so a later call for the same id replaces the earlier entry.
            ctx.structures[node.semanticsId] = ViewStructureEntry(structure)

            selected?.let { structure.setSelected(it) }

            // A toggleable state takes precedence over selection. A selected Tab still gets
            // setSelected above, but is not made checkable.
            if (toggleableState != null) {
                StructureCompat.setCheckable(structure)
                structure.setChecked(toggleableState == ToggleableState.On)
            } else if (selected != null && role != Role.Tab) {
                StructureCompat.setCheckable(structure)
                structure.setChecked(selected!!)
            }

            // The !! requires the Password content type to map to at least one hint. A node counts
            // as sensitive if it has the Password property or if its content type's hints include
            // that first password hint.
            val passwordHint = ContentTypeHints.of(ContentType.Password)!!.first()
            val hasPasswordHint = contentType?.let { ContentTypeHints.of(it)?.contains(passwordHint) } == true
            val isSensitive = isPassword || hasPasswordHint
            if (isSensitive) {
                SensitiveDataHelper.markSensitive(structure)
            }

            // A transparent outer coordinator reports the node as INVISIBLE rather than GONE.
            structure.setVisibility(if (!node.nodes.outerCoordinator.isTransparent()) View.VISIBLE else View.INVISIBLE)

            texts?.let { list ->
                var plainText = ""
                for (item in list) {
                    // Each text is followed by a newline, the last one included: ["a", "b"] gives
                    // "a\nb\n".
                    plainText = plainText + item.text + '\n'
                }
                structure.setText(plainText)
                structure.setClassName("android.widget.TextView")
            }

            // The role's class name is applied only to leaf nodes, and it replaces the TextView
            // name set just above.
            if (node.children.isEmpty() && role != null) {
                val className = role!!.toLegacyClassName()
                if (className != null) {
                    structure.setClassName(className)
                }
            }

            if (isEditable) {
                // Applied last, so EditText overrides both the text and the role class names for
                // editable nodes.
                structure.setClassName("android.widget.EditText")
                // setMaxTextLength exists only from API 28, so on older versions the limit is
                // dropped.
                if (Build.VERSION.SDK_INT >= 28 && maxCharLength != null) {
                    structure.setMaxTextLength(maxCharLength!!)
                }
                editableText?.let { structure.setAutofillValue(AutofillValue.forText(it.text)) }
                // Credential marking applies only to fields that are both editable and sensitive;
                // other sensitive nodes get only markSensitive.
                if (isSensitive) {
                    SensitiveDataHelper.markCredential(structure)
                }
            }
        }

        @JvmStatic
        @Throws(EOFException::class)
        suspend fun readShortCompatible(channel: ByteReadChannel): Int {
            // Big-endian: bytes 0x01 then 0x02 give 258. Each byte is masked with 0xff, so a
            // negative signed byte does not spill into the high bits.
            val high = channel.readByte().toInt() and 0xff
            val low = channel.readByte().toInt() and 0xff
            return (high shl 8) + low
        }

        @JvmStatic
        @Throws(EOFException::class, TLSException::class)
        suspend fun readTLSRecord(channel: ByteReadChannel): TLSRecord {
            // Header order on the wire: one type byte, a two-byte version, a two-byte length, then
            // the payload.
            val type = TLSRecordType.byCode(channel.readByte().toInt() and 0xff)
            val version = readTLSVersion(channel)
            // The length lies in 0..65535; the 0xffff mask keeps it non-negative.
            val length = readShortCompatible(channel) and 0xffff
            // The size check runs before the payload is read, so an oversized frame never
            // allocates a packet.
            if (length > 18432) {
                throw TLSException("Illegal TLS frame size: $length")
            }
            val packet = channel.readPacket(length)
            return TLSRecord(type, version, packet)
        }

        @JvmStatic
        @Throws(EOFException::class)
        suspend fun readTLSVersion(channel: ByteReadChannel): TLSVersion {
            // The two-byte code is read big-endian and mapped by TLSVersion.byCode.
            return TLSVersion.byCode(readShortCompatible(channel) and 0xffff)
        }

        @JvmStatic
        fun setObject(operations: Operations, offset: Int, value: Any?) {
            // The last pushed op's object arguments start at objectArgsSize minus that op's object
            // count. Example: objectArgsSize 10 with a last op taking 3 objects gives base 7, so
            // offset 1 writes index 8.
            operations.objectArgs[operations.objectArgsSize - operations.opCodes[operations.opCodesSize - 1].objects + offset] =
                value
        }

        @JvmStatic
        fun setObjects(operations: Operations, offset1: Int, value1: Any?, offset2: Int, value2: Any?) {
            // Same base as setObject, computed once for both writes. Both offsets are relative to
            // the last op.
            val base = operations.objectArgsSize - operations.opCodes[operations.opCodesSize - 1].objects
            val args = operations.objectArgs
            args[offset1 + base] = value1
            args[base + offset2] = value2
        }

        @JvmStatic
        fun <T, R> startUndispatchedOrReturn(
            coroutine: ScopeCoroutine<T>,
            alwaysRethrow: Boolean,
            receiver: R,
            block: suspend R.() -> T,
        ): Any? {
            // Runs the block on the current thread without a dispatcher. A DispatchException
            // completes the coroutine with its cause and rethrows it; any other throwable becomes
            // an exceptional result that is completed normally below.
            val result: Any? = try {
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: DispatchException) {
                val cause = e.cause
                coroutine.makeCompleting(CompletedExceptionally(cause))
                throw cause
            } catch (e: Throwable) {
                CompletedExceptionally(e)
            }
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // A coroutine that is still waiting for children reports COROUTINE_SUSPENDED, just as
            // if the block had suspended.
            val state = coroutine.makeCompletingOnce(result)
            if (state === COMPLETING_WAITING_CHILDREN) {
                return COROUTINE_SUSPENDED
            }
            coroutine.afterCompletionUndispatched()
            if (state is CompletedExceptionally) {
                // A timeout of this coroutine itself is not rethrown unless requested
                if (!alwaysRethrow) {
                    val cause = state.cause
                    // When the coroutine's own timeout ended it and alwaysRethrow is false, the
                    // block's own outcome wins: its exception is thrown, or its value returned,
                    // instead of the timeout.
                    if (cause is TimeoutCancellationException && cause.coroutine === coroutine) {
                        if (result is CompletedExceptionally) {
                            throw result.cause
                        }
                        return result
                    }
                }
                throw state.cause
            }
            // Unwraps the completion state into the plain value handed back to the caller.
            return state.unboxState()
        }

        /**
         * Attaches the collected entries to [error] as a suppressed exception, once.
         */
        @JvmStatic
        fun attachDiagnostics(error: Throwable, collect: () -> List<Any?>): Boolean {
            // Attaches at most once per error: a DiagnosticException already among the suppressed
            // exceptions makes this a no-op that returns false.
            if (error.suppressedExceptions.any { it is DiagnosticException }) {
                return false
            }
            var attached: Throwable? = null
            var result = false
            try {
                // An empty list attaches nothing and returns false.
                val entries = collect()
                result = entries.isNotEmpty()
                if (result) {
                    attached = DiagnosticException(entries)
                }
            } catch (e: Throwable) {
                // If collect throws, that failure is attached in place of the diagnostics, and the
                // result stays false.
                attached = e
            }
            if (attached != null) {
                error.addSuppressed(attached)
            }
            return result
        }

        @JvmStatic
        fun <E> createChannel(
            capacity: Int = 0,
            onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
        ): BufferedChannel<E> = when (capacity) {
            Channel.RENDEZVOUS -> {
                // A rendezvous channel with a non-suspending overflow policy becomes a one-slot
                // conflated buffer using that policy.
                if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel(Channel.RENDEZVOUS)
                else ConflatedBufferedChannel(1, onBufferOverflow)
            }

            Channel.CONFLATED -> {
                // CONFLATED accepts only SUSPEND, otherwise IllegalArgumentException; it then
                // always drops the oldest element in a one-slot buffer.
                require(onBufferOverflow == BufferOverflow.SUSPEND) {
                    "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                }
                ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
            }

            // UNLIMITED ignores the overflow policy, since the buffer never fills.
            Channel.UNLIMITED -> BufferedChannel(Channel.UNLIMITED)

            Channel.BUFFERED -> {
                // BUFFERED keeps the default capacity only with SUSPEND; any other policy shrinks
                // it to one slot.
                if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
                else ConflatedBufferedChannel(1, onBufferOverflow)
            }

            else -> {
                // An explicit capacity is used as given, suspending or conflated according to the
                // policy.
                if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel(capacity)
                else ConflatedBufferedChannel(capacity, onBufferOverflow)
            }
        }

        @JvmStatic
        fun createDensity(context: Context): DensityWithConverter {
            val fontScale = context.resources.configuration.fontScale
            // The factory's converter is used when one exists for this scale; otherwise scaling
            // falls back to linear.
            return DensityWithConverter(
                context.resources.displayMetrics.density,
                fontScale,
                FontScaleConverterFactory.forScale(fontScale) ?: LinearFontScaleConverter(fontScale)
            )
        }

        @JvmStatic
        suspend fun readFrom(channel: ByteWriteChannel, source: ReadableByteChannel): Int {
            // Returns the count from the last read the write block performed, which is -1 if the
            // source has reached end of stream.
            var count = 0
            channel.write { buffer ->
                count = source.read(buffer)
            }
            return count
        }

        @JvmStatic
        fun addBackCallback(
            dispatcher: OnBackPressedDispatcher,
            owner: LifecycleOwner? = null,
            onBackPressed: OnBackPressedCallback.() -> Unit,
        ) {
            // The callback is enabled from the start and forwards each back press to the lambda,
            // with the callback as receiver.
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
            if (owner != null) {
                // With an owner, the dispatcher ties the callback to that lifecycle; without one
                // it stays until it is removed.
                dispatcher.addCallback(owner, callback)
                return
            }
            dispatcher.addCallback(callback)
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indices are 0 until size, so an empty list rejects every index.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // A position may equal size (just after the last element), so 0 is valid even when
            // size is 0.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order: (-1, 2, 5) throws IndexOutOfBoundsException, while
            // (3, 2, 5) passes this check and throws IllegalArgumentException below.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        // The end of RegisterContent's Box (now in AppHelpers2.kt): an overlay of a version whose
        // MBTI test ran inside the register card; this version opens the test as a route
        // (MbtiRoute), and MbtiOverlay exists nowhere.
        fun RegisterContentOverlay() {
                AnimatedVisibility(visible = mbtiVisible.value) {
                    // Dismissing clears the flag, which makes AnimatedVisibility hide the overlay.
                    MbtiOverlay(onDismiss = { mbtiVisible.value = false })
                }
        }
}
