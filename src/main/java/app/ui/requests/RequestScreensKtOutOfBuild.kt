/*
 * Gathers standalone helpers for Compose drawing, text spans, drag events, date parsing, file
 * entries and view translation. packFloats, halveBothFloats and getDragPosition share one layout,
 * with the first value in the high 32 bits and the second in the low 32, so each can read what the
 * others produce. parseDateToMillis splits its input with findTokenEnd and fills each date field
 * from the first matching token. deleteRecursively walks a directory's children depth first, and
 * applyViewTranslations hands each translated text to a semantics callback.
 */
package app.ui.requests

import B.D0_2
import B.H_2
import B.O0_2

import F.S_2
import F.d0_2
import F.p_2

import X.w_2

import Z.P_2

import android.content.res.Configuration
import android.net.Uri
import android.text.SpannableStringBuilder
import android.util.LongSparseArray
import android.view.DragEvent
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import c0.c0_2
import c0.p1_2
import c0.x0_2

import c8.l

import com.lanterex.data.api.user.MyRequestItemDto

import app.feed.s_2

import f0.a0
import f0.m_2

import g2.z_2

import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import m4.t_2

import r0.o_2
import r0.r_2

import app.panel.q_2
import app.panel.x_2

import y0.n_2

// Spacer that draws its content through a draw-behind modifier.
fun Canvas(modifier: r_2, onDraw: U7.d_2, composer: f0.r_2, changed: Int) {
    composer.c0(-932836462)
    // The mask ORs changed with 4 or 2 from composer.f(modifier) and 32 or 16 from
    // composer.h(onDraw). With changed 0 and both calls false it is 18, so (18 and 0x13) equals 18
    // and S gets false as its second argument.
    val dirty = (if (composer.f(modifier)) 4 else 2) or changed or (if (composer.h(onDraw)) 32 else 16)
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        F.d_2.c(composer, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = A.e_2(modifier, onDraw, changed, 16)
    }
}

fun packFloats(first: Float, second: Float): Long {
    // Raw bits keep NaN payloads unchanged. The mask stops a negative second value, which toLong
    // would sign-extend, from filling the top 32 bits with ones. Example: packFloats(1f, 2f) is
    // 0x3F800000_40000000.
    return (java.lang.Float.floatToRawIntBits(first).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(second).toLong() and 0xFFFFFFFFL)
}

fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
    // Of the spans of this class touching the range, only those with exactly this start, end and
    // flags 33 are removed. Repeated calls therefore leave one such span rather than a stack, and
    // spans with other bounds or flags stay.
    for (existing in builder.getSpans(start, end, span.javaClass)) {
        if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == 33) {
            builder.removeSpan(existing)
        }
    }
    builder.setSpan(span, start, end, 33)
}

/**
 * Returns the first index below limit whose class equals !invert, or limit if there is none. The
 * class covers digits, ASCII letters, ':', control characters other than tab, and chars from
 * U+007F up; spaces, commas, '-' and other punctuation separate tokens. In "Wed, 09", starting at
 * 1 with invert true it returns 3, the comma.
 */
fun findTokenEnd(startIndex: Int, limit: Int, input: String, invert: Boolean): Int {
    var index = startIndex
    while (index < limit) {
        val ch = input[index]
        val dateCharacter = (ch < ' ' && ch != '\t') || ch >= '\u007f' || ('0' <= ch && ch < ':') ||
            ('a' <= ch && ch < '{') || ('A' <= ch && ch < '[') || ch == ':'
        if (dateCharacter == !invert) {
            return index
        }
        index++
    }
    return limit
}

/**
 * A FileNotFoundException from z ends the call quietly; in a nested call the parent still calls k
 * on that child.
 */
