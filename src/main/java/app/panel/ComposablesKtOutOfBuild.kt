/*
 * Holds independent top-level helpers that share no state: a Compose crossfade, a fling check
 * against an edge effect, task logging, bitmap decoding, duration and corner-radius formatting,
 * media-type parsing and small conversions. CrossfadeBox feeds a Transition to
 * CrossfadeTransition, which keeps each state that is still on screen composed until the
 * transition settles. decodeBitmap reads the bounds, picks a power-of-two sample size, decodes,
 * and then rotates by the Orientation attribute.
 */
package app.panel

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.EdgeEffect

import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import coil.compose.AsyncImage

import components.AppButton

import model.FeedPost
import model.MediaItem

import modifiers.pressClickable

import paging.hasLoadedItems
import paging.isEmptyResult
import paging.isLoadingFirstPage

import payment.PaymentUiState
import payment.PaymentViewModel

import theme.AppColors
import theme.AppTypography

import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.Locale
import java.util.logging.Logger

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.roundToInt

import z.L_2

@Composable
fun <T> CrossfadeBox(
    targetState: T,
    modifier: Modifier = Modifier,
    transitionSpec: FiniteAnimationSpec<Float> = tween(),
    label: String = "Crossfade",
) {
    val transition = updateTransition(targetState, label)
    CrossfadeTransition(transition, modifier, transitionSpec)
}

@Composable
fun <T> CrossfadeTransition(
    transitionState: Transition<T>,
    modifier: Modifier = Modifier,
    transitionSpec: FiniteAnimationSpec<Float> = tween(),
    contentKey: (T) -> Any? = { it },
) {
    // Holds the states that are composed right now, seeded with the current state so the first
    // frame shows it alone.
    val items = remember {
        mutableStateListOf<T>().apply { add(transitionState.currentState) }
    }
    // Rebuilt in full whenever the target has no cached entry, so each cached lambda captures an
    // item that is present in items.
    val itemContents = remember { mutableScatterMapOf<T, @Composable () -> Unit>() }

    val targetState = transitionState.targetState
    // Example: items [A] with target B becomes [A, B] in the block below; once currentState
    // reaches B, this check trims items to [B] and empties the cache for the next block to refill.
    if (transitionState.currentState == targetState) {
        if (items.size != 1 || items[0] != targetState) {
            // Transition finished: keep only the target item
            items.removeAll { it != targetState }
            itemContents.clear()
        }
    }

    if (!itemContents.contains(targetState)) {
        // An item that shares the target's key is replaced in place, so it keeps its slot and its
        // composition instead of being shown twice.
        val index = items.indexOfFirst { contentKey(it) == contentKey(targetState) }
        if (index == -1) {
            items.add(targetState)
        } else {
            items[index] = targetState
        }
        itemContents.clear()
        for (i in 0 until items.size) {
            val item = items[i]
            itemContents[item] = { CrossfadeItem(transitionState, transitionSpec, item) }
        }
    }

    Box(modifier = modifier) {
        for (i in 0 until items.size) {
            val item = items[i]
            // key ties each composition to its content key, so removing an earlier item does not
            // shift its state onto the next one.
            key(contentKey(item)) {
                itemContents[item]?.invoke()
            }
        }
    }
}

/**
 * Returns velocity when the edge effect takes the fling and 0 when it does not; the fling distance
 * comes from velocity through ln and exp, using the L_2 constants and density.b().
 */
fun absorbFling(edgeEffect: EdgeEffect, velocity: Float, edgeEffectLength: Float, density: o1.c_2): Float {
    val physicalCoefficient = (density.b() * 386.0878f * 160.0f * 0.84f).toDouble()
    val deceleration = (abs(velocity) * 0.35f).toDouble()
    val friction = L_2.a * physicalCoefficient
    val log = ln(deceleration / friction)
    val flingDistance = (exp(L_2.b / L_2.c * log) * friction).toFloat()
    val sdk = Build.VERSION.SDK_INT
    // Below API 31 the limit is 0, so the fling is taken only when the computed distance is not
    // positive.
    if (flingDistance <= (if (sdk >= 31) z.v_2.b(edgeEffect) else 0.0f) * edgeEffectLength) {
        val roundedVelocity = velocity.roundToInt()
        if (sdk >= 31) {
            edgeEffect.onAbsorb(roundedVelocity)
            return velocity
        }
        // Below API 31 onAbsorb runs only on a finished effect, yet velocity is returned either
        // way.
        if (edgeEffect.isFinished) {
            edgeEffect.onAbsorb(roundedVelocity)
        }
        return velocity
    }
    return 0.0f
}

fun logTaskMessage(logger: Logger, task: x8.a_2, queue: x8.c_2, message: String) {
    // %-22s pads the message to 22 characters so the task values line up; for example, 'run' gets
    // 19 trailing spaces.
    logger.fine(queue.b + " " + String.format("%-22s", message) + ": " + task.a)
}

/**
 * maxSize -1 decodes at full size; a null decode result ends in a thrown exception, and a rotated
 * copy is returned when the Orientation attribute calls for one.
 */
