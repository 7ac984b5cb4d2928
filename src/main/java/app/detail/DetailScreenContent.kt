/*
 * Draws a full-screen overlay for a movie detail that offers its play links, in one of two layouts
 * picked by an integer variant. DetailScreenContent is itself a function of a visibility scope, a
 * Composer and an int, so an instance can be passed where such content is expected; invoke runs
 * Content, which casts the loosely typed constructor fields back to concrete types in each branch.
 * Variant 0 turns the links into quality options, groups them by season and shows the episodes for
 * the chosen quality and season, as a LazyRow on leanback devices or a pager elsewhere. Variant 1
 * shows one pager page per distinct quality and link type. Both branches close by writing false to
 * the shared playState and request focus once after they first compose; SeasonDropdown supplies
 * the season menu.
 */
package app.detail

import android.util.Log
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.PagerIndicator
import app.model.LinkType
import app.model.MovieDetail
import app.store.DetailScreenLambda
import app.ui.modifier.pressClickable
import app.theme.AppTypography
import app.theme.ButtonColor
import app.theme.ContentColor
import app.theme.PanelColor
import app.ui.util2.invokeComposable
import com.lanterex.data.api.movie.model.PlayItemDto
import com.lanterex.data.api.movie.model.PlayLinkDto
import com.lanterex.R

/**
 * Composable content for the detail screen, selected by [variant].
 */
