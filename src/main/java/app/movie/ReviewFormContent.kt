/*
 * Renders the advanced search filter form in one of two layouts, chosen when the object is built.
 * The second constructor wraps a shared MutableState<String> and hands everything to FilterSheet.
 * The first takes a list of category options and builds the form inline: a category chip row,
 * three selectable sections, a dubbing switch, two range fields and a search button. Both
 * constructors fill the same private fields and set branch; invoke reads branch to pick a layout
 * and casts actors back to the type that constructor stored. Apart from the highlighted category,
 * the form keeps no filter values of its own: it shows what info carries and reports each edit
 * through the callbacks.
 */
package app.movie

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.AppButton
import modifiers.scaleOnClick
import searchfilters.FilterSheet
import searchfilters.RangeFilterField
import searchfilters.SelectableSection
import theme.AccentColor
import theme.AppTypography
import theme.ChipGroupBackground
import theme.OnAccentColor
import theme.OptionRowBackground

/**
 * Content of the advanced search filter form.
 */
class ReviewFormContent {

    /**
     * Builds the inline card form. Here actors is the list of category options shown as chips, and
     * onItemSelect receives each tapped category.
     */
    constructor(
        info: AdvanceSearchUiState,
        titles: List<String>,
        onTitleChange: (String) -> Unit,
        onSubtitleChange: (Boolean) -> Unit,
        tags: List<String>,
        onTagChange: (String) -> Unit,
        genres: List<String>,
        onGenreChange: (String) -> Unit,
        onYearChange: (String) -> Unit,
        onRatingChange: (String) -> Unit,
        onCommentChange: (String) -> Unit,
        onScoreChange: (String) -> Unit,
        onSearchClick: () -> Unit,
        actors: List<String>,
        onItemSelect: (String) -> Unit
    ) {
        // Any value other than 0 sends invoke down the card form path.
        this.branch = 1
        this.info = info
        this.titles = titles
        this.onTitleChange = onTitleChange
        this.onSubtitleChange = onSubtitleChange
        this.tags = tags
        this.onTagChange = onTagChange
        this.genres = genres
        this.onGenreChange = onGenreChange
        this.onYearChange = onYearChange
        this.onRatingChange = onRatingChange
        this.onCommentChange = onCommentChange
        this.onScoreChange = onScoreChange
        this.onSearchClick = onSearchClick
        this.actors = actors
        this.onItemSelect = onItemSelect
    }

    /**
     * Builds the filter sheet variant. Its parameters come in a different order from the first
     * constructor, and actors is a MutableState<String>, so a call resolves to this overload by
     * those types.
     */
    constructor(
        info: AdvanceSearchUiState,
        titles: List<String>,
        tags: List<String>,
        genres: List<String>,
        onTitleChange: (String) -> Unit,
        onSubtitleChange: (Boolean) -> Unit,
        onTagChange: (String) -> Unit,
        onGenreChange: (String) -> Unit,
        onYearChange: (String) -> Unit,
        onRatingChange: (String) -> Unit,
        onCommentChange: (String) -> Unit,
        onScoreChange: (String) -> Unit,
        onItemSelect: (String) -> Unit,
        actors: MutableState<String>,
        onSearchClick: () -> Unit
    ) {
        // Branch 0 is set only here, together with the MutableState stored in actors, and the cast
        // in invoke depends on that pairing.
        this.branch = 0
        this.info = info
        this.titles = titles
        this.tags = tags
        this.genres = genres
        this.onTitleChange = onTitleChange
        this.onSubtitleChange = onSubtitleChange
        this.onTagChange = onTagChange
        this.onGenreChange = onGenreChange
        this.onYearChange = onYearChange
        this.onRatingChange = onRatingChange
        this.onCommentChange = onCommentChange
        this.onScoreChange = onScoreChange
        this.onItemSelect = onItemSelect
        this.actors = actors
        this.onSearchClick = onSearchClick
    }

    // 0: filter sheet content, otherwise: card form content
    private val branch: Int
    /**
     * Holds the current filter values. invoke reads it on each composition to fill every control,
     * and null fields fall back to list heads or empty text.
     */
    private val info: AdvanceSearchUiState
    private val titles: List<String>
    private val onTitleChange: (String) -> Unit
    private val onSubtitleChange: (Boolean) -> Unit
    private val tags: List<String>
    private val onTagChange: (String) -> Unit
    private val genres: List<String>
    private val onGenreChange: (String) -> Unit
    private val onYearChange: (String) -> Unit
    private val onRatingChange: (String) -> Unit
    private val onCommentChange: (String) -> Unit
    private val onScoreChange: (String) -> Unit
    private val onSearchClick: () -> Unit

    // A MutableState<String> for branch 0, the category list otherwise
    private val actors: Any
    private val onItemSelect: (String) -> Unit

