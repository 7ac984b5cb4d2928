package app.lists

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.detail.SourceSelector
import app.navigation.ScreenLambda

/**
 * The download lists' column content, one item per entry of [list]: kind 14 draws a download row
 * for each item of a language tab ([key] is the tab), kind 15 an expandable group for each key of
 * a series' type map ([key] is that map).
 */
class ListItemsContent(
    private val list: List<Any?>,
    private val key: Any?,
    private val onSelect: (Any?) -> Any?,
    private val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val row = when (kind) {
            14 -> ScreenLambda(list, key, onSelect, 2)
            else -> SourceSelector(list as List<String?>, key as Map<String, Any?>, onSelect, 0)
        }
        scope.items(list.size, itemContent = row as @Composable LazyItemScope.(Int) -> Unit)
    }
}
