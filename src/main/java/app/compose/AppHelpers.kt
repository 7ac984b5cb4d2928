/*
 * Collects static helpers around an abstract decoder base whose subclasses supply decodeData and
 * the start, stop, result and error callbacks, with decodeBuffer checking the buffer layout before
 * handing it on. The HTTP helpers write to ktor byte channels. sendRequestHeaders and
 * establishTunnel build a request head with U2.K_2 and end it with CR LF, while writeBodyTo
 * chooses chunked framing by the same Content-Length and Transfer-Encoding test that
 * sendRequestHeaders uses to announce it. Other groups turn text units and locales into Android
 * spans, walk Compose slot tables through reader and writer objects, count clicks and track long
 * presses, and emit small composable layouts. Each layout ends by storing an object built from its
 * own arguments on composer.t(). The one mutable static field, sharedState, is shared by every
 * user of the class.
 */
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

/**
 * Subclasses implement decodeData and the four lifecycle callbacks, while decodeBuffer is the
 * checked entry point that calls decodeData; onComplete and supportsPipelining have defaults that
 * a subclass may override.
 */
abstract class AppHelpers {

    // The buffer must be a plain heap buffer starting at offset zero.
    open fun decodeBuffer(buffer: d3.a_2): q2.L_2 {
        // The three layout conditions are combined into one Boolean for t2.d_2.b before decodeData
        // runs, and decodeData receives both the wrapper and its r field, so an implementation can
        // index data's backing array from zero whenever the check holds.
        val data = buffer.r
        t2.d_2.b(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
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

        // Starts as null and, through @JvmField, is a plain static field; this class adds no
        // synchronization around reads or writes from different threads.
        @JvmField
        var sharedState: F0.f_2? = null

        const val DEFAULT_FLAG_B = 0
        const val DEFAULT_FLAG_C = 0
        const val DEFAULT_FLAG_D = 0
        const val DEFAULT_FLAG_E = 0
        const val DEFAULT_FLAG_F = 0

        @JvmStatic
        fun setContentType(builder: c7.c_2, type: h7.h) {
            // The header set is first given the value through t, then every earlier Content-Type
            // entry is cleared, so the list ends with exactly this one value; a prior "text/plain"
            // is replaced, not joined.
            val headers = builder.c
            val value = type.toString()
            headers.t(value)
            val list = headers.g("Content-Type")
            list.clear()
            list.add(value)
        }

        @JvmStatic
        fun <T> resumeWithException(continuation: K7.c_2<T>, exception: Throwable) {
            // When the failure is an f8.K_2, its p field is reported instead of the wrapper. The
            // continuation is resumed with that failure, and the same throwable is then thrown, so
            // this method never returns normally and a caller must treat the call as terminal.
            var error = exception
            if (error is f8.K_2) {
                error = error.p
            }
            continuation.resumeWith(Result.failure(error))
            throw error
        }

        @JvmStatic
        fun findViewByIdRecursive(view: View, id: Int): View? {
            // The root view itself is never matched. Only its direct children's findViewById
            // results are consulted, in child order, and the first non-null hit wins; each such
            // call searches that child and its subtree. A view that is not a ViewGroup always
            // yields null.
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
            // Groups are stored as five ints each. The int at index*5+3 is added to index to give
            // groupEnd, the first index after this group, so the loop steps from sibling to
            // sibling. A match needs j(index) true, key 206 from i, p equal to f0.s_2.e, and a
            // first slot holding an f0.o_2 whose p equals key. Groups where d(index) holds are
            // searched depth first over index+1 until groupEnd before the next sibling, and null
            // means no match in [start, end).
            val groups = reader.b
            var index = start
            while (index < end) {
                val groupEnd = groups[index * 5 + 3] + index
                if (reader.j(index) && reader.i(index) == 206 && reader.p(groups, index) == f0.s_2.e) {
                    val holder = reader.h(index, 0) as? f0.o_2
                    if (holder != null && holder.p == key) return index
                }
                if (reader.d(index)) {
                    val inner = findTaggedGroupIndex(reader, key, index + 1, groupEnd)
                    if (inner != null) return inner
                }
                index = groupEnd
            }
            return null
        }

        @JvmStatic
        fun getAutofillTypes(contentType: s0.o_2): Array<String> {
            // The cast to s0.f_2 throws ClassCastException for any other s0.o_2, and its b must be
            // a Collection of Strings; the array keeps the collection's iteration order.
            return ((contentType as s0.f_2).b as Collection<String>).toTypedArray()
        }

        @JvmStatic
        fun getUninterruptibly(future: Future<*>): Any? {
            // An interrupt during the wait is remembered and get is retried, so the call only ends
            // with a result or with an exception from future.get such as ExecutionException or
            // CancellationException. The finally block sets the thread's interrupt flag again on
            // every exit path after the wait, so the interrupt is not lost.
            var interrupted = false
            try {
                while (true) {
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                if (interrupted) Thread.currentThread().interrupt()
            }
        }

        @JvmStatic
        fun createInvariantTypeProjection(type: kotlin.jvm.internal.K_2): a8.m_2 =
            a8.m_2(a8.n_2.INVARIANT, type)

        @JvmStatic
        fun allItemsFinished(event: L0.m_2): Boolean {
            // An empty change list gives true, because all is vacuously true. Every element is
            // cast to L0.u_2 and must have i equal to 2, and an element of another type throws.
            return (event.a as List<*>).all { (it as L0.u_2).i == 2 }
        }

        @JvmStatic
        fun advanceToIndex(writer: K0_2, applier: f0.c_2, index: Int) {
            // Each pass calls L, then calls o on the applier only when x holds for the current
            // v_3, then calls j, and re-reads v_3. The loop stops once index lies strictly between
            // v_3 and u_3, or when v_3 and index are both 0. With v_3 = 3 and u_3 = 10, index 5
            // returns at once, while index 3 triggers at least one pass.
            while (true) {
                val parent = writer.v_3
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
            // Dispatch depends on the body's type. k7.d_2 bytes are written from offset 0 for
            // their full length, X6.l content goes through N_2.e, and a k7.e_2 writes itself into
            // output. An f7.b_2 is rejected with IllegalStateException, and any other kind throws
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
            // The type tag from o1.p_2.b is compared with two fixed tags. Under the first tag,
            // density.j0 converts directly unless P() exceeds 1.05; otherwise factor is the value
            // divided by size converted through E, and the result is factor times size. Under the
            // second tag the raw value scales size, so 1.5 with size 20 gives 30. Any other tag
            // gives Float.NaN, and a NaN P() also takes the j0 path because the comparison is
            // false.
            val type = o1.p_2.b(textUnit)
            val factor: Float
            if (o1.q_2.a(type, 4294967296L)) {
                if (!(density.P() > 1.05)) {
                    return density.j0(textUnit)
                }
                val sizeInSp = density.E(size)
                factor = o1.p_2.c(textUnit) / o1.p_2.c(sizeInSp)
            } else {
                if (!o1.q_2.a(type, 8589934592L)) {
                    return Float.NaN
                }
                factor = o1.p_2.c(textUnit)
            }
            return factor * size
        }

        @JvmStatic
        fun setForegroundColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
            // The color 16L adds no span. Any other value is converted by y0.o_2.A, and flag 33
            // goes to setSpan unchanged.
            if (color != 16L) {
                spannable.setSpan(ForegroundColorSpan(y0.o_2.A(color)), start, end, 33)
            }
        }

        @JvmStatic
        fun setFontSizeSpan(spannable: Spannable, fontSize: Long, density: o1.c_2, start: Int, end: Int) {
            // The first tag gives an AbsoluteSizeSpan in pixels (dip false) from density.j0 passed
            // through W7.a_2.N, and the second gives a RelativeSizeSpan using the raw value as a
            // multiplier. Any other tag adds nothing.
            val type = o1.p_2.b(fontSize)
            if (o1.q_2.a(type, 4294967296L)) {
                spannable.setSpan(AbsoluteSizeSpan(W7.a_2.N(density.j0(fontSize)), false), start, end, 33)
                return
            }
            if (o1.q_2.a(type, 8589934592L)) {
                spannable.setSpan(RelativeSizeSpan(o1.p_2.c(fontSize)), start, end, 33)
            }
        }

        @JvmStatic
        fun setLocaleSpan(spannable: Spannable, localeList: j1.b_2?, start: Int, end: Int) {
            // A null list adds no span. From API 24, every entry's a is collected into a Locale
            // array that X.v_2.g and k.t_2.c turn into the span. Earlier releases take a
            // LocaleSpan with one Locale, so an empty list falls back to j1.d_2.a.a().a(), and
            // otherwise localeList.a() supplies it.
            if (localeList != null) {
                val locales = localeList.p as List<*>
                val span: LocaleSpan
                if (Build.VERSION.SDK_INT >= 24) {
                    val mapped = ArrayList<Locale>(H7.m_2.f0(localeList, 10))
                    for (locale in locales) {
                        mapped.add((locale as j1.a_2).a)
                    }
                    val array = mapped.toTypedArray()
                    span = k.t_2.c(X.v_2.g(*array))
                } else {
                    val locale = if (locales.isEmpty()) j1.d_2.a.a().a() else localeList.a()
                    span = LocaleSpan(locale.a)
                }
                spannable.setSpan(span, start, end, 33)
            }
        }

        @JvmStatic
        suspend fun establishTunnel(request: k1_2, output: io.ktor.utils.io.m_2, input: io.ktor.utils.io.m_2) {
            // Writes a CONNECT request whose target and Host header are both m_2.D(url), adds
            // Proxy-Connection Keep-Alive, and copies User-Agent, Proxy-Authenticate and
            // Proxy-Authorization only when the original headers carry them. The bytes 13 and 10
            // (CR LF) end the header block, then the packet is written and c is called on output,
            // and only after that is the reply parsed from input.
            val builder = U2.K_2(26)
            val packet = builder.p as q8.a_2
            val url = request.b as Url
            val headers = request.d as h7.r_2
            val hostWithPort = m_2.D(url)
            builder.k(h7.w_2("CONNECT"), hostWithPort, h7.y_2.f.toString())
            builder.h("Host", hostWithPort)
            builder.h("Proxy-Connection", "Keep-Alive")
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
            packet.M(13.toByte())
            packet.M(10.toByte())
            io.ktor.utils.io.N_2.A(output, packet)
            output.c()
            // A null parse means input ended before a full reply and is reported as an
            // EOFException wrapped in V_2.
            val response = i7.n_2.d(input)
                ?: throw io.ktor.utils.io.V_2(EOFException("Failed to parse CONNECT response: unexpected EOF"))
            response.use {
                // Integer division accepts any status from 200 through 399, because 200/200 and
                // 399/200 both give 1. A status of 199 gives 0 and 407 gives 2, and both throw.
                if (response.s / 200 != 1) {
                    throw IOException("Can not establish tunnel connection")
                }
                // When the reply carries Content-Length, its value parsed as a Long is passed to
                // N_2.g on input before use closes the response. A non-numeric value throws
                // NumberFormatException.
                val contentLength = response.p.a("Content-Length")
                if (contentLength != null) {
                    io.ktor.utils.io.N_2.g(input, contentLength.toString().toLong())
                }
            }
        }

        @JvmStatic
        fun getResourceIdFromAttr(context: Context, attr: Int): Int {
            // The one-element attribute array makes index 0 the only entry. The result is -1 when
            // it does not resolve to a resource, and the array is recycled before returning
            // because TypedArray instances are pooled.
            val array: TypedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resourceId = array.getResourceId(0, -1)
            array.recycle()
            return resourceId
        }

        @JvmStatic
        fun toExtractedText(value: h1.x_2): ExtractedText {
            // The whole text is reported: startOffset is 0, partialStartOffset is -1 and
            // partialEndOffset is its length. The selection bounds come from app.geometry.L_2.f
            // and e applied to value.b. flags is 1 only when c8.l.v0 returns false for the text
            // and a newline character, and 0 otherwise.
            val extracted = ExtractedText()
            val text = value.a.q
            extracted.text = text
            extracted.startOffset = 0
            extracted.partialEndOffset = text.length
            extracted.partialStartOffset = -1
            val selection = value.b
            extracted.selectionStart = app.geometry.L_2.f(selection)
            extracted.selectionEnd = app.geometry.L_2.e(selection)
            extracted.flags = if (!c8.l.v0(value.a.q, '\n')) 1 else 0
            return extracted
        }

        @JvmStatic
        fun headersToMultiMap(headers: i7.j_2): LinkedHashMap<String, MutableList<String>> {
            // LinkedHashMap keeps names in first-seen order. list?.add is null only when the name
            // has no list yet, and then a new list from j4.a_2.T holding the value is stored. Two
            // Set-Cookie entries therefore end as one key with both values, in header order.
            val map = LinkedHashMap<String, MutableList<String>>()
            val indices = m_2.K(headers.d.b().b as U7.f_2)
            while (indices.hasNext()) {
                val index = (indices.next() as Number).toInt()
                val name = headers.c(index).toString()
                val value = headers.f(index).toString()
                val list = map[name]
                if (list?.add(value) == null) {
                    map[name] = j4.a_2.T(arrayOf(value))
                }
            }
            return map
        }

        @JvmStatic
        fun swapFloatHalves(packed: Long): Long {
            // Each 32-bit half is read as a signed Int and converted to Float by numeric value,
            // not by reinterpreting its bits, and the float's bit pattern goes back into the same
            // half. For packed = (3L shl 32) or 5, the result holds 0x40400000 (3.0f) high and
            // 0x40A00000 (5.0f) low. Masking the low half with 0xffffffffL stops a negative
            // float's sign extension from overwriting the high half.
            val high = java.lang.Float.floatToRawIntBits((packed shr 32).toInt().toFloat()).toLong()
            return (java.lang.Float.floatToRawIntBits((packed and 0xffffffffL).toInt().toFloat()).toLong() and 0xffffffffL) or
                (high shl 32)
        }

        @JvmStatic
        fun collectAncestors(reader: G0_2, group: Int, startNode: Int?): ArrayList<*> {
            // Walks up from group through q parents until a negative parent ends the loop. Each
            // visited group gives reader.a.h(group) to collector.n together with a node: startNode
            // for the first group, then the a anchor of the child just left. Every ancestor is
            // thus paired with its child's anchor. The p list of the q0.h collector is returned in
            // walk order, innermost first.
            var node: Any? = startNode
            val collector: J.C_2 = q0.h(reader)
            var current = group
            var parent = reader.q(current)
            var anchor = reader.a(current)
            while (current >= 0) {
                collector.n(reader.a.h(current), node)
                if (parent >= 0) {
                    val parentAnchor = reader.a(parent)
                    val grandParent = reader.q(parent)
                    val previousAnchor = anchor
                    anchor = parentAnchor
                    current = parent
                    parent = grandParent
                    node = previousAnchor
                    continue
                }
                current = parent
                node = anchor
            }
            return collector.p as ArrayList<*>
        }

        @JvmStatic
        fun writeBodyTo(request: k1_2, output: io.ktor.utils.io.J_2, context: K7.h) {
            // An f7.b_2 body only gets N_2.c on output and no writer. Otherwise the length comes
            // from the Content-Length header or body.a(). A chunked encoder is set up unless a
            // length is known and Transfer-Encoding is not chunked, which is the test
            // sendRequestHeaders uses to add its chunked header.
            val body = request.e as k7.f_2
            val headers = request.d as h7.r_2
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
            val chunkedWriter = if (contentLength != null && transferEncoding != "chunked") {
                null
            } else {
                val encoder = i7.c_2(output, null)
                val channel = io.ktor.utils.io.m_2()
                io.ktor.utils.io.N_2.t(f8.c0_2.p, context, channel, encoder)
            }
            // With chunking, the body is written into the encoder's channel a, and output is
            // passed on as well; without chunking, the body goes straight into output.
            val writerChannel = chunkedWriter?.a ?: output
            // The writing is handed to io.ktor.client.engine.cio.w_2 through f8.D_2.y, using a
            // context derived with the name cio-client-body-writer. This method is not suspending,
            // so it returns once that call returns.
            f8.D_2.y(f8.D_2.c(context.c0(f8.A_2("cio-client-body-writer"))), null, null,
                io.ktor.client.engine.cio.w_2(request, body, writerChannel, chunkedWriter, output, null), 3)
        }

        @JvmStatic
        suspend fun sendRequestHeaders(
            request: k1_2,
            output: io.ktor.utils.io.J_2,
            overProxy: Boolean,
            closeOnError: Boolean
        ) {
            // chunked is true when neither Content-Length nor body.a() gives a length, or when
            // Transfer-Encoding is already chunked. A body of unknown size with no such headers
            // gives chunked true and later a Transfer-Encoding: chunked line.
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
            val chunked = contentLength == null || transferEncoding == "chunked"
            val expect = headers.e("Expect")
            try {
                // A url with an empty v is rebuilt through h7.E_2 with "/" given to Y6.e_2.N;
                // otherwise the url is used as is.
                val path = if (url.v.isEmpty()) {
                    val urlBuilder = h7.E_2()
                    m_2.X(urlBuilder, url)
                    Y6.e_2.N(urlBuilder, "/")
                    urlBuilder.b()
                } else {
                    url
                }
                // Through a proxy the request line target is path.u; otherwise it is m_2.C(path).
                builder.k(method, if (overProxy) path.u else m_2.C(path), h7.y_2.f.toString())
                if (headers.c.get("Host") == null) {
                    // Host is added only when the caller set none. It is url.p alone when url.x.q
                    // equals url.a(), and m_2.D(url) otherwise.
                    builder.h("Host", if (url.x.q == url.a()) url.p else m_2.D(url))
                }
                val isUpgradeRequest = body is f7.b_2
                if (contentLength != null) {
                    // Content-Length is left out only when the method is in h7.x_2.a and the body
                    // is f7.b_2 at the same time; either condition alone still writes the header.
                    if (!h7.x_2.a.contains(method) || !isUpgradeRequest) {
                        builder.h("Content-Length", contentLength)
                    }
                }
                // U6.q_2.a receives the headers and body together with a D0_2 wrapping the
                // builder, and it adds the remaining header lines through that wrapper.
                U6.q_2.a(headers, body, D0_2(17, builder))
                // The chunked header is added only when chunking was chosen, the caller set no
                // Transfer-Encoding, and the body is not f7.b_2.
                if (chunked && transferEncoding == null && body !is f7.b_2) {
                    builder.h("Transfer-Encoding", "chunked")
                }
                if (expect != null && body !is f7.b_2) {
                    builder.h("Expect", expect)
                }
                packet.M(13.toByte())
                packet.M(10.toByte())
                io.ktor.utils.io.N_2.A(output, packet)
                output.c()
            } catch (cause: Throwable) {
                // On any failure, output is closed through e only when closeOnError is set, and
                // the original throwable, cancellation included, is rethrown in both cases.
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
        fun DownloadSection(downloads: List<*>?, title: String?, onDownloadClick: U7.d_2, composer: f0.r_2, changed: Int) {
            composer.c0(1212753645)
            // The skip test needs bits 0x80 and 0x02 set and bit 0x01 clear. With changed = 0x80
            // and h reporting no change, (2 or 0x80) and 0x83 is 130, so the body is skipped
            // through V whenever composer.E() holds.
            if ((((if (composer.h(downloads)) 4 else 2) or changed) and 0x83) == 130 && composer.E()) {
                composer.V()
            } else {
                composer.a0(1849434622)
                // Each remembered value is read with P and created only when it is the sentinel
                // f0.m_2.a, then stored with l0. The expanded state from f0.b_2.v(false) and the
                // O0_2 and C6.c_2 objects built on it are therefore kept across calls rather than
                // rebuilt.
                var rememberedExpanded = composer.P()
                val empty = f0.m_2.a
                if (rememberedExpanded === empty) {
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
                // c0.c0_2.a receives the expanded flag, the O0_2 callback, a modifier built from
                // 140f with the C6.c_2 callback, and an n0.j_2.e block holding expanded, downloads
                // and onDownloadClick.
                c0.c0_2.a(isExpanded, onExpandedChange, r2.d_2.t(widthModifier, 0.0f, null, onOpen, composer, 1572870, 31),
                    n0.j_2.e(-1606450173, D6.l(expanded, downloads, onDownloadClick), composer), composer, 3120, 0)
            }
            // When t() returns an object, its d is set to a B.H_2 built from the same four
            // arguments; when t() is null, nothing is stored.
            composer.t()?.d = B.H_2(downloads, title, onDownloadClick, changed, 8)
        }

        @JvmStatic
        fun IconLabel(label: String, iconRes: Int, modifier: r0.r_2?, composer: f0.r_2, changed: Int) {
            composer.c0(-1337902395)
            // label contributes 4 or 2, iconRes contributes 32 or 16, and 0x180 is always set.
            // With changed 0 and neither f nor d reporting a change, dirty is 0x192 and dirty and
            // 0x93 is 146, so the body is skipped through V when composer.E() holds.
            val dirty = changed or (if (composer.f(label)) 4 else 2) or (if (composer.d(iconRes)) 32 else 16) or 0x180
            val resolvedModifier: r0.r_2?
            if ((dirty and 0x93) == 146 && composer.E()) {
                composer.V()
                // Only the skip path keeps the caller's modifier. The drawing path sets
                // resolvedModifier to r0.o_2.a, so the object stored at the end then carries that
                // value instead of the argument.
                resolvedModifier = modifier
            } else {
                val rowPolicy = F.d0_2.a(F.i_2.h(4f), r0.c_2.z, composer, 54)
                val rowKey = composer.T
                // The hash folds composer.T's high 32 bits into its low ones: T =
                // 0x0000000100000002 gives 3.
                val rowHash = ((rowKey ushr 32) xor rowKey).toInt()
                val rowLocals = composer.l()
                val base = r0.o_2.a
                val rowModifier = r0.a_2.c(composer, base)
                val constructor = R0.j_2.b
                composer.e0()
                // A new node is created through k with R0.j_2.b only when composer.S is true;
                // otherwise o0 is called. The measure policy, locals and modifier are then set
                // through f0.b_2.z, and the hash is written only for a new node or when the
                // remembered value differs.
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
                // The icon gets 24f through c_2.k and the tint M5.a_2.a, the label follows in
                // M5.a_2.j, and p(true) closes the node opened by e0.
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
            // iconRes contributes 4 or 2, title 32 or 16 and subtitle 256 or 128, and 0xc00 is
            // always set. With changed 0 and no change reported, dirty is 0xc92, and dirty and
            // 0x493 is 0x492 = 1170, so the body can be skipped.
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
                // The icon gets 16f and tint M5.a_2.e. The title uses typography.o in M5.a_2.k and
                // the subtitle typography.l in M5.a_2.j, and each call takes its own slice of
                // dirty shifted into the low bits.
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
            // The stored A.i_2 receives resolvedModifier, which is the caller's modifier only on
            // the skip path and r0.o_2.a after the body ran.
            composer.t()?.d = A.i_2(iconRes, title, subtitle, resolvedModifier, changed)
        }

        // Expands the secret into the requested number of bytes by chaining HMAC blocks over label and seed.
        @JvmStatic
        fun hmacExpand(secret: SecretKey, label: ByteArray, seed: ByteArray, length: Int): ByteArray {
            val labelAndSeed = H7.k_2.F0(label, seed)
            val mac = Mac.getInstance(secret.algorithm)
            require(length >= 12)
            var result = ByteArray(0)
            var block = labelAndSeed
            while (result.size < length) {
                mac.reset()
                mac.init(secret)
                mac.update(block)
                block = mac.doFinal()
                mac.reset()
                mac.init(secret)
                mac.update(block)
                mac.update(labelAndSeed)
                val chunk = mac.doFinal()
                result = H7.k_2.F0(result, chunk)
            }
            return result.copyOf(length)
        }

        @JvmStatic
        fun TitleSubtitleCard(title: String?, subtitle: String?, thumb: String?, modifier: r0.r_2, composer: f0.r_2, changed: Int) {
            composer.c0(-40010538)
            // The modifier adds 2048 or 1024 to the three text bits. With changed 0 and no change
            // reported, dirty is 2+16+128+1024 = 1170, which matches the skip mask.
            val dirty = changed or (if (composer.f(title)) 4 else 2) or (if (composer.f(subtitle)) 32 else 16) or
                (if (composer.f(thumb)) 256 else 128) or (if (composer.f(modifier)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && composer.E()) {
                composer.V()
            } else {
                val columnPolicy = F.p_2.a(F.i_2.h(4f), r0.c_2.C, composer, 54)
                val columnKey = composer.T
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = composer.l()
                // Unlike the other two layouts, this one materializes the caller's modifier and
                // applies it to the outer node.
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
                // A second node opens inside the first, using the same constructor, setters and
                // hash rule. Its modifier is built from size 52f, N.e_2.a and s1.h.e with
                // M5.a_2.i. It holds the thumb image at 90f and an F.m_2.a layer built with the
                // shape N.e_2.a(0).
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
                m4.t_2.c(thumb, "", s7.f_2.d(androidx.compose.foundation.layout.c_2.k(base, 90f), circle), P0.i_2.a, composer,
                    ((dirty shr 6) and 0xe) or 0x180030, 4024)
                F.m_2.a(s6.q_2.n(androidx.compose.foundation.layout.c_2.c, overlayShape, E0.e_2(15f, 12f, 40f, y0.s_2.b)),
                    composer, 0)
                // This p(true) closes the inner node, so the title and subtitle are added to the
                // outer node after it, and the second p(true) closes the outer node.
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
            // Each parameter is probed only when the caller left its bits zero in changed: enabled
            // gives 4 or 2 through g, and onBack gives 32 or 16 through h. The body is skipped
            // when dirty and 0x13 is 18, as with dirty 0x12 and composer.E() true.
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
                // The callback's e and d are refreshed from currentOnBack.value and scope whenever
                // f reports a change to either, so the once-remembered e.k_2 keeps pointing at the
                // latest values.
                val currentOnBack = f0.b_2.y(onBack, composer)
                var rememberedScope = composer.P()
                val empty = f0.m_2.a
                if (rememberedScope === empty) {
                    // A coroutine scope from f0.b_2.m is wrapped in f0.A_2 and remembered once,
                    // and its p becomes the callback's d.
                    val coroutineScope = f0.b_2.m(composer)
                    val holder = f0.A_2(coroutineScope)
                    composer.l0(holder)
                    rememberedScope = holder
                }
                val scope = (rememberedScope as f0.A_2).p
                var rememberedCallback = composer.P()
                if (rememberedCallback === empty) {
                    val value = currentOnBack.value as U7.f_2
                    val newCallback = e.k_2(enabled)
                    rememberedCallback = newCallback
                    newCallback.d = scope
                    newCallback.e = value
                    composer.l0(rememberedCallback)
                }
                val callback = rememberedCallback as e.k_2
                val callbackInvalid = composer.f(currentOnBack.value as U7.f_2) or composer.f(scope)
                // This slot stores Unit only as a marker, so the refresh above also runs on the
                // first pass when no change is reported.
                val rememberedMarker = composer.P()
                if (callbackInvalid || rememberedMarker === empty) {
                    callback.e = currentOnBack.value as U7.f_2
                    callback.d = scope
                    composer.l0(Unit)
                }
                val effectKey: Boolean = enabled
                // The effect object is rebuilt when enabled's bits show a change (dirty and 0xe
                // equals 4) or when h reports the callback changed, and f0.b_2.f runs it keyed on
                // enabled.
                val effectInvalid = ((dirty and 0xe) == 4) or composer.h(callback)
                var rememberedEffect = composer.P()
                if (effectInvalid || rememberedEffect === empty) {
                    rememberedEffect = e.l(callback, enabled, null)
                    composer.l0(rememberedEffect)
                }
                f0.b_2.f(rememberedEffect as U7.f_2, composer, effectKey)
                // A missing dispatcher owner throws. The dispatcher and the LocalLifecycleOwner
                // value are then paired with the callback in a d0.a_2, which is rebuilt when any
                // of the three changes.
                val owner = e.h.a(composer)
                    ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                val dispatcher = owner.a()
                val lifecycleOwner = composer.j(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.w_2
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
        fun showIconLabel(resId: Int, composer: f0.r_2, label: String) {
            // Passes changed 0 and a null modifier, so IconLabel probes both arguments itself; the
            // label comes last here but first in IconLabel.
            IconLabel(label, resId, null, composer, 0)
        }

        // Waits for a main-pass pointer event in which every change satisfies the check.
        @JvmStatic
        suspend fun awaitMainDispatch(scope: L0.L_2): L0.m_2 {
            // Events are read from the Main pass repeatedly, and the first one whose changes all
            // satisfy L0.t_2.a is returned; an event with no changes is returned at once.
            var event = scope.d(L0.n_2.Main)
            while (true) {
                val changes = event.a as List<*>
                val size = changes.size
                var index = 0
                var allPassed = true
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
            // q grows only when a previous change exists, the new b is less than
            // viewConfiguration.a() after the previous one, and the positions are closer than the
            // slop, which is multiplied by B.E_2.a when the previous change's i is 2. For example,
            // previous b 100, new b 250 and a() 300, with distance 3 under slop 8, raise q from 1
            // to 2. Any failed test resets q to 1.
            val singleClick: f1_2 = D_2.d
            val viewConfiguration = clickCounter.r as S0.k1_2
            val previous = clickCounter.s as L0.u_2?
            val change = (downEvent.a as List<*>)[0] as L0.u_2
            if (previous != null && change.b - previous.b < viewConfiguration.a()) {
                val type = previous.i
                val slop = if (type == 2) viewConfiguration.f() * B.E_2.a else viewConfiguration.f()
                if (x0.a_2.c(x0.a_2.e(previous.c, change.c)) < slop) {
                    clickCounter.q++
                } else {
                    clickCounter.q = 1
                }
            } else {
                clickCounter.q = 1
            }
            clickCounter.s = change
            val firstChange = (downEvent.a as List<*>)[0] as L0.u_2
            val clickCount = clickCounter.q
            // A count of 1 maps to D_2.d, 2 maps to D_2.e, and 3 or more maps to D_2.f.
            val adjustment: f1_2 = if (clickCount != 1) {
                if (clickCount != 2) D_2.f else D_2.e
            } else {
                singleClick
            }
            val position = firstChange.c
            val state = observer.s as k0_2
            val started: Boolean
            // Work starts only when state.j() holds, the text q is not empty and state.d?.d() is
            // non-null. Otherwise the method returns without calling observer.e.
            if (state.j() && state.m().a.q.length != 0 && state.d?.d() != null) {
                val focusRequester = state.l_2
                if (focusRequester != null) {
                    w0.o_2.b(focusRequester)
                }
                // The state records the down position, sets t to -1 and calls h(true) before
                // observer.g computes a range from that position. From two clicks on, the range is
                // also kept in observer.r, with q set to true.
                state.o = position
                state.t = -1
                state.h(true)
                val range = observer.g(state.m(), state.o, true, adjustment)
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
            // consumeDrag starts true for double and triple clicks. The same holder object is
            // passed to the A6.h callback, so the value tested after B.E_2.c is whatever the
            // holder contains at that point.
            val consumeDrag = kotlin.jvm.internal.y_2()
            consumeDrag.p = !adjustment.equals(singleClick)
            val pointerId = firstChange.a
            val dragged = B.E_2.c(scope, pointerId, A6.h(observer, adjustment, consumeDrag, 12))
            // Only when the drag returns true and the flag is still set does each pending change
            // that passes L0.t_2.b get an a() call.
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
                // The down change is the one H7.l.p0 takes from the event's changes. A null from
                // B.E_2.b, or a position at least the slop away from the down position, returns
                // with no observer call at all; the slop is scaled by B.E_2.a when i is 2.
                val down = H7.l.p0(downEvent.a as List<*>) as L0.u_2
                val longPress = B.E_2.b(scope, down.a) as L0.u_2? ?: return
                val position = longPress.c
                val viewConfiguration = scope.g()
                val type = down.i
                val slop = if (type == 2) viewConfiguration.f() * B.E_2.a else viewConfiguration.f()
                if (!(x0.a_2.c(x0.a_2.e(down.c, position)) < slop)) {
                    return
                }
                // After observer.a, exactly one of b or onCancel follows. b is called when B.E_2.c
                // returns true, after pending changes that pass t_2.b have had a() called.
                observer.a(position)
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
            // When writer.w is set or p() is 0, H7.r_2.p is returned without walking.
            if (!writer.w && writer.p() != 0) {
                val collector: J.C_2 = q0.h(writer)
                var parent: Int
                // The first parent is parentGroup when given, and writer.v_3 otherwise; when that
                // is negative, it is looked up with D on writer.b for group.
                if (parentGroup != null) {
                    parent = parentGroup
                } else {
                    parent = writer.v_3
                    if (parent < 0) {
                        parent = writer.D(writer.b, group)
                    }
                }
                // Without a startNode, the first node is i minus M of the group's r position, plus
                // the b of the u.E_2 that s holds for group, or 0 when there is none. For example,
                // i 10, M 4 and no entry give 6.
                if (startNode == null) {
                    val offset = writer.i - writer.M(writer.b, writer.r(group))
                    val slots = writer.s
                    val extra = (slots?.b(group) as u.E_2?)?.b ?: 0
                    node = offset + extra
                }
                var current = group
                // Each group from group outward is paired with the current node, and then node
                // becomes b of that group, so every parent receives its child's b. The walk stops
                // after the first negative parent.
                while (current >= 0) {
                    collector.n(writer.N(current), node)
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
            // Arithmetic shift makes the test pass only for 0 through 255, because negatives shift
            // to -1 and 256 shifts to 1. A passing 200 becomes the byte -56, since toByte keeps
            // only the low 8 bits.
            j_2.C(value shr 8 == 0L, "out of range: %s", value)
            return value.toInt().toByte()
        }

        @JvmStatic
        fun getContentType(message: h7.v_2): h7.h? {
            val headers = message.a()
            // A present Content-Type value is parsed with j_2.a0; when the header is missing, the
            // result is null.
            val value = headers.i("Content-Type")
            if (value != null) {
                return j_2.a0(value)
            }
            return null
        }
    }
}
