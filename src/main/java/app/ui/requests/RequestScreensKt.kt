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

const val NONE = 0

// Spacer that draws its content through a draw-behind modifier.
fun Canvas(modifier: r_2, onDraw: U7.d_2, composer: f0.r_2, changed: Int) {
    composer.c0(-932836462)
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

/**
 * Shows a header with a toggle button. Below it comes either the request-list states or the
 * new-request form. showMyRequests starts false, so the form is shown first.
 */
fun RequestForm(
    ages: List<*>, isLoading: Boolean, uiModel: s6.j_2, requests: N3.c_2, modifier: r_2, onSubmitResult: U7.h,
    composer: f0.r_2, changed: Int
) {
    composer.c0(218846681)
    // Each argument owns a 3-bit slot above bit 0: ages uses bits 1-3, isLoading 4-6, uiModel 7-9,
    // requests 10-12, modifier 13-15 and onSubmitResult 16-18. The lower code (2, 16, 128, 1024,
    // 65536) is written when the composer check returns false, and the doubled code when it
    // returns true. modifier always gets 0x6000.
    val dirty = changed or (if (composer.h(ages)) 4 else 2) or (if (composer.g(isLoading)) 32 else 16) or
        (if (composer.h(uiModel)) 256 else 128) or (if (composer.h(requests)) 2048 else 1024) or 0x6000 or
        (if (composer.h(onSubmitResult)) 131072 else 65536)
    val usedModifier: r_2
    // 0x12493 selects bit 0 plus the lower-code bit of every slot. 74898 (0x12492) holds only when
    // bit 0 is clear and every slot carries its lower code; modifier's fixed 0x6000 always passes.
    if ((0x12493 and dirty) == 74898 && composer.E()) {
        composer.V()
        usedModifier = modifier
    } else {
        val companion = o_2.a
        val columnModifier = androidx.compose.foundation.layout.b_2.i(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.c(companion, 1.0f), M5.a_2.f, y0.o_2.a
            ), 12f, 8f
        )
        val columnPolicy = p_2.a(F.i_2.c, r0.c_2.B, composer, 0)
        val columnKey = composer.T
        // Folds the 64-bit composer.T into 32 bits; for example, 0x1_00000002 gives 3.
        val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
        val columnLocals = composer.l()
        val columnMaterialized = r0.a_2.c(composer, columnModifier)
        val factory = R0.j_2.b
        composer.e0()
        if (composer.S) {
            composer.k(factory)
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
        f0.b_2.z(setModifier, composer, columnMaterialized)
        F.d_2.c(composer, androidx.compose.foundation.layout.c_2.e(companion, 60f))
        composer.a0(1849434622)
        // The slot holds m_2.a, compared by identity, until a value has been stored with l0. Only
        // then is the flag created, so the same flag survives later passes.
        var showRequestsRemembered = composer.P()
        val empty = m_2.a
        if (showRequestsRemembered === empty) {
            showRequestsRemembered = f0.b_2.v(false)
            composer.l0(showRequestsRemembered)
        }
        val showMyRequests = showRequestsRemembered as a0
        composer.p(false)
        val headerModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
        val headerPolicy = d0_2.a(F.i_2.e, r0.c_2.y, composer, 6)
        val headerKey = composer.T
        val headerHash = (headerKey xor (headerKey ushr 32)).toInt()
        val headerLocals = composer.l()
        val headerMaterialized = r0.a_2.c(composer, headerModifier)
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        f0.b_2.z(setMeasurePolicy, composer, headerPolicy)
        f0.b_2.z(setLocals, composer, headerLocals)
        if (composer.S || composer.P() != headerHash) {
            o1.i_2.u(headerHash, composer, headerHash, setHash)
        }
        f0.b_2.z(setModifier, composer, headerMaterialized)
        val title = a.a_2.P(uiModel.b, composer)
        val typography = M5.b_2.a
        val titleStyle = typography.j
        p1_2.b(title, null, M5.a_2.k, 0L, null, 0L, null, 0L, 0, false, 1, 0, titleStyle, composer, 384, 3072, 57338)
        val buttonTextRes: Int
        if (showMyRequests.value as Boolean) {
            composer.a0(-583072080)
            buttonTextRes = 2131886408
        } else {
            composer.a0(-583070956)
            buttonTextRes = 2131886699
        }
        val buttonText = a.a_2.P(buttonTextRes, composer)
        composer.p(false)
        val buttonTextColor = M5.a_2.j
        val buttonColor = M5.a_2.a
        val buttonStyle = typography.l
        composer.a0(-1633490746)
        // The toggle callback is rebuilt when requests changed, detected either by the 2048 code
        // in its slot or by a fresh composer.h check.
        val requestsFlags = dirty and 0x1c00
        val toggleInvalid = requestsFlags == 2048 || composer.h(requests)
        var toggleRemembered = composer.P()
        if (toggleInvalid || toggleRemembered === empty) {
            toggleRemembered = s_2(requests, showMyRequests, 20)
            composer.l0(toggleRemembered)
        }
        val onToggleClick = toggleRemembered as U7.a_2
        composer.p(false)
        F8.g_2.a(
            buttonText, companion, false, false, false, 0.0f, 0.0f, null, null, null, 0.0f, buttonStyle, buttonColor,
            buttonTextColor, null, null, onToggleClick, composer, 48, 3456, 51196
        )
        composer.p(true)
        F.d_2.c(composer, androidx.compose.foundation.layout.c_2.e(companion, 24f))
        if (showMyRequests.value as Boolean) {
            composer.a0(847226937)
            if (j4.a_2.K(requests)) {
                composer.a0(847262339)
                p1_2.b(
                    "\u062f\u0631\u062e\u0648\u0627\u0633\u062a\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",
                    androidx.compose.foundation.layout.c_2.c(companion, 1.0f), 0L, 0L, null, 0L, n1.k_2(3), 0L, 0,
                    false, 0, 0, null, composer, 54, 0, 130556
                )
                composer.p(false)
            } else if (j4.a_2.L(requests)) {
                composer.a0(-111209249)
                val fillMax: FillElement = androidx.compose.foundation.layout.c_2.c
                val boxPolicy = F.m_2.d(r0.c_2.p, false)
                val boxKey = composer.T
                val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                val boxLocals = composer.l()
                val boxMaterialized = r0.a_2.c(composer, fillMax)
                composer.e0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }
                f0.b_2.z(setMeasurePolicy, composer, boxPolicy)
                f0.b_2.z(setLocals, composer, boxLocals)
                if (composer.S || composer.P() != boxHash) {
                    o1.i_2.u(boxHash, composer, boxHash, setHash)
                }
                f0.b_2.z(setModifier, composer, boxMaterialized)
                x0_2.b(
                    androidx.compose.foundation.layout.a_2.a.a(companion, r0.c_2.t), buttonColor, 0.0f, 0L, 0,
                    composer, 48, 28
                )
                composer.p(true)
                composer.p(false)
            } else if (j4.a_2.I(requests)) {
                composer.a0(847770026)
                val fillMax: FillElement = androidx.compose.foundation.layout.c_2.c
                composer.a0(5004770)
                val listInvalid = requestsFlags == 2048 || composer.h(requests)
                var listRemembered = composer.P()
                if (listInvalid || listRemembered === empty) {
                    listRemembered = w_2(28, requests)
                    composer.l0(listRemembered)
                }
                val listContent = listRemembered as U7.d_2
                composer.p(false)
                J0.c_2.b(fillMax, null, null, null, null, null, false, null, listContent, composer, 6, 510)
                composer.p(false)
            } else {
                composer.a0(848286579)
                composer.p(false)
            }
            composer.p(false)
        } else {
            composer.a0(848306109)
            // The callee's flags are moved slot by slot: isLoading goes from bits 4-6 to 1-3, ages
            // from bits 1-3 to 7-9 (the movies slot), and onSubmitResult from bits 16-18 to 10-12.
            // label gets no bits, so its slot stays zero.
            MediaTypeSelector(
                isLoading, uiModel.e, ages, onSubmitResult, composer,
                ((dirty shr 3) and 0xe) or ((dirty shl 6) and 0x380) or ((dirty shr 6) and 0x1c00)
            )
            composer.p(false)
        }
        composer.p(true)
        // From here on, the restart scope is registered with companion rather than the caller's
        // modifier.
        usedModifier = companion
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = d6.c_2(ages, isLoading, uiModel, requests, usedModifier, onSubmitResult, changed)
    }
}

