/*
 * Builds the Compose pieces of a movie playlist editor. These are a sheet that shows the chosen
 * movies above a paged search grid, a form panel that collects a title, description, poster and
 * note, a screen shell that animates between editor modes, a poster tile with an optional remove
 * badge, and a summary card for a saved playlist. Data comes in as PlaylistEditorState or
 * UserPlaylist, and every user action leaves through a callback. The only local state is held with
 * remember inside the form panel: its field values and the poster picked there. Both grids in the
 * sheet draw their cells with drawSelectableRow.
 */
package app.panel

import android.content.res.Configuration
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import app.ui.modifier.ShadowSpec
import app.ui.modifier.shadowOverlay
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.components.AppButton
import coil.compose.AsyncImage
import contracts.ImagePickerContract
import app.ui.components.LabeledTextField
import app.model.Movie
import app.model.UserPlaylist
import app.playlist.PlaylistTransitionContent
import app.theme.MovieColors
import app.theme.MovieTheme
import app.ui.components.AppTextField
import app.ui.modifier.pressClickable
import com.lanterex.R

// ─────────────────────────────  MOVIE SELECTOR PANEL  ─────────────────────────────────────────
@Composable
fun drawMovieSheet(
    state: PlaylistEditorState,
    onEventChange: (String) -> Unit,
    onSearchChange: (Movie) -> Unit,
    onSelectChange: (Movie) -> Unit,
    onCloseClick: () -> Unit,
) {
    // The sheet stacks the state's title, a grid of movies already chosen, and then a shadowed
    // block that holds the save button, the search row and the grid of paged search results.
    Column(
        modifier = Modifier
            .background(MovieColors.surface, RoundedCornerShape(12.dp))
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = state.title,
            color = MovieColors.text,
            maxLines = 1,
            style = MovieTheme.typography.bodyLarge
        )

        // ── 2. List of movies ────────────────────────────────────────────────────────
        LazyVerticalGrid(
            columns = GridCells.Fixed(
                if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 5
            ),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 220.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Chosen movies are drawn with selected = true, so each tile shows the remove badge. A
            // tap on the tile body goes to onSearchChange, and a tap on the badge goes to
            // onSelectChange.
            items(state.selectedMovies) { movie ->
                drawSelectableRow(
                    movie = movie,
                    selected = true,
                    onClick = onSearchChange,
                    onSecondaryClick = onSelectChange,
                )
            }
        }

        // ── 3. 🔍 Search Button + TextField ────────────────────────────────────────────
        Column(
            modifier = Modifier
                .shadow(1.dp, RoundedCornerShape(12.dp))
                .background(MovieColors.background, RoundedCornerShape(12.dp))
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Saving only calls onCloseClick and passes nothing, so whatever is saved has to come
            // from state held by the caller.
            AppButton(
                text = stringResource(R.string.save_playlist),
                modifier = Modifier,
                textStyle = MovieTheme.typography.bodySmall,
                containerColor = MovieColors.primary,
                contentColor = MovieColors.text,
                onClick = { onCloseClick() }
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = state.title,
                    color = MovieColors.text,
                    maxLines = 1,
                    style = MovieTheme.typography.bodyMedium
                )
                // Each keystroke is sent straight to onEventChange, and the field shows whatever
                // state.searchQuery holds on the next recomposition. weight(1f) gives the field
                // the width the label leaves over.
                AppTextField(
                    value = state.searchQuery,
                    onValueChange = onEventChange,
                    modifier = Modifier.weight(1f),
                )
            }

            // collectAsLazyPagingItems turns the paging flow into LazyPagingItems. Reading an
            // index near the end asks the pager to load the next page, so the grid below drives
            // paging as the user scrolls.
            val searchResults = state.searchResults.collectAsLazyPagingItems()
            // Like the grid above, this one uses 3 columns in portrait and 5 in any other
            // orientation, and is capped at 220dp tall. Since each tile is 180dp tall, only about
            // one row shows before the grid scrolls inside itself.
            LazyVerticalGrid(
                columns = GridCells.Fixed(
                    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 5
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 220.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // searchResults[index] returns null for a cell whose page has not loaded yet, and
                // such a cell draws nothing. Results use selected = false, so no remove badge is
                // shown, and their secondary click is a no-op.
                items(searchResults.itemCount) { index ->
                    searchResults[index]?.let { movie ->
                        drawSelectableRow(
                            movie = movie,
                            selected = false,
                            onClick = onSearchChange,
                            onSecondaryClick = {},
                        )
                    }
                }
            }
        }
    }
}

