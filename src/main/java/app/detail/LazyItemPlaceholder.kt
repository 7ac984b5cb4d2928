/*
 * A lazy-list item body that shows an accent-colored progress spinner, used while comments load.
 */
package app.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import app.theme.AccentColor

val LazyItemPlaceholder: @Composable LazyItemScope.() -> Unit = {
    CircularProgressIndicator(color = AccentColor)
}