/**
 * Card for one request: a header with poster, texts and a badge built from request.e, then a
 * divider, then a grid of request.f. onRequestOpenMovieClick is handed to the grid content.
 */
fun MovieRequestCard(request: z6.a_2, modifier: r_2, onRequestOpenMovieClick: U7.d_2, composer: f0.r_2, changed: Int) {
    composer.c0(1694863431)
    // request uses bits 1-3, modifier is fixed at 0x30, and onRequestOpenMovieClick uses bits 7-9.
    val dirty = changed or (if (composer.h(request)) 4 else 2) or 0x30 or
        (if (composer.h(onRequestOpenMovieClick)) 256 else 128)
    val usedModifier: r_2
    if ((dirty and 0x93) == 146 && composer.E()) {
        composer.V()
        usedModifier = modifier
    } else {
        val cardModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.c_2.c, M5.a_2.f, y0.o_2.a
        )
        val largeSpacing = 12f
        val smallSpacing = 8f
        val paddedCard = androidx.compose.foundation.layout.b_2.i(cardModifier, largeSpacing, smallSpacing)
        val columnPolicy = p_2.a(F.i_2.h(largeSpacing), r0.c_2.B, composer, 6)
        val columnKey = composer.T
        val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
        val columnLocals = composer.l()
        val columnMaterialized = r0.a_2.c(composer, paddedCard)
        val factory = R0.j_2.b
        composer.e0()
        if (composer.S) {
            composer.k(factory)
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
        f0.b_2.z(setModifier, composer, columnMaterialized)
        val companion = o_2.a
        val headerModifier = androidx.compose.foundation.layout.b_2.h(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.c(companion, 1.0f), M5.a_2.n, N.e_2.a(largeSpacing)
            ), largeSpacing
        )
        val headerArrangement = F.i_2.h(largeSpacing)
        val centerAlignment = r0.c_2.C
        val headerPolicy = p_2.a(headerArrangement, centerAlignment, composer, 54)
        val headerKey = composer.T
        val headerHash = (headerKey xor (headerKey ushr 32)).toInt()
        val headerLocals = composer.l()
        val headerMaterialized = r0.a_2.c(composer, headerModifier)
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        f0.b_2.z(setMeasurePolicy, composer, headerPolicy)
        f0.b_2.z(setLocals, composer, headerLocals)
        if (composer.S || composer.P() != headerHash) {
            o1.i_2.u(headerHash, composer, headerHash, setHash)
        }
        f0.b_2.z(setModifier, composer, headerMaterialized)
        val posterModifier = androidx.compose.foundation.layout.c_2.k(HorizontalAlignElement(centerAlignment), 80f)
        val roundShape = N.e_2.a
        val shadowedPoster = s7.f_2.d(q_2.j(posterModifier, roundShape, E0.e_2(16f, 0.0f, 62, 0L)), roundShape)
        val accent = M5.a_2.a
        val borderedPoster = s1.h.e(shadowedPoster, 2f, accent, roundShape)
        x_2.a(t_2.g(request.d, composer), "", borderedPoster, null, null, 0.0f, composer, 48, 120)
        val name = request.a
        val nameColor = M5.a_2.e
        val typography = M5.b_2.a
        p1_2.b(name, null, nameColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.k, composer, 384, 0, 65530)
        p1_2.b(request.b, null, accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.k, composer, 384, 0, 65530)
        val description = request.c
        val secondaryColor = M5.a_2.k
        p1_2.b(
            description, null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.k, composer,
            384, 0, 65530
        )
        p1_2.b(
            o1.i_2.l(request.e, " \u0641\u06cc\u0644\u0645  "),
            androidx.compose.foundation.layout.b_2.i(
                androidx.compose.foundation.a_2.b(companion, accent, N.e_2.a(24f)), smallSpacing, 4f
            ), secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.k, composer, 384, 0, 65528
        )
        composer.p(true)
        F8.g_2.e(null, 0.0f, y0.s_2.b(0.35f, accent), composer, 384, 3)
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, which gets 3 columns. Any other
        // value, including undefined, gets 5.
        val columnCount =
            if ((composer.j(AndroidCompositionLocals_androidKt.a) as Configuration).orientation == 1) 3 else 5
        val movies = N3.h.a(request.f, composer)
        val gridCells = I.a_2(columnCount)
        val gridModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
        val verticalArrangement = F.i_2.h(smallSpacing)
        val horizontalArrangement = F.i_2.h(smallSpacing)
        composer.a0(-1633490746)
        // The grid content is rebuilt when movies changes, or when the click slot holds 256, the
        // changed code for onRequestOpenMovieClick.
        val gridInvalid = composer.h(movies) or ((dirty and 0x380) == 256)
        var gridRemembered = composer.P()
        if (gridInvalid || gridRemembered === m_2.a) {
            gridRemembered = D6.d_2(movies, onRequestOpenMovieClick, 5)
            composer.l0(gridRemembered)
        }
        val gridContent = gridRemembered as U7.d_2
        composer.p(false)
        J0.c_2.d(
            gridCells, gridModifier, null, null, verticalArrangement, horizontalArrangement, null, false, null,
            gridContent, composer, 1769520, 924
        )
        composer.p(true)
        usedModifier = companion
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = H_2(request, usedModifier, onRequestOpenMovieClick, changed, 15)
    }
}

