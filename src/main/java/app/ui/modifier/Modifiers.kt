package app.ui.modifier

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

/**
 * Clickable without a ripple; while pressed or focused the element is drawn at [scale] (a little
 * smaller by default, larger with a scale above 1).
 */
fun Modifier.pressClickable(scale: Float = 0.96f, enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val focused by interactionSource.collectIsFocusedAsState()
    graphicsLayer {
        val current = if (pressed || focused) scale else 1f
        scaleX = current
        scaleY = current
    }.clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = onClick)
}

/**
 * An inner shadow: [radius] blur in px-like units, [spread] its depth, [alpha] in percent.
 */
data class ShadowSpec(val radius: Int, val spread: Dp, val alpha: Int, val color: Color)

/**
 * Draws [spec] as a shadow inside the edge of [shape], over the content.
 */
fun Modifier.shadowOverlay(shape: Shape, spec: ShadowSpec): Modifier = drawWithContent {
    drawContent()
    val spread = spec.spread.toPx()
    val outline = shape.createOutline(size, layoutDirection, this)
    val path = Path().apply { addOutline(outline) }
    drawIntoCanvas { canvas ->
        canvas.save()
        canvas.clipPath(path)
        val paint = Paint().apply {
            style = PaintingStyle.Stroke
            strokeWidth = spread * 2
            color = spec.color.copy(alpha = spec.alpha / 100f)
        }
        if (spec.radius > 0) {
            paint.asFrameworkPaint().maskFilter = BlurMaskFilter(spec.radius.toFloat(), BlurMaskFilter.Blur.NORMAL)
        }
        canvas.drawPath(path, paint)
        canvas.restore()
    }
}
