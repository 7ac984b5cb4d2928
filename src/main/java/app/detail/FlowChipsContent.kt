/*
 * Draws each genre of a movie detail as a rounded, bordered chip in a flow row; tapping a chip
 * passes its genre to onTagClick.
 */
package app.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.MovieDetail
import app.model.MovieGenres
import app.theme.AppTypography
import app.theme.ChipBackgroundColor
import app.theme.ChipContentColor

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.FlowChipsContent(
    uiState: MovieDetail,
    onTagClick: (MovieGenres) -> Unit,
) {
    // orEmpty turns a null genre list into no chips, and filterIsInstance skips any element that
    // is not a MovieGenres, including nulls.
    for (tag in uiState.genres.orEmpty().filterIsInstance<MovieGenres>()) {
        // Modifier order matters: the first padding spaces chips apart outside the background, and
        // the last pads the text inside the border, so the whole chip is the tap target.
        Text(
            text = tag.name,
            modifier = Modifier
                .padding(start = 4.dp)
                .background(ChipBackgroundColor.copy(alpha = 0.2f), RoundedCornerShape(12.dp))
                .border(1.dp, ChipContentColor, RoundedCornerShape(12.dp))
                .clickable(onClick = { onTagClick(tag) })
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = ChipContentColor,
            style = AppTypography.bodySmall
        )
    }
}
