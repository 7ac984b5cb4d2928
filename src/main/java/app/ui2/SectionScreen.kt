/*
 * Builds a two-column grid: a header row spanning both columns holds two buttons that call their
 * no-argument callbacks, and below it each chosen MovieTypeRequest gets one full-width outlined
 * button. Tapping one of those passes that type to the request callback.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanterex.data.repository.movie.MovieTypeRequest

/**
 * The main screen's "section" tab: the MBTI test and the blog, then the top 250 series and films
 * and every genre of movies and of series; each opens its list through [onMovieTypeRequest].
 */
@Composable
fun SectionScreen(
    modifier: Modifier?,
    unused: Any?,
    onMovieTypeRequest: Function1<*, *>,
    onMbti: Function0<*>,
    onBlog: Function0<*>,
    onItem: Function1<*, *>
) {
    // With star-projected types the callback cannot be called with an argument, so it is cast to
    // accept any value.
    @Suppress("UNCHECKED_CAST")
    val open = onMovieTypeRequest as (Any?) -> Any?
    val genres = MovieTypeRequest.entries.filter { it.ordinal >= MovieTypeRequest.SERIES_TOP_250.ordinal && it != MovieTypeRequest.SEARCH }
    // A null modifier falls back to full width; a given one replaces that default.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier ?: Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Spanning both columns keeps the two header buttons together on the first row, above the
        // type buttons.
        item(span = { GridItemSpan(2) }) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(bottom = 8.dp)) {
                Button(onClick = { onMbti() }) { Text("تست MBTI") }
                Button(onClick = { onBlog() }) { Text("وبلاگ") }
            }
        }
        // The list follows declaration order: every entry from SERIES_TOP_250 onward except
        // SEARCH, so reordering the enum changes the grid.
        items(genres) { type ->
            OutlinedButton(onClick = { open(type) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(type.titleResId))
            }
        }
    }
}
