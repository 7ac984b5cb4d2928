/*
 * Builds a movie search screen in Jetpack Compose: a tappable filter bar above a paged poster
 * grid, with a full-screen filter sheet that animates over the grid when the bar is toggled.
 * MovieFilterPanel owns the only open/closed flag for the sheet. It passes every filter value and
 * change callback straight through to FilterSheet, which renders them with SelectableSection
 * dropdowns, a switch, and two RangeFilterField pairs built on labeledText. No filter values are
 * stored here: each control shows what AdvanceSearchUiState holds and reports edits upward, so the
 * caller must feed changes back into uiState before they appear.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.util

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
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
import androidx.paging.compose.LazyPagingItems
import app.movie.AdvanceSearchUiState
import app.model.Movie
import coil.compose.AsyncImage
import app.ui.components.OutlinedInputField as RoundedTextField
import app.ui.modifier.ShadowSpec
import app.ui.modifier.pressClickable as focusClickable
import app.ui.modifier.shadowOverlay
import app.theme.AppColors.Background
import app.theme.AppColors.IconBackground
import app.theme.AppColors.Surface as FieldBackground
import app.theme.AppColors.TextPrimary as OnSurface
import app.theme.AppColors.Border as Outline
import app.theme.AppColors.Accent as Primary
import app.theme.AppTypography.typography as Typography
import com.lanterex.R

/**
 * Lays out the bar and grid in a Column and stacks the sheet in the same Box; because the sheet is
 * the Box's later child, it draws on top and fills the whole panel while visible.
 */
@Composable
fun MovieFilterPanel(
    uiState: AdvanceSearchUiState,
    countries: List<String>,
    genres: List<String>,
    ages: List<String>,
    onTypeChange: (String) -> Unit,
    onGenreChange: (String) -> Unit,
    onCountryChange: (String) -> Unit,
    onHasDubChange: (Boolean) -> Unit,
    onAgeChange: (String) -> Unit,
    onFromYearChange: (String) -> Unit,
    onToYearChange: (String) -> Unit,
    onFromImdbChange: (String) -> Unit,
    onToImdbChange: (String) -> Unit,
    onApplyFiltersClick: () -> Unit,
    onRequestOpenMovieClick: (Movie) -> Unit,
    modifier: Modifier = Modifier,
    moviesFlow: LazyPagingItems<Movie>,
) {
    // rememberSaveable keeps the sheet's open state across configuration changes such as rotation,
    // so turning the device while filtering leaves the sheet open; it starts closed.
    val filterVisible = rememberSaveable { mutableStateOf(false) }
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Background, RectangleShape)
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            Spacer(Modifier.height(60.dp))
            // The whole bar is a single click target that toggles filterVisible; the icons and
            // text inside have no handlers of their own, so a tap anywhere on the bar acts the
            // same.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(18.dp))
                    .background(FieldBackground, RoundedCornerShape(18.dp))
                    .focusClickable(onClick = { filterVisible.value = !filterVisible.value })
                    .padding(horizontal = 12.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_up),
                    contentDescription = "",
                    modifier = Modifier
                        .background(IconBackground, CircleShape)
                        .padding(2.dp),
                    tint = Primary
                )
                Text(
                    text = stringResource(R.string.filter_bar),
                    color = OnSurface,
                    maxLines = 1,
                    style = Typography.bodyMedium
                )
                Icon(
                    painter = painterResource(R.drawable.ic_filter),
                    contentDescription = "",
                    modifier = Modifier
                        .background(IconBackground, CircleShape)
                        .padding(2.dp),
                    tint = Primary
                )
            }
            Spacer(Modifier.height(16.dp))
            // Reading LocalConfiguration makes the grid recompose when orientation changes:
            // portrait gives 3 columns, and any other orientation value gives 5.
            val columns = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 5
            LazyVerticalGrid(
                columns = GridCells.Fixed(columns),
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Indexing moviesFlow inside the item lambda is what lets the paging library know
                // which positions are being shown and load further pages near the end; a null
                // entry, such as one not yet loaded, emits nothing for that slot instead of a
                // card.
                items(moviesFlow.itemCount) { index ->
                    moviesFlow[index]?.let { movie ->
                        itemCard(movie, onRequestOpenMovieClick)
                    }
                }
            }
        }
        // While hidden, FilterSheet leaves composition, so its focus request and back handler
        // exist only while the sheet is shown and run again each time it reopens.
        AnimatedVisibility(visible = filterVisible.value) {
            // Both paths close the sheet through the same flag; onSearchClick calls the caller's
            // apply callback before hiding, so the apply step sees the values current at the
            // moment of the click.
            FilterSheet(
                uiState = uiState,
                filterCountryOptions = countries,
                filterGenreOptions = genres,
                filterAgeOptions = ages,
                onTypeChange = onTypeChange,
                onGenreChange = onGenreChange,
                onCountryChange = onCountryChange,
                onHasDubChange = onHasDubChange,
                onAgeChange = onAgeChange,
                onFromYearChange = onFromYearChange,
                onToYearChange = onToYearChange,
                onFromImdbChange = onFromImdbChange,
                onToImdbChange = onToImdbChange,
                onDismiss = { filterVisible.value = false },
                onSearchClick = {
                    onApplyFiltersClick()
                    filterVisible.value = false
                }
            )
        }
    }
}