/**
 * Shows one request card. The created-at text is reformatted once per distinct dto.j value and
 * then kept in a remembered slot.
 */
fun RequestDetails(dto: MyRequestItemDto, composer: f0.r_2, changed: Int) {
    val rectangle = y0.o_2.a
    var createdAt = dto.j
    composer.c0(-1295938785)
    if (((changed or (if (composer.f(dto)) 4 else 2)) and 3) == 2 && composer.E()) {
        composer.V()
    } else {
        val companion = o_2.a
        val fullWidth = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
        val spacing = 12f
        val background = androidx.compose.foundation.a_2.b(
            s7.f_2.d(fullWidth, N.e_2.a(spacing)), M5.a_2.m, rectangle
        )
        val borderWidth = 1f
        val cardModifier = androidx.compose.foundation.layout.b_2.h(
            s1.h.e(background, borderWidth, M5.a_2.n, N.e_2.a(spacing)), 16f
        )
        val columnPolicy = p_2.a(F.i_2.c, r0.c_2.B, composer, 0)
        val columnKey = composer.T
        val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
        val columnLocals = composer.l()
        val columnMaterialized = r0.a_2.c(composer, cardModifier)
        val columnFactory = R0.j_2.b
        composer.e0()
        if (composer.S) {
            composer.k(columnFactory)
        } else {
            composer.o0()
        }
        f0.b_2.z(R0.j_2.f, composer, columnPolicy)
        f0.b_2.z(R0.j_2.e, composer, columnLocals)
        val columnSetHash = R0.j_2.g
        if (composer.S || composer.P() != columnHash) {
            o1.i_2.u(columnHash, composer, columnHash, columnSetHash)
        }
        f0.b_2.z(R0.j_2.d, composer, columnMaterialized)
        composer.a0(5004770)
        // Only a change in the raw dto.j value triggers reformatting; other changes to dto reuse
        // the stored text.
        val dateChanged = composer.f(createdAt)
        var dateRemembered = composer.P()
        if (dateChanged || dateRemembered === m_2.a) {
            // Null or empty input shows a fixed placeholder instead of a date.
            if (createdAt != null && createdAt.length != 0) {
                try {
                    // Locale.US keeps both the parsed and the printed digits ASCII whatever the
                    // device locale is.
                    val locale = Locale.US
                    // parse reads only a matching prefix, so trailing text after the seconds is
                    // ignored. Unreadable text throws ParseException; the catch then leaves
                    // createdAt as the raw input, and that raw input is what gets stored and
                    // shown.
                    val date: Date? = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).parse(createdAt)
                    if (date != null) {
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        // Converts the Gregorian date into the calendar shown to the user
                        val converted = s1.h.h(
                            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH)
                        )
                        val hour = calendar.get(Calendar.HOUR_OF_DAY)
                        val minute = calendar.get(Calendar.MINUTE)
                        // Hours and minutes are zero-padded to two digits: hour 9 and minute 5
                        // give "09:05".
                        val time = String.format(locale, "%02d:%02d", hour, minute)
                        val year = converted.p
                        val month = l.J0(2, (converted.q as Number).toInt().toString())
                        val day = l.J0(2, (converted.r as Number).toInt().toString())
                        createdAt = "$year/$month/$day - $time"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                createdAt = "\u0646\u0627\u0645\u0634\u062e\u0635"
            }
            // What gets stored is whatever createdAt holds at this point: the formatted text, the
            // raw input after a failure, or the placeholder.
            composer.l0(createdAt)
            dateRemembered = createdAt
        }
        val dateText = dateRemembered as String
        composer.p(false)
        val headerModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
        val spaceBetween = F.i_2.e
        val centerVertically = r0.c_2.z
        val headerPolicy = d0_2.a(spaceBetween, centerVertically, composer, 54)
        val headerKey = composer.T
        val headerHash = (headerKey xor (headerKey ushr 32)).toInt()
        val headerLocals = composer.l()
        val headerMaterialized = r0.a_2.c(composer, headerModifier)
        val factory = R0.j_2.b
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        val setMeasurePolicy = R0.j_2.f
        f0.b_2.z(setMeasurePolicy, composer, headerPolicy)
        val setLocals = R0.j_2.e
        f0.b_2.z(setLocals, composer, headerLocals)
        val setHash = R0.j_2.g
        if (composer.S || composer.P() != headerHash) {
            o1.i_2.u(headerHash, composer, headerHash, setHash)
        }
        val setModifier = R0.j_2.d
        f0.b_2.z(setModifier, composer, headerMaterialized)
        val requestTitle = dto.c
        val typography = M5.b_2.a
        val titleStyle = typography.h
        val bodyStyle = typography.k
        val secondaryColor = M5.a_2.k
        if (!(1.0f > 0.0)) {
            G.a_2.a("invalid weight; must be greater than zero")
        }
        // LayoutWeightElement(1f, true) gives the title the row width that the status badge does
        // not take.
        p1_2.b(
            requestTitle,
            androidx.compose.foundation.layout.b_2.k(LayoutWeightElement(1.0f, true), 0.0f, 0.0f, 8f, 0.0f, 11),
            secondaryColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 384, 3120, 55288
        )
        // StatusText takes the status as its last argument, after the composer.
        StatusText(0, composer, dto.h)
        composer.p(true)
        F.d_2.c(composer, androidx.compose.foundation.layout.c_2.e(companion, spacing))
        val requestId = y2.g_2.f("\u0634\u0646\u0627\u0633\u0647 \u062f\u0631\u062e\u0648\u0627\u0633\u062a:", dto.a)
        val idStyle = typography.k
        p1_2.b(requestId, null, M5.a_2.a, 0L, null, 0L, null, 0L, 0, false, 0, 0, idStyle, composer, 384, 0, 65530)
        F.d_2.c(composer, androidx.compose.foundation.layout.c_2.e(companion, spacing))
        val message = dto.g
        // A null message falls back to the same placeholder as the l.F0 case.
        val messageText = if (message != null) {
            if (l.F0(message)) "\u067e\u06cc\u063a\u0627\u0645\u06cc \u0646\u06cc\u0633\u062a !" else message
        } else {
            "\u067e\u06cc\u063a\u0627\u0645\u06cc \u0646\u06cc\u0633\u062a !"
        }
        val textColor = M5.a_2.j
        p1_2.b(
            messageText, null, textColor, 0L, null, 0L, null, bodyStyle.b.c, 2, false, 1, 0, bodyStyle, composer,
            384, 3120, 54266
        )
        F.d_2.c(composer, androidx.compose.foundation.layout.c_2.e(companion, spacing))
        val link = dto.f
        // The link follows the same rule as the message: null and the l.F0 case share one
        // placeholder.
        p1_2.b(
            if (link != null) {
                if (l.F0(link)) "\u0644\u06cc\u0646\u06a9\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f!" else link
            } else {
                "\u0644\u06cc\u0646\u06a9\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f!"
            }, null,
            textColor, 0L, null, 0L, null, bodyStyle.b.c, 2, false, 1, 0, bodyStyle, composer, 384, 3120, 54266
        )
        F.d_2.c(composer, androidx.compose.foundation.layout.c_2.e(companion, spacing))
        F.m_2.a(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.c(companion, 1.0f), borderWidth
                ), M5.a_2.n, rectangle
            ), composer, 6
        )
        F.d_2.c(composer, androidx.compose.foundation.layout.c_2.e(companion, spacing))
        val footerModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
        val footerPolicy = d0_2.a(spaceBetween, centerVertically, composer, 54)
        val footerKey = composer.T
        val footerHash = (footerKey xor (footerKey ushr 32)).toInt()
        val footerLocals = composer.l()
        val footerMaterialized = r0.a_2.c(composer, footerModifier)
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        f0.b_2.z(setMeasurePolicy, composer, footerPolicy)
        f0.b_2.z(setLocals, composer, footerLocals)
        if (composer.S || composer.P() != footerHash) {
            o1.i_2.u(footerHash, composer, footerHash, setHash)
        }
        f0.b_2.z(setModifier, composer, footerMaterialized)
        val datePolicy = d0_2.a(F.i_2.a, centerVertically, composer, 48)
        val dateKey = composer.T
        val dateHash = (dateKey xor (dateKey ushr 32)).toInt()
        val dateLocals = composer.l()
        val dateMaterialized = r0.a_2.c(composer, companion)
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        f0.b_2.z(setMeasurePolicy, composer, datePolicy)
        f0.b_2.z(setLocals, composer, dateLocals)
        if (composer.S || composer.P() != dateHash) {
            o1.i_2.u(dateHash, composer, dateHash, setHash)
        }
        f0.b_2.z(setModifier, composer, dateMaterialized)
        p1_2.b(
            "\u062a\u0627\u0631\u06cc\u062e: " + dateText, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            typography.o, composer, 384, 0, 65530
        )
        S8.b_2.A(composer, true, true, true)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = D0_2(changed, 21, dto)
    }
}

