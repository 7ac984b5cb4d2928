/*
 * Gives a square size whose two sides both equal the larger of the display's pixel width and
 * height, read from the context's display metrics. Two instances are equal when their contexts are
 * equal.
 */
package display

import android.content.Context
import android.util.DisplayMetrics
import kotlin.math.max

class DisplaySizeSource(private val context: Context) : LoadingState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DisplaySizeSource && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()

    override suspend fun provideSize(): Size {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // For example, a 1080 by 2400 display gives 2400 for both sides.
        val byteRange = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val dimension = PixelDimension(byteRange)
        return Size(dimension, dimension)
    }
}
