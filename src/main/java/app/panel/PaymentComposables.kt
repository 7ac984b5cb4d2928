package app.panel

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import app.model.Movie
import app.payment.PaymentState
import app.payment.PaymentViewModel
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.components.AppButton
import app.ui.shadow.ShadowSpec
import app.ui.util2.ComposeUtils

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

import ui.actordetail.PersonDetailUiState

import Z.P_2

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
    // Semantics are added only when a description is given. A null description leaves the image
    // out of the accessibility tree as decorative.
    val semantics = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
            role = Role.Image
        }
    } else {
        Modifier
    }
    // The layout has no children and takes the minimum constraints. paint() with its default
    // sizeToIntrinsics raises those minimums to the painter's size, so a call without an explicit
    // size gets the image's intrinsic size. clipToBounds comes before paint so scales such as Crop
    // cannot draw outside the box.
    Layout(
        modifier = modifier
            .then(semantics)
            .clipToBounds()
            .paint(painter, alignment = alignment, contentScale = contentScale, alpha = alpha),
    ) { _, constraints ->
        layout(constraints.minWidth, constraints.minHeight) {}
    }
}

/* =========================================================
 * Payment status UI
 * ========================================================= */

@Composable
public fun SuccessCheckCircle(success: Boolean) {
    // Success shows the check icon in green. Failure shows P_2.B() in red.
    val icon = if (success) Icons.Filled.CheckCircle else P_2.B()
    // The bottom padding sits inside the 100dp size, so the glyph gets 100×84dp and the gap below
    // it belongs to the icon.
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(100.dp).padding(bottom = 16.dp),
        tint = Color(if (success) 0xFF4CAF50 else 0xFFF44336),
    )
}

@Composable
public fun paymentStatus(
    authority: String?,
    onBackToPanel: () -> Unit,
    viewModel: PaymentViewModel,
) {
    val state = viewModel.state.collectAsState()

    // Keyed on Unit, handleCallback runs once per entry into composition, not on recomposition. A
    // different authority passed while composed does not trigger it again.
    LaunchedEffect(Unit) {
        viewModel.handleCallback(authority)
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Any other state leaves the column empty.
        when (state.value) {
            is PaymentState.Loading -> {
                CircularProgressIndicator(
                    Modifier.align(Alignment.CenterHorizontally)
                )

                Text(
                    text = "...در حال تایید پرداخت",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .widthIn(min = 200.dp)
                        .padding(top = 8.dp),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }

            is PaymentState.Success -> {
                SuccessCheckCircle(success = true)

                Text(
                    text = (state.value as PaymentState.Success).message,
                    color = Color(0xFF2E7D32),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall,
                )

                val refId = (state.value as PaymentState.Success).refId
                // The reference line is left out when refId is null.
                if (refId != null) {
                    Text(
                        text = "کد پیگیری: $refId",
                        modifier = Modifier.padding(top = 8.dp),
                    )
                }

                AppButton(
                    text = "بازگشت به اپ",
                    modifier = Modifier,
                    cornerRadius = 16.dp,
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    textStyle = AppTypography.bodyMedium.copy(textAlign = TextAlign.Center),
                    containerColor = AppColors.Primary,
                    contentColor = AppColors.TextPrimary,
                    iconSpacing = 8.dp,
                    onClick = { onBackToPanel() },
                )
            }

            is PaymentState.Error -> {
                SuccessCheckCircle(success = false)

                Text(
                    text = (state.value as PaymentState.Error).message,
                    color = Color.Red,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )

                // Retry calls handleCallback again with the same authority, directly from the
                // click.
                AppButton(
                    text = "تلاش مجدد",
                    modifier = Modifier,
                    cornerRadius = 16.dp,
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    textStyle = AppTypography.bodyMedium.copy(textAlign = TextAlign.Center),
                    containerColor = AppColors.Primary,
                    contentColor = AppColors.TextPrimary,
                    iconSpacing = 8.dp,
                    onClick = { viewModel.handleCallback(authority) },
                )
            }

            else -> {}
        }
    }
}

/* =========================================================
 * Profile UI blocks
 * ========================================================= */

@Composable
public fun profileCard(
    person: PersonDetailUiState,
    modifier: Modifier = Modifier,
    onOpenMBDIProfile: (String) -> Unit,
    onRequestOpenMovieClick: (Movie) -> Unit,
) {
    // The whole profile scrolls as one column, so the grid below needs a bounded height.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(AppColors.Background)
            .padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.Surface, RoundedCornerShape(32.dp))
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Inside only ever scales the image down, so a small image stays at its own size
            // within the 320dp area.
            AsyncImage(
                model = person.imageUrl,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(320.dp)
                    .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)),
                contentScale = ContentScale.Inside,
            )

            Text(
                text = person.name,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 8.dp),
                color = AppColors.TextSecondary,
                style = AppTypography.titleMedium,
            )

            Column(
                modifier = Modifier.padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                val mbdiCode = person.mbdiCode
                // A code of "0" is treated the same as a missing one.
                if (mbdiCode != null && mbdiCode != "0") {
                    labeledText(2131886114, mbdiCode)
                    HorizontalDivider()
                }

                val birthDate = person.birthDate
                if (birthDate != null) {
                    labeledText(2131886139, birthDate)
                    HorizontalDivider()
                }

                val deathDate = person.deathDate
                if (deathDate != null) {
                    labeledText(2131886140, deathDate)
                    HorizontalDivider()
                }

                // Country is always shown, unlike the optional rows above.
                labeledText(2131886385, person.country)
                HorizontalDivider()
            }

            // The button appears only when mbdiUrl is set, but the callback receives person.id,
            // not the URL.
            val mbdiUrl = person.mbdiUrl
            if (mbdiUrl != null) {
                AppButton(
                    text = stringResource(2131886852),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textStyle = AppTypography.bodyMedium,
                    containerColor = AppColors.Primary,
                    contentColor = AppColors.TextPrimary,
                    onClick = { onOpenMBDIProfile(person.id) },
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Three columns in portrait, five in landscape.
        val columns = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 5
        val movies = person.awards.collectAsLazyPagingItems()

        // A lazy grid inside verticalScroll must not get an infinite max height, or Compose
        // throws. The 1500dp cap keeps it measurable, and rows beyond it are reachable only by
        // scrolling the grid itself.
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 1500.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Reading movies[index] also lets paging load further pages. Null entries, which are
            // not loaded yet, render nothing, so their cells stay empty.
            items(movies.itemCount) { index ->
                val movie = movies[index]
                if (movie != null) {
                    actionCard(movie, onRequestOpenMovieClick)
                }
            }
        }
    }
}

