package app.compose

import B.D0_2
import B.O0_2
import E3.f1_2
import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.os.Build
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import c0.C0_2
import c0.p1_2
import c0.v1_2
import com.lanterex.data.api.movie.model.DlBoxDto
import com.lanterex.data.api.movie.model.DlItemDto
import f0.G0_2
import f0.K0_2
import f0.Y0_2
import io.ktor.http.Url
import java.io.EOFException
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import javax.crypto.Mac
import javax.crypto.SecretKey
import r.k1_2

abstract class AppHelpers {

    // The buffer must be a plain heap buffer starting at offset zero.
    open fun decodeBuffer(buffer: d3.a_2): q2.L_2 {
        val data = buffer.r
        t2.d_2.b(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        // decodeData receives the backing ByteBuffer itself, so an index into its array equals a
        // buffer position.
        return decodeData(buffer, data)
    }

    open fun onComplete() {}

    open fun supportsPipelining(): Boolean {
        return false
    }

    abstract fun decodeData(buffer: d3.a_2, data: ByteBuffer): q2.L_2

    abstract fun onError(error: Throwable)

    abstract fun onResult(result: A4.w_2)

    abstract fun onStart()

    abstract fun onStop()

    companion object {

        @JvmField
        var sharedState: F0.f_2? = null

        const val DEFAULT_FLAG_B = 0
        const val DEFAULT_FLAG_C = 0
        const val DEFAULT_FLAG_D = 0
        const val DEFAULT_FLAG_E = 0
        const val DEFAULT_FLAG_F = 0

        @JvmStatic
        fun setContentType(builder: c7.c_2, type: h7.h) {
            val headers = builder.c
            val value = type.toString()
            headers.t(value)
            val list = headers.g("Content-Type")
            // Existing Content-Type values are cleared, so exactly one remains even if the header
            // was repeated.
            list.clear()
            list.add(value)
        }

        @JvmStatic
        fun <T> resumeWithException(continuation: K7.c_2<T>, exception: Throwable) {
            var error = exception
            // An f8.K_2 is unwrapped to its p, so the continuation and the caller both see the
            // inner error.
            if (error is f8.K_2) {
                error = error.p
            }
            continuation.resumeWith(Result.failure(error))
            // This never returns normally: after the continuation is resumed with the failure, the
            // same error is thrown to the caller as well.
            throw error
        }

        @JvmStatic
        fun findViewByIdRecursive(view: View, id: Int): View? {
            // The passed view is never matched itself. A non-group returns null, and a group
            // searches only its children's subtrees in child order, returning the first hit.
            if (view is ViewGroup) {
                val childCount = view.childCount
                for (i in 0 until childCount) {
                    val found = view.getChildAt(i).findViewById<View>(id)
                    if (found != null) return found
                }
            }
            return null
        }

        @JvmStatic
        fun findTaggedGroupIndex(reader: G0_2, key: f0.u_2, start: Int, end: Int): Int? {
            val groups = reader.b
            var index = start
            while (index < end) {
                // Groups take five ints each, and slot 3 holds the group's size, so groupEnd is
                // one past its last nested group. With index 10 and size 4, the next sibling
                // starts at 14.
                val groupEnd = groups[index * 5 + 3] + index
                // A match needs all of these: reader.j(index), key 206, reader.p equal to
                // f0.s_2.e, and an f0.o_2 in slot 0 whose p equals key.
                if (reader.j(index) && reader.i(index) == 206 && reader.p(groups, index) == f0.s_2.e) {
                    val holder = reader.h(index, 0) as? f0.o_2
                    if (holder != null && holder.p == key) return index
                }
                // Nested groups are searched before the next sibling, so the first match in
                // depth-first pre-order wins. Recursion depth follows nesting depth.
                if (reader.d(index)) {
                    val inner = findTaggedGroupIndex(reader, key, index + 1, groupEnd)
                    if (inner != null) return inner
                }
                // Jumping to groupEnd skips the nested range just searched. A start at or past end
                // returns null at once.
                index = groupEnd
            }
            return null
        }

        @JvmStatic
        fun getAutofillTypes(contentType: s0.o_2): Array<String> {
            // Only s0.f_2 is accepted; any other s0.o_2 fails the cast with ClassCastException. An
            // empty collection gives an empty array.
            return ((contentType as s0.f_2).b as Collection<String>).toTypedArray()
        }

        @JvmStatic
        fun getUninterruptibly(future: Future<*>): Any? {
            var interrupted = false
            // Interrupts do not end the wait. Each InterruptedException is noted and get() is
            // retried until the future completes or throws something else.
            try {
                while (true) {
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                // The interrupt flag is set again in finally, both on return and when get() ends
                // with ExecutionException or CancellationException.
                if (interrupted) Thread.currentThread().interrupt()
            }
        }

        @JvmStatic
        fun createInvariantTypeProjection(type: kotlin.jvm.internal.K_2): a8.m_2 =
            a8.m_2(a8.n_2.INVARIANT, type)

        @JvmStatic
        fun allItemsFinished(event: L0.m_2): Boolean {
            // An event with no changes counts as finished, because all() is true on an empty list.
            return (event.a as List<*>).all { (it as L0.u_2).i == 2 }
        }

        @JvmStatic
        fun advanceToIndex(writer: K0_2, applier: f0.c_2, index: Int) {
            while (true) {
                val parent = writer.v_3
                // The loop stops when index lies strictly after the current parent and before
                // writer.u_3, or when parent and index are both 0. Otherwise each pass runs L(),
                // then applier.o() when x(v_3) holds, then j(), and the test is checked again.
                if (index > parent && index < writer.u_3 || parent == 0 && index == 0) {
                    return
                }
                writer.L()
                if (writer.x(writer.v_3)) {
                    applier.o()
                }
                writer.j()
            }
        }

        @JvmStatic
        suspend fun writeRequestBody(body: k7.f_2, output: io.ktor.utils.io.J_2) {
            // Each body kind is written its own way: byte bodies in one write of their full
            // length, X6.l bodies through N_2.e, and k7.e_2 bodies write themselves. An f7.b_2
            // body must never reach here and throws IllegalStateException; any other kind throws
            // G7.g_2.
            when (body) {
                is k7.d_2 -> {
                    val bytes = body.d()
                    io.ktor.utils.io.N_2.z(output, bytes, 0, bytes.size)
                }
                is X6.l -> io.ktor.utils.io.N_2.e(body.d(), output)
                is k7.e_2 -> body.d(output)
                is f7.b_2 -> throw IllegalStateException("unreachable code")
                else -> throw G7.g_2()
            }
        }

        // Sp values are scaled against the given size only when the font scale exceeds 1.05.
        @JvmStatic
        fun convertTextUnitToPx(textUnit: Long, size: Float, density: o1.c_2): Float {
            // The type tag is compared with 1L shl 32 (4294967296L) and 2L shl 32 (8589934592L).
            // Any other tag returns Float.NaN, so callers must be ready for NaN.
            val type = o1.p_2.b(textUnit)
            val factor: Float
            if (o1.q_2.a(type, 4294967296L)) {
                // At a font scale of 1.05 or less, the value goes straight through density.j0 and
                // size is ignored. A NaN font scale also takes this path, because the negated
                // comparison is then true.
                if (!(density.P() > 1.05)) {
                    return density.j0(textUnit)
                }
                val sizeInSp = density.E(size)
                // Above 1.05 the result scales with size: factor is the value divided by size
                // expressed through density.E. If that gives 28 for a value of 14, factor is 0.5
                // and the method returns half of size.
                factor = o1.p_2.c(textUnit) / o1.p_2.c(sizeInSp)
            } else {
                if (!o1.q_2.a(type, 8589934592L)) {
                    return Float.NaN
                }
                // With the second tag the value is a plain multiplier of size. A value of 1.5 with
                // size 20 returns 30.
                factor = o1.p_2.c(textUnit)
            }
            return factor * size
        }

        @JvmStatic
        fun setForegroundColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
            // A color of exactly 16L adds no span, so the text keeps whatever color it already
            // has.
            if (color != 16L) {
                spannable.setSpan(ForegroundColorSpan(y0.o_2.A(color)), start, end, 33)
            }
        }

        @JvmStatic
        fun setFontSizeSpan(spannable: Spannable, fontSize: Long, density: o1.c_2, start: Int, end: Int) {
            val type = o1.p_2.b(fontSize)
            // The first tag becomes an absolute size in pixels, because the false flag means
            // pixels rather than dips. The second tag becomes a size relative to the surrounding
            // text. Any other tag adds no span.
            if (o1.q_2.a(type, 4294967296L)) {
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at the start or end of the
                // range is not covered. The color and locale helpers use the same flags.
                spannable.setSpan(AbsoluteSizeSpan(W7.a_2.N(density.j0(fontSize)), false), start, end, 33)
                return
            }
            if (o1.q_2.a(type, 8589934592L)) {
                spannable.setSpan(RelativeSizeSpan(o1.p_2.c(fontSize)), start, end, 33)
            }
        }

        @JvmStatic
        fun setLocaleSpan(spannable: Spannable, localeList: j1.b_2?, start: Int, end: Int) {
            // A null list adds no span and leaves the range untouched.
            if (localeList != null) {
                val locales = localeList.p as List<*>
                val span: LocaleSpan
                // From API 24 every locale in the list goes into one span. Older levels carry a
                // single Locale, so only one entry is used there.
                if (Build.VERSION.SDK_INT >= 24) {
                    val mapped = ArrayList<Locale>(H7.m_2.f0(localeList, 10))
                    for (locale in locales) {
                        mapped.add((locale as j1.a_2).a)
                    }
                    val array = mapped.toTypedArray()
                    span = k.t_2.c(X.v_2.g(*array))
                } else {
                    // Below API 24 an empty list does not fail: it falls back to j1.d_2.a.a().a().
                    // Otherwise localeList.a() supplies the single locale.
                    val locale = if (locales.isEmpty()) j1.d_2.a.a().a() else localeList.a()
                    span = LocaleSpan(locale.a)
                }
                spannable.setSpan(span, start, end, 33)
            }
        }

        @JvmStatic
        suspend fun establishTunnel(request: k1_2, output: io.ktor.utils.io.m_2, input: io.ktor.utils.io.m_2) {
            val builder = U2.K_2(26)
            val packet = builder.p as q8.a_2
            val url = request.b as Url
            val headers = request.d as h7.r_2
            // The CONNECT target is host:port from m_2.D, and the Host header below repeats it
            // exactly.
            val hostWithPort = m_2.D(url)
            builder.k(h7.w_2("CONNECT"), hostWithPort, h7.y_2.f.toString())
            builder.h("Host", hostWithPort)
            builder.h("Proxy-Connection", "Keep-Alive")
            // Only User-Agent and the two proxy auth headers are copied from the request. All
            // other request headers stay out of the CONNECT exchange.
            val userAgent = headers.e("User-Agent")
            if (userAgent != null) {
                builder.h("User-Agent", userAgent)
            }
            val proxyAuthenticate = headers.e("Proxy-Authenticate")
            if (proxyAuthenticate != null) {
                builder.h("Proxy-Authenticate", proxyAuthenticate)
            }
            val proxyAuthorization = headers.e("Proxy-Authorization")
            if (proxyAuthorization != null) {
                builder.h("Proxy-Authorization", proxyAuthorization)
            }
            // CR LF after the header lines makes the blank line that ends the request. Without it
            // the proxy would keep waiting for more headers.
            packet.M(13.toByte())
            packet.M(10.toByte())
            io.ktor.utils.io.N_2.A(output, packet)
            // output.c() runs after the packet is written and before the reply is read. Keep that
            // order.
            output.c()
            // A null parse means the input ended before a full response arrived. It is raised as
            // an EOFException wrapped in io.ktor.utils.io.V_2.
            val response = i7.n_2.d(input)
                ?: throw io.ktor.utils.io.V_2(EOFException("Failed to parse CONNECT response: unexpected EOF"))
            // use closes the parsed response on every path, including when the IOException below
            // is thrown.
            response.use {
                // Integer division accepts status 200 through 399. 200 and 204 pass; 199 and 407
                // throw IOException.
                if (response.s / 200 != 1) {
                    throw IOException("Can not establish tunnel connection")
                }
                // When Content-Length is present, its value goes to N_2.g on input before
                // returning. A non-numeric value throws NumberFormatException from toLong, and a
                // missing header skips the step.
                val contentLength = response.p.a("Content-Length")
                if (contentLength != null) {
                    io.ktor.utils.io.N_2.g(input, contentLength.toString().toLong())
                }
            }
        }

        @JvmStatic
        fun getResourceIdFromAttr(context: Context, attr: Int): Int {
            // Attributes are read from the android.R.style.Animation_Activity style, not from the
            // context's theme. -1 is returned when that style does not resolve attr.
            val array: TypedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resourceId = array.getResourceId(0, -1)
            // recycle() must follow obtainStyledAttributes, so the id is read first.
            array.recycle()
            return resourceId
        }

        @JvmStatic
        fun toExtractedText(value: h1.x_2): ExtractedText {
            val extracted = ExtractedText()
            val text = value.a.q
            extracted.text = text
            extracted.startOffset = 0
            extracted.partialEndOffset = text.length
            // -1 tells the input method that the whole text is being sent, not a changed range.
            extracted.partialStartOffset = -1
            val selection = value.b
            extracted.selectionStart = app.geometry.L_2.f(selection)
            extracted.selectionEnd = app.geometry.L_2.e(selection)
            // Flag 1 is ExtractedText.FLAG_SINGLE_LINE, set only when c8.l.v0 finds no '\n' in the
            // text.
            extracted.flags = if (!c8.l.v0(value.a.q, '\n')) 1 else 0
            return extracted
        }

        @JvmStatic
        fun headersToMultiMap(headers: i7.j_2): LinkedHashMap<String, MutableList<String>> {
            // LinkedHashMap keeps header names in first-seen order, and a repeated name collects
            // all its values in arrival order.
            val map = LinkedHashMap<String, MutableList<String>>()
            val indices = m_2.K(headers.d.b().b as U7.f_2)
            while (indices.hasNext()) {
                val index = (indices.next() as Number).toInt()
                val name = headers.c(index).toString()
                val value = headers.f(index).toString()
                val list = map[name]
                // add returns a Boolean, so this is null only when no list exists yet, and then a
                // new list holding value is stored. Names are compared exactly, so "Accept" and
                // "accept" stay separate keys.
                if (list?.add(value) == null) {
                    map[name] = j4.a_2.T(arrayOf(value))
                }
            }
            return map
        }

        @JvmStatic
        fun swapFloatHalves(packed: Long): Long {
            // Each 32-bit half is read as a signed Int, converted numerically to Float rather than
            // reinterpreted, and its raw float bits are stored back in the same half. For packed =
            // (3L shl 32) or 5L, the result is 0x40400000_40A00000: the bits of 3f above and the
            // bits of 5f below.
            val high = java.lang.Float.floatToRawIntBits((packed shr 32).toInt().toFloat()).toLong()
            // The low half is masked with 0xffffffffL because toLong sign-extends. Without the
            // mask, a negative Float such as -1f (0xBF800000) would fill the high half with ones.
            // The high half needs no mask, since shl 32 pushes the extension out.
            return (java.lang.Float.floatToRawIntBits((packed and 0xffffffffL).toInt().toFloat()).toLong() and 0xffffffffL) or
                (high shl 32)
        }

        @JvmStatic
        fun AdContent(videoUrl: String?, imageUrl: String?, onAdFinished: U7.a_2, composer: f0.r_2, changed: Int) {
            composer.c0(1646454360)
            // Each argument gets a 3-bit slot in dirty: 4, 32 or 256 when the composer reports a
            // change, and 2, 16 or 128 when not. Masking with 0x93 and comparing to 146 requires
            // all three to be unchanged and bit 0 of changed to be clear.
            val dirty = changed or (if (composer.f(videoUrl)) 4 else 2) or (if (composer.f(imageUrl)) 32 else 16) or
                (if (composer.h(onAdFinished)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.E()) {
                composer.V()
            } else {
                val empty = f0.m_2.a
                // A null videoUrl, or one for which c8.l.F0 holds, takes the image branch. That
                // branch passes imageUrl even when it is null.
                if (videoUrl != null && !c8.l.F0(videoUrl)) {
                    composer.a0(995447991)
                    composer.a0(5004770)
                    // The wrapper around onAdFinished is rebuilt only when that argument changed
                    // (bits 0x380 equal 256); otherwise the remembered instance is reused. The two
                    // branches build it with different A.j_2 tags, 3 and 4.
                    val callbackChanged = (dirty and 0x380) == 256
                    var remembered = composer.P()
                    if (callbackChanged || remembered === empty) {
                        remembered = A.j_2(3, onAdFinished)
                        composer.l0(remembered)
                    }
                    val onFinished = remembered as U7.a_2
                    composer.p(false)
                    Y6.e_2.h(videoUrl, null, false, onFinished, composer, dirty and 0xe)
                    composer.p(false)
                } else {
                    composer.a0(995571154)
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                    composer.a0(5004770)
                    val callbackChanged = (dirty and 0x380) == 256
                    var remembered = composer.P()
                    if (callbackChanged || remembered === empty) {
                        remembered = A.j_2(4, onAdFinished)
                        composer.l0(remembered)
                    }
                    val onClick = remembered as U7.a_2
                    composer.p(false)
                    m4.t_2.c(imageUrl, null, androidx.compose.foundation.a_2.e(fill, null, onClick, 15), null, composer,
                        ((dirty shr 3) and 0xe) or 0x30, 4088)
                    composer.p(false)
                }
            }
            // The restart lambda gets changed, not dirty, so the next pass recomputes which
            // arguments differ.
            composer.t()?.d = B.H_2(videoUrl, imageUrl, onAdFinished, changed, 7)
        }

        @JvmStatic
        fun collectAncestors(reader: G0_2, group: Int, startNode: Int?): ArrayList<*> {
            var node: Any? = startNode
            val collector: J.C_2 = q0.h(reader)
            var current = group
            var parent = reader.q(current)
            var anchor = reader.a(current)
            // This walks from group up through q() parents until it reaches a negative index. Each
            // level adds a.h(current), paired with the node carried up from the level below:
            // startNode first, then the child group's anchor.
            while (current >= 0) {
                collector.n(reader.a.h(current), node)
                if (parent >= 0) {
                    val parentAnchor = reader.a(parent)
                    val grandParent = reader.q(parent)
                    val previousAnchor = anchor
                    anchor = parentAnchor
                    current = parent
                    parent = grandParent
                    // The parent level's node is the child's anchor, taken before anchor moves up.
                    // Reordering these assignments would pair each entry with the wrong anchor.
                    node = previousAnchor
                    continue
                }
                // At the root, parent is negative, so copying it into current ends the loop after
                // the root entry has been added.
                current = parent
                node = anchor
            }
            return collector.p as ArrayList<*>
        }

        @JvmStatic
        fun writeBodyTo(request: k1_2, output: io.ktor.utils.io.J_2, context: K7.h) {
            val body = request.e as k7.f_2
            val headers = request.d as h7.r_2
            // An f7.b_2 body writes nothing here: N_2.c(output) is called and the method returns.
            if (body is f7.b_2) {
                io.ktor.utils.io.N_2.c(output)
                return
            }
            var contentLength = headers.e("Content-Length")
            if (contentLength == null) {
                contentLength = body.a()?.toString()
            }
            val transferEncoding = headers.e("Transfer-Encoding")
            body.c()
            // chunkedWriter is null for a known length without chunked encoding. Otherwise an
            // i7.c_2 encoder over output is started through N_2.t, and the body goes into its
            // channel a instead of straight to output.
            val chunkedWriter = if (contentLength != null && transferEncoding != "chunked") {
                null
            } else {
                val encoder = i7.c_2(output, null)
                val channel = io.ktor.utils.io.m_2()
                io.ktor.utils.io.N_2.t(f8.c0_2.p, context, channel, encoder)
            }
            val writerChannel = chunkedWriter?.a ?: output
            // The body is written in a coroutine named cio-client-body-writer, started from
            // context. It receives both writerChannel and the raw output.
            f8.D_2.y(f8.D_2.c(context.c0(f8.A_2("cio-client-body-writer"))), null, null,
                io.ktor.client.engine.cio.w_2(request, body, writerChannel, chunkedWriter, output, null), 3)
        }

        @JvmStatic
        fun CommentInputBar(
            comment: V5.f_2,
            modifier: r0.r_2?,
            onLikeClick: U7.d_2,
            onDislikeClick: U7.d_2,
            onSendClick: U7.g_2,
            composer: f0.r_2,
            changed: Int,
            defaults: Int
        ) {
            val replyTo = comment.c
            val isHidden = comment.i
            val author = comment.b
            composer.c0(-708671948)
            val dirtyComment = changed or (if (composer.f(comment)) 4 else 2)
            val modifierDefault = defaults and 2
            val dirtyModifier: Int
            var resolvedModifier = modifier
            // A set bit 2 in defaults means modifier was omitted. Its slot is then forced to 0x30
            // and r0.o_2.a is used instead.
            if (modifierDefault != 0) {
                dirtyModifier = dirtyComment or 0x30
            } else {
                dirtyModifier = dirtyComment or (if (composer.f(modifier)) 32 else 16)
            }
            val dirtyLike = dirtyModifier or (if (composer.h(onLikeClick)) 256 else 128)
            val dirty = dirtyLike or (if (composer.h(onDislikeClick)) 2048 else 1024) or
                (if (composer.h(onSendClick)) 16384 else 8192)
            // Masking with 0x2493 and comparing to 9362 requires all five argument slots to be
            // unchanged and bit 0 to be clear before skipping.
            if ((dirty and 0x2493) == 9362 && composer.E()) {
                composer.V()
            } else {
                val base = r0.o_2.a
                if (modifierDefault != 0) {
                    resolvedModifier = base
                }
                val surface = M5.a_2.n
                val rectangle = y0.o_2.a
                // The root box uses r0.o_2.a; resolvedModifier is applied to the card inside it.
                val rootBackground = androidx.compose.foundation.a_2.b(base, surface, rectangle)
                val topStart = r0.c_2.p
                val rootPolicy = F.m_2.d(topStart, false)
                val rootKey = composer.T
                val rootHash = (rootKey xor (rootKey ushr 32)).toInt()
                val rootLocals = composer.l()
                val rootModifier = r0.a_2.c(composer, rootBackground)
                val constructor = R0.j_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                val setMeasurePolicy = R0.j_2.f
                f0.b_2.z(setMeasurePolicy, composer, rootPolicy)
                val setLocals = R0.j_2.e
                f0.b_2.z(setLocals, composer, rootLocals)
                val setHash = R0.j_2.g
                if (composer.S || composer.P() != rootHash) {
                    o1.i_2.u(rootHash, composer, rootHash, setHash)
                }
                val setModifier = R0.j_2.d
                f0.b_2.z(setModifier, composer, rootModifier)
                val cardBackground = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c(resolvedModifier, 1.0f), surface, rectangle)
                val padding = 12f
                val cardModifier = androidx.compose.foundation.layout.b_2.i(cardBackground, padding, padding)
                val cardPolicy = F.d0_2.a(F.i_2.h(padding), r0.c_2.y, composer, 6)
                val cardKey = composer.T
                val cardHash = (cardKey xor (cardKey ushr 32)).toInt()
                val cardLocals = composer.l()
                val cardMaterialized = r0.a_2.c(composer, cardModifier)
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                f0.b_2.z(setMeasurePolicy, composer, cardPolicy)
                f0.b_2.z(setLocals, composer, cardLocals)
                if (composer.S || composer.P() != cardHash) {
                    o1.i_2.u(cardHash, composer, cardHash, setHash)
                }
                f0.b_2.z(setModifier, composer, cardMaterialized)
                val overlayShape = N.e_2.a(0)
                val avatarSize = 46f
                val avatarSized = androidx.compose.foundation.layout.c_2.k(base, avatarSize)
                val circle = N.e_2.a
                val avatarClipped = s7.f_2.d(avatarSized, circle)
                val borderWidth = 1f
                val avatarBordered = s1.h.e(avatarClipped, borderWidth, M5.a_2.i, circle)
                val avatarPolicy = F.m_2.d(topStart, false)
                val avatarKey = composer.T
                val avatarHash = (avatarKey xor (avatarKey ushr 32)).toInt()
                val avatarLocals = composer.l()
                val avatarMaterialized = r0.a_2.c(composer, avatarBordered)
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                f0.b_2.z(setMeasurePolicy, composer, avatarPolicy)
                f0.b_2.z(setLocals, composer, avatarLocals)
                if (composer.S || composer.P() != avatarHash) {
                    o1.i_2.u(avatarHash, composer, avatarHash, setHash)
                }
                f0.b_2.z(setModifier, composer, avatarMaterialized)
                m4.t_2.c(author.b, "", s7.f_2.d(androidx.compose.foundation.layout.c_2.k(base, avatarSize), circle),
                    P0.i_2.a, composer, 1572912, 4024)
                F.m_2.a(s6.q_2.n(androidx.compose.foundation.layout.c_2.c, overlayShape, E0.e_2(15f, padding, 40f, y0.s_2.b)),
                    composer, 0)
                composer.p(true)
                composer.a0(1849434622)
                // revealed is remembered once without a key, starting from !isHidden. A different
                // comment at the same call position keeps the earlier reveal state.
                var rememberedRevealed = composer.P()
                val empty = f0.m_2.a
                if (rememberedRevealed === empty) {
                    rememberedRevealed = f0.b_2.v(!isHidden)
                    composer.l0(rememberedRevealed)
                }
                val revealed = rememberedRevealed as f0.a0
                composer.p(false)
                // A hidden comment shows a 120-tall placeholder with a reveal button until
                // revealed becomes true. A comment that is not hidden always shows its content.
                if (isHidden && !(revealed.value as Boolean)) {
                    composer.a0(188647036)
                    val hiddenModifier = androidx.compose.foundation.layout.b_2.i(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(base, 1.0f), 120f),
                            M5.a_2.f, N.e_2.a(padding)), 16f, 8f)
                    val centerAlignment = r0.c_2.C
                    val hiddenPolicy = F.p_2.a(F.i_2.d, centerAlignment, composer, 54)
                    val hiddenKey = composer.T
                    val hiddenHash = (hiddenKey xor (hiddenKey ushr 32)).toInt()
                    val hiddenLocals = composer.l()
                    val hiddenMaterialized = r0.a_2.c(composer, hiddenModifier)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(setMeasurePolicy, composer, hiddenPolicy)
                    f0.b_2.z(setLocals, composer, hiddenLocals)
                    if (composer.S || composer.P() != hiddenHash) {
                        o1.i_2.u(hiddenHash, composer, hiddenHash, setHash)
                    }
                    f0.b_2.z(setModifier, composer, hiddenMaterialized)
                    val revealText = a.a_2.P(2131886772, composer)
                    val revealTextColor = M5.a_2.k
                    val revealButtonColor = M5.a_2.d
                    val revealStyle = M5.b_2.a.k
                    composer.a0(5004770)
                    var rememberedReveal = composer.P()
                    if (rememberedReveal === empty) {
                        rememberedReveal = C6.c_2(revealed, 17)
                        composer.l0(rememberedReveal)
                    }
                    val onReveal = rememberedReveal as U7.a_2
                    composer.p(false)
                    F8.g_2.a(revealText, null, false, false, false, 0.0f, 0.0f, null, null, null, 0.0f, revealStyle,
                        revealButtonColor, revealTextColor, null, null, onReveal, composer, 0, 1576320, 51198)
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.a0(190084134)
                    val contentWidth = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                    val contentColor = M5.a_2.f
                    val contentBackground = androidx.compose.foundation.a_2.b(contentWidth, contentColor, N.e_2.a(padding))
                    val smallSpacing = 8f
                    val largeSpacing = 16f
                    val contentModifier = androidx.compose.foundation.layout.b_2.i(contentBackground, largeSpacing, smallSpacing)
                    val contentPolicy = F.p_2.a(F.i_2.h(smallSpacing), r0.c_2.B, composer, 6)
                    val contentKey = composer.T
                    val contentHash = (contentKey xor (contentKey ushr 32)).toInt()
                    val contentLocals = composer.l()
                    val contentMaterialized = r0.a_2.c(composer, contentModifier)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(setMeasurePolicy, composer, contentPolicy)
                    f0.b_2.z(setLocals, composer, contentLocals)
                    if (composer.S || composer.P() != contentHash) {
                        o1.i_2.u(contentHash, composer, contentHash, setHash)
                    }
                    f0.b_2.z(setModifier, composer, contentMaterialized)
                    val headerModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                    val centerVertically = r0.c_2.z
                    val spaceBetween = F.i_2.e
                    val headerPolicy = F.d0_2.a(spaceBetween, centerVertically, composer, 54)
                    val headerKey = composer.T
                    val headerHash = (headerKey xor (headerKey ushr 32)).toInt()
                    val headerLocals = composer.l()
                    val headerMaterialized = r0.a_2.c(composer, headerModifier)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(setMeasurePolicy, composer, headerPolicy)
                    f0.b_2.z(setLocals, composer, headerLocals)
                    if (composer.S || composer.P() != headerHash) {
                        o1.i_2.u(headerHash, composer, headerHash, setHash)
                    }
                    f0.b_2.z(setModifier, composer, headerMaterialized)
                    val authorName = author.e
                    val textColor = M5.a_2.k
                    val typography: v1_2 = M5.b_2.a
                    val bodyStyle = typography.k
                    // The constant weight 1.0 always passes this check, which guards the
                    // LayoutWeightElement below.
                    if (!(1.0f > 0.0)) {
                        G.a_2.a("invalid weight; must be greater than zero")
                    }
                    p1_2.b(authorName, LayoutWeightElement(1.0f, true), textColor, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                        bodyStyle, composer, 384, 3072, 57336)
                    val date = comment.g
                    val secondaryColor = M5.a_2.j
                    p1_2.b(date, null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, typography.l, composer, 384,
                        3072, 57338)
                    composer.p(true)
                    composer.a0(-1037491598)
                    // A null replyTo skips the reply line entirely.
                    if (replyTo != null) {
                        val replyPolicy = F.d0_2.a(spaceBetween, centerVertically, composer, 54)
                        val replyKey = composer.T
                        val replyHash = (replyKey xor (replyKey ushr 32)).toInt()
                        val replyLocals = composer.l()
                        val replyMaterialized = r0.a_2.c(composer, base)
                        composer.e0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.o0()
                        }
                        f0.b_2.z(setMeasurePolicy, composer, replyPolicy)
                        f0.b_2.z(setLocals, composer, replyLocals)
                        if (composer.S || composer.P() != replyHash) {
                            o1.i_2.u(replyHash, composer, replyHash, setHash)
                        }
                        f0.b_2.z(setModifier, composer, replyMaterialized)
                        val replyIcon = W7.a_2.I(2131230867, composer, 0)
                        val accent = M5.a_2.a
                        c0.e0_2.a(replyIcon, "", androidx.compose.foundation.layout.c_2.k(base, largeSpacing), accent, composer,
                            3504, 0)
                        composer.a0(306038780)
                        val annotated = c1.d_2()
                        val text = annotated.p
                        composer.a0(306040116)
                        val prefixStyle = annotated.d(
                            app.geometry.M_2.a(typography.l, secondaryColor, 0L, null, null, 0L, 0L, null, 16777214).a)
                        // Each pushed style is popped in finally, so a failure while appending
                        // cannot leave it applied to later text.
                        val appended = try {
                            text.append(a.a_2.P(2131886828, composer))
                        } finally {
                            annotated.c(prefixStyle)
                        }
                        composer.p(false)
                        val nameStyle = annotated.d(app.geometry.M_2.a(typography.l, accent, 0L, null, null, 0L, 0L, null, 16777214).a)
                        try {
                            appended.append(replyTo)
                        } finally {
                            annotated.c(nameStyle)
                        }
                        val replyText = annotated.e()
                        composer.p(false)
                        p1_2.c(replyText, null, 0L, 0L, 0L, 0L, 0, false, 1, 0, null, null, null, composer, 0)
                        composer.p(true)
                    }
                    composer.p(false)
                    p1_2.b(comment.f, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.k, composer, 384, 0,
                        65530)
                    composer.a0(1849434622)
                    // The reply input starts hidden and is toggled only by the reply button. It is
                    // not reset when comment changes.
                    var rememberedReplyVisible = composer.P()
                    if (rememberedReplyVisible === empty) {
                        rememberedReplyVisible = f0.b_2.v(false)
                        composer.l0(rememberedReplyVisible)
                    }
                    val replyVisible = rememberedReplyVisible as f0.a0
                    composer.p(false)
                    androidx.compose.animation.b_2.c(replyVisible.value as Boolean, null, null, null, null,
                        n0.j_2.e(424410768, A.f_2(comment, replyVisible, onSendClick, 2, false), composer), composer, 1572870, 30)
                    val actionsModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                    val actionsPolicy = F.d0_2.a(spaceBetween, centerVertically, composer, 54)
                    val actionsKey = composer.T
                    val actionsHash = (actionsKey xor (actionsKey ushr 32)).toInt()
                    val actionsLocals = composer.l()
                    val actionsMaterialized = r0.a_2.c(composer, actionsModifier)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(setMeasurePolicy, composer, actionsPolicy)
                    f0.b_2.z(setLocals, composer, actionsLocals)
                    if (composer.S || composer.P() != actionsHash) {
                        o1.i_2.u(actionsHash, composer, actionsHash, setHash)
                    }
                    f0.b_2.z(setModifier, composer, actionsMaterialized)
                    val buttonBorder = 0.5f
                    val verticalPadding = 2f
                    val replyPadding = F.Z_2(smallSpacing, verticalPadding, smallSpacing, verticalPadding)
                    val replyLabel = a.a_2.P(2131886698, composer)
                    val replyStyle = typography.l
                    composer.a0(5004770)
                    var rememberedToggle = composer.P()
                    if (rememberedToggle === empty) {
                        rememberedToggle = C6.c_2(replyVisible, 19)
                        composer.l0(rememberedToggle)
                    }
                    val onReplyClick = rememberedToggle as U7.a_2
                    composer.p(false)
                    F8.g_2.a(replyLabel, base, true, false, false, 0.0f, 0.0f, replyPadding, null, null, buttonBorder, replyStyle,
                        contentColor, secondaryColor, null, null, onReplyClick, composer, 12583344, 1576326, 50040)
                    val reactionsBackground = androidx.compose.foundation.a_2.b(base, contentColor, N.e_2.a(padding))
                    val reactionsBordered = s6.q_2.u(androidx.compose.foundation.layout.b_2.f(reactionsBackground), borderWidth,
                        N.e_2.a(padding))
                    val tinySpacing = 4f
                    val reactionsModifier = androidx.compose.foundation.layout.b_2.i(reactionsBordered, smallSpacing, tinySpacing)
                    val reactionsPolicy = F.d0_2.a(F.i_2.h(tinySpacing), centerVertically, composer, 54)
                    val reactionsKey = composer.T
                    val reactionsHash = (reactionsKey xor (reactionsKey ushr 32)).toInt()
                    val reactionsLocals = composer.l()
                    val reactionsMaterialized = r0.a_2.c(composer, reactionsModifier)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(setMeasurePolicy, composer, reactionsPolicy)
                    f0.b_2.z(setLocals, composer, reactionsLocals)
                    if (composer.S || composer.P() != reactionsHash) {
                        o1.i_2.u(reactionsHash, composer, reactionsHash, setHash)
                    }
                    f0.b_2.z(setModifier, composer, reactionsMaterialized)
                    val likeIconSize = androidx.compose.foundation.layout.c_2.k(base, largeSpacing)
                    composer.a0(-1633490746)
                    val commentBits = dirty and 0xe
                    // The like and dislike wrappers are rebuilt when the comment changed (slot
                    // value 4) or their own callback changed.
                    val likeInvalid = (commentBits == 4) or ((dirty and 0x380) == 256)
                    var rememberedLike = composer.P()
                    if (likeInvalid || rememberedLike === empty) {
                        rememberedLike = d6.d_2(onLikeClick, comment, 0)
                        composer.l0(rememberedLike)
                    }
                    val onLike = rememberedLike as U7.a_2
                    composer.p(false)
                    val likeModifier = r2.d_2.t(likeIconSize, 0.0f, null, onLike, composer, 6, 31)
                    val likeIcon = W7.a_2.I(2131230842, composer, 0)
                    val iconTint = M5.a_2.h
                    c0.e0_2.a(likeIcon, "", likeModifier, iconTint, composer, 3120, 0)
                    p1_2.b(comment.h.toString(), null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        384, 0, 131066)
                    C0_2.g(null, 0.0f, 0L, composer, 0)
                    p1_2.b(comment.j.toString(), null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        384, 0, 131066)
                    val dislikeIconSize = androidx.compose.foundation.layout.c_2.k(base, largeSpacing)
                    composer.a0(-1633490746)
                    val dislikeInvalid = (commentBits == 4) or ((dirty and 0x1c00) == 2048)
                    var rememberedDislike = composer.P()
                    if (dislikeInvalid || rememberedDislike === empty) {
                        rememberedDislike = d6.d_2(onDislikeClick, comment, 1)
                        composer.l0(rememberedDislike)
                    }
                    val onDislike = rememberedDislike as U7.a_2
                    composer.p(false)
                    val dislikeModifier = r2.d_2.t(dislikeIconSize, 0.0f, null, onDislike, composer, 6, 31)
                    c0.e0_2.a(W7.a_2.I(2131230841, composer, 0), "", dislikeModifier, iconTint, composer, 3120, 0)
                    composer.p(true)
                    composer.p(true)
                    composer.p(true)
                    composer.p(false)
                }
                composer.p(true)
                composer.p(true)
            }
            // The restart lambda gets the original changed and defaults, so omitted arguments are
            // worked out again on restart.
            composer.t()?.d = A.k_2(comment, resolvedModifier, onLikeClick, onDislikeClick, onSendClick, changed, defaults)
        }

        @JvmStatic
        suspend fun sendRequestHeaders(
            request: k1_2,
            output: io.ktor.utils.io.J_2,
            overProxy: Boolean,
            closeOnError: Boolean
        ) {
            val builder = U2.K_2(26)
            val packet = builder.p as q8.a_2
            val method = request.c as h7.w_2
            val url = request.b as Url
            val headers = request.d as h7.r_2
            val body = request.e as k7.f_2
            var contentLength = headers.e("Content-Length")
            if (contentLength == null) {
                contentLength = body.a()?.toString()
            }
            val transferEncoding = headers.e("Transfer-Encoding")
            body.c()
            // Chunked framing is used when neither headers nor body give a length, or when
            // Transfer-Encoding is already chunked. writeBodyTo applies the same test, so the two
            // must stay in step or headers and body framing disagree.
            val chunked = contentLength == null || transferEncoding == "chunked"
            val expect = headers.e("Expect")
            try {
                // When url.v is empty, path is a rebuilt copy of url with "/" applied through
                // Y6.e_2.N, so the request target is never empty.
                val path = if (url.v.isEmpty()) {
                    val urlBuilder = h7.E_2()
                    m_2.X(urlBuilder, url)
                    Y6.e_2.N(urlBuilder, "/")
                    urlBuilder.b()
                } else {
                    url
                }
                // Through a proxy the request line carries path.u; a direct request carries
                // m_2.C(path). h7.y_2.f supplies the version text.
                builder.k(method, if (overProxy) path.u else m_2.C(path), h7.y_2.f.toString())
                // An explicit Host header is kept and never duplicated. When none exists, the port
                // is left out if url.x.q equals url.a(); otherwise m_2.D gives host with port.
                if (headers.c.get("Host") == null) {
                    builder.h("Host", if (url.x.q == url.a()) url.p else m_2.D(url))
                }
                val isUpgradeRequest = body is f7.b_2
                if (contentLength != null) {
                    // Content-Length is dropped only when both conditions hold: the method is in
                    // h7.x_2.a and the body is f7.b_2. Every other combination keeps it.
                    if (!h7.x_2.a.contains(method) || !isUpgradeRequest) {
                        builder.h("Content-Length", contentLength)
                    }
                }
                // U6.q_2.a passes the remaining headers to builder through D0_2. Transfer-Encoding
                // and Expect are appended after them.
                U6.q_2.a(headers, body, D0_2(17, builder))
                // Transfer-Encoding: chunked is added only when framing is chunked, no
                // Transfer-Encoding was set, and the body is not f7.b_2.
                if (chunked && transferEncoding == null && body !is f7.b_2) {
                    builder.h("Transfer-Encoding", "chunked")
                }
                if (expect != null && body !is f7.b_2) {
                    builder.h("Expect", expect)
                }
                // The trailing CR LF ends the header block, as in establishTunnel.
                packet.M(13.toByte())
                packet.M(10.toByte())
                io.ktor.utils.io.N_2.A(output, packet)
                output.c()
            } catch (cause: Throwable) {
                if (closeOnError) {
                    output.e()
                }
                throw cause
            }
        }

        @JvmStatic
        fun wrapText(hint: String): s0.f_2 {
            return s0.f_2(F8.g_2.M(hint))
        }

        @JvmStatic
        fun CommentsSection(
            comments: i8.f_2,
            ads: app.detail.O_2,
            detail: V5.r_2,
            modifier: r0.r_2?,
            onPlayClick: U7.d_2,
            onDownloadClick: U7.d_2,
            onTrailerClick: U7.d_2,
            onOpenVideClick: U7.g_2,
            onBookmarkClick: U7.d_2,
            onShareClick: U7.d_2,
            onLikeClick: U7.d_2,
            onDislikeClick: U7.d_2,
            onCommentLikeClick: U7.d_2,
            onCommentDislikeClick: U7.d_2,
            onActorClick: U7.d_2,
            onGenreClick: U7.d_2,
            onSimilarClick: U7.d_2,
            onSeasonClick: U7.d_2,
            onBackClick: U7.a_2,
            onSubscriptionClick: U7.a_2,
            onSendClick: U7.g_2,
            onSendCommentClick: U7.g_2,
            composer: f0.r_2,
            changed: Int
        ) {
            composer.c0(954253316)
            // 0xc00 fixes the modifier slot. The passed modifier is not used for layout and is
            // replaced by r0.o_2.a.
            var dirty = changed or (if (composer.h(comments)) 4 else 2) or (if (composer.f(ads)) 32 else 16) or
                (if (composer.h(detail)) 256 else 128) or 0xc00 or (if (composer.h(onPlayClick)) 16384 else 8192)
            dirty = dirty or (if (composer.h(onDownloadClick)) 131072 else 65536)
            dirty = dirty or (if (composer.h(onTrailerClick)) 1048576 else 524288)
            dirty = dirty or (if (composer.h(onOpenVideClick)) 8388608 else 4194304)
            dirty = dirty or (if (composer.h(onBookmarkClick)) 67108864 else 33554432)
            dirty = dirty or (if (composer.h(onShareClick)) 536870912 else 268435456)
            val dirtyCallbacks = (if (composer.h(onLikeClick)) 4 else 2) or (if (composer.h(onDislikeClick)) 32 else 16) or
                (if (composer.h(onCommentLikeClick)) 256 else 128) or (if (composer.h(onCommentDislikeClick)) 2048 else 1024) or
                (if (composer.h(onActorClick)) 16384 else 8192) or (if (composer.h(onGenreClick)) 131072 else 65536) or
                (if (composer.h(onSimilarClick)) 1048576 else 524288) or (if (composer.h(onSeasonClick)) 8388608 else 4194304) or
                (if (composer.h(onBackClick)) 67108864 else 33554432) or
                (if (composer.h(onSubscriptionClick)) 536870912 else 268435456)
            val dirtySend = (if (composer.h(onSendClick)) 4 else 2) or (if (composer.h(onSendCommentClick)) 32 else 16)
            val resolvedModifier: r0.r_2?
            if ((dirty and 0x12492493) == 306783378 && (dirtyCallbacks and 0x12492493) == 306783378 &&
                (dirtySend and 0x13) == 18 && composer.E()
            ) {
                composer.V()
                resolvedModifier = modifier
            } else {
                val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                val boxPolicy = F.m_2.d(r0.c_2.p, false)
                val boxKey = composer.T
                val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                val boxLocals = composer.l()
                val boxModifier = r0.a_2.c(composer, fill)
                val constructor = R0.j_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                f0.b_2.z(R0.j_2.f, composer, boxPolicy)
                f0.b_2.z(R0.j_2.e, composer, boxLocals)
                val setHash = R0.j_2.g
                if (composer.S || composer.P() != boxHash) {
                    o1.i_2.u(boxHash, composer, boxHash, setHash)
                }
                f0.b_2.z(R0.j_2.d, composer, boxModifier)
                composer.a0(1849434622)
                var rememberedFirst = composer.P()
                val empty = f0.m_2.a
                if (rememberedFirst === empty) {
                    rememberedFirst = f0.b_2.v(false)
                    composer.l0(rememberedFirst)
                }
                val firstDialogVisible = rememberedFirst as f0.a0
                // Three states are remembered without keys: two dialog flags that start false, and
                // selectedVideo, which starts null.
                var rememberedSecond = y2.g_2.e(1849434622, composer, false)
                if (rememberedSecond === empty) {
                    rememberedSecond = f0.b_2.v(false)
                    composer.l0(rememberedSecond)
                }
                val secondDialogVisible = rememberedSecond as f0.a0
                var rememberedSelected = y2.g_2.e(1849434622, composer, false)
                if (rememberedSelected === empty) {
                    rememberedSelected = f0.b_2.v(null)
                    composer.l0(rememberedSelected)
                }
                val selectedVideo = rememberedSelected as f0.a0
                composer.p(false)
                val pagingItems = N3.h.a(comments, composer)
                val base = r0.o_2.a
                val listModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(base, 1.0f),
                    M5.a_2.f, y0.o_2.a)
                composer.a0(-1224400529)
                // Every argument the list content captures, plus pagingItems, is part of this
                // check; onOpenVideClick is neither captured nor checked. A newly captured value
                // needs its own test here, or the list keeps a stale lambda.
                val invalid = ((dirtyCallbacks and 0x1c00) == 2048) or (((dirty and 0x70) == 32) or
                    (composer.h(detail) or ((dirty and 0xe000000) == 67108864) or ((dirty and 0x70000) == 131072)) or
                    ((dirtyCallbacks and 0x70000) == 131072) or ((dirtyCallbacks and 0x380000) == 1048576) or
                    ((dirtyCallbacks and 0xe000) == 16384) or ((0x1c00000 and dirtyCallbacks) == 8388608) or
                    ((dirty and 0x380000) == 1048576) or ((dirtyCallbacks and 0xe) == 4) or ((dirtyCallbacks and 0x70) == 32) or
                    ((dirtyCallbacks and 0xe000000) == 67108864) or ((dirtyCallbacks and 0x70000000) == 536870912) or
                    ((dirty and 0x70000000) == 536870912) or ((dirty and 0xe000) == 16384) or ((dirtySend and 0x70) == 32) or
                    composer.h(pagingItems) or ((dirtyCallbacks and 0x380) == 256)) or ((dirtySend and 0xe) == 4)
                var rememberedContent = composer.P()
                if (invalid || rememberedContent === empty) {
                    rememberedContent = d6.i_2(pagingItems, detail, onBookmarkClick, ads, onDownloadClick, secondDialogVisible,
                        firstDialogVisible, onGenreClick, onSimilarClick, onActorClick, onSeasonClick, onShareClick, onPlayClick,
                        onTrailerClick, onLikeClick, onDislikeClick, onBackClick, onSubscriptionClick, onSendCommentClick,
                        onCommentLikeClick, onCommentDislikeClick, onSendClick)
                    composer.l0(rememberedContent)
                }
                val listContent = rememberedContent as U7.d_2
                composer.p(false)
                J0.c_2.b(listModifier, null, null, null, null, null, false, null, listContent, composer, 0, 510)
                val alignedModifier = androidx.compose.foundation.layout.a_2.a.b()
                val zIndex = ZIndexElement()
                val overlayModifier = o1.i_2.d(alignedModifier as R0.b0_2, zIndex)
                // Three overlays share selectedVideo: the two dialog overlays, and a third that
                // shows whenever selectedVideo holds a non-null app.detail.N_2.
                androidx.compose.animation.b_2.b(firstDialogVisible.value as Boolean, overlayModifier, null, null, null,
                    n0.j_2.e(1587925602, app.detail.A_2(detail, firstDialogVisible, ads, onOpenVideClick, selectedVideo, 0), composer),
                    composer, 196608, 28)
                val secondVisible = secondDialogVisible.value as Boolean
                val secondContent = app.detail.A_2(detail, secondDialogVisible, ads, onOpenVideClick, selectedVideo, 1)
                val selectedState: Y0_2 = selectedVideo
                androidx.compose.animation.b_2.b(secondVisible, base, null, null, null,
                    n0.j_2.e(-507030503, secondContent, composer), composer, 196656, 28)
                androidx.compose.animation.b_2.b((selectedState.value as app.detail.N_2?) != null, null, null, null, null,
                    n0.j_2.e(587795930, A.l(onOpenVideClick, selectedState, 7), composer), composer, 196608, 30)
                val saveableInputs = arrayOf<Any>()
                composer.a0(1849434622)
                var rememberedInit = composer.P()
                if (rememberedInit === empty) {
                    rememberedInit = Q5.b0_2(27)
                    composer.l0(rememberedInit)
                }
                val initialValue = rememberedInit as U7.a_2
                composer.p(false)
                // savedVisible comes from o0.k_2.c with no inputs and an initializer that is
                // remembered once.
                val savedVisible = o0.k_2.c(saveableInputs, initialValue, composer) as f0.a0
                androidx.compose.animation.b_2.b(savedVisible.value as Boolean, null, null, null, null,
                    n0.j_2.e(1682622363, app.detail.C_2(savedVisible, 0), composer), composer, 196608, 30)
                composer.p(true)
                resolvedModifier = base
            }
            composer.t()?.d = d6.j_2(comments, ads, detail, resolvedModifier, onPlayClick, onDownloadClick, onTrailerClick,
                onOpenVideClick, onBookmarkClick, onShareClick, onLikeClick, onDislikeClick, onCommentLikeClick,
                onCommentDislikeClick, onActorClick, onGenreClick, onSimilarClick, onSeasonClick, onBackClick,
                onSubscriptionClick, onSendClick, onSendCommentClick, changed)
        }

        @JvmStatic
        fun MovieDownloadList(list: List<DlBoxDto>, onItemClick: U7.d_2, composer: f0.r_2, changed: Int) {
            composer.c0(78347863)
            if (((changed or (if (composer.h(list)) 4 else 2) or (if (composer.h(onItemClick)) 32 else 16)) and 0x13) == 18 &&
                composer.E()
            ) {
                composer.V()
            } else {
                // LinkedHashMap keeps language groups in the order they are first met, which
                // becomes the tab order below.
                val byType = LinkedHashMap<String, MutableList<DlItemDto>>()
                list.forEach { box ->
                    val boxLanguage = box.i
                    val boxQuality = box.g
                    val boxItems = box.n
                    val boxFileUrl = box.b
                    val boxTitle = box.d
                    val subtitle = box.h
                    Log.i("AACETEST", list.toString())
                    Log.i("AACETEST", " box.dl_capacity $boxQuality")
                    Log.i("AACETEST", " box.capacity ${box.f}")
                    Log.i("AACETEST", " box.items ${boxItems?.firstOrNull()}")
                    // A box with a non-empty item list contributes one copy per item and nothing
                    // from its own title. Only boxes without items reach the title check, and
                    // boxes with neither are dropped.
                    if (boxItems != null && !boxItems.isEmpty()) {
                        boxItems.forEach { item ->
                            val title = item.d
                            val language = resolveLanguage(item, boxLanguage, title, subtitle)
                            val quality = resolveQuality(item, boxFileUrl, title)
                            @Suppress("UNUSED_VARIABLE")
                            val capacity = item.c?.takeUnless { c8.l.F0(it) }
                                ?: boxQuality?.takeUnless { c8.l.F0(it) }
                            // The caption prefers the item's f, then the box language, then the
                            // resolved language key.
                            val caption = item.f ?: boxLanguage ?: language
                            // copy leaves the source DTO untouched. The grouped list holds new
                            // instances whose b is the resolved quality.
                            val clone = item.copy(b = quality, f = caption)
                            byType.getOrPut(language) { ArrayList() }.add(clone)
                        }
                        return@forEach
                    }
                    if (boxTitle != null && !c8.l.F0(boxTitle)) {
                        val language = resolveLanguage(null, boxLanguage, boxTitle, subtitle)
                        val quality = resolveQuality(null, boxFileUrl, boxTitle)
                        val capacity = boxQuality?.takeUnless { c8.l.F0(it) } ?: boxQuality
                        // The synthesized item takes language as a and quality as b, matching the
                        // fields that resolveLanguage and resolveQuality read.
                        val item = DlItemDto(language, quality, capacity, boxTitle, box.l, boxLanguage, box.l, null)
                        byType.getOrPut(language) { ArrayList() }.add(item)
                    }
                }
                Log.i("AACETEST", "movie byType = $byType")
                val cornerRadius = 12f
                val borderShape = N.e_2.a(cornerRadius)
                val base = r0.o_2.a
                val borderedModifier = androidx.compose.foundation.a_2.b(s6.q_2.u(base, 2f, borderShape), M5.a_2.n,
                    N.e_2.a(cornerRadius))
                val spacing = 8f
                val paddedModifier = androidx.compose.foundation.layout.b_2.i(borderedModifier, cornerRadius, spacing)
                val columnPolicy = F.p_2.a(F.i_2.h(spacing), r0.c_2.B, composer, 6)
                val columnKey = composer.T
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = composer.l()
                val columnModifier = r0.a_2.c(composer, paddedModifier)
                val constructor = R0.j_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                val setMeasurePolicy = R0.j_2.f
                f0.b_2.z(setMeasurePolicy, composer, columnPolicy)
                val setLocals = R0.j_2.e
                f0.b_2.z(setLocals, composer, columnLocals)
                val setHash = R0.j_2.g
                if (composer.S || composer.P() != columnHash) {
                    o1.i_2.u(columnHash, composer, columnHash, setHash)
                }
                val setModifier = R0.j_2.d
                f0.b_2.z(setModifier, composer, columnModifier)
                composer.a0(1407992452)
                // Keys are turned into a list so tabs can be indexed. An empty map shows the
                // empty-state text instead of tabs.
                val types = H7.l.M0(byType.keys) as List<*>
                composer.a0(-231676078)
                if (types.isEmpty()) {
                    p1_2.b(a.a_2.P(2131886616, composer), null, M5.a_2.k, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 384, 0, 131066)
                    composer.p(false)
                    composer.p(false)
                } else {
                    composer.p(false)
                    composer.a0(5004770)
                    // The page-count lambda is rebuilt when the types list changes, so the pager's
                    // page count follows the number of groups.
                    val typesChanged = composer.h(types)
                    var rememberedCount = composer.P()
                    val empty = f0.m_2.a
                    if (typesChanged || rememberedCount === empty) {
                        rememberedCount = G6.g_2(2, types)
                        composer.l0(rememberedCount)
                    }
                    val pageCount = rememberedCount as U7.a_2
                    composer.p(false)
                    val pagerState = K.I_2.b(0, pageCount, composer, 0, 3)
                    var rememberedScope = composer.P()
                    if (rememberedScope === empty) {
                        rememberedScope = f0.b_2.m(composer)
                        composer.l0(rememberedScope)
                    }
                    val scope = rememberedScope as f8.B_2
                    val centerVertically = r0.c_2.z
                    val tabsPolicy = F.d0_2.a(F.i_2.h(spacing), centerVertically, composer, 54)
                    val tabsKey = composer.T
                    val tabsHash = (tabsKey xor (tabsKey ushr 32)).toInt()
                    val tabsLocals = composer.l()
                    val tabsModifier = r0.a_2.c(composer, base)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(setMeasurePolicy, composer, tabsPolicy)
                    f0.b_2.z(setLocals, composer, tabsLocals)
                    if (composer.S || composer.P() != tabsHash) {
                        o1.i_2.u(tabsHash, composer, tabsHash, setHash)
                    }
                    f0.b_2.z(setModifier, composer, tabsModifier)
                    composer.a0(1466987205)
                    val count = types.size
                    for (index in 0 until count) {
                        var tabLabel = types[index] as String
                        val lowered = tabLabel.lowercase()
                        // Only the keys "sub" and "dub", compared without case, are replaced by
                        // fixed display strings. Any other key is shown as is.
                        if (lowered == "sub") {
                            tabLabel = "\u0646\u0633\u062e\u0647 \u0632\u06cc\u0631\u0646\u0648\u06cc\u0633"
                        } else if (lowered == "dub") {
                            tabLabel = "\u0646\u0633\u062e\u0647 \u062f\u0648\u0628\u0644\u0647"
                        }
                        val tabStyle = M5.b_2.a.l
                        val tabTextColor = M5.a_2.k
                        // The current page's tab uses M5.a_2.a, and all other tabs use y0.s_2.h.
                        val tabColor = if (pagerState.k() == index) M5.a_2.a else y0.s_2.h
                        composer.a0(-1746271574)
                        // Click wrappers are keyed on scope, pagerState and index, so each tab
                        // keeps its own remembered callback.
                        val tabInvalid = composer.h(scope) or composer.f(pagerState) or composer.d(index)
                        var rememberedClick = composer.P()
                        if (tabInvalid || rememberedClick === empty) {
                            rememberedClick = d6.f_2(scope, pagerState, index, 0)
                            composer.l0(rememberedClick)
                        }
                        val onTabClick = rememberedClick as U7.a_2
                        composer.p(false)
                        F8.g_2.a(tabLabel, null, false, false, false, 0.0f, 0.0f, null, null, null, 0.0f, tabStyle, tabColor,
                            tabTextColor, null, null, onTabClick, composer, 0, 3072, 51198)
                    }
                    composer.p(false)
                    composer.p(true)
                    j4.a_2.f(pagerState, androidx.compose.foundation.layout.c_2.g(base, 0.0f, 220f, 1), null, null, 0.0f, null,
                        null, false, null, null, null, null,
                        n0.j_2.e(1570767424, app.detail.E_2(types, byType, onItemClick, 0), composer), composer, 48, 24576, 16380)
                    composer.p(false)
                }
                composer.p(true)
            }
            composer.t()?.d = d6.g_2(list, onItemClick, changed, 0)
        }

        @JvmStatic
        fun resolveQuality(item: DlItemDto?, boxQuality: String?, title: String?): String? {
            if (item != null) {
                val fromItem = item.b?.takeUnless { c8.l.F0(it) }
                if (fromItem != null) return fromItem
            }
            val fromBox = boxQuality?.takeUnless { c8.l.F0(it) }
            if (fromBox != null) return fromBox
            if (title != null) {
                // The pattern takes the first 3- or 4-digit number followed by p as a whole word.
                // "Film.1080p.WEB" gives "1080p" and "720p" matches, but "12p" and "1080px" do
                // not.
                val match = c8.j_2.a(c8.j_2("\\b([0-9]{3,4}p)\\b", 0), title)
                if (match != null) {
                    val group = (match.s as c8.i_2).c(1)
                    if (group != null) return group.a
                }
            }
            // null means no source gave a value. Callers store it as is.
            return null
        }

        @JvmStatic
        fun resolveLanguage(item: DlItemDto?, boxLanguage: String?, title: String?, description: String?): String {
            // The result is always lowercase and never empty, which lets it serve as a grouping
            // key. item.a is tried first, then boxLanguage, then a guess from the text.
            val fromMetadata = item?.a
                ?.let { c8.l.a1(it).toString() }
                ?.takeIf { it.length > 0 }
                ?.lowercase()
            if (fromMetadata != null && fromMetadata.length != 0) {
                return fromMetadata
            }
            val fromBox = boxLanguage
                ?.let { c8.l.a1(it).toString() }
                ?.lowercase()
            if (fromBox != null && fromBox.length != 0) {
                return fromBox
            }
            // title and description are combined with a space separator through H7.l.v0 and then
            // lowercased.
            val lower = (H7.l.v0(H7.k_2.x0(arrayOf(title, description)), " ", null, null, null, 62) as String).lowercase()
            // A dub marker ("dub", the second literal or "farsi") wins over any subtitle marker.
            // Without one the result is "sub", so every text falls into one of the two groups.
            var result = "dub"
            if (!c8.l.u0(lower, "dub", false) && !c8.l.u0(lower, "\u062f\u0648\u0628\u0644\u0647", false) &&
                !c8.l.u0(lower, "farsi", false)
            ) {
                result = "sub"
                if (!c8.l.u0(lower, "sub", false) && !c8.l.u0(lower, "softsub", false)) {
                    c8.l.u0(lower, "subtitle", false)
                }
            }
            return result
        }

        @JvmStatic
        fun MergedSeasonList(list: List<DlBoxDto>, onItemClick: U7.d_2, composer: f0.r_2, changed: Int) {
            composer.c0(-63715916)
            if (((changed or (if (composer.h(list)) 4 else 2) or (if (composer.h(onItemClick)) 32 else 16)) and 0x13) == 18 &&
                composer.E()
            ) {
                composer.V()
            } else {
                // There are three levels: season (box.a), then box.i, then items grouped by
                // item.a, with a null item.a grouped under "". groupBy keeps first-seen order at
                // each level.
                val bySeason = list.groupBy { it.a }.mapValues { seasonEntry ->
                    seasonEntry.value.groupBy { it.i }.mapValues { qualityEntry ->
                        val mergedItems = qualityEntry.value.flatMap { box ->
                            val items = box.n ?: emptyList()
                            // Each item is copied with the box's b, f and i placed in its b, c and
                            // f, overwriting what the item held.
                            items.map { item -> item.copy(b = box.b, c = box.f, f = box.i) }
                        }
                        mergedItems.groupBy { it.a ?: "" }
                    }
                }
                Log.i("AACETEST", "mergedBySeason = $bySeason")
                val cornerRadius = 12f
                val borderShape = N.e_2.a(cornerRadius)
                val base = r0.o_2.a
                val borderedModifier = androidx.compose.foundation.a_2.b(s6.q_2.u(base, 2f, borderShape), M5.a_2.n,
                    N.e_2.a(cornerRadius))
                val spacing = 8f
                val paddedModifier = androidx.compose.foundation.layout.b_2.i(borderedModifier, cornerRadius, spacing)
                val columnPolicy = F.p_2.a(F.i_2.h(spacing), r0.c_2.B, composer, 6)
                val columnKey = composer.T
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = composer.l()
                val columnModifier = r0.a_2.c(composer, paddedModifier)
                val constructor = R0.j_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                val setMeasurePolicy = R0.j_2.f
                f0.b_2.z(setMeasurePolicy, composer, columnPolicy)
                val setLocals = R0.j_2.e
                f0.b_2.z(setLocals, composer, columnLocals)
                val setHash = R0.j_2.g
                if (composer.S || composer.P() != columnHash) {
                    o1.i_2.u(columnHash, composer, columnHash, setHash)
                }
                val setModifier = R0.j_2.d
                f0.b_2.z(setModifier, composer, columnModifier)
                composer.a0(-1966924688)
                val seasons = H7.l.M0(bySeason.keys) as List<*>
                composer.a0(-1587474793)
                // With no boxes there are no seasons, and a fixed text is shown instead of tabs.
                if (seasons.isEmpty()) {
                    p1_2.b("\u062f\u0627\u062f\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a",
                        null, M5.a_2.k, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
                    composer.p(false)
                    composer.p(false)
                } else {
                    composer.p(false)
                    composer.a0(5004770)
                    val seasonsChanged = composer.h(seasons)
                    var rememberedCount = composer.P()
                    val empty = f0.m_2.a
                    if (seasonsChanged || rememberedCount === empty) {
                        rememberedCount = G6.g_2(3, seasons)
                        composer.l0(rememberedCount)
                    }
                    val pageCount = rememberedCount as U7.a_2
                    composer.p(false)
                    val pagerState = K.I_2.b(0, pageCount, composer, 0, 3)
                    var rememberedScope = composer.P()
                    if (rememberedScope === empty) {
                        rememberedScope = f0.b_2.m(composer)
                        composer.l0(rememberedScope)
                    }
                    val scope = rememberedScope as f8.B_2
                    val centerVertically = r0.c_2.z
                    val tabsPolicy = F.d0_2.a(F.i_2.h(spacing), centerVertically, composer, 54)
                    val tabsKey = composer.T
                    val tabsHash = (tabsKey xor (tabsKey ushr 32)).toInt()
                    val tabsLocals = composer.l()
                    val tabsModifier = r0.a_2.c(composer, base)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(setMeasurePolicy, composer, tabsPolicy)
                    f0.b_2.z(setLocals, composer, tabsLocals)
                    if (composer.S || composer.P() != tabsHash) {
                        o1.i_2.u(tabsHash, composer, tabsHash, setHash)
                    }
                    f0.b_2.z(setModifier, composer, tabsModifier)
                    composer.a0(-468508337)
                    val count = seasons.size
                    for (index in 0 until count) {
                        var tabLabel = seasons[index] as String?
                        val tabStyle = M5.b_2.a.l
                        composer.a0(-468503651)
                        // A null season key is shown as string resource 2131886794.
                        if (tabLabel == null) {
                            tabLabel = a.a_2.P(2131886794, composer)
                        }
                        composer.p(false)
                        val tabTextColor = M5.a_2.k
                        val tabColor = if (pagerState.k() == index) M5.a_2.a else y0.s_2.h
                        composer.a0(-1746271574)
                        val tabInvalid = composer.h(scope) or composer.f(pagerState) or composer.d(index)
                        var rememberedClick = composer.P()
                        if (tabInvalid || rememberedClick === empty) {
                            rememberedClick = d6.f_2(scope, pagerState, index, 1)
                            composer.l0(rememberedClick)
                        }
                        val onTabClick = rememberedClick as U7.a_2
                        composer.p(false)
                        F8.g_2.a(tabLabel, null, false, false, false, 0.0f, 0.0f, null, null, null, 0.0f, tabStyle, tabColor,
                            tabTextColor, null, null, onTabClick, composer, 0, 3072, 51198)
                    }
                    composer.p(false)
                    composer.p(true)
                    j4.a_2.f(pagerState, androidx.compose.foundation.layout.c_2.g(base, 0.0f, 700f, 1), null, null, 0.0f, null,
                        null, false, null, null, null, null,
                        n0.j_2.e(-1043349781, app.detail.E_2(seasons, bySeason, onItemClick, 1), composer), composer, 48, 24576, 16380)
                    composer.p(false)
                }
                composer.p(true)
            }
            composer.t()?.d = d6.g_2(list, onItemClick, changed, 1)
        }

        @JvmStatic
        fun DownloadItem(
            isSeries: Boolean,
            quality: String?,
            size: String?,
            item: DlItemDto?,
            modifier: r0.r_2?,
            onDownloadClick: U7.d_2,
            composer: f0.r_2,
            changed: Int
        ) {
            composer.c0(1017933157)
            // 0x6000 fixes the modifier slot. The passed modifier is never applied, and the card
            // uses r0.o_2.a.
            val dirty = changed or (if (composer.g(isSeries)) 4 else 2) or (if (composer.f(quality)) 32 else 16) or
                (if (composer.f(size)) 256 else 128) or (if (composer.f(item)) 2048 else 1024) or 0x6000 or
                (if (composer.h(onDownloadClick)) 131072 else 65536)
            val resolvedModifier: r0.r_2?
            if ((0x12493 and dirty) == 74898 && composer.E()) {
                composer.V()
                resolvedModifier = modifier
            } else {
                val base = r0.o_2.a
                val cardWidth = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                val cardColor = M5.a_2.f
                val cardRadius = 20f
                val cardBackground = androidx.compose.foundation.a_2.b(cardWidth, cardColor, N.e_2.a(cardRadius))
                val cardPadding = 16f
                val cardModifier = androidx.compose.foundation.layout.b_2.i(cardBackground, cardPadding, cardPadding)
                val cardPolicy = F.p_2.a(F.i_2.h(18f), r0.c_2.B, composer, 6)
                val cardKey = composer.T
                val cardHash = (cardKey xor (cardKey ushr 32)).toInt()
                val cardLocals = composer.l()
                val cardMaterialized = r0.a_2.c(composer, cardModifier)
                val constructor = R0.j_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                val setMeasurePolicy = R0.j_2.f
                f0.b_2.z(setMeasurePolicy, composer, cardPolicy)
                val setLocals = R0.j_2.e
                f0.b_2.z(setLocals, composer, cardLocals)
                val setHash = R0.j_2.g
                if (composer.S || composer.P() != cardHash) {
                    o1.i_2.u(cardHash, composer, cardHash, setHash)
                }
                val setModifier = R0.j_2.d
                f0.b_2.z(setModifier, composer, cardMaterialized)
                val headerModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                val centerVertically = r0.c_2.z
                val headerSpacing = 10f
                val headerPolicy = F.d0_2.a(F.i_2.h(headerSpacing), centerVertically, composer, 54)
                val headerKey = composer.T
                val headerHash = (headerKey xor (headerKey ushr 32)).toInt()
                val headerLocals = composer.l()
                val headerMaterialized = r0.a_2.c(composer, headerModifier)
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                f0.b_2.z(setMeasurePolicy, composer, headerPolicy)
                f0.b_2.z(setLocals, composer, headerLocals)
                if (composer.S || composer.P() != headerHash) {
                    o1.i_2.u(headerHash, composer, headerHash, setHash)
                }
                f0.b_2.z(setModifier, composer, headerMaterialized)
                val badgeText: String
                if (isSeries) {
                    composer.a0(720692224)
                    badgeText = a.a_2.P(2131886794, composer)
                } else {
                    composer.a0(720693509)
                    badgeText = a.a_2.P(2131886221, composer)
                }
                composer.p(false)
                val textColor = M5.a_2.k
                val typography: v1_2 = M5.b_2.a
                val labelStyle = typography.l
                val accent = M5.a_2.a
                val badgeBackground = androidx.compose.foundation.a_2.b(base, accent, N.e_2.a(headerSpacing))
                val smallSpacing = 8f
                p1_2.b(badgeText, androidx.compose.foundation.layout.b_2.i(badgeBackground, smallSpacing, 2f), textColor, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 384, 0, 65528)
                // Series show the passed quality. Non-series always show 720, whatever quality
                // holds.
                p1_2.b(a.a_2.Q(2131886682, arrayOf<Any?>(if (isSeries) quality else 720), composer), null, textColor, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, typography.l, composer, 384, 0, 65530)
                p1_2.b(a.a_2.Q(2131886778, arrayOf<Any?>(size), composer), null, textColor, 0L, null, 0L, null, 0L, 0, false,
                    0, 0, typography.l, composer, 384, 0, 65530)
                composer.p(true)
                val clipboard = composer.j(S0.u0_2.e) as S0.q0_2
                val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
                val actionsPolicy = F.d0_2.a(F.i_2.h(smallSpacing), centerVertically, composer, 54)
                val actionsKey = composer.T
                val actionsHash = (actionsKey xor (actionsKey ushr 32)).toInt()
                val actionsLocals = composer.l()
                val actionsMaterialized = r0.a_2.c(composer, base)
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                f0.b_2.z(setMeasurePolicy, composer, actionsPolicy)
                f0.b_2.z(setLocals, composer, actionsLocals)
                if (composer.S || composer.P() != actionsHash) {
                    o1.i_2.u(actionsHash, composer, actionsHash, setHash)
                }
                f0.b_2.z(setModifier, composer, actionsMaterialized)
                val firstRowModifier = A0.d_2.R(base, 1.0f)
                val tinySpacing = 4f
                val firstRowPolicy = F.d0_2.a(F.i_2.h(tinySpacing), centerVertically, composer, 54)
                val firstRowKey = composer.T
                val firstRowHash = (firstRowKey xor (firstRowKey ushr 32)).toInt()
                val firstRowLocals = composer.l()
                val firstRowMaterialized = r0.a_2.c(composer, firstRowModifier)
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                f0.b_2.z(setMeasurePolicy, composer, firstRowPolicy)
                f0.b_2.z(setLocals, composer, firstRowLocals)
                if (composer.S || composer.P() != firstRowHash) {
                    o1.i_2.u(firstRowHash, composer, firstRowHash, setHash)
                }
                f0.b_2.z(setModifier, composer, firstRowMaterialized)
                val buttonModifier = A0.d_2.R(base, 1.0f)
                val buttonStyle = typography.l
                // Series buttons get spacing of 6; all others use F.i_2.d.
                val buttonArrangement: F.f_2 = if (isSeries) F.i_2.h(6f) else F.i_2.d
                val buttonPadding = F.Z_2(tinySpacing, smallSpacing, tinySpacing, smallSpacing)
                val downloadText = a.a_2.P(2131886216, composer)
                val downloadIcon: Int? = 2131230857
                composer.a0(-1633490746)
                val itemBits = dirty and 0x1c00
                val callbackBits = dirty and 0x70000
                // The download wrapper is rebuilt when item (slot value 2048) or onDownloadClick
                // (131072) changed.
                val downloadInvalid = (itemBits == 2048) or (callbackBits == 131072)
                var rememberedDownload = composer.P()
                val empty = f0.m_2.a
                if (downloadInvalid || rememberedDownload === empty) {
                    rememberedDownload = d6.e_2(item, onDownloadClick, 0)
                    composer.l0(rememberedDownload)
                }
                val onDownload = rememberedDownload as U7.a_2
                composer.p(false)
                F8.g_2.a(downloadText, buttonModifier, false, false, isSeries, cardRadius, 0.0f, buttonPadding,
                    buttonArrangement, null, 0.0f, buttonStyle, accent, textColor, downloadIcon, null, onDownload, composer,
                    ((dirty shl 12) and 0xe000) or 0xc30000, 3456, 34380)
                val copyIcon = W7.a_2.I(2131231214, composer, 0)
                val iconTint = M5.a_2.h
                val copyBackground = androidx.compose.foundation.a_2.b(base, y0.s_2.b(0.35f, accent), N.e_2.a(smallSpacing))
                val iconBoxSize = 30f
                val copySized = androidx.compose.foundation.layout.c_2.k(copyBackground, iconBoxSize)
                val iconPadding = 3f
                val copyModifier = androidx.compose.foundation.layout.b_2.h(copySized, iconPadding)
                composer.a0(-1746271574)
                // The copy wrapper depends on item, clipboard and context, and a change in any of
                // them rebuilds it.
                val copyInvalid = (itemBits == 2048) or composer.h(clipboard) or composer.h(context)
                var rememberedCopy = composer.P()
                if (copyInvalid || rememberedCopy === empty) {
                    rememberedCopy = d6.h(item, clipboard, context, 0)
                    composer.l0(rememberedCopy)
                }
                val onCopy = rememberedCopy as U7.a_2
                composer.p(false)
                c0.e0_2.a(copyIcon, "", r2.d_2.t(copyModifier, 0.0f, null, onCopy, composer, 0, 31), iconTint, composer, 3120, 0)
                composer.p(true)
                composer.a0(-1816183058)
                // Only series get the second row. Its callbacks use tag 1 where the first row's
                // use 0.
                if (isSeries) {
                    val secondRowModifier = A0.d_2.R(base, 1.0f)
                    val secondRowPolicy = F.d0_2.a(F.i_2.h(tinySpacing), centerVertically, composer, 54)
                    val secondRowKey = composer.T
                    val secondRowHash = (secondRowKey xor (secondRowKey ushr 32)).toInt()
                    val secondRowLocals = composer.l()
                    val secondRowMaterialized = r0.a_2.c(composer, secondRowModifier)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(setMeasurePolicy, composer, secondRowPolicy)
                    f0.b_2.z(setLocals, composer, secondRowLocals)
                    if (composer.S || composer.P() != secondRowHash) {
                        o1.i_2.u(secondRowHash, composer, secondRowHash, setHash)
                    }
                    f0.b_2.z(setModifier, composer, secondRowMaterialized)
                    val secondButtonModifier = A0.d_2.R(base, 1.0f)
                    val secondStyle = app.geometry.M_2.a(typography.l, 0L, 0L, null, null, 0L, 0L, null, 16744447)
                    val wideSpacing = 24f
                    val secondPadding = F.Z_2(wideSpacing, headerSpacing, wideSpacing, headerSpacing)
                    val secondText = a.a_2.P(2131886794, composer)
                    val secondColor = M5.a_2.n
                    composer.a0(-1633490746)
                    val secondInvalid = (itemBits == 2048) or (callbackBits == 131072)
                    var rememberedSecond = composer.P()
                    if (secondInvalid || rememberedSecond === empty) {
                        rememberedSecond = d6.e_2(item, onDownloadClick, 1)
                        composer.l0(rememberedSecond)
                    }
                    val onSecond = rememberedSecond as U7.a_2
                    composer.p(false)
                    F8.g_2.a(secondText, secondButtonModifier, false, false, true, cardRadius, 0.0f, secondPadding, null, null,
                        0.0f, secondStyle, secondColor, accent, null, null, onSecond, composer, 12804096, 3456, 51020)
                    val secondCopyIcon = W7.a_2.I(2131231214, composer, 0)
                    val secondCopyModifier = androidx.compose.foundation.layout.b_2.h(
                        androidx.compose.foundation.layout.c_2.k(
                            androidx.compose.foundation.a_2.b(base, y0.s_2.b(0.35f, accent), N.e_2.a(smallSpacing)),
                            iconBoxSize), iconPadding)
                    composer.a0(-1746271574)
                    val itemChanged = itemBits == 2048
                    val secondCopyInvalid = composer.h(clipboard) or itemChanged or composer.h(context)
                    var rememberedSecondCopy = composer.P()
                    if (secondCopyInvalid || rememberedSecondCopy === empty) {
                        rememberedSecondCopy = d6.h(item, clipboard, context, 1)
                        composer.l0(rememberedSecondCopy)
                    }
                    val onSecondCopy = rememberedSecondCopy as U7.a_2
                    composer.p(false)
                    c0.e0_2.a(secondCopyIcon, "", r2.d_2.t(secondCopyModifier, 0.0f, null, onSecondCopy, composer, 0, 31),
                        iconTint, composer, 3120, 0)
                    composer.p(true)
                }
                S8.b_2.A(composer, false, true, true)
                resolvedModifier = base
            }
            composer.t()?.d = d6.c_2(isSeries, quality, size, item, resolvedModifier, onDownloadClick, changed, 0)
        }

        @JvmStatic
        fun DownloadSection(downloads: List<*>?, title: String?, onDownloadClick: U7.d_2, composer: f0.r_2, changed: Int) {
            composer.c0(1212753645)
            // Only the downloads slot is asked of the composer; the other slots come from changed
            // alone, and title has no slot in the test.
            if ((((if (composer.h(downloads)) 4 else 2) or changed) and 0x83) == 130 && composer.E()) {
                composer.V()
            } else {
                composer.a0(1849434622)
                var rememberedExpanded = composer.P()
                val empty = f0.m_2.a
                if (rememberedExpanded === empty) {
                    // expanded starts false and lasts for the life of this call position.
                    rememberedExpanded = f0.b_2.v(false)
                    composer.l0(rememberedExpanded)
                }
                val expanded = rememberedExpanded as f0.a0
                composer.p(false)
                val isExpanded = expanded.value as Boolean
                composer.a0(5004770)
                var rememberedChange = composer.P()
                if (rememberedChange === empty) {
                    rememberedChange = O0_2(expanded, 10)
                    composer.l0(rememberedChange)
                }
                val onExpandedChange = rememberedChange as U7.d_2
                composer.p(false)
                val widthModifier = androidx.compose.foundation.layout.c_2.o(r0.o_2.a, 140f)
                composer.a0(5004770)
                var rememberedOpen = composer.P()
                if (rememberedOpen === empty) {
                    rememberedOpen = C6.c_2(expanded, 18)
                    composer.l0(rememberedOpen)
                }
                val onOpen = rememberedOpen as U7.a_2
                composer.p(false)
                c0.c0_2.a(isExpanded, onExpandedChange, r2.d_2.t(widthModifier, 0.0f, null, onOpen, composer, 1572870, 31),
                    n0.j_2.e(-1606450173, D6.l(expanded, downloads, onDownloadClick), composer), composer, 3120, 0)
            }
            composer.t()?.d = B.H_2(downloads, title, onDownloadClick, changed, 8)
        }

        @JvmStatic
        fun IconLabel(label: String, iconRes: Int, modifier: r0.r_2?, composer: f0.r_2, changed: Int) {
            composer.c0(-1337902395)
            // 0x180 fixes the modifier slot, so the row always uses r0.o_2.a.
            val dirty = changed or (if (composer.f(label)) 4 else 2) or (if (composer.d(iconRes)) 32 else 16) or 0x180
            val resolvedModifier: r0.r_2?
            if ((dirty and 0x93) == 146 && composer.E()) {
                composer.V()
                resolvedModifier = modifier
            } else {
                val rowPolicy = F.d0_2.a(F.i_2.h(4f), r0.c_2.z, composer, 54)
                val rowKey = composer.T
                val rowHash = ((rowKey ushr 32) xor rowKey).toInt()
                val rowLocals = composer.l()
                val base = r0.o_2.a
                val rowModifier = r0.a_2.c(composer, base)
                val constructor = R0.j_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                f0.b_2.z(R0.j_2.f, composer, rowPolicy)
                f0.b_2.z(R0.j_2.e, composer, rowLocals)
                val setHash = R0.j_2.g
                if (composer.S || composer.P() != rowHash) {
                    o1.i_2.u(rowHash, composer, rowHash, setHash)
                }
                f0.b_2.z(R0.j_2.d, composer, rowModifier)
                // (dirty shr 3) and 0xe passes iconRes's slot on as the first slot of the painter
                // call.
                val icon = W7.a_2.I(iconRes, composer, (dirty shr 3) and 0xe)
                val iconTint = M5.a_2.a
                c0.e0_2.a(icon, "", androidx.compose.foundation.layout.c_2.k(base, 24f), iconTint, composer, 3504, 0)
                p1_2.b(label, null, M5.a_2.j, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                    app.geometry.M_2.a(M5.b_2.a.k, 0L, 0L, g1.t_2.v, null, 0L, 0L, null, 16777211), composer, (dirty and 0xe) or 0x180,
                    3072, 57338)
                composer.p(true)
                resolvedModifier = base
            }
            composer.t()?.d = C6.e_2(label, iconRes, resolvedModifier, changed, 6)
        }

        @JvmStatic
        fun TwoLineLabel(iconRes: Int, title: String?, subtitle: String?, modifier: r0.r_2?, composer: f0.r_2, changed: Int) {
            composer.c0(-2064713501)
            // 0xc00 fixes the modifier slot, and the passed modifier is not applied.
            val dirty = changed or (if (composer.d(iconRes)) 4 else 2) or (if (composer.f(title)) 32 else 16) or
                (if (composer.f(subtitle)) 256 else 128) or 0xc00
            val resolvedModifier: r0.r_2?
            if ((dirty and 0x493) == 1170 && composer.E()) {
                composer.V()
                resolvedModifier = modifier
            } else {
                val columnPolicy = F.p_2.a(F.i_2.h(1f), r0.c_2.C, composer, 54)
                val columnKey = composer.T
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = composer.l()
                val base = r0.o_2.a
                val columnModifier = r0.a_2.c(composer, base)
                val constructor = R0.j_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                f0.b_2.z(R0.j_2.f, composer, columnPolicy)
                f0.b_2.z(R0.j_2.e, composer, columnLocals)
                val setHash = R0.j_2.g
                if (composer.S || composer.P() != columnHash) {
                    o1.i_2.u(columnHash, composer, columnHash, setHash)
                }
                f0.b_2.z(R0.j_2.d, composer, columnModifier)
                c0.e0_2.a(W7.a_2.I(iconRes, composer, dirty and 0xe), "", androidx.compose.foundation.layout.c_2.k(base, 16f),
                    M5.a_2.e, composer, 3504, 0)
                val textColor = M5.a_2.k
                val typography: v1_2 = M5.b_2.a
                p1_2.b(title, null, textColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, typography.o, composer,
                    ((dirty shr 3) and 0xe) or 0x180, 3072, 57338)
                p1_2.b(subtitle, null, M5.a_2.j, 0L, null, 0L, null, 0L, 0, false, 1, 0, typography.l, composer,
                    ((dirty shr 6) and 0xe) or 0x180, 3072, 57338)
                composer.p(true)
                resolvedModifier = base
            }
            composer.t()?.d = A.i_2(iconRes, title, subtitle, resolvedModifier, changed)
        }

        // Expands the secret into the requested number of bytes by chaining HMAC blocks over label and seed.
        @JvmStatic
        fun hmacExpand(secret: SecretKey, label: ByteArray, seed: ByteArray, length: Int): ByteArray {
            // labelAndSeed is label followed by seed. It is the first input to the chain and is
            // also appended to every output block, so changing how it is built changes every byte
            // of the result.
            val labelAndSeed = H7.k_2.F0(label, seed)
            val mac = Mac.getInstance(secret.algorithm)
            // A length below 12 fails this require with IllegalArgumentException before any MAC
            // work. Mac.getInstance runs first, so a key whose algorithm the provider lacks fails
            // with NoSuchAlgorithmException even for a bad length.
            require(length >= 12)
            var result = ByteArray(0)
            var block = labelAndSeed
            // Each round first advances the chain, block = HMAC(block), and then emits HMAC(block
            // || labelAndSeed). With a 32-byte MAC and length 48, two rounds give 64 bytes and
            // copyOf keeps the first 48.
            while (result.size < length) {
                mac.reset()
                mac.init(secret)
                mac.update(block)
                block = mac.doFinal()
                // Keep this order. The chain value from the step above is the prefix of this
                // output block and also the input of the next round's chain step.
                mac.reset()
                mac.init(secret)
                mac.update(block)
                mac.update(labelAndSeed)
                val chunk = mac.doFinal()
                result = H7.k_2.F0(result, chunk)
            }
            // copyOf cuts the whole-block output to exactly length bytes. The result is never
            // longer than requested, even when length is not a multiple of the MAC size.
            return result.copyOf(length)
        }

        @JvmStatic
        fun TitleSubtitleCard(title: String?, subtitle: String?, thumb: String?, modifier: r0.r_2, composer: f0.r_2, changed: Int) {
            composer.c0(-40010538)
            val dirty = changed or (if (composer.f(title)) 4 else 2) or (if (composer.f(subtitle)) 32 else 16) or
                (if (composer.f(thumb)) 256 else 128) or (if (composer.f(modifier)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && composer.E()) {
                composer.V()
            } else {
                val columnPolicy = F.p_2.a(F.i_2.h(4f), r0.c_2.C, composer, 54)
                val columnKey = composer.T
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = composer.l()
                val columnModifier = r0.a_2.c(composer, modifier)
                val constructor = R0.j_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                val setMeasurePolicy = R0.j_2.f
                f0.b_2.z(setMeasurePolicy, composer, columnPolicy)
                val setLocals = R0.j_2.e
                f0.b_2.z(setLocals, composer, columnLocals)
                val setHash = R0.j_2.g
                if (composer.S || composer.P() != columnHash) {
                    o1.i_2.u(columnHash, composer, columnHash, setHash)
                }
                val setModifier = R0.j_2.d
                f0.b_2.z(setModifier, composer, columnModifier)
                val overlayShape = N.e_2.a(0)
                val base = r0.o_2.a
                val thumbSized = androidx.compose.foundation.layout.c_2.k(base, 52f)
                val circle = N.e_2.a
                val thumbModifier = s1.h.e(s7.f_2.d(thumbSized, circle), 1f, M5.a_2.i, circle)
                val thumbPolicy = F.m_2.d(r0.c_2.p, false)
                val thumbKey = composer.T
                val thumbHash = (thumbKey xor (thumbKey ushr 32)).toInt()
                val thumbLocals = composer.l()
                val thumbMaterialized = r0.a_2.c(composer, thumbModifier)
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                f0.b_2.z(setMeasurePolicy, composer, thumbPolicy)
                f0.b_2.z(setLocals, composer, thumbLocals)
                if (composer.S || composer.P() != thumbHash) {
                    o1.i_2.u(thumbHash, composer, thumbHash, setHash)
                }
                f0.b_2.z(setModifier, composer, thumbMaterialized)
                // (dirty shr 6) and 0xe passes thumb's slot on to the image call.
                m4.t_2.c(thumb, "", s7.f_2.d(androidx.compose.foundation.layout.c_2.k(base, 90f), circle), P0.i_2.a, composer,
                    ((dirty shr 6) and 0xe) or 0x180030, 4024)
                F.m_2.a(s6.q_2.n(androidx.compose.foundation.layout.c_2.c, overlayShape, E0.e_2(15f, 12f, 40f, y0.s_2.b)),
                    composer, 0)
                composer.p(true)
                val textColor = M5.a_2.k
                val typography: v1_2 = M5.b_2.a
                p1_2.b(title, null, textColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, typography.l, composer,
                    (dirty and 0xe) or 0x180, 3072, 57338)
                p1_2.b(subtitle, null, M5.a_2.j, 0L, null, 0L, null, 0L, 0, false, 1, 0, typography.o, composer,
                    ((dirty shr 3) and 0xe) or 0x180, 3072, 57338)
                composer.p(true)
            }
            composer.t()?.d = A6.f_2(title, subtitle, thumb, modifier, changed)
        }

        @JvmStatic
        fun BackHandler(enabled: Boolean, onBack: U7.f_2, composer: f0.r_2, changed: Int) {
            composer.c0(-642000585)
            // Slots already fixed in changed (bits 6 or 0x30) are taken as given; only the others
            // are asked of the composer.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.g(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onBack)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.E()) {
                composer.V()
            } else {
                val currentOnBack = f0.b_2.y(onBack, composer)
                var rememberedScope = composer.P()
                val empty = f0.m_2.a
                if (rememberedScope === empty) {
                    val coroutineScope = f0.b_2.m(composer)
                    val holder = f0.A_2(coroutineScope)
                    composer.l0(holder)
                    rememberedScope = holder
                }
                val scope = (rememberedScope as f0.A_2).p
                var rememberedCallback = composer.P()
                // The callback object is created once, with the first enabled value. Later values
                // of enabled reach it only through the effect keyed below.
                if (rememberedCallback === empty) {
                    val value = currentOnBack.value as U7.f_2
                    val newCallback = e.k_2(enabled)
                    rememberedCallback = newCallback
                    newCallback.d = scope
                    newCallback.e = value
                    composer.l0(rememberedCallback)
                }
                val callback = rememberedCallback as e.k_2
                // d and e are refreshed whenever the latest onBack or the scope differs, without
                // creating a new callback. The registration keyed on the callback therefore stays
                // in place.
                val callbackInvalid = composer.f(currentOnBack.value as U7.f_2) or composer.f(scope)
                val rememberedMarker = composer.P()
                if (callbackInvalid || rememberedMarker === empty) {
                    callback.e = currentOnBack.value as U7.f_2
                    callback.d = scope
                    composer.l0(Unit)
                }
                val effectKey: Boolean = enabled
                // The effect is rebuilt when enabled changed (slot value 4) or the callback
                // instance changes.
                val effectInvalid = ((dirty and 0xe) == 4) or composer.h(callback)
                var rememberedEffect = composer.P()
                if (effectInvalid || rememberedEffect === empty) {
                    rememberedEffect = e.l(callback, enabled, null)
                    composer.l0(rememberedEffect)
                }
                f0.b_2.f(rememberedEffect as U7.f_2, composer, effectKey)
                // There is no fallback when no dispatcher owner is provided; this throws
                // IllegalStateException.
                val owner = e.h.a(composer)
                    ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                val dispatcher = owner.a()
                val lifecycleOwner = composer.j(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.w_2
                // Registration is redone when the dispatcher, the lifecycle owner or the callback
                // changes.
                val disposableInvalid = composer.h(dispatcher) or composer.h(lifecycleOwner) or composer.h(callback)
                var rememberedDisposable = composer.P()
                if (disposableInvalid || rememberedDisposable === empty) {
                    rememberedDisposable = d0.a_2(dispatcher, lifecycleOwner, callback, 2)
                    composer.l0(rememberedDisposable)
                }
                f0.b_2.d(lifecycleOwner, dispatcher, rememberedDisposable as U7.d_2, composer)
            }
            composer.t()?.d = e.d_2(enabled, onBack, changed, 1)
        }

        @JvmStatic
        fun showDownloads(list: List<DlBoxDto>, onItemClick: U7.d_2, composer: f0.r_2) {
            MovieDownloadList(list, onItemClick, composer, 0)
        }

        @JvmStatic
        fun showMergedSeasons(list: List<DlBoxDto>, onItemClick: U7.d_2, composer: f0.r_2) {
            MergedSeasonList(list, onItemClick, composer, 0)
        }

        @JvmStatic
        fun showIconLabel(resId: Int, composer: f0.r_2, label: String) {
            IconLabel(label, resId, null, composer, 0)
        }

        // Waits for a main-pass pointer event in which every change satisfies the check.
        @JvmStatic
        suspend fun awaitMainDispatch(scope: L0.L_2): L0.m_2 {
            var event = scope.d(L0.n_2.Main)
            while (true) {
                val changes = event.a as List<*>
                val size = changes.size
                var index = 0
                var allPassed = true
                // An empty change list passes at once. Otherwise the first failing change discards
                // the whole event, and the next Main-pass event is awaited.
                while (index < size) {
                    if (!L0.t_2.a(changes[index] as L0.u_2)) {
                        allPassed = false
                        break
                    }
                    index++
                }
                if (allPassed) {
                    return event
                }
                event = scope.d(L0.n_2.Main)
            }
        }

        @JvmStatic
        suspend fun processVelocityUpdate(
            scope: L0.L_2,
            observer: E2.f_2,
            clickCounter: B2.j_2,
            downEvent: L0.m_2
        ) {
            val singleClick: f1_2 = D_2.d
            val viewConfiguration = clickCounter.r as S0.k1_2
            val previous = clickCounter.s as L0.u_2?
            val change = (downEvent.a as List<*>)[0] as L0.u_2
            // A down joins the current click run only if it arrives within viewConfiguration.a()
            // of the previous down and lies within slop of it; otherwise the count restarts at 1.
            // For example, a previous down at 1000, this one at 1200, a() of 300 and a short move
            // take the count from 1 to 2.
            if (previous != null && change.b - previous.b < viewConfiguration.a()) {
                val type = previous.i
                // The slop is multiplied by B.E_2.a when the previous pointer's type is 2.
                // Distance is measured from the previous down, not from the first down of the run.
                val slop = if (type == 2) viewConfiguration.f() * B.E_2.a else viewConfiguration.f()
                if (x0.a_2.c(x0.a_2.e(previous.c, change.c)) < slop) {
                    clickCounter.q++
                } else {
                    clickCounter.q = 1
                }
            } else {
                clickCounter.q = 1
            }
            // The current change becomes the reference for the next down, whether or not the run
            // continued.
            clickCounter.s = change
            val firstChange = (downEvent.a as List<*>)[0] as L0.u_2
            val clickCount = clickCounter.q
            // One click uses singleClick, two use D_2.e, and three or more use D_2.f.
            val adjustment: f1_2 = if (clickCount != 1) {
                if (clickCount != 2) D_2.f else D_2.e
            } else {
                singleClick
            }
            val position = firstChange.c
            val state = observer.s as k0_2
            val started: Boolean
            // Selection starts only when state.j() holds, the text is not empty and state.d?.d()
            // is non-null. Otherwise the method returns early, and observer.e() does not run.
            if (state.j() && state.m().a.q.length != 0 && state.d?.d() != null) {
                val focusRequester = state.l_2
                if (focusRequester != null) {
                    w0.o_2.b(focusRequester)
                }
                state.o = position
                // state.o already holds the new position and state.t is reset to -1 before
                // observer.g computes the range.
                state.t = -1
                state.h(true)
                val range = observer.g(state.m(), state.o, true, adjustment)
                // Two or more clicks also record the range in observer.r and set observer.q.
                if (clickCount >= 2) {
                    observer.q = true
                    observer.r = app.geometry.L_2(range)
                }
                started = true
            } else {
                started = false
            }
            if (!started) {
                return
            }
            val consumeDrag = kotlin.jvm.internal.y_2()
            // Only runs of two or more clicks consume the pointer changes left after the drag.
            consumeDrag.p = !adjustment.equals(singleClick)
            val pointerId = firstChange.a
            val dragged = B.E_2.c(scope, pointerId, A6.h(observer, adjustment, consumeDrag, 12))
            // When the drag ended normally and consumption applies, a() is called on every pending
            // change for which L0.t_2.b holds.
            if (dragged && consumeDrag.p) {
                val changes = scope.u.H.a as List<*>
                val size = changes.size
                for (index in 0 until size) {
                    val pending = changes[index] as L0.u_2
                    if (L0.t_2.b(pending)) {
                        pending.a()
                    }
                }
            }
            observer.e()
        }

        @JvmStatic
        suspend fun awaitCancellable(scope: L0.L_2, observer: O.q0_2, downEvent: L0.m_2) {
            try {
                val down = H7.l.p0(downEvent.a as List<*>) as L0.u_2
                // When no long press arrives, this returns silently and no observer callback runs.
                val longPress = B.E_2.b(scope, down.a) as L0.u_2? ?: return
                val position = longPress.c
                val viewConfiguration = scope.g()
                val type = down.i
                val slop = if (type == 2) viewConfiguration.f() * B.E_2.a else viewConfiguration.f()
                // A long press that moved at least slop from the down is dropped without any
                // observer callback. The slop is scaled by B.E_2.a for pointer type 2.
                if (!(x0.a_2.c(x0.a_2.e(down.c, position)) < slop)) {
                    return
                }
                observer.a(position)
                // observer.a has already run at this point, so the gesture ends with b() when
                // completed and with onCancel() otherwise.
                val completed = B.E_2.c(scope, longPress.a, O.g0_2(observer, 1))
                if (completed) {
                    val changes = scope.u.H.a as List<*>
                    val size = changes.size
                    for (index in 0 until size) {
                        val pending = changes[index] as L0.u_2
                        if (L0.t_2.b(pending)) {
                            pending.a()
                        }
                    }
                    observer.b()
                    return
                }
                observer.onCancel()
            } catch (e: CancellationException) {
                observer.onCancel()
                throw e
            }
        }

        @JvmStatic
        fun collectNodes(writer: K0_2, startNode: Int?, group: Int, parentGroup: Int?): List<Any?> {
            var node: Any? = startNode
            // When writer.w is set or writer.p() is 0, nothing is collected and the shared
            // H7.r_2.p is returned.
            if (!writer.w && writer.p() != 0) {
                val collector: J.C_2 = q0.h(writer)
                var parent: Int
                if (parentGroup != null) {
                    parent = parentGroup
                } else {
                    parent = writer.v_3
                    // With no parentGroup and a negative v_3, the parent is looked up with D()
                    // from group.
                    if (parent < 0) {
                        parent = writer.D(writer.b, group)
                    }
                }
                // With no startNode, node starts at writer.i minus the M() offset of the group.
                // The b of any u.E_2 stored for group in writer.s is added, or 0 when there is
                // none.
                if (startNode == null) {
                    val offset = writer.i - writer.M(writer.b, writer.r(group))
                    val slots = writer.s
                    val extra = (slots?.b(group) as u.E_2?)?.b ?: 0
                    node = offset + extra
                }
                var current = group
                while (current >= 0) {
                    collector.n(writer.N(current), node)
                    // The node for the next level up is b() of the current group.
                    node = writer.b(current)
                    if (parent >= 0) {
                        val next = writer.D(writer.b, parent)
                        current = parent
                        parent = next
                        continue
                    }
                    current = parent
                }
                return collector.p as ArrayList<Any?>
            }
            return H7.r_2.p
        }

        @JvmStatic
        fun toByteExact(value: Long): Byte {
            // value shr 8 is zero only for 0..255. A negative input keeps its sign bits under the
            // arithmetic shift and fails, and so does 256.
            j_2.C(value shr 8 == 0L, "out of range: %s", value)
            // 128..255 wrap to negative bytes; 200 becomes -56. A reader that wants the unsigned
            // value back must apply and 0xff.
            return value.toInt().toByte()
        }

        @JvmStatic
        fun getContentType(message: h7.v_2): h7.h? {
            val headers = message.a()
            val value = headers.i("Content-Type")
            if (value != null) {
                // A missing header returns null without parsing anything.
                return j_2.a0(value)
            }
            return null
        }
    }
}