/**
 * Form for a new request: a title field, a row with the year picker and image picker, a type
 * chooser and a submit button. Every field value lives in remembered state created once, so values
 * survive recomposition and are handed to the submit callback.
 */
fun MediaTypeSelector(
    isLoading: Boolean, label: String, movies: List<*>, onSubmitResult: U7.h, composer: f0.r_2, changed: Int
) {
    val centerVertically = r0.c_2.z
    composer.c0(1176571700)
    var dirty: Int
    // A slot is computed here only when the caller left it zero; a non-zero slot is used as given.
    // label's slot, bits 4-6, is never computed.
    if ((changed and 6) == 0) {
        dirty = (if (composer.g(isLoading)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(movies)) 256 else 128)
    }
    val dirtyAll = if ((changed and 0xc00) == 0) dirty or (if (composer.h(onSubmitResult)) 2048 else 1024) else dirty
    // 0x483 covers bit 0 and the lower-code bits of the isLoading, movies and onSubmitResult
    // slots. 1154 (0x482) means all three hold their false code.
    if ((dirtyAll and 0x483) == 1154 && composer.E()) {
        composer.V()
    } else {
        val background = M5.a_2.f
        val cornerRadius = 12f
        val shape = N.e_2.a(cornerRadius)
        val companion = o_2.a
        val cardModifier = s7.f_2.d(
            q_2.j(
                androidx.compose.foundation.a_2.b(companion, background, shape), N.e_2.a(cornerRadius),
                E0.e_2(2f, 0.0f, 62, 0L)
            ), N.e_2.a(cornerRadius)
        )
        val spacing = 8f
        val paddedCard = androidx.compose.foundation.layout.b_2.h(cardModifier, spacing)
        val columnArrangement = F.i_2.h(spacing)
        val start = r0.c_2.B
        val columnPolicy = p_2.a(columnArrangement, start, composer, 6)
        val columnKey = composer.T
        val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
        val columnLocals = composer.l()
        val columnMaterialized = r0.a_2.c(composer, paddedCard)
        val factory = R0.j_2.b
        composer.e0()
        if (composer.S) {
            composer.k(factory)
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
        f0.b_2.z(setModifier, composer, columnMaterialized)
        composer.a0(1849434622)
        var titleRemembered = composer.P()
        val empty = m_2.a
        if (titleRemembered === empty) {
            titleRemembered = f0.b_2.v("")
            composer.l0(titleRemembered)
        }
        val titleState = titleRemembered as a0
        composer.p(false)
        val titleRowModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
        val rowArrangement = F.i_2.h(spacing)
        val top = r0.c_2.y
        val titleRowPolicy = d0_2.a(rowArrangement, top, composer, 6)
        val titleRowKey = composer.T
        val titleRowHash = (titleRowKey xor (titleRowKey ushr 32)).toInt()
        val titleRowLocals = composer.l()
        val titleRowMaterialized = r0.a_2.c(composer, titleRowModifier)
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        f0.b_2.z(setMeasurePolicy, composer, titleRowPolicy)
        f0.b_2.z(setLocals, composer, titleRowLocals)
        if (composer.S || composer.P() != titleRowHash) {
            o1.i_2.u(titleRowHash, composer, titleRowHash, setHash)
        }
        f0.b_2.z(setModifier, composer, titleRowMaterialized)
        val fieldModifier = A0.d_2.R(companion, 1.0f)
        val fieldTitle = a.a_2.P(2131886322, composer)
        val titleValue = titleState.value as String
        composer.a0(5004770)
        var titleChangeRemembered = composer.P()
        if (titleChangeRemembered === empty) {
            titleChangeRemembered = O0_2(titleState, 29)
            composer.l0(titleChangeRemembered)
        }
        val onTitleChange = titleChangeRemembered as U7.d_2
        composer.p(false)
        LabeledTextField(fieldTitle, titleValue, onTitleChange, fieldModifier, false, composer, 384, 16)
        var expandedRemembered = y2.g_2.e(1849434622, composer, true)
        if (expandedRemembered === empty) {
            expandedRemembered = f0.b_2.v(false)
            composer.l0(expandedRemembered)
        }
        val expandedState = expandedRemembered as a0
        var yearRemembered = y2.g_2.e(1849434622, composer, false)
        if (yearRemembered === empty) {
            yearRemembered = f0.b_2.v("2023")
            composer.l0(yearRemembered)
        }
        val yearState = yearRemembered as a0
        var imageRemembered = y2.g_2.e(1849434622, composer, false)
        if (imageRemembered === empty) {
            imageRemembered = f0.b_2.v(null)
            composer.l0(imageRemembered)
        }
        val imageState = imageRemembered as a0
        var typeRemembered = y2.g_2.e(1849434622, composer, false)
        if (typeRemembered === empty) {
            // The initial type equals the first entry of types below, so that chip is selected on
            // first show.
            typeRemembered = f0.b_2.v("\u0641\u06cc\u0644\u0645")
            composer.l0(typeRemembered)
        }
        val typeState = typeRemembered as a0
        composer.p(false)
        val pickerRowModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
        val pickerRowPolicy = d0_2.a(F.i_2.h(spacing), top, composer, 6)
        val pickerRowKey = composer.T
        val pickerRowHash = (pickerRowKey xor (pickerRowKey ushr 32)).toInt()
        val pickerRowLocals = composer.l()
        val pickerRowMaterialized = r0.a_2.c(composer, pickerRowModifier)
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        f0.b_2.z(setMeasurePolicy, composer, pickerRowPolicy)
        f0.b_2.z(setLocals, composer, pickerRowLocals)
        if (composer.S || composer.P() != pickerRowHash) {
            o1.i_2.u(pickerRowHash, composer, pickerRowHash, setHash)
        }
        f0.b_2.z(setModifier, composer, pickerRowMaterialized)
        val expanded = expandedState.value as Boolean
        composer.a0(5004770)
        var expandedChangeRemembered = composer.P()
        if (expandedChangeRemembered === empty) {
            expandedChangeRemembered = w6.g_2(expandedState, 0)
            composer.l0(expandedChangeRemembered)
        }
        val onExpandedChange = expandedChangeRemembered as U7.d_2
        composer.p(false)
        c0_2.a(
            expanded, onExpandedChange, null, n0.j_2.e(1601123099, w6.h(yearState, expandedState, movies), composer),
            composer, 3120, 4
        )
        val imageColumnPolicy = p_2.a(F.i_2.c, start, composer, 0)
        val imageColumnKey = composer.T
        val imageColumnHash = (imageColumnKey xor (imageColumnKey ushr 32)).toInt()
        val imageColumnLocals = composer.l()
        val imageColumnMaterialized = r0.a_2.c(composer, companion)
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        f0.b_2.z(setMeasurePolicy, composer, imageColumnPolicy)
        f0.b_2.z(setLocals, composer, imageColumnLocals)
        if (composer.S || composer.P() != imageColumnHash) {
            o1.i_2.u(imageColumnHash, composer, imageColumnHash, setHash)
        }
        f0.b_2.z(setModifier, composer, imageColumnMaterialized)
        val imageLabel = a.a_2.P(2131886731, composer)
        val imageLabelStyle = M5.b_2.a.k
        p1_2.b(
            imageLabel, null, M5.a_2.j, 0L, null, 0L, null, 0L, 0, false, 0, 0, imageLabelStyle, composer, 384, 0,
            65530
        )
        val pickContract = z_2(false)
        composer.a0(5004770)
        var imagePickedRemembered = composer.P()
        if (imagePickedRemembered === empty) {
            imagePickedRemembered = w6.g_2(imageState, 1)
            composer.l0(imagePickedRemembered)
        }
        val onImagePicked = imagePickedRemembered as U7.d_2
        composer.p(false)
        val imageLauncher = Z.m_2.Q(pickContract, onImagePicked, composer, 48)
        // imageState starts null, so t_2.c gets a null Uri until an image is picked.
        val imageUri = imageState.value as Uri?
        val imageModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.a_2.i(
                androidx.compose.foundation.layout.c_2.k(s7.f_2.d(companion, N.e_2.a(cornerRadius)), 48f), null, 3
            ), M5.a_2.h, y0.o_2.a
        )
        composer.a0(5004770)
        val launcherChanged = composer.h(imageLauncher)
        var imageClickRemembered = composer.P()
        // The click callback is rebuilt whenever the launcher changes identity, so it never holds
        // an old launcher.
        if (launcherChanged || imageClickRemembered === empty) {
            imageClickRemembered = h6.b_2(imageLauncher, 2)
            composer.l0(imageClickRemembered)
        }
        val onImageClick = imageClickRemembered as U7.a_2
        composer.p(false)
        t_2.c(
            imageUri, "contentDescription", r2.d_2.t(imageModifier, 0.0f, null, onImageClick, composer, 0, 31), null,
            composer, 48, 4088
        )
        composer.p(true)
        composer.p(true)
        val types: Iterable<*> = H7.k_2.i0(arrayOf("\u0641\u06cc\u0644\u0645", "\u0633\u0631\u06cc\u0627\u0644"))
        val typeRowModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(companion, 1.0f), 56f),
            background, N.e_2.a(14f)
        )
        val typeRowPolicy = d0_2.a(F.i_2.e, centerVertically, composer, 54)
        val typeRowKey = composer.T
        val typeRowHash = (typeRowKey xor (typeRowKey ushr 32)).toInt()
        val typeRowLocals = composer.l()
        val typeRowMaterialized = r0.a_2.c(composer, typeRowModifier)
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        f0.b_2.z(setMeasurePolicy, composer, typeRowPolicy)
        f0.b_2.z(setLocals, composer, typeRowLocals)
        if (composer.S || composer.P() != typeRowHash) {
            o1.i_2.u(typeRowHash, composer, typeRowHash, setHash)
        }
        f0.b_2.z(setModifier, composer, typeRowMaterialized)
        composer.a0(393149672)
        types.forEachIndexed { _, item ->
            val type = item as String
            // typeState is read as String?, so a null value selects no chip.
            val selected = (typeState.value as String?) == type
            val chipColor = y0.o_2.d(if (selected) 4293537426L else 4279638300L)
            val chipTextColor = if (selected) y0.s_2.c else y0.o_2.d(4290164413L)
            val chipStyle = M5.b_2.a.k
            val chipModifier = androidx.compose.foundation.a_2.i(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.b_2.j(
                        A0.d_2.R(
                            androidx.compose.foundation.layout.c_2.e(
                                androidx.compose.foundation.layout.b_2.j(companion, spacing, 0.0f, 2), 44f
                            ), 1.0f
                        ), 0.0f, 6f, 1
                    ), chipColor, N.e_2.a(cornerRadius)
                ), null, 3
            )
            composer.a0(-1633490746)
            val typeChanged = composer.f(type)
            var selectRemembered = composer.P()
            // Each chip's select callback is keyed on its own type string.
            if (typeChanged || selectRemembered === empty) {
                selectRemembered = s_2(type, typeState, 19)
                composer.l0(selectRemembered)
            }
            val onSelect = selectRemembered as U7.a_2
            composer.p(false)
            val clickableChip = androidx.compose.foundation.layout.c_2.q(
                androidx.compose.foundation.a_2.e(chipModifier, null, onSelect, 15), 2
            )
            val fontSize = P_2.H(16)
            val centerAlign = n1.k_2(3)
            p1_2.b(
                type, clickableChip, chipTextColor, fontSize, null, 0L, centerAlign, 0L, 0, false, 0, 0, chipStyle,
                composer, 3072, 0, 65008
            )
        }
        composer.p(false)
        composer.p(true)
        val submitText = a.a_2.P(2131886737, composer)
        val submitTextColor = M5.a_2.j
        val submitColor = M5.a_2.a
        val submitStyle = M5.b_2.a.l
        composer.a0(-1224400529)
        // Only an onSubmitResult change rebuilds the submit callback. The state holders it
        // receives are the remembered ones and keep their identity across passes.
        val submitInvalid = (dirtyAll and 0x1c00) == 2048
        var submitRemembered = composer.P()
        if (submitInvalid || submitRemembered === empty) {
            val submitClick = v6.a_2(imageState, onSubmitResult, titleState, typeState, yearState, 1)
            composer.l0(submitClick)
            submitRemembered = submitClick
        }
        val onSubmit = submitRemembered as U7.a_2
        composer.p(false)
        // (dirtyAll shl 9) moves the isLoading slot from bits 1-3 to 10-12, matching isLoading as
        // the fourth argument.
        F8.g_2.a(
            submitText, companion, false, isLoading, false, 0.0f, 0.0f, null, null, null, 0.0f, submitStyle,
            submitColor, submitTextColor, null, null, onSubmit, composer, ((dirtyAll shl 9) and 0x1c00) or 0x30,
            3456, 51188
        )
        composer.p(true)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = v6.b_2(isLoading, label, movies, onSubmitResult, changed)
    }
}