@Throws(IOException::class)
fun decodeBitmap(data: ByteArray, length: Int, maxSize: Int): Bitmap {
    var rotation = 0
    var orientation = 1
    val options: BitmapFactory.Options?
    if (maxSize != -1) {
        options = BitmapFactory.Options()
        // The bounds pass fills outWidth and outHeight without decoding pixels, and then the same
        // options are used for the real decode.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(data, 0, length, options)
        var largestSide = max(options.outWidth, options.outHeight)
        options.inJustDecodeBounds = false
        options.inSampleSize = 1
        // Worked number: a 4000-pixel side with maxSize 1000 halves to 2000 and then to 1000,
        // leaving inSampleSize at 4.
        while (largestSide > maxSize) {
            options.inSampleSize *= 2
            largestSide /= 2
        }
    } else {
        options = null
    }
    val bitmap = BitmapFactory.decodeByteArray(data, 0, length, options)
    if (options != null) {
        options.inSampleSize = 1
    }
    if (bitmap == null) {
        throw q2.N_2.a(IllegalStateException(), "Could not decode image data")
    }
    val exif = ByteArrayInputStream(data).use { stream -> e2.g_2(stream) }
    val orientationAttribute = exif.c("Orientation")
    // A missing attribute or a NumberFormatException keeps orientation at 1, so no rotation
    // happens.
    if (orientationAttribute != null) {
        try {
            orientation = orientationAttribute.e(exif.f)
        } catch (e: NumberFormatException) {
        }
    }
    when (orientation) {
        3, 4 -> rotation = 180
        5, 8 -> rotation = 270
        6, 7 -> rotation = 90
    }
    if (rotation != 0) {
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        // For 90 and 270 degrees the new bitmap's width and height are swapped relative to the
        // source.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }
    return bitmap
}

fun isSameValue(first: Long, second: Long): Boolean {
    return first == second
}

/**
 * Rounds to the nearest unit, with halves going away from zero, and right-aligns the result in six
 * characters. The 999_500 bounds switch units once a value would round to 1000: 999_499 ns gives
 * '999 µs', while 999_500 ns gives '  1 ms'. Seconds carry a trailing space to match the width of
 * the two-letter units.
 */
fun formatDuration(nanos: Long): String {
    val s = when {
        nanos <= -999_500_000L -> "${(nanos - 500_000_000) / 1_000_000_000} s "
        nanos <= -999_500L -> "${(nanos - 500_000) / 1_000_000} ms"
        // Subtracting 500 before the truncating division rounds negative values away from zero;
        // for example, -1_500 ns gives -2 µs, while 0 gives 0 µs.
        nanos <= 0L -> "${(nanos - 500) / 1000} \u00b5s"
        nanos < 999_500L -> "${(nanos + 500) / 1000} \u00b5s"
        nanos < 999_500_000L -> "${(nanos + 500_000) / 1_000_000} ms"
        else -> "${(nanos + 500_000_000) / 1_000_000_000} s "
    }
    return String.format("%6s", s)
}

/**
 * Throws IllegalArgumentException when no type/subtype match starts at index 0 or when a parameter
 * fails to match; type and subtype are lowercased with Locale.ROOT, so the device locale cannot
 * change them.
 */
fun parseMediaType(value: String): u8.q_2 {
    val typeSubtype = u8.q_2.b.b(0, value)
        ?: throw IllegalArgumentException("No subtype found for: \"$value\"")
    val type = (typeSubtype.J()[1] as String).lowercase(Locale.ROOT)
    val subtype = (typeSubtype.J()[2] as String).lowercase(Locale.ROOT)
    val parameterNamesAndValues = ArrayList<String>()
    var end = typeSubtype.M().q
    var parameterStart: Int
    // Each pass starts one past the last match's M().q; reaching the end of value returns the
    // result, and a null match breaks out to the exception below.
    while (true) {
        parameterStart = end + 1
        if (parameterStart >= value.length) {
            return u8.q_2(value, type, subtype, parameterNamesAndValues.toTypedArray())
        }
        val parameter = u8.q_2.c.b(parameterStart, value) ?: break
        val groups = parameter.s as c8.i_2
        val name = groups.c(1)?.a
        if (name == null) {
            end = parameter.M().q
            continue
        }
        var parameterValue = groups.c(2)?.a
        // Group 2 is used, else group 3; a group-2 value wrapped in single quotes and longer than
        // two characters loses them, so 'abc' becomes abc while '' stays as it is.
        if (parameterValue == null) {
            parameterValue = groups.c(3)!!.a
        } else if (parameterValue.startsWith('\'') && parameterValue.endsWith('\'') && parameterValue.length > 2) {
            parameterValue = parameterValue.substring(1, parameterValue.length - 1)
        }
        // Names and values share one flat list, with names at even positions.
        parameterNamesAndValues.add(name)
        parameterNamesAndValues.add(parameterValue)
        end = parameter.M().q
    }
    throw IllegalArgumentException(
        "Parameter is not formatted correctly: \"" + value.substring(parameterStart) + "\" for: \"" + value + '"'
    )
}

fun stringToCharArray(value: String): CharArray {
    val length = value.length
    val chars = CharArray(length)
    for (i in 0 until length) {
        chars[i] = value[i]
    }
    return chars
}

/**
 * Ordinal 0 gives Float.MIN_VALUE, which is the smallest positive Float rather than a negative
 * one, and any ordinal other than 0 or 1 throws NoWhenBranchMatchedException.
 */
fun resolveExtent(extent: Extent, direction: w4.g_2): Float {
    if (extent is w4.a_2) {
        return extent.d
    }
    return when (direction.ordinal) {
        0 -> Float.MIN_VALUE
        1 -> Float.MAX_VALUE
        else -> throw NoWhenBranchMatchedException()
    }
}

fun cornerRadiusToString(packed: Long): String {
    // The high 32 bits hold x's float bits and the low 32 bits hold y's; because NaN never equals
    // itself, a NaN radius prints the elliptical form.
    val x = Float.fromBits((packed shr 32).toInt())
    val y = Float.fromBits((packed and 0xffffffffL).toInt())
    if (x == y) {
        return "CornerRadius.circular(" + Extent.formatFixed(x) + ")"
    }
    return "CornerRadius.elliptical(" + Extent.formatFixed(x) + ", " + Extent.formatFixed(y) + ")"
}
