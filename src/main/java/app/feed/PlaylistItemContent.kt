package app.feed

import F.m_2
import H.c_2
import N.e_2
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColors
import f0.r_2

/**
 * selectedIndex is fixed per instance, so a new selection needs a new instance before items
 * restyle.
 */
class PlaylistItemContent(val selectedIndex: Int) : (c_2, Int, r_2, Int) -> Unit {
    override fun invoke(
        scope: c_2,
        index: Int,
        composer: r_2,
        changed: Int
    ) {
        var dirty = changed
        // When the caller leaves both 0x30 bits clear, they are filled from composer.d(index):
        // 0x20 if true, otherwise 0x10.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.d(index)) 0x20 else 0x10
        }
        val dirty2 = dirty and 0x91

        // Skips the content when the index is unchanged and the composer allows skipping
        if (dirty2 != 0x90 || !composer.E()) {
            // Emit call
            var modifier = androidx.compose.foundation.layout.c_2.o(
                Modifier.background(
                    color = ThemeColors.card,
                    shape = e_2.a(4.dp)
                ),
                8.dp
            )
            // For any index only one of the two branches below runs. Unselected items get a 1.dp
            // layer and the selected item gets 4.dp.
            if (index != selectedIndex) {
                modifier = modifier.then(androidx.compose.foundation.layout.c_2.e(modifier, 1.dp))
            }
            val isSelected = index == selectedIndex
            if (isSelected) {
                modifier = modifier.then(androidx.compose.foundation.layout.c_2.e(modifier, 4.dp))
            }
            m_2.a(
                modifier, composer, 0
            )
        } else {
            composer.V()
        }
    }
}