/**
 * Shows two text fields of equal weight around a fixed 24dp middle label. The values are fully
 * controlled: each field displays the value passed in and forwards every keystroke as a raw
 * string, with no parsing or range checks, so a from value larger than the to value passes through
 * unchanged.
 */
@Composable
fun RangeFilterField(
    fromLabel: String,
    toLabel: String,
    fromValue: String,
    toValue: String,
    onFromChange: (String) -> Unit,
    onToChange: (String) -> Unit,
    enabled: Boolean = true
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Background, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The to field is composed before the from field, so it sits at the start edge: on the
        // left in a left-to-right layout, on the right in a right-to-left one.
        labeledText(toValue, toLabel, onToChange, Modifier.weight(1f), enabled)
        Spacer(Modifier.width(12.dp))
        Box(
            modifier = Modifier.width(24.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "\u062a\u0627", color = Color(0xFFB6B6BD))
        }
        Spacer(Modifier.width(12.dp))
        labeledText(fromValue, fromLabel, onFromChange, Modifier.weight(1f), enabled)
    }
}

/**
 * Shows a title and the current summary and opens a dropdown of options on click; choosing an
 * option reports it and closes the menu, and the summary changes only once the caller passes a new
 * value back.
 */
@Composable
fun SelectableSection(
    title: String,
    summary: String,
    options: List<String>,
    onSelectionChange: (String) -> Unit
) {
    // Plain remember, not rememberSaveable, so an open menu closes after a configuration change;
    // each section holds its own flag, so sections open independently.
    val expanded = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .background(Background, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // The click only sets expanded to true; closing happens through the menu's dismiss request
        // or an item click, so repeated clicks while open change nothing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .focusClickable(scale = 1.15f, onClick = { expanded.value = true }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 0.3 and 0.7 split the width left after the 8dp spacer, e.g. a 308dp row
            // leaves 300dp, giving the title 90dp and the summary pill 210dp.
            Text(
                text = title,
                modifier = Modifier.weight(0.3f),
                color = Color(0xFFB6B6BD)
            )
            Spacer(Modifier.width(8.dp))
            // Vertical padding before background insets the pill 8dp from the section's top and
            // bottom, and the start padding after it moves the content 12dp in from the pill's
            // edge.
            Row(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .background(FieldBackground, RoundedCornerShape(16.dp))
                    .weight(0.7f)
                    .padding(start = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = summary, modifier = Modifier, color = Color.White)
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_up),
                    contentDescription = "\u0628\u0627\u0632 \u06a9\u0646",
                    tint = Color(0xFFB6B6BD)
                )
            }
        }
        // The menu anchors to the enclosing Box and caps its height at 200dp, with longer option
        // lists scrolling; an empty options list opens an empty menu.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.heightIn(max = 200.dp),
            containerColor = FieldBackground
        ) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = {
                        onSelectionChange(option)
                        expanded.value = false
                    }
                )
            }
        }
    }
}

/**
 * Each control is bound to one uiState field and one callback. Null state values render as an
 * empty summary or field, and a null hasDub renders as an unchecked switch.
 */