    /**
     * As an operator, invoke lets an instance be called like a composable function, for example
     * content().
     */
    @Composable
    operator fun invoke() {
        // Branch never changes after construction, so one instance always renders the same layout.
        when (branch) {
            0 -> {
                // Because generics are erased, the runtime check covers only MutableState and not
                // its String type argument.
                @Suppress("UNCHECKED_CAST")
                val mutable = actors as MutableState<String>

                // Both trailing lambdas set the shared state to an empty string. The second calls
                // onSearchClick first, so the search runs before the reset.
                FilterSheet(
                    info,
                    titles,
                    tags,
                    genres,
                    onTitleChange,
                    onSubtitleChange,
                    onTagChange,
                    onGenreChange,
                    onYearChange,
                    onRatingChange,
                    onCommentChange,
                    onScoreChange,
                    onItemSelect,
                    { mutable.value = "" },
                    { onSearchClick(); mutable.value = "" }
                )
            }
            else -> {
                // Only the first constructor leaves branch non-zero, and it stores a List<String>
                // in actors. Again, only the List type is checked at runtime.
                @Suppress("UNCHECKED_CAST")
                val categories = actors as List<String>
                Column(Modifier.padding(16.dp)) {
                    // Keyed on info.category, so the start value is worked out again whenever
                    // info.category changes and the highlight follows it. If info.category
                    // is null and categories is empty, first() throws NoSuchElementException.
                    val selectedCategory = remember(info.category) {
                        mutableStateOf(info.category ?: categories.first())
                    }

                    // The chips share the row width equally through weight(1f), so more options
                    // make each chip narrower; the row does not scroll.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .heightIn(min = 56.dp)
                            .background(ChipGroupBackground, RoundedCornerShape(14.dp)),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each option is compared with the remembered selection rather than
                        // info.category, so a tap highlights the chip at once, before the caller
                        // updates info.
                        categories.forEachIndexed { _, option ->
                            val checked = selectedCategory.value == option
                            val background = Color(if (checked) 0xFFEA2E92 else 0xFF16191C)
                            val color = if (checked) Color.White else Color(0xFFB6B6BD)
                            val style = AppTypography.bodyMedium
                            AccentColor.copy(alpha = 0.45f)
                            // Modifier order matters here. The outer padding spaces the chips
                            // apart, the background is drawn inside that padding, scaleOnClick
                            // wraps the coloured chip, and wrapContentHeight centres the text
                            // vertically within the 44dp minimum. A tap first updates the local
                            // highlight and then calls onItemSelect.
                            Text(
                                option,
                                Modifier
                                    .padding(horizontal = 8.dp)
                                    .heightIn(min = 44.dp)
                                    .weight(1f)
                                    .padding(vertical = 6.dp)
                                    .background(background, RoundedCornerShape(12.dp))
                                    .scaleOnClick(scale = 1.15f, onClick = {
                                        selectedCategory.value = option
                                        onItemSelect(option)
                                    })
                                    .wrapContentHeight(),
                                color = color,
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center,
                                style = style
                            )
                        }
                    }
                    Spacer(Modifier.height(16.dp))

                    // Shows info.genre, falling back to the first entry of titles and then to a
                    // fixed literal when titles is empty. A pick goes to onTitleChange.
                    SelectableSection(
                        "ژانر",
                        info.genre ?: titles.firstOrNull() ?: "همه",
                        titles
                    ) { onTitleChange(it) }
                    Spacer(Modifier.height(12.dp))

                    // A null persianDubbed counts as off.
                    val dubbed = info.persianDubbed ?: false
                    // Tapping anywhere on the row sends the inverse of the current value, while
                    // the switch sends its new value. Neither stores anything here, so the switch
                    // flips only once the caller passes an info carrying the new value.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .heightIn(min = 56.dp)
                            .background(OptionRowBackground, RoundedCornerShape(12.dp))
                            .scaleOnClick(onClick = { onSubtitleChange(!dubbed) })
                            .padding(horizontal = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "دوبله فارسی",
                            Modifier.weight(1f),
                            color = Color(0xFFB6B6BD)
                        )
                        Switch(
                            checked = dubbed,
                            onCheckedChange = { onSubtitleChange(it) },
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = Color.White,
                                checkedTrackColor = Color(0xFFEA2E92)
                            )
                        )
                    }
                    Spacer(Modifier.height(12.dp))

                    // Uses the same fallback chain: info.country, then the first of tags, then the
                    // literal. Picks go to onTagChange.
                    SelectableSection(
                        "کشور",
                        info.country ?: tags.firstOrNull() ?: "همه",
                        tags
                    ) { onTagChange(it) }
                    Spacer(Modifier.height(12.dp))

                    // info.ageRating falls back to the first of genres, then to the literal. Picks
                    // go to onGenreChange.
                    SelectableSection(
                        "رده سنی",
                        info.ageRating ?: genres.firstOrNull() ?: "همه",
                        genres
                    ) { onGenreChange(it) }
                    Spacer(Modifier.height(12.dp))

                    // yearTo and onYearChange are passed first, and yearFrom and onRatingChange
                    // second. A null year shows as empty text.
                    RangeFilterField(
                        "تا سال",
                        "از سال",
                        info.yearTo?.toString() ?: "",
                        info.yearFrom?.toString() ?: "",
                        { onYearChange(it) },
                        { onRatingChange(it) }
                    )
                    Spacer(Modifier.height(12.dp))

                    // The IMDb bounds are passed as text, max before min, with null shown as
                    // empty. Edits go to onCommentChange and onScoreChange, in that order.
                    RangeFilterField(
                        "امتیاز IMDb",
                        "امتیاز IMDb",
                        info.imdbMax ?: "",
                        info.imdbMin ?: "",
                        { onCommentChange(it) },
                        { onScoreChange(it) },
                        false
                    )
                    Spacer(Modifier.height(24.dp))

                    // The button is always enabled, so a search can start with every filter empty.
                    // Unlike the sheet path, no state is cleared afterwards.
                    AppButton(
                        text = "جستجو",
                        enabled = true,
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 16.dp),
                        shape = RoundedCornerShape(24.dp),
                        textStyle = AppTypography.titleMedium.copy(fontWeight = FontWeight.Bold),
                        containerColor = AccentColor,
                        contentColor = OnAccentColor,
                        onClick = { onSearchClick() }
                    )
                    Spacer(Modifier.height(56.dp))
                }
            }
        }
    }
}