/**
 * Holds the form fields in local state seeded from details on first composition. Because remember
 * has no keys, a later change to details does not reset text the user has already typed. The
 * create button hands the current title, description, picked poster and note to onAction in that
 * order.
 */
@Composable
fun drawDetailPanel(
    details: PlaylistEditorState,
    onAction: (String, String, Uri?, String) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(MovieColors.surface, RoundedCornerShape(12.dp))
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // ── Title input ──
        var title by remember { mutableStateOf(details.title) }
        // Title edits stay in the local title variable until the create button reads them.
        LabeledTextField(
            placeholder = stringResource(R.string.playlist_title),
            value = title,
            onValueChange = { title = it },
            modifier = Modifier.fillMaxWidth()
        )

        // ── Description input ──
        Text(
            text = stringResource(R.string.text_description),
            color = MovieColors.text,
            style = MovieTheme.typography.labelSmall
        )

        // Seeded once from details.description, and kept as local state after that.
        var description by remember { mutableStateOf(details.description) }
        val maxDescLen = remember { 300 }

        // An edit that would go past maxDescLen is dropped whole rather than cut short. For
        // example, pasting 310 characters into an empty field leaves it empty, while typing the
        // 300th character is accepted.
        LabeledTextField(
            value = description,
            onValueChange = { if (it.length <= maxDescLen) description = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(R.string.description),
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(R.string.playlist_privacy),
                color = MovieColors.text,
                style = MovieTheme.typography.labelSmall
            )
            // Shows the live length against the limit, such as "42 / 300" after 42 characters.
            Text(
                text = "${description.length} / $maxDescLen",
                color = MovieColors.text,
                style = MovieTheme.typography.labelSmall
            )
        }

        Text(
            text = stringResource(R.string.select_movies),
            color = MovieColors.text,
            maxLines = 1,
            style = MovieTheme.typography.bodyMedium
        )

        // ── Poster URI input ──
        var posterUri by remember { mutableStateOf<Uri?>(null) }
        // Holds the picker button, the name of the picked file and a hint. Below this row, the
        // preview shows the freshly picked URI if there is one, otherwise details.poster, and it
        // draws nothing when both are null.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The launcher is remembered across recompositions, and the value the contract returns
            // replaces posterUri. If that value is null, an earlier pick is cleared.
            val posterPicker = rememberLauncherForActivityResult(ImagePickerContract(false)) { posterUri = it }
            AppButton(
                text = stringResource(R.string.select_image),
                modifier = Modifier,
                textStyle = MovieTheme.typography.bodySmall,
                containerColor = MovieColors.primary,
                contentColor = MovieColors.text,
                onClick = { posterPicker.launch(Unit) }
            )
            // Shows the last path segment of an image picked in this panel. Until one is picked,
            // the fallback string is shown even when details.poster already has a value.
            Text(
                text = posterUri?.lastPathSegment ?: stringResource(R.string.no_image_selected),
                color = MovieColors.text,
                style = MovieTheme.typography.labelSmall
            )
            Text(
                text = stringResource(R.string.poster_hint),
                color = MovieColors.text,
                style = MovieTheme.typography.labelSmall
            )
        }

        // ── Poster preview ──
        (posterUri ?: details.poster)?.let { uri ->
            AsyncImage(
                model = uri,
                contentDescription = "contentDescription",
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .size(48.dp)
                    .background(MovieColors.muted, RectangleShape)
            )
        }

        // The note is seeded once from details.note and edited locally, like the other fields.
        var note by remember { mutableStateOf(details.note) }
        LabeledTextField(
            placeholder = stringResource(R.string.type_label),
            value = note,
            onValueChange = { note = it },
            modifier = Modifier.fillMaxWidth(),
        )

        // The enabled flag comes from details.isSaveEnabled, not from the local fields, so typing
        // here does not change it on its own. The URI passed to onAction is null unless an image
        // was picked in this panel.
        AppButton(
            text = stringResource(R.string.create),
            modifier = Modifier,
            enabled = details.isSaveEnabled,
            cornerRadius = 18.dp,
            textStyle = MovieTheme.typography.bodySmall,
            containerColor = MovieColors.primary,
            contentColor = MovieColors.text,
            onClick = { onAction(title, description, posterUri, note) }
        )
    }
}

