/*
 * Independent helpers that share no state: a composable that paints a Painter into a layout with
 * no children, a flow wrapper, a quiet close, a Drawable-to-Bitmap conversion that uses coil's
 * size multiplier, an okhttp RequestBody over a byte array, and a one-decimal float formatter.
 * None of them calls another.
 */
package app.panel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

import coil.compose.AsyncImage
import coil.decode.DecodeUtils
import coil.size.Scale
import display.Size
import coil.util.isHardware
import coil.util.toPx

import f8.i0_2
import f8.z0_2

import java.io.IOException

import kotlin.math.pow
import kotlin.math.roundToInt

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.internal.checkOffsetAndCount
import okio.BufferedSink

import Z.P_2

// The first commit's PaymentComposables.kt lines that nothing in the build calls (an image
// painter, coil/okhttp/coroutine helpers, a float formatter): kept unchanged, out of the build.
/* =========================================================
 * Drawing / painter
 * ========================================================= */

@Composable
public fun drawImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
) {
    // The semantics node with the image role is added only when contentDescription is non-null.
    val semantics = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
            role = Role.Image
        }
    } else {
        Modifier
    }
    // The layout has no children and reports the smallest size its constraints allow. clipToBounds
    // comes before paint, so a painter scaled past the bounds, as ContentScale.Crop can do, is cut
    // off at them.
    Layout(
        modifier = modifier
            .then(semantics)
            .clipToBounds()
            .paint(painter, alignment = alignment, contentScale = contentScale, alpha = alpha),
    ) { _, constraints ->
        layout(constraints.minWidth, constraints.minHeight) {}
    }
}


public fun asFlow(source: i0_2): K7.h {
    return F8.g_2.H(z0_2(source), g1.n_2(f8.y_2.p, 1))
}

/**
 * Null does nothing. Only IOException is swallowed; any other exception from close still
 * propagates.
 */
public fun closeQuietly(closeable: v2.h?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (e: IOException) {
            // Closing is best-effort.
        }
    }
}

public fun drawableToBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    size: Size,
    scale: Scale,
    allowInexactSize: Boolean,
): Bitmap {
    // Reuse the existing bitmap when its config (and, if required, its size) already fit.
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        // The wanted config is config, or ARGB_8888 when config is null or hardware. The bitmap is
        // reused only when it already has that config and either an inexact size is allowed or the
        // multiplier is exactly 1.0.
        if (bitmap.config == (if (config != null && !config.isHardware) {
                config
            } else {
                Bitmap.Config.ARGB_8888
            })) {
            if (allowInexactSize) {
                return bitmap
            } else {
                val sizeMultiplier = DecodeUtils.computeSizeMultiplier(
                    bitmap.width,
                    bitmap.height,
                    if (size == Size.ORIGINAL) bitmap.width
                    else size.width.toPx(scale),
                    if (size == Size.ORIGINAL) bitmap.height
                    else size.height.toPx(scale),
                    scale
                )
                if (sizeMultiplier == 1.0) {
                    return bitmap
                }
            }
        }
    }
    // mutate keeps the setBounds calls below from changing state the drawable shares with others
    // from the same source.
    val drawable = drawable.mutate()
    // A size of 0 or less, as a drawable with no intrinsic size reports, falls back to 512 pixels.
    val width = ((drawable as? BitmapDrawable)?.bitmap?.width ?: drawable.intrinsicWidth)
        .let { if (it > 0) it else 512 }
    val height = ((drawable as? BitmapDrawable)?.bitmap?.height ?: drawable.intrinsicHeight)
        .let { if (it > 0) it else 512 }
    // With Size.ORIGINAL the target equals the source, so the multiplier is 1.0. A 100x50 drawable
    // with a 200x200 target and Scale.FIT gives min(2, 4) = 2 and a 200x100 output.
    val sizeMultiplier = DecodeUtils.computeSizeMultiplier(
        width,
        height,
        if (size == Size.ORIGINAL) width
        else size.width.toPx(scale),
        if (size == Size.ORIGINAL) height
        else size.height.toPx(scale),
        scale
    )
    val scaledWidth = (width * sizeMultiplier).roundToInt()
    val scaledHeight = (sizeMultiplier * height).roundToInt()
    val safeConfig = if (config == null || config.isHardware) {
        Bitmap.Config.ARGB_8888
    } else {
        config
    }
    val output = Bitmap.createBitmap(scaledWidth, scaledHeight, safeConfig)
    // The old bounds are saved here and restored after drawing, so others holding the drawable see
    // them unchanged.
    val currentBounds = drawable.bounds
    val currentLeft = currentBounds.left
    val currentTop = currentBounds.top
    val currentRight = currentBounds.right
    val currentBottom = currentBounds.bottom
    drawable.setBounds(0, 0, scaledWidth, scaledHeight)
    val canvas = Canvas(output)
    drawable.draw(canvas)
    drawable.setBounds(currentLeft, currentTop, currentRight, currentBottom)
    return output
}

/**
 * checkOffsetAndCount rejects a negative byteCount, or one larger than the array (such as 12 for a
 * 10-byte array), before the body exists. The array is referenced, not copied, so writeTo sends
 * its first byteCount bytes as they are at write time.
 */
public fun ByteArray.toRequestBody(byteCount: Int, contentType: MediaType?): RequestBody {
    checkOffsetAndCount(this.size.toLong(), 0L, byteCount.toLong())
    return object : RequestBody() {
        override fun contentType(): MediaType? = contentType

        override fun contentLength(): Long = byteCount.toLong()

        override fun writeTo(sink: BufferedSink) {
            sink.write(this@toRequestBody, 0, byteCount)
        }
    }
}

/**
 * Rounds half up to one decimal with a factor of 10. For 2.46f, scaling gives 24.6 and toInt gives
 * 24; the fraction of about 0.6 lifts that to 25, and 25 / 10 prints "2.5". NaN and infinities
 * return fixed strings before any arithmetic.
 */
public fun formatFloat(value: Float): String {
    if (value.isNaN()) return "NaN"
    if (value.isInfinite()) return if (value < 0f) "-Infinity" else "Infinity"
    val safeDecimals = 1.coerceAtLeast(0)
    val factor = 10.0.pow(safeDecimals.toDouble()).toFloat()
    val scaled = (value * factor).toInt()
    val fraction = value * factor - scaled
    val rounded = if (fraction >= 0.5f) scaled + 1 else scaled
    val result = rounded / factor
    return if (safeDecimals > 0) {
        result.toString()
    } else {
        result.toInt().toString()
    }
}
