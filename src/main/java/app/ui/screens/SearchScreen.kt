/*
 * Renders a two-column grid of cards, one per MBTI type, with 12dp padding and 8dp gaps. Each card
 * shows the type's image and title, and its tap goes through a remembered dispatcher to the
 * caller's handler.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mbti.paging.ListItemLabelMapper
import app.mbti.paging.MbtiTypes
import app.model.ContentItem
import app.theme.AppColors
import app.ui.compose.UiUtils
import app.work.DispatchLambda
import com.lanterex.ui.section.mbtitype.MbtiType

/**
 * The MBTI section's type list (ComposableRoutes 3): the sixteen types of [MbtiTypes] as cards in
 * a grid keyed by their codes (ListItemLabelMapper kind 0); a card's tap hands its type to
 * [onTypeClick] (DispatchLambda kind 5).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SearchScreen(modifier: Modifier?, unused: Any?, onTypeClick: (Any?) -> Unit) {
    // The cast is unchecked, so an element of another class fails only when it is read below, not
    // here.
    val types = MbtiTypes.MBTI_TYPES as List<MbtiType>
    // A caller's modifier replaces the default entirely, so it must bring its own size and
    // background.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier ?: Modifier.fillMaxSize().background(AppColors.Background),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(types.size, key = ListItemLabelMapper(0, types) as (Int) -> Any) { index ->
            val type = types[index]
            // This is keyed on both the handler and the type, so a new handler from the caller
            // rebuilds the dispatcher instead of keeping a stale one.
            val onClick = remember(onTypeClick, type) { DispatchLambda(onTypeClick, type, 5) }
            UiUtils.ContentCard(ContentItem(type.imageUrl, type.title, "", "")) { onClick() }
        }
    }
}