/**
 * Poster tile of 120 by 180 with the title drawn over a 34-high gradient bar that runs from
 * transparent to M5.a_2.f. A click calls onClick through the remembered callback.
 */
fun MoviePosterItem(movie: V5.q_2, onClick: U7.d_2, composer: f0.r_2, changed: Int) {
    composer.c0(1321999954)
    val dirty = changed or (if (composer.f(movie)) 4 else 2) or (if (composer.h(onClick)) 32 else 16)
    if ((dirty and 0x13) == 18 && composer.E()) {
        composer.V()
    } else {
        composer.a0(-1633490746)
        // The callback is rebuilt when movie's slot holds 4 or onClick's slot holds 32, their
        // changed codes.
        val clickInvalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
        var clickRemembered = composer.P()
        if (clickInvalid || clickRemembered === m_2.a) {
            clickRemembered = B6.b_2(onClick, movie, 13)
            composer.l0(clickRemembered)
        }
        val onItemClick = clickRemembered as U7.a_2
        composer.p(false)
        val companion = o_2.a
        val clickable = r2.d_2.t(companion, 0.0f, null, onItemClick, composer, 6, 31)
        val minSize = S_2.Min
        val intrinsicHeight = androidx.compose.foundation.layout.b_2.l(clickable)
        val topStart = r0.c_2.p
        val outerPolicy = F.m_2.d(topStart, false)
        val outerKey = composer.T
        val outerHash = (outerKey xor (outerKey ushr 32)).toInt()
        val outerLocals = composer.l()
        val outerMaterialized = r0.a_2.c(composer, intrinsicHeight)
        val factory = R0.j_2.b
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        val setMeasurePolicy = R0.j_2.f
        f0.b_2.z(setMeasurePolicy, composer, outerPolicy)
        val setLocals = R0.j_2.e
        f0.b_2.z(setLocals, composer, outerLocals)
        val setHash = R0.j_2.g
        if (composer.S || composer.P() != outerHash) {
            o1.i_2.u(outerHash, composer, outerHash, setHash)
        }
        val setModifier = R0.j_2.d
        f0.b_2.z(setModifier, composer, outerMaterialized)
        val noCorners = N.e_2.a(0f)
        val posterWidth = 120f
        val widthModifier = androidx.compose.foundation.layout.c_2.o(companion, posterWidth)
        val posterHeight = 180f
        val sizedModifier = androidx.compose.foundation.layout.c_2.e(widthModifier, posterHeight)
        val center = r0.c_2.t
        val boxScope = androidx.compose.foundation.layout.a_2.a
        val centeredModifier = boxScope.a(sizedModifier, center)
        val cornerRadius = 12f
        val posterModifier = s1.h.e(
            s7.f_2.d(centeredModifier, N.e_2.a(cornerRadius)), 1f, M5.a_2.i, N.e_2.a(cornerRadius)
        )
        val posterPolicy = F.m_2.d(topStart, false)
        val posterKey = composer.T
        val posterHash = (posterKey xor (posterKey ushr 32)).toInt()
        val posterLocals = composer.l()
        val posterMaterialized = r0.a_2.c(composer, posterModifier)
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        f0.b_2.z(setMeasurePolicy, composer, posterPolicy)
        f0.b_2.z(setLocals, composer, posterLocals)
        if (composer.S || composer.P() != posterHash) {
            o1.i_2.u(posterHash, composer, posterHash, setHash)
        }
        f0.b_2.z(setModifier, composer, posterMaterialized)
        t_2.c(
            movie.c, "",
            androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.c_2.o(companion, posterWidth), posterHeight
            ),
            P0.i_2.a, composer, 1573296, 4024
        )
        F.m_2.a(
            q_2.n(androidx.compose.foundation.layout.c_2.c, noCorners, E0.e_2(15f, cornerRadius, 40, y0.s_2.b)),
            composer, 0
        )
        val titleBarModifier = androidx.compose.foundation.layout.c_2.c(
            androidx.compose.foundation.layout.c_2.e(boxScope.a(companion, r0.c_2.w), 34f), 1.0f
        )
        val transparent = y0.s_2.h
        val transparentColor = y0.s_2(transparent)
        val fadeColor = M5.a_2.f
        val gradientModifier = androidx.compose.foundation.a_2.a(
            titleBarModifier, n_2.a(6, H7.k_2.i0(arrayOf(transparentColor, y0.s_2(fadeColor))))
        )
        val titlePadding = 8f
        val titleModifier = androidx.compose.foundation.layout.b_2.k(
            androidx.compose.foundation.layout.b_2.j(gradientModifier, titlePadding, 0.0f, 2), 0.0f, 0.0f, 0.0f,
            titlePadding, 7
        )
        val titlePolicy = F.m_2.d(topStart, false)
        val titleKey = composer.T
        val titleHash = (titleKey xor (titleKey ushr 32)).toInt()
        val titleLocals = composer.l()
        val titleMaterialized = r0.a_2.c(composer, titleModifier)
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        f0.b_2.z(setMeasurePolicy, composer, titlePolicy)
        f0.b_2.z(setLocals, composer, titleLocals)
        if (composer.S || composer.P() != titleHash) {
            o1.i_2.u(titleHash, composer, titleHash, setHash)
        }
        f0.b_2.z(setModifier, composer, titleMaterialized)
        val titleAlign = boxScope.a(companion, center)
        val title = movie.b
        val titleColor = M5.a_2.k
        val titleStyle = M5.b_2.a.l
        p1_2.b(
            title, titleAlign, titleColor, 0L, null, 0L, n1.k_2(3), 0L, 2, false, 1, 0, titleStyle, composer, 384,
            3120, 54776
        )
        S8.b_2.A(composer, true, true, true)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = B6.c_2(movie, onClick, changed, 4)
    }
}