/**
 * Lays out the editor screen: a top spacer, a centered header with an optional action button, and
 * a body that AnimatedContent animates whenever event.mode changes. The body draws each mode
 * through PlaylistTransitionContent, and every callback it receives is handed on from this
 * function's parameters unchanged.
 */
@Composable
fun drawSubtitleSearch(
    event: PlaylistEditorState,
    modifier: Modifier = Modifier,
    onEventChange: (PlaylistEditorState) -> Unit,
    setInitSelectedMove: (UserPlaylist) -> Unit,
    onSearchValueChange: (String) -> Unit,
    onMovieClick: (Movie) -> Unit,
    onDeleteIconClick: (Movie) -> Unit,
    onDeleteClick: (Movie) -> Unit,
    onSaveClick: (PlaylistEditorState) -> Unit,
    onSubmit: (String, String, Uri?, String) -> Unit,
) = Column(
    modifier = modifier
        .fillMaxWidth()
        .background(MovieColors.background, RectangleShape)
        .padding(horizontal = 12.dp, vertical = 8.dp),
) {
    // ── header bar ──
    Spacer(modifier = Modifier.height(60.dp))
    // The header title comes from event.titleRes, so every mode has to supply a string resource
    // id.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(event.titleRes),
            color = MovieColors.heading,
            maxLines = 1,
            style = MovieTheme.typography.bodyLarge,
        )

        // The label depends on the runtime type of the mode: PlaylistContentState gets "new
        // playlist" and PlaylistEmptyState gets "back to lists". Any other mode yields null, and
        // then no button is drawn.
        val actionLabel = when (event.mode) {
            is PlaylistContentState -> stringResource(R.string.new_playlist)
            is PlaylistEmptyState -> stringResource(R.string.back_to_lists)
            else -> null
        }
        // The button passes the current event to onEventChange unchanged, so deciding which mode
        // comes next is left to the caller.
        actionLabel?.let { label ->
            AppButton(
                text = label,
                modifier = Modifier,
                textStyle = MovieTheme.typography.bodySmall,
                containerColor = MovieColors.primary,
                contentColor = MovieColors.text,
                onClick = { onEventChange(event) }
            )
        }
    }

    Spacer(modifier = Modifier.height(24.dp))

    // ── body area ──
    // PlaylistTransitionContent draws each mode: the user's lists, one list's titles or a list's form.
    AnimatedContent(
        targetState = event.mode,
    ) { mode ->
        PlaylistTransitionContent(event, onSubmit, onSearchValueChange, onMovieClick, onDeleteIconClick, onSaveClick,
            onEventChange, setInitSelectedMove, onDeleteClick)(this, mode, currentComposer, 0)
    }
}

/**
 * Draws one 120 by 180dp poster tile. The outer Box takes the main tap through pressClickable and
 * sizes itself to its content width with IntrinsicSize.Min.
 */