fun deleteRecursively(fileSystem: K8.o_2, directory: K8.x_2) {
    val children = try {
        fileSystem.z(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    var firstError: IOException? = null
    // When F(child).c is true, the child's own entries are handled before k runs on it. Only the
    // first IOException is kept and thrown after every child was tried; later ones are dropped.
    for (item in children) {
        val child = item as K8.x_2
        try {
            if (fileSystem.F(child).c) {
                deleteRecursively(fileSystem, child)
            }
            fileSystem.k(child)
        } catch (e: IOException) {
            if (firstError == null) {
                firstError = e
            }
        }
    }
    if (firstError != null) {
        throw firstError
    }
}

/**
 * An entry is skipped as soon as any step below yields null, so missing responses, text, nodes,
 * actions or callbacks never end the loop.
 */
fun applyViewTranslations(owner: t0.c_2, responses: LongSparseArray<*>) {
    val size = responses.size()
    for (index in 0 until size) {
        val key = responses.keyAt(index)
        val response = responses.get(key) as ViewTranslationResponse?
        if (response != null) {
            val translated: TranslationResponseValue? = S0.k_2.m(response)
            if (translated != null) {
                val text = translated.text
                if (text != null) {
                    // toInt keeps only the key's low 32 bits.
                    val node = owner.e().b(key.toInt()) as Z0.o_2?
                    if (node != null) {
                        val semanticsNode = node.a
                        if (semanticsNode != null) {
                            val config = semanticsNode.d
                            val actionKey = Z0.i_2.k
                            val action = config.p.g(actionKey) as Z0.a_2?
                            if (action != null) {
                                val callback = action.b as U7.d_2?
                                if (callback != null) {
                                    callback.invoke(c1.g_2(text.toString()))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Example: 0x3F800000_40000000, which is (1f, 2f), becomes 0x3F000000_3F800000, which is (0.5f,
 * 1f).
 */
fun halveBothFloats(packed: Long): Long {
    return packFloats(java.lang.Float.intBitsToFloat((packed shr 32).toInt()) / 2.0f, java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt()) / 2.0f)
}

fun getDragPosition(dragAndDropEvent: m3.c_2): Long {
    val dragEvent = dragAndDropEvent.q as DragEvent
    return (java.lang.Float.floatToRawIntBits(dragEvent.x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(dragEvent.y).toLong() and 0xFFFFFFFFL)
}

/**
 * Every branch requires its field to still be -1, so each field takes only the first token that
 * matches it. matches() on the region needs the whole token to fit the pattern.
 */
fun parseDateToMillis(limit: Int, input: String): Long {
    var position = findTokenEnd(0, limit, input, false)
    val matcher = u8.k_2.n.matcher(input)
    var year = -1
    var hour = -1
    var dayOfMonth = -1
    var month = -1
    var minute = -1
    var second = -1
    while (position < limit) {
        val tokenEnd = findTokenEnd(position + 1, limit, input, true)
        matcher.region(position, tokenEnd)
        if (hour == -1 && matcher.usePattern(u8.k_2.n).matches()) {
            hour = matcher.group(1).toInt()
            minute = matcher.group(2).toInt()
            second = matcher.group(3).toInt()
        } else if (dayOfMonth == -1 && matcher.usePattern(u8.k_2.m).matches()) {
            dayOfMonth = matcher.group(1).toInt()
        } else {
            val monthPattern = u8.k_2.l
            if (month == -1 && matcher.usePattern(monthPattern).matches()) {
                val monthName = matcher.group(1).lowercase(Locale.US)
                // Month index is the position of the name inside the pattern text
                month = l.D0(monthPattern.pattern(), monthName, 0, false, 6) / 4
            } else if (year == -1 && matcher.usePattern(u8.k_2.k).matches()) {
                year = matcher.group(1).toInt()
            }
        }
        // tokenEnd + 1 steps over the separator, and findTokenEnd then skips any further
        // separators to the next token start or to limit.
        position = findTokenEnd(tokenEnd + 1, limit, input, false)
    }
    // Two-digit years expand, so 94 becomes 1994 and 21 becomes 2021; a year never found stays -1
    // and fails the check below.
    if (70 <= year && year < 100) {
        year += 1900
    }
    if (year >= 0 && year < 70) {
        year += 2000
    }
    require(year >= 1601)
    require(month != -1)
    require(1 <= dayOfMonth && dayOfMonth < 32)
    require(hour >= 0 && hour < 24)
    require(minute >= 0 && minute < 60)
    require(second >= 0 && second < 60)
    val calendar: Calendar = GregorianCalendar(v8.e_2.a)
    // Non-lenient, so a day past the month's end makes timeInMillis throw instead of rolling over.
    calendar.isLenient = false
    calendar.set(Calendar.YEAR, year)
    // Calendar months start at 0, so the parsed month is treated as 1-based.
    calendar.set(Calendar.MONTH, month - 1)
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
    calendar.set(Calendar.HOUR_OF_DAY, hour)
    calendar.set(Calendar.MINUTE, minute)
    calendar.set(Calendar.SECOND, second)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

/**
 * A scale of exactly 1 returns the modifier as is; any other value, NaN included, is passed as
 * both of the first two float arguments.
 */
fun scaleIfNeeded(modifier: r_2, scale: Float): r_2 {
    if (scale == 1.0f && scale == 1.0f) {
        return modifier
    }
    return androidx.compose.ui.graphics.a_2.c(modifier, scale, scale, 0.0f, 0.0f, null, 524284)
}

/**
 * Takes a builder from a(), sets its g from b() and a() of the receiver's v, and returns the
 * builder's result.
 */
fun u8.x_2.withUpdatedZone(): u8.x_2 {
    val builder = this.a()
    val body = this.v
    builder.g = v8.a_2(body.b(), body.a())
    return builder.a()
}