/**
 * Packs two floats into one Long, with first in the high 32 bits and second in the low 32 bits.
 * Raw bits keep NaN payloads. Example: packFloats(1f, 2f) is 0x3F800000_40000000.
 */
fun packFloats(first: Float, second: Float): Long {
    // The mask stops a negative second value, whose sign bit is set, from sign-extending over the
    // high half.
    return (java.lang.Float.floatToRawIntBits(first).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(second).toLong() and 0xFFFFFFFFL)
}

/**
 * Badge showing status in the accent color. The parameter order is changed, composer, status.
 */
fun StatusText(changed: Int, composer: f0.r_2, status: String) {
    composer.c0(1146891560)
    val dirty = changed or (if (composer.f(status)) 4 else 2)
    if ((dirty and 3) == 2 && composer.E()) {
        composer.V()
    } else {
        val accent = M5.a_2.a
        val background = y0.s_2.b(0.1f, accent)
        val cornerRadius = 6f
        val shape = N.e_2.a(cornerRadius)
        val badgeModifier = androidx.compose.foundation.layout.b_2.i(
            s1.h.e(
                androidx.compose.foundation.a_2.b(o_2.a, background, shape), 1f, y0.s_2.b(0.3f, accent),
                N.e_2.a(cornerRadius)
            ), 10f, 4f
        )
        val boxPolicy = F.m_2.d(r0.c_2.p, false)
        val boxKey = composer.T
        val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
        val boxLocals = composer.l()
        val boxMaterialized = r0.a_2.c(composer, badgeModifier)
        val factory = R0.j_2.b
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        f0.b_2.z(R0.j_2.f, composer, boxPolicy)
        f0.b_2.z(R0.j_2.e, composer, boxLocals)
        val setHash = R0.j_2.g
        if (composer.S || composer.P() != boxHash) {
            o1.i_2.u(boxHash, composer, boxHash, setHash)
        }
        f0.b_2.z(R0.j_2.d, composer, boxMaterialized)
        // (dirty and 0xe) forwards the status slot as the text slot.
        p1_2.b(
            status, null, accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, M5.b_2.a.o, composer,
            (dirty and 0xe) or 0x180, 0, 65530
        )
        composer.p(true)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = L5.c_2(changed, 1, status)
    }
}

