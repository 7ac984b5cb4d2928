package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.util2.invokeComposable

/**
 * selectedIndex is fixed per instance, so a new selection needs a new instance before items
 * restyle.
 */
class PlaylistItemContent(val selectedIndex: Int) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When the caller leaves both 0x30 bits clear, they are filled from composer.changed(index):
        // 0x20 if true, otherwise 0x10.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        val dirty2 = dirty and 0x91

        // Skips the content when the index is unchanged and the composer allows skipping
        if (dirty2 != 0x90 || !composer.skipping) {
            // Emit call
            var modifier = Modifier.background(
                    color = AppColors.TextSecondary,
                    shape = RoundedCornerShape(4.dp)
                ).width(8.dp)
            // For any index only one of the two branches below runs. Unselected items get a 1.dp
            // layer and the selected item gets 4.dp.
            if (index != selectedIndex) {
                modifier = modifier.then(modifier.height(1.dp))
            }
            val isSelected = index == selectedIndex
            if (isSelected) {
                modifier = modifier.then(modifier.height(4.dp))
            }
            composer.invokeComposable { Box(modifier) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