/**
 * Shows a label from a string resource at the start of the row and the value at the end.
 */
@Composable
public fun labeledText(
    textRes: Int,
    text: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(textRes),
            modifier = Modifier.padding(start = 8.dp),
            color = AppColors.TextPrimary,
            style = AppTypography.bodyMedium,
        )

        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            color = AppColors.TextSecondary,
            style = AppTypography.bodyMedium,
        )
    }
}

@Composable
public fun actionCard(
    movie: Movie,
    onClick: (Movie) -> Unit,
) {
    Box(
        modifier = ComposeUtils.fadeRipple(Modifier, onClick = { onClick(movie) })
            .height(IntrinsicSize.Min),
    ) {
        // A zero-radius shape makes the inner shadow follow square edges. The parent's 12dp clip
        // still rounds what is visible.
        val overlayShape = RoundedCornerShape(0.dp)

        Box(
            modifier = Modifier
                .width(120.dp)
                .height(180.dp)
                .align(Alignment.Center)
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, AppColors.Border, RoundedCornerShape(12.dp)),
        ) {
            AsyncImage(
                model = movie.posterUrl,
                contentDescription = "",
                modifier = Modifier.width(120.dp).height(180.dp),
                contentScale = ContentScale.Crop,
            )

            // Declared after the poster so the shadow draws on top of it.
            Box(
                Modifier
                    .fillMaxSize()
                    .innerShadow(overlayShape, ShadowSpec(15.dp, 12.dp, 40.dp, Color.Black))
            )

            // Title strip fading from transparent into the background color.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(34.dp)
                    .fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, AppColors.Background)))
                    .padding(horizontal = 8.dp)
                    .padding(bottom = 8.dp),
            ) {
                Text(
                    text = movie.title,
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.TextPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.bodySmall,
                )
            }
        }
    }
}