/**
 * A label above a single text field. Bit 0x10 of defaults marks enabled as omitted, and then
 * enabled is false.
 */
fun LabeledTextField(
    title: String, value: String, onValueChange: U7.d_2, modifier: r_2, enabled: Boolean, composer: f0.r_2,
    changed: Int, defaults: Int
) {
    composer.c0(-240944000)
    var dirty = (if (composer.f(title)) 4 else 2) or changed or (if (composer.f(value)) 32 else 16)
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
    }
    // When enabled is defaulted, its slot is fixed at 0x6000, so it counts as unchanged in the
    // test below.
    val enabledDefault = defaults and 0x10
    if (enabledDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 16384 else 8192)
    }
    var isEnabled = enabled
    // 0x2493 checks bit 0 and the lower-code bits of the title, value, onValueChange, modifier and
    // enabled slots. 9362 (0x2492) needs all five at their false code. onValueChange's slot is
    // never computed here, so it comes only from the caller's bits; MediaTypeSelector passes 384.
    if ((dirty and 0x2493) == 9362 && composer.E()) {
        composer.V()
    } else {
        isEnabled = if (enabledDefault != 0) false else isEnabled
        val minSize = S_2.Min
        val intrinsicHeight = androidx.compose.foundation.layout.b_2.l(modifier)
        val columnPolicy = p_2.a(F.i_2.h(4f), r0.c_2.B, composer, 6)
        val columnKey = composer.T
        val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
        val columnLocals = composer.l()
        val columnMaterialized = r0.a_2.c(composer, intrinsicHeight)
        val factory = R0.j_2.b
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        f0.b_2.z(R0.j_2.f, composer, columnPolicy)
        f0.b_2.z(R0.j_2.e, composer, columnLocals)
        val setHash = R0.j_2.g
        if (composer.S || composer.P() != columnHash) {
            o1.i_2.u(columnHash, composer, columnHash, setHash)
        }
        f0.b_2.z(R0.j_2.d, composer, columnMaterialized)
        val labelColor = M5.a_2.j
        val typography = M5.b_2.a
        p1_2.b(
            title, null, labelColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, typography.k, composer,
            (dirty and 0xe) or 0x180, 3072, 57338
        )
        // For the field's flags, value's slot moves from bits 4-6 to 1-3 and enabled's slot from
        // bits 13-15 to 25-27. 0x1b0 is constant.
        r2.d_2.b(
            value, onValueChange,
            androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.c(o_2.a, 1.0f), 40f, 0.0f, 2),
            0, 0, null, null, 0L, isEnabled, null, null, 0L, null, 0L, typography.k, composer,
            ((dirty shr 3) and 0xe) or 0x1b0 or ((dirty shl 12) and 0xe000000), 0, 16120
        )
        composer.p(true)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = w6.f_2(title, value, onValueChange, modifier, isEnabled, changed, defaults)
    }
}

/**
 * Puts span on start..end with flag 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. An existing span of the
 * same class is removed only when its range and flags match exactly. Repeated calls for one range
 * therefore leave a single span, while overlapping or differently flagged spans stay.
 */
fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
    for (existing in builder.getSpans(start, end, span.javaClass)) {
        if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == 33) {
            builder.removeSpan(existing)
        }
    }
    builder.setSpan(span, start, end, 33)
}

/**
 * Scans input from startIndex up to limit. Date characters are digits, ASCII letters, the colon,
 * control characters other than tab, and everything from DEL upward. Everything else, including
 * space, tab and comma, is a delimiter. With invert false it returns the first date character;
 * with invert true it returns the first delimiter; if neither is found it returns limit. Example:
 * for "Wed, 21", a call from 1 with invert true returns 3, the comma.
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
 * Deletes everything under directory but never directory itself. If listing throws
 * FileNotFoundException, the directory counts as already gone and nothing happens. One failing
 * child does not stop the rest: every child is attempted, and only the first IOException is
 * rethrown at the end.
 */
fun deleteRecursively(fileSystem: K8.o_2, directory: K8.x_2) {
    val children = try {
        fileSystem.z(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    var firstError: IOException? = null
    for (item in children) {
        val child = item as K8.x_2
        try {
            // The recursive call runs before k on the same child, so a child's own entries are
            // handled before the child itself.
            if (fileSystem.F(child).c) {
                deleteRecursively(fileSystem, child)
            }
            fileSystem.k(child)
        } catch (e: IOException) {
            // Later failures are dropped; only the first one reaches the caller.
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
 * For each response, reads the translated text and passes it to the callback of the action stored
 * under Z0.i_2.k on the matching node. If any link is null (response, value, text, node, semantics
 * node, action or callback), that entry is skipped without error.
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
                    // key.toInt() keeps only the low 32 bits of the long key.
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
 * Splits the two halves written in the packFloats layout, halves each one, and repacks them.
 * Example: 0x3F800000_40000000, which is (1f, 2f), becomes 0x3F000000_3F800000, which is (0.5f,
 * 1f).
 */
fun halveBothFloats(packed: Long): Long {
    return packFloats(java.lang.Float.intBitsToFloat((packed shr 32).toInt()) / 2.0f, java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt()) / 2.0f)
}

/**
 * Returns the drop position with x in the high 32 bits and y in the low 32 bits, the packFloats
 * layout. The cast of q throws ClassCastException if q holds anything other than a DragEvent.
 */
fun getDragPosition(dragAndDropEvent: m3.c_2): Long {
    val dragEvent = dragAndDropEvent.q as DragEvent
    return (java.lang.Float.floatToRawIntBits(dragEvent.x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(dragEvent.y).toLong() and 0xFFFFFFFFL)
}

/**
 * Parses a date made of tokens split by delimiter characters, in any order. Each token is tried
 * against the time, day-of-month, month and year patterns, in that order. Each field is filled
 * only by the first token that matches it, and later matching tokens are ignored. A missing or
 * out-of-range field makes require throw IllegalArgumentException.
 */
fun parseDateToMillis(limit: Int, input: String): Long {
    // Skips leading delimiters, so position is at the first token, or equals limit when there is
    // no token.
    var position = findTokenEnd(0, limit, input, false)
    val matcher = u8.k_2.n.matcher(input)
    var year = -1
    var hour = -1
    var dayOfMonth = -1
    var month = -1
    var minute = -1
    var second = -1
    while (position < limit) {
        // The token runs from position to the next delimiter. Searching from position + 1 makes
        // every token at least one character long.
        val tokenEnd = findTokenEnd(position + 1, limit, input, true)
        // Each pattern test below must match the whole region, so a token with extra characters
        // matches none of them.
        matcher.region(position, tokenEnd)
        // The hour == -1 check lets the first time-shaped token win; a second one falls through to
        // the other patterns.
        if (hour == -1 && matcher.usePattern(u8.k_2.n).matches()) {
            hour = matcher.group(1).toInt()
            minute = matcher.group(2).toInt()
            second = matcher.group(3).toInt()
        } else if (dayOfMonth == -1 && matcher.usePattern(u8.k_2.m).matches()) {
            dayOfMonth = matcher.group(1).toInt()
        } else {
            val monthPattern = u8.k_2.l
            // The name is lowercased before the lookup. Dividing the offset by 4 gives the month:
            // a name at offset 4 gives 1 and one at offset 48 gives 12. Calendar.MONTH is then set
            // to month - 1.
            if (month == -1 && matcher.usePattern(monthPattern).matches()) {
                val monthName = matcher.group(1).lowercase(Locale.US)
                // Month index is the position of the name inside the pattern text
                month = l.D0(monthPattern.pattern(), monthName, 0, false, 6) / 4
            } else if (year == -1 && matcher.usePattern(u8.k_2.k).matches()) {
                year = matcher.group(1).toInt()
            }
        }
        // Moves past the delimiter that ended this token, to the start of the next one.
        position = findTokenEnd(tokenEnd + 1, limit, input, false)
    }
    // Two-digit years are widened: 70 to 99 become 1970 to 1999, and 0 to 69 become 2000 to 2069.
    // Example: 85 becomes 1985 and 12 becomes 2012. Four-digit years pass through unchanged.
    if (70 <= year && year < 100) {
        year += 1900
    }
    if (year >= 0 && year < 70) {
        year += 2000
    }
    // These checks run after widening, so any two-digit year passes the 1601 bound.
    require(year >= 1601)
    require(month != -1)
    require(1 <= dayOfMonth && dayOfMonth < 32)
    require(hour >= 0 && hour < 24)
    require(minute >= 0 && minute < 60)
    require(second >= 0 && second < 60)
    val calendar: Calendar = GregorianCalendar(v8.e_2.a)
    // With leniency off, a day the month does not have, such as 31 in a 30-day month, makes
    // timeInMillis throw IllegalArgumentException instead of rolling into the next month.
    calendar.isLenient = false
    // Every field down to milliseconds is set explicitly, so nothing is kept from the moment the
    // calendar was created.
    calendar.set(Calendar.YEAR, year)
    calendar.set(Calendar.MONTH, month - 1)
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
    calendar.set(Calendar.HOUR_OF_DAY, hour)
    calendar.set(Calendar.MINUTE, minute)
    calendar.set(Calendar.SECOND, second)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

/**
 * At scale 1 the input modifier itself is returned and nothing is chained. Otherwise the same
 * factor is passed for both axes.
 */
fun scaleIfNeeded(modifier: r_2, scale: Float): r_2 {
    if (scale == 1.0f && scale == 1.0f) {
        return modifier
    }
    return androidx.compose.ui.graphics.a_2.c(modifier, scale, scale, 0.0f, 0.0f, null, 524284)
}

fun u8.x_2.withUpdatedZone(): u8.x_2 {
    val builder = this.a()
    val body = this.v
    builder.g = v8.a_2(body.b(), body.a())
    return builder.a()
}