@Composable
fun drawSelectableRow(
    movie: Movie,
    selected: Boolean,
    onClick: (Movie) -> Unit,
    onSecondaryClick: (Movie) -> Unit,
) = Box(
    modifier = Modifier
        .pressClickable(onClick = { onClick(movie) })
        .width(IntrinsicSize.Min)
) {
    // clip comes before border, so the image and overlay are cut to the rounded shape and the 1dp
    // border follows that same outline.
    Box(
        modifier = Modifier
            .width(120.dp)
            .height(180.dp)
            .align(Alignment.Center)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, MovieColors.border, RoundedCornerShape(12.dp))
    ) {
        // The image has the tile's exact size, and ContentScale.Crop fills it without
        // letterboxing, cutting off whatever sticks out.
        AsyncImage(
            model = movie.poster,
            contentDescription = "",
            modifier = Modifier
                .width(120.dp)
                .height(180.dp),
            contentScale = ContentScale.Crop,
        )

        // Fills the tile with shadowOverlay, drawn above the poster and below the badge and title.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .shadowOverlay(RoundedCornerShape(0.dp), ShadowSpec(15, 12.dp, 100, Color.Black))
        )

        // The badge is drawn only for chosen movies. The outer 8dp padding sets it in from the
        // corner, and the inner 4dp padding comes after pressClickable, so the tappable circle
        // includes that padding. Its own click runs onSecondaryClick in place of the tile's
        // onClick.
        if (selected) {
            androidx.compose.material3.Icon(
                painter = painterResource(R.drawable.ic_remove),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 8.dp)
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .background(MovieColors.danger.copy(alpha = 0.2f), CircleShape)
                    .focusable()
                    .pressClickable(onClick = { onSecondaryClick(movie) })
                    .padding(4.dp),
                tint = MovieColors.danger,
            )
        }

        // Title over a fade at the bottom of the poster
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(34.dp)
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Transparent, MovieColors.background)))
                .padding(horizontal = 8.dp)
                .padding(bottom = 8.dp)
        ) {
            // The title takes one line and ends in an ellipsis when too long, inside a 34dp strip
            // that fades from transparent to the background colour.
            Text(
                text = movie.title,
                modifier = Modifier.align(Alignment.Center),
                color = MovieColors.heading,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MovieTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Renders one saved playlist as a card: a row of three text links, then a cover thumbnail, the
 * title with its movie count, and a right-hand column. The edit and delete links call onPrimary
 * and onTertiary with no arguments, while "edit movies" calls onSecondary with this summary.
 */
@Composable
fun drawSummaryCard(
    summary: UserPlaylist,
    onPrimary: () -> Unit,
    onSecondary: (UserPlaylist) -> Unit,
    onTertiary: () -> Unit,
) = Row(
    modifier = Modifier
        .clip(RoundedCornerShape(12.dp))
        .fillMaxWidth()
        .height(IntrinsicSize.Min)
        .background(MovieColors.surface, RoundedCornerShape(12.dp))
        .padding(horizontal = 12.dp, vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp)
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The first two links are also focusable. Delete is only clickable.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = stringResource(R.string.edit),
                modifier = Modifier
                    .focusable()
                    .pressClickable(onClick = onPrimary),
                color = MovieColors.link,
                style = MovieTheme.typography.labelSmall
            )
            Text(
                text = stringResource(R.string.edit_movies),
                modifier = Modifier
                    .focusable()
                    .pressClickable(onClick = { onSecondary(summary) }),
                color = MovieColors.link,
                style = MovieTheme.typography.labelSmall
            )
            Text(
                text = stringResource(R.string.delete),
                modifier = Modifier.pressClickable(onClick = onTertiary),
                color = MovieColors.danger,
                style = MovieTheme.typography.labelSmall
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // ── thumbnail ──
            Box {
                // The cover is a 90dp square cropped to fill, with the same shadow overlay and
                // rounded border as the poster tiles.
                Box(
                    modifier = Modifier
                        .size(90.dp)
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(12.dp))
                        .border(1.dp, MovieColors.border, RoundedCornerShape(12.dp))
                ) {
                    AsyncImage(
                        model = summary.cover,
                        contentDescription = "",
                        modifier = Modifier.size(90.dp),
                        contentScale = ContentScale.Crop
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .shadowOverlay(RoundedCornerShape(0.dp), ShadowSpec(15, 12.dp, 100, Color.Black))
                    )
                }
            }

            // ── info column ──
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = summary.title,
                    color = MovieColors.heading,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MovieTheme.typography.bodyMedium
                )
                // The count is summary.list.size formatted into the videos_count string resource,
                // so the string has to take one argument.
                Text(
                    text = stringResource(R.string.videos_count, summary.list.size),
                    color = MovieColors.muted,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MovieTheme.typography.bodySmall
                )
            }

            // ── action button column ──
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(vertical = 12.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // This right-hand column shows summary.title again as plain text, with no click
                // handler.
                Box {
                    Text(text = summary.title)
                }
            }
        }
    }
}