@Suppress("UNCHECKED_CAST")
class DetailScreenContent private constructor(
    private val variant: Int,
    private val uiModel: Any?,
    private val playState: MutableState<Boolean>,
    private val onAction: Any?,
    private val onDismiss: Any?,
    private val selectedItem: Any?
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    /**
     * The variant must be 0 (a series' episodes) or 1 (a film's links); any other draws nothing.
     */
    constructor(
        uiModel: MovieDetail,
        playState: MutableState<Boolean>,
        onAction: DownloadState,
        onDismiss: (Any?, Any?, Any?) -> Any?,
        selectedItem: MutableState<Any?>,
        variant: Int
    ) : this(variant, uiModel, playState, onAction, onDismiss, selectedItem)

    /**
     * Hands the composer to invokeComposable, which runs Content; the changed flags are not used,
     * so Content is always recomposed in full whenever this is invoked.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) =
        composer.invokeComposable { Content(scope) }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun Content(visibilityScope: AnimatedVisibilityScope) {
        // The casts in each branch depend on the constructor's fields: the ad state, the play
        // callback and the link waiting behind an ad.
        when (variant) {
            // Series layout: the user picks a quality, then a season, and sees that season's
            // episodes for the quality.
            0 -> {
                // These casts are unchecked for the generic types, so a wrong argument type fails
                // here or later when a value is read, not at construction.
                val detail = uiModel as MovieDetail
                val actions = onAction as DownloadState
                val callback = onDismiss as (Any?, Any?, Any?) -> Any?
                val selection = selectedItem as MutableState<Any?>
                // Remembered so the same requester stays attached to the Column across
                // recompositions; the LaunchedEffect below uses it.
                val focusRequester = remember { FocusRequester() }
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .focusable()
                        .drawBehind { }
                        .focusRequester(focusRequester)
                        .graphicsLayer { }
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color.Black.copy(alpha = 0.85f),
                                    Color.Black.copy(alpha = 0.75f),
                                    Color.Black.copy(alpha = 0.85f)
                                )
                            )
                        )
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The close icon only writes false to the caller-owned playState; nothing in
                    // this class reads it, so the overlay disappears only if the caller reacts to
                    // that state.
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Start)
                            .pressClickable(onClick = { playState.value = false }),
                        tint = ContentColor
                    )
                    // The fixed spacers keep the icon, title and message stacked with constant
                    // gaps above the quality row.
                    Spacer(Modifier.height(56.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_link_off),
                        contentDescription = null,
                        modifier = Modifier,
                        tint = ContentColor
                    )
                    Spacer(Modifier.height(16.dp))
                    Text(stringResource(R.string.no_play_title), color = ContentColor, style = AppTypography.titleLarge)
                    Spacer(Modifier.height(16.dp))
                    Text(stringResource(R.string.no_play_message), color = ContentColor, style = AppTypography.bodyMedium)
                    Spacer(Modifier.height(24.dp))

                    // Quality options, excluding single-audio links
                    val playLinks = detail.playLinks.orEmpty().filterIsInstance<PlayLinkDto>()
                    // Keyed on detail.playLinks, so the options are rebuilt only when the link
                    // list itself changes, not on every recomposition.
                    val qualities = remember(detail.playLinks) {
                        val options = playLinks
                            .filter {
                                val quality = it.qualityLink
                                // Links with no quality text are kept; the rest are dropped if
                                // they contain the fixed marker string, compared case-sensitively.
                                quality == null || !quality.contains("\u062a\u06a9 \u0635\u062f\u0627", false)
                            }
                            .map { link ->
                                Log.i("ACETEST", "DetailScreen:playLinks $link")
                                val quality = link.qualityLink
                                // typeLink picks the option type: "sub" gives SubTitle, "dub"
                                // gives Dubbed, and any other value, null included, gives UnKnow.
                                // A link with quality "720" and type "dub" becomes an option whose
                                // first field is "720" and whose label is "720" followed by the
                                // dubbed suffix.
                                when (link.typeLink) {
                                    "sub" -> LinkData(
                                        quality.toString(),
                                        "$quality \u0632\u06cc\u0631\u0646\u0648\u06cc\u0633 ",
                                        LinkType.SubTitle
                                    )
                                    "dub" -> LinkData(
                                        quality.toString(),
                                        "$quality \u062f\u0648\u0628\u0644\u0647 ",
                                        LinkType.Dubbed
                                    )
                                    else -> LinkData(
                                        quality.toString(),
                                        "$quality \u0646\u0627\u0645\u0634\u062e\u0635 ",
                                        LinkType.UnKnow
                                    )
                                }
                            }
                            .toSet()
                            .toList()
                        // The single fallback option makes qualities never empty, which is what
                        // lets first() on the next line run without throwing.
                        options.ifEmpty {
                            listOf(
                                LinkData(
                                    " \u0646\u0627\u0645\u0634\u062e\u0635",
                                    " \u0646\u0627\u0645\u0634\u062e\u0635",
                                    LinkType.UnKnow
                                )
                            )
                        }
                    }
                    // The chosen option starts as the first one; this state has no key, so it
                    // survives recompositions even when the options are rebuilt.
                    val selectedQuality = remember { mutableStateOf(qualities.first()) }

                    // Label plus a horizontally scrolling row of radio options, so a long list of
                    // qualities stays on one line.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "\u06a9\u06cc\u0641\u06cc\u062a:",
                            modifier = Modifier.padding(end = 8.dp),
                            color = ContentColor,
                            style = AppTypography.bodyMedium
                        )
                        // Each option is one clickable row; clicking either the row or its radio
                        // button writes the same state, so both behave alike.
                        Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                            for (option in qualities) {
                                Row(
                                    modifier = Modifier
                                        .padding(end = 8.dp)
                                        .pressClickable(onClick = { selectedQuality.value = option }),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // selected compares options with ==, so which button shows as
                                    // on depends on LinkData equality.
                                    RadioButton(
                                        selected = option == selectedQuality.value,
                                        onClick = { selectedQuality.value = option }
                                    )
                                    Spacer(Modifier.width(4.dp))
                                    // A blank display label is swapped for a fixed default text so
                                    // that no radio button is shown without a label.
                                    var label = option.displayValue
                                    if (label.isBlank()) {
                                        label = "\u067e\u06cc\u0634\u200c\u0641\u0631\u0636"
                                    }
                                    Text(label, color = ContentColor, maxLines = 1, style = AppTypography.bodySmall)
                                }
                            }
                        }
                    }

                    // Episodes per season for the selected quality, falling back to all links of the season
                    val selectedOption = selectedQuality.value
                    // Recomputed when the links or the chosen option change. groupBy keeps the
                    // first-seen order of season names, which fixes the season order in the picker
                    // and the arrows.
                    val episodesBySeason = remember(detail.playLinks, selectedOption) {
                        playLinks.groupBy { it.seasonName }.mapValues { (_, seasonLinks) ->
                            val matching = seasonLinks.filter {
                                // A link matches only if both its quality and its type equal the
                                // chosen option's value and its type's value; quality alone is not
                                // enough.
                                it.qualityLink == selectedQuality.value.value &&
                                    it.typeLink == selectedQuality.value.type.value
                            }
                            // With no match the whole season is shown, so a season never looks
                            // empty just because the chosen quality is missing there.
                            val links = if (matching.isNotEmpty()) matching else seasonLinks
                            // Each item is rebuilt with its own links and quality, the parent
                            // link's type and a title numbered from 1 within that link, so
                            // numbering restarts for every link.
                            val episodes = links.flatMap { link ->
                                link.items.orEmpty().mapIndexed { index, item ->
                                    PlayItemDto(
                                        item.playLink,
                                        item.fasubLink,
                                        item.ensubLink,
                                        link.typeLink,
                                        item.qualityLink,
                                        "${index + 1} \u0642\u0633\u0645\u062a "
                                    )
                                }
                            }
                            // Caps the list at the item count of the season's first link. With two
                            // matching links of 10 and 8 items, 18 episodes are built and the
                            // first 10 are kept, all taken from the first link.
                            episodes.take(links.firstOrNull()?.items?.size ?: episodes.size)
                        }
                    }
                    // Starts at the first non-null season or the empty string; this state has no
                    // key, so it keeps its value when the map is recomputed.
                    val selectedSeason = remember {
                        mutableStateOf(episodesBySeason.keys.filterNotNull().toList().firstOrNull() ?: "")
                    }
                    // Null season names are dropped here, so links without a season never appear
                    // in the picker or get selected.
                    val seasons = remember(episodesBySeason) { episodesBySeason.keys.filterNotNull().toList() }
                    // seasonIndex is -1 when the current season is not in the list. With seasons
                    // [A, B] and an empty selection, hasPrevious is false and hasNext is true, so
                    // the next arrow selects A.
                    val seasonIndex = seasons.indexOf(selectedSeason.value)
                    val hasPrevious = seasonIndex > 0
                    val hasNext = seasonIndex < seasons.lastIndex

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The down-arrow icon rotated by 180 degrees serves as the previous arrow;
                        // a click at the first season does nothing.
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_down),
                            contentDescription = null,
                            modifier = Modifier
                                .background(ButtonColor, RoundedCornerShape(12.dp))
                                .padding(4.dp)
                                .rotate(180f)
                                .pressClickable(onClick = {
                                    if (hasPrevious) selectedSeason.value = seasons[seasonIndex - 1]
                                }),
                            tint = ContentColor
                        )
                        Text(stringResource(R.string.previous_season), color = ContentColor, style = AppTypography.bodyMedium)
                        // The dropdown writes the same selectedSeason state as the arrows, so both
                        // ways of choosing stay in step.
                        SeasonDropdown(seasons, selectedSeason.value, { selectedSeason.value = it })
                        Text(stringResource(R.string.next_season), color = ContentColor, style = AppTypography.bodyMedium)
                        // The next arrow does nothing at the last season, or when the list is
                        // empty, because lastIndex is then -1.
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_next),
                            contentDescription = null,
                            modifier = Modifier
                                .background(ButtonColor, RoundedCornerShape(12.dp))
                                .padding(4.dp)
                                .pressClickable(onClick = {
                                    if (hasNext) selectedSeason.value = seasons[seasonIndex + 1]
                                }),
                            tint = ContentColor
                        )
                    }
                    Spacer(Modifier.height(24.dp))

                    // A null lookup, for example the empty-string season when no season names
                    // exist, leaves the episode area empty.
                    val episodes = episodesBySeason[selectedSeason.value]
                    if (episodes != null) {
                        // TV devices get a focusable row, other devices a pager
                        if (isTvDevice(LocalContext.current)) {
                            // The list state, bring-into-view requester and coroutine scope are
                            // remembered here and passed into each item, so every item shares the
                            // same scrolling machinery.
                            val listState = rememberLazyListState()
                            val bringIntoViewRequester = remember { BringIntoViewRequester() }
                            val scope = rememberCoroutineScope()
                            // The callback and selection are cast to narrower function and state
                            // types; the generic part of these casts is not checked at runtime.
                            LazyRow(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 4.dp),
                                state = listState,
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                content = { items(episodes.size, itemContent = ItemListContent(
                                    episodes,
                                    bringIntoViewRequester,
                                    scope,
                                    listState,
                                    actions,
                                    callback as (String?, String?, String?) -> Unit,
                                    selection as MutableState<DownloadState>,
                                    detail
                                ) as @Composable LazyItemScope.(Int) -> Unit) }
                            )
                        } else {
                            // pageCount is read through a lambda, so the pager follows the current
                            // episode list on each recomposition.
                            val pagerState = rememberPagerState(pageCount = { episodes.size })
                            // Pages are 208 dp wide with 8 dp between them and snap to the start.
                            // Page keys must be unique, so episodes are expected to have distinct
                            // play links.
                            HorizontalPager(
                                state = pagerState,
                                modifier = Modifier.fillMaxWidth(),
                                pageSize = PageSize.Fixed(200.dp + 8.dp),
                                pageSpacing = 8.dp,
                                key = { episodes[it].playLink },
                                snapPosition = SnapPosition.Start,
                                pageContent = DetailScreenLambda(episodes, actions, callback, selection, detail, 3)
                                    as @Composable PagerScope.(Int) -> Unit
                            )
                            Spacer(Modifier.height(12.dp))
                            // The indicator receives the pager's current page, so it updates as
                            // the user swipes.
                            PagerIndicator(
                                episodes.size,
                                pagerState.currentPage,
                                Modifier.padding(horizontal = 24.dp)
                            )
                        }
                    }
                }
                // Effects run after the composition is applied, so the focusRequester is already
                // attached to the Column when focus is requested; this runs once per entry into
                // this branch.
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                }
            }
            // Film layout: no quality or season picking; every distinct pair of quality and link
            // type becomes one page.
            1 -> {
                val detail = uiModel as MovieDetail
                val actions = onAction as DownloadState
                val callback = onDismiss as (Any?, Any?, Any?) -> Any?
                val selection = selectedItem as MutableState<Any?>
                val focusRequester = remember { FocusRequester() }
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .focusable()
                        .focusRequester(focusRequester)
                        .background(PanelColor.copy(alpha = 0.78f))
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Start)
                            .pressClickable(onClick = { playState.value = false }),
                        tint = ContentColor
                    )
                    Spacer(Modifier.height(56.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_link_off),
                        contentDescription = null,
                        modifier = Modifier,
                        tint = ContentColor
                    )
                    Spacer(Modifier.height(16.dp))
                    Text(stringResource(R.string.no_download_link), color = ContentColor, style = AppTypography.bodyMedium)
                    Spacer(Modifier.height(24.dp))

                    // The same null and type filtering as in the series layout, applied to the
                    // film's links.
                    val playLinks = detail.playLinks.orEmpty().filterIsInstance<PlayLinkDto>()

                    Log.i("ACETEST", "DetailScreen:uiModel.playLinks $playLinks ")

                    val firstTypeLinks = playLinks.groupBy { it.typeLink }.mapValues { it.value }.values.toList().firstOrNull()
                    Spacer(Modifier.height(24.dp))

                    // Keep one link per (quality, link type) pair
                    val links = playLinks.distinctBy { it.qualityLink to it.typeLink }.toMutableList()

                    // The page count tracks the size of links, which is rebuilt from playLinks on
                    // every recomposition.
                    val pagerState = rememberPagerState(pageCount = { links.size })
                    // Keys join quality and type as text, so quality "720" with type "sub" gives
                    // the key "720sub".
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxWidth(),
                        pageSize = PageSize.Fixed(200.dp + 8.dp),
                        pageSpacing = 8.dp,
                        key = { "${links[it].qualityLink}${links[it].typeLink}" },
                        snapPosition = SnapPosition.Start,
                        pageContent = DetailScreenLambda(links, actions, callback, selection, detail, 4)
                            as @Composable PagerScope.(Int) -> Unit
                    )
                    Spacer(Modifier.height(12.dp))
                    // The indicator shows one dot per distinct link and follows the pager's
                    // current page.
                    PagerIndicator(links.size, pagerState.currentPage, Modifier.padding(horizontal = 24.dp))
                }
                // As in the series layout, focus is requested once, after the focusable Column has
                // been composed.
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                }
            }
        }
    }
}

/** Whether the app runs on a TV (leanback) device, where lists are walked with the D-pad. */
fun isTvDevice(context: Context): Boolean =
    context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

/** The season picker of a series' episode overlay: the chosen season, opening a menu of them all. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SeasonDropdown(seasons: List<String>, selected: String, onSelect: (String) -> Unit) {
    // Whether the menu is open is local to this picker and starts closed.
    val expanded = remember { mutableStateOf(false) }
    // The box toggles expanded through its callback when the anchor is clicked.
    ExposedDropdownMenuBox(expanded.value, { expanded.value = it }) {
        // menuAnchor makes the current season's text the element that opens the menu and that the
        // menu is positioned against.
        Text(selected, Modifier.menuAnchor(), color = ContentColor, style = AppTypography.bodyMedium)
        // Dismissing, for example by tapping outside, only closes the menu and leaves the
        // selection unchanged.
        ExposedDropdownMenu(expanded.value, { expanded.value = false }) {
            // Choosing a season reports it through onSelect first and then closes the menu.
            seasons.forEach { DropdownMenuItem({ Text(it) }, { onSelect(it); expanded.value = false }) }
        }
    }
}