public fun asFlow(source: i0_2): K7.h {
    return F8.g_2.H(z0_2(source), g1.n_2(f8.y_2.p, 1))
}

/**
 * A null closeable is ignored. Only IOException is swallowed, so other exceptions still propagate.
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

/**
 * Produces a software bitmap for the requested size and scale. A null or hardware config always
 * falls back to ARGB_8888.
 */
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
        // The drawable's own bitmap is returned uncopied only when its config equals the one the
        // drawing path would use.
        if (bitmap.config == (if (config != null && !config.isHardware) {
                config
            } else {
                Bitmap.Config.ARGB_8888
            })) {
            if (allowInexactSize) {
                return bitmap
            } else {
                // Without inexact sizing, reuse needs a multiplier of exactly 1.0. Size.ORIGINAL
                // makes the target equal the source, so it always qualifies.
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
    val drawable = drawable.mutate()
    // Bitmap dimensions win over intrinsic ones. A non-positive intrinsic size, such as -1 from a
    // color drawable, falls back to 512.
    val width = ((drawable as? BitmapDrawable)?.bitmap?.width ?: drawable.intrinsicWidth)
        .let { if (it > 0) it else 512 }
    val height = ((drawable as? BitmapDrawable)?.bitmap?.height ?: drawable.intrinsicHeight)
        .let { if (it > 0) it else 512 }
    val sizeMultiplier = DecodeUtils.computeSizeMultiplier(
        width,
        height,
        if (size == Size.ORIGINAL) width
        else size.width.toPx(scale),
        if (size == Size.ORIGINAL) height
        else size.height.toPx(scale),
        scale
    )
    // For example, a 1000×500 source with multiplier 0.25 gives a 250×125 output.
    val scaledWidth = (width * sizeMultiplier).roundToInt()
    val scaledHeight = (sizeMultiplier * height).roundToInt()
    val safeConfig = if (config == null || config.isHardware) {
        Bitmap.Config.ARGB_8888
    } else {
        config
    }
    val output = Bitmap.createBitmap(scaledWidth, scaledHeight, safeConfig)
    // The caller's bounds are saved and restored after drawing. setBounds to the output size makes
    // the drawable fill the whole bitmap.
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
 * Wraps the first byteCount bytes of this array without copying it. Each writeTo reads the array
 * again, so the body can be written more than once, and later changes to the array show up in what
 * is sent.
 */
public fun ByteArray.toRequestBody(byteCount: Int, contentType: MediaType?): RequestBody {
    // Rejects a negative byteCount or one larger than the array before the body exists, so writeTo
    // stays within bounds.
    checkOffsetAndCount(this.size.toLong(), 0L, byteCount.toLong())
    return object : RequestBody() {
        override fun contentType(): MediaType? = contentType

        // Matches exactly the number of bytes writeTo emits.
        override fun contentLength(): Long = byteCount.toLong()

        override fun writeTo(sink: BufferedSink) {
            sink.write(this@toRequestBody, 0, byteCount)
        }
    }
}

public fun formatFloat(value: Float): String {
    // These cases return fixed strings before the arithmetic, where toInt would turn NaN into 0
    // and infinities into the Int limits.
    if (value.isNaN()) return "NaN"
    if (value.isInfinite()) return if (value < 0f) "-Infinity" else "Infinity"
    // This is always 1, so factor is 10.
    val safeDecimals = 1.coerceAtLeast(0)
    val factor = 10.0.pow(safeDecimals.toDouble()).toFloat()
    // toInt truncates toward zero and clamps to the Int range, so for |value| above about 2.1e8
    // the result stays near ±2.1e8.
    val scaled = (value * factor).toInt()
    val fraction = value * factor - scaled
    // Rounds half up for positive input, so 2.35 gives 2.4. For negative input the fraction is
    // never positive, so the value is truncated toward zero: -2.36 gives -2.3.
    val rounded = if (fraction >= 0.5f) scaled + 1 else scaled
    val result = rounded / factor
    return if (safeDecimals > 0) {
        // Float.toString keeps the decimal point, so 3 prints as "3.0", and large results use
        // exponent notation, such as "1.0E7".
        result.toString()
    } else {
        result.toInt().toString()
    }
}