@Composable
fun FilterSheet(
    uiState: AdvanceSearchUiState,
    filterCountryOptions: List<String>,
    filterGenreOptions: List<String>,
    filterAgeOptions: List<String>,
    onTypeChange: (String) -> Unit,
    onGenreChange: (String) -> Unit,
    onCountryChange: (String) -> Unit,
    onHasDubChange: (Boolean) -> Unit,
    onAgeChange: (String) -> Unit,
    onFromYearChange: (String) -> Unit,
    onToYearChange: (String) -> Unit,
    onFromImdbChange: (String) -> Unit,
    onToImdbChange: (String) -> Unit,
    onDismiss: () -> Unit,
    onSearchClick: () -> Unit,
) {
    // Unlike the other option lists, which the caller supplies, the type choices are a fixed
    // three-item local list, and onTypeChange receives the chosen string itself.
    val typeOptions = listOf("\u0647\u0645\u0647", "\u0641\u06cc\u0644\u0645", "\u0633\u0631\u06cc\u0627\u0644")
    // The Surface is made focusable and takes this requester so the sheet can pull focus, for
    // example from keyboard or D-pad navigation, away from the bar underneath it.
    val focusRequester = remember { FocusRequester() }
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .focusable()
            .focusRequester(focusRequester),
        color = Primary.copy(alpha = 0.08f)
    ) {
        // LaunchedEffect(Unit) requests focus once when the sheet enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
        // While the sheet is composed, a system back press goes to onDismiss, so back closes the
        // sheet instead of leaving the screen.
        BackHandler(onBack = onDismiss)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            SelectableSection("", uiState.type ?: "", typeOptions, onTypeChange)
            SelectableSection("", uiState.genre ?: "", filterGenreOptions, onGenreChange)
            SelectableSection("", uiState.country ?: "", filterCountryOptions, onCountryChange)
            SelectableSection("", uiState.age ?: "", filterAgeOptions, onAgeChange)
            Switch(checked = uiState.hasDub ?: false, onCheckedChange = onHasDubChange)
            // Years are turned into text for display, while edits come back as raw strings; the
            // IMDb bounds are already strings and pass through as is.
            RangeFilterField("", "", uiState.fromYear?.toString() ?: "", uiState.toYear?.toString() ?: "", onFromYearChange, onToYearChange)
            RangeFilterField("", "", uiState.fromImdb ?: "", uiState.toImdb ?: "", onFromImdbChange, onToImdbChange)
            // The button carries only a check icon; in MovieFilterPanel its onSearchClick applies
            // the filters and then hides the sheet.
            Button(onClick = onSearchClick, modifier = Modifier.fillMaxWidth()) {
                Icon(Icons.Filled.Check, contentDescription = null)
            }
        }
    }
}

/**
 * Passes the caller's modifier through so RangeFilterField's weights apply, adds a 48dp minimum
 * height on top of it, and shows hint as the placeholder with the shared shape, colour and text
 * style.
 */
@Composable
fun labeledText(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean
) {
    RoundedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.heightIn(min = 48.dp),
        shape = RoundedCornerShape(16.dp),
        placeholder = hint,
        containerColor = FieldBackground,
        textStyle = Typography.bodyMedium
    )
}

/**
 * Draws one poster card: the cropped image, a shadow overlay, and a bottom gradient strip with the
 * title; the whole card is one click target that passes the movie to onItemSelected.
 */
@Composable
fun itemCard(
    item: Movie,
    onItemSelected: (Movie) -> Unit
) {
    // IntrinsicSize.Min sizes the outer box to the inner card's fixed 180dp height; in a grid cell
    // wider than 120dp the card keeps its width and is centered.
    Box(
        modifier = Modifier
            .focusClickable(onClick = { onItemSelected(item) })
            .height(IntrinsicSize.Min)
    ) {
        val shape = RoundedCornerShape(0.dp)
        // Clipping before the border keeps the image and overlays inside the 12dp rounded corners,
        // and the border follows the same outline.
        Box(
            modifier = Modifier
                .width(120.dp)
                .height(180.dp)
                .align(Alignment.Center)
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, Outline, RoundedCornerShape(12.dp))
        ) {
            AsyncImage(
                model = item.poster,
                contentDescription = "",
                modifier = Modifier
                    .width(120.dp)
                    .height(180.dp),
                contentScale = ContentScale.Crop
            )
            // Composed after the image, so the shadow overlay draws over the poster across the
            // card's full size.
            Box(
                Modifier
                    .fillMaxSize()
                    .shadowOverlay(shape, ShadowSpec(15, 12.dp, 100, Color.Black))
            )
            // Composed last, so the 34dp strip draws over both image and shadow; its gradient runs
            // from transparent at the top to the page background at the bottom, blending the title
            // area into the page, with 8dp bottom padding lifting the text.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(34.dp)
                    .fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Background)))
                    .padding(horizontal = 8.dp)
                    .padding(bottom = 8.dp)
            ) {
                // Long titles are cut to one line with an ellipsis, centered within the strip's
                // width minus its 8dp side padding.
                Text(
                    text = item.title,
                    modifier = Modifier.align(Alignment.Center),
                    color = Primary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.bodySmall
                )
            }
        }
    }
}
