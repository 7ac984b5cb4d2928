/*
 * Holds stateless helpers and Compose UI in UiUtils' companion object. The helpers cover set and
 * coroutine-context copies, navigation destination registration, unsigned-number formatting,
 * kotlinx-io text decoding and encoding, text-layout constraints, a Persian-calendar date
 * formatter and a reflective lookup of a CompoundButton's drawable. The blog, movie-grid and plans
 * screens are assembled from shared pieces such as AppButton, ContentCard, PosterCard,
 * HorizontalLine, OptionDropdown and ExpandIcon, and they report user actions only through the
 * lambdas they receive. Paged data arrives as flows that are turned into LazyPagingItems during
 * composition. The only shared mutable state is the pair of companion fields that cache the
 * reflected drawable field between getButtonDrawable calls. The Suppress annotation lets the file
 * reach declarations that are normally hidden from other modules.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.blog.ui.BlogOption
import app.blog.ui.BlogScreenUiState
import app.paging.hasResults
import app.paging.isEmptyResult
import app.paging.isLoadingResult
import app.ui.components.AppTextField
import app.model.Movie
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextDecoration
import app.model.UserModel
import app.plans.PlansUiModel
import com.lanterex.data.api.user.PlanDto
import com.lanterex.data.api.user.UserDto
import java.text.NumberFormat
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.widget.CompoundButton
import androidx.activity.ComponentActivity
import androidx.collection.ArrayMap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.get
import androidx.paging.compose.collectAsLazyPagingItems
import app.model.ContentItem
import app.movies.MovieGridUiModel
import app.mbti.paging.MovieTypeSwitchAction
import com.lanterex.data.repository.movie.MovieTypeRequest
import app.ui.components.PagerIndicator
import app.ui.modifier.ShadowSpec
import app.ui.modifier.pressClickable
import app.ui.modifier.shadowOverlay
import app.theme.AppColors
import app.theme.AppTypography
import coil.compose.AsyncImage
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import io.ktor.utils.io.charsets.encodeToByteArray
import kotlinx.io.InternalIoApi
import kotlinx.io.Sink
import kotlinx.io.Source
import kotlinx.io.readByteArray
import kotlinx.io.readString
import java.lang.reflect.Field
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.Objects
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import com.lanterex.R

/**
 * Has no instance members; every helper sits in the companion object and is called as
 * UiUtils.name.
 */
abstract class UiUtils {
    companion object {

        /**
         * Zero has no bit set, so typeIndex rejects it like any other value that is not a single
         * bit from 1 to 1 shl 9.
         */
        const val NO_FLAG = 0

        /**
         * Log tag for the two failure messages that getButtonDrawable writes when reflection does
         * not work.
         */
        private const val TAG = "CompoundButtonCompat"

        /**
         * The reflected CompoundButton field, or null. It is null both before the first lookup and
         * after a lookup or read has failed, so the fetched flag is what tells these cases apart.
         */
        var buttonDrawableField: Field? = null
        /**
         * Set to true after the first lookup attempt, whether or not it succeeded, so later calls
         * reuse the cached result instead of searching again.
         */
        var buttonDrawableFieldFetched: Boolean = false

        /**
         * Prefers the real parent. Otherwise it returns whatever object is stored as the view's
         * tag under that numeric key, but only if that object is a ViewParent; any other case
         * gives null.
         */
        fun findParent(view: View): ViewParent? = view.parent ?: view.getTag(2131362404) as? ViewParent

        /**
         * Maps a single-bit flag to its bit position. For example, 1 shl 4 (16) gives 4. Zero,
         * combined flags such as 3, and bits above 1 shl 9 all throw IllegalArgumentException.
         */
        fun typeIndex(i: Int): Int = when (i) {
            1 shl 0 -> 0
            1 shl 1 -> 1
            1 shl 2 -> 2
            1 shl 3 -> 3
            1 shl 4 -> 4
            1 shl 5 -> 5
            1 shl 6 -> 6
            1 shl 7 -> 7
            1 shl 8 -> 8
            1 shl 9 -> 9
            else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$i")
        }

        /** Returns a copy of [set] without the first occurrence of [element]. */
        fun <T> minusElement(set: Set<T>, element: T): LinkedHashSet<T> {
            // The capacity is sized from the source set, and the LinkedHashSet keeps the source's
            // iteration order. For example, {a, b, c} minus b gives {a, c}, and minus d gives a
            // plain copy.
            val result = LinkedHashSet<T>(mapCapacity(set.size))
            var removed = false
            for (e in set) {
                // The removed flag stops comparing once the first match has been skipped, so every
                // later element is copied without an equality check.
                if (!removed && e == element) {
                    removed = true
                } else {
                    result.add(e)
                }
            }
            return result
        }

        /**
         * Behaves as a context holding one element: it becomes empty when the key matches and
         * stays unchanged otherwise.
         */
        fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
            if (element.key == key) EmptyCoroutineContext else element

        /**
         * Returns the names of arguments that are non-nullable and have no default value, narrowed
         * to those for which isMissing answers true.
         */
        fun filterRequiredKeys(
            arguments: Map<String, NavArgument?>,
            isMissing: (String) -> Boolean
        ): List<String> {
            val required = LinkedHashMap<String, NavArgument?>()
            for ((key, value) in arguments) {
                // The flag is the argument's nullability; a nullable argument is never required.
                val flag = value?.isNullable!!
                if (!flag && !value!!.isDefaultValuePresent) {
                    required[key] = value
                }
            }
            // The keys come out in the iteration order of the arguments map.
            return required.keys.filter { isMissing(it) }
        }

        /**
         * Merges element with context. An empty context returns element unchanged, and otherwise
         * each element of context replaces any element with the same key.
         */
        fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext =
            if (context === EmptyCoroutineContext) {
                element
            } else {
                // Folds from element and, for each element of context, first removes its key from
                // the accumulator and then appends it. For example, element A with context {A', B}
                // gives A' and then CombinedContext(A', B), so A' wins over A.
                context.fold(element as CoroutineContext) { acc, current ->
                    val removed = acc.minusKey(current.key)
                    if (removed === EmptyCoroutineContext) current else CombinedContext(removed, current)
                }
            }

        /**
         * Copies set and then appends elements in order. Duplicates are dropped and entries
         * already in set keep their position.
         */
        fun <T> plusElements(set: Set<T>, elements: Iterable<T>): LinkedHashSet<T> {
            val elementCount = (elements as? Collection<*>)?.size
            // Size hint: a Collection adds its exact size, so 3 plus a list of 4 hints 7. Any
            // other Iterable has unknown length, so the set's size is doubled, which hints 6 for
            // the same set.
            val size = if (elementCount != null) set.size + elementCount else set.size * 2
            val result = LinkedHashSet<T>(mapCapacity(size))
            result.addAll(set)
            result.addAll(elements)
            return result
        }

        fun <T> plusElement(set: Set<T>, element: T): LinkedHashSet<T> {
            // When element is already present, add leaves it in its first position and the result
            // equals a copy of set.
            val result = LinkedHashSet<T>(mapCapacity(set.size + 1))
            result.addAll(set)
            result.add(element)
            return result
        }

        /**
         * Feeds map to block in chunks of at most 999 entries, reusing one buffer. For example,
         * 2500 entries give calls with 999, 999 and 502 entries.
         */
        fun <K, V> processInBatches(
            map: ArrayMap<K, V?>,
            isValuePartOfToken: Boolean,
            block: (ArrayMap<K, V?>) -> Unit
        ) {
            // The initial capacity matches the chunk size, so the buffer never has to grow.
            val buffer = ArrayMap<K, V?>(999)
            val size = map.size
            var index = 0
            var count = 0
            while (index < size) {
                // With isValuePartOfToken the buffer carries the real values. Otherwise it carries
                // only the keys, each with a null value.
                if (isValuePartOfToken) {
                    buffer.put(map.keyAt(index), map.valueAt(index))
                } else {
                    buffer.put(map.keyAt(index), null)
                }
                index++
                count++
                if (count == 999) {
                    block(buffer)
                    if (!isValuePartOfToken) {
                        // With keys only, whatever block leaves in the buffer, including values it
                        // filled in, is written back into map for the chunk's keys.
                        map.putAll(buffer as Map<K, V?>)
                    }
                    // Clearing the buffer and resetting the count lets the same buffer hold the
                    // next chunk.
                    buffer.clear()
                    count = 0
                }
            }
            // Flushes the last partial chunk. An empty map never calls block.
            if (count > 0) {
                block(buffer)
                if (!isValuePartOfToken) {
                    map.putAll(buffer as Map<K, V?>)
                }
            }
        }

        /**
         * The returned set is immutable; add or remove throws UnsupportedOperationException.
         */
        fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)

        /**
         * Turns a yyyy-MM-dd Gregorian date into year/month/day in the Persian calendar, without
         * zero padding, so a single-digit month prints as one digit.
         */
        fun toPersianDate(date: String): String {
            return try {
                // DateFormat.parse ignores text after a valid prefix, and in the default lenient
                // mode out-of-range fields roll over instead of failing. A string with slashes
                // instead of hyphens fails here.
                val gregorianDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
                    ?: return date
                // The Persian (solar hijri) calendar of the platform's ICU; java.util.Calendar has
                // none, whatever the locale.
                val persianCalendar = android.icu.util.Calendar.getInstance(android.icu.util.ULocale("fa_IR@calendar=persian"))
                // The ICU calendar receives the parsed instant, and its fields are then read in
                // Persian terms.
                persianCalendar.time = gregorianDate
                val year = persianCalendar.get(Calendar.YEAR)
                // Calendar months count from zero, hence the +1.
                val month = persianCalendar.get(Calendar.MONTH) + 1
                val day = persianCalendar.get(Calendar.DAY_OF_MONTH)
                "$year/$month/$day"
            } catch (e: Exception) {
                // Any exception, a parse failure included, returns the input unchanged.
                date
            }
        }

        /** Interprets [bits] as an unsigned 64-bit value. */
        fun unsignedToDouble(bits: Long): Double =
            (bits ushr 11).toDouble() * 2048 + (bits and 0x7ffL)

        /**
         * Prints value as an unsigned 64-bit number in radix. Non-negative values go through the
         * signed formatter directly.
         */
        fun unsignedToString(radix: Int, value: Long): String {
            if (value >= 0L) {
                return value.toString(radix)
            }
            val divisor = radix.toLong()
            // Shifting right by one makes the value positive. Dividing and then shifting back left
            // gives an estimate of value/radix that is at most one too low.
            var quotient = ((value ushr 1) / divisor) shl 1
            var remainder = value - quotient * divisor
            // Corrects that estimate. Example for radix 10 and value -1 (2^64-1): the quotient
            // starts at 1844674407370955160 with remainder 15, which becomes 1844674407370955161
            // with remainder 5.
            if (remainder >= divisor) {
                remainder -= divisor
                quotient += 1L
            }
            // The remainder is below radix, so it adds exactly one digit to the quotient's digits.
            return quotient.toString(radix) + remainder.toString(radix)
        }

        /**
         * A row-shaped button that shows a progress spinner while loading, and otherwise an
         * optional icon, an optional spacer and the text, all tinted with contentColor.
         */
        @Composable
        fun AppButton(
            text: String,
            modifier: Modifier = Modifier,
            hasBorder: Boolean = false,
            isLoading: Boolean = false,
            fillMaxWidthText: Boolean = false,
            iconSize: Dp = 32.dp,
            progressSize: Dp = 32.dp,
            contentPadding: PaddingValues = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp),
            horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(6.dp),
            shape: Shape = RoundedCornerShape(12.dp),
            borderWidth: Dp = 2.dp,
            textStyle: TextStyle,
            backgroundColor: Color = AppColors.Accent,
            contentColor: Color,
            icon: Int? = null,
            iconSpacing: Dp? = null,
            onClick: () -> Unit
        ) {
            // The background is painted in the shape and the content is then clipped to it, so the
            // press feedback stays within the rounded corners.
            val backgroundModifier = modifier.background(backgroundColor, shape).clip(shape)
            Row(
                modifier = (if (hasBorder) {
                    backgroundModifier.border(borderWidth, contentColor, shape)
                } else {
                    backgroundModifier
                })
                    .pressClickable(onClick = onClick)
                    .padding(contentPadding),
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // While loading, the spinner replaces the icon and the text completely, but the
                // click handler stays attached.
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(progressSize), color = contentColor)
                } else {
                    if (icon != null) {
                        // The icon is a drawable resource id and has an empty content description.
                        Icon(
                            painter = painterResource(icon),
                            contentDescription = "",
                            modifier = Modifier.size(iconSize),
                            tint = contentColor
                        )
                    }
                    // The spacer is added even when there is no icon, on top of
                    // horizontalArrangement's own spacing.
                    if (iconSpacing != null) {
                        Spacer(Modifier.width(iconSpacing))
                    }
                    // With fillMaxWidthText the text takes all the width that remains in the row.
                    Text(
                        text = text,
                        modifier = if (fillMaxWidthText) Modifier.fillMaxWidth() else Modifier,
                        color = contentColor,
                        style = textStyle
                    )
                }
            }
        }

        /**
         * A full-width card with a 180dp cropped image under a shadow overlay, followed by a
         * one-line title and two-line subtitle and description. A tap passes the card's own item
         * to onClick.
         */
        @Composable
        fun ContentCard(item: ContentItem, modifier: Modifier = Modifier, onClick: (ContentItem) -> Unit) {
            val cornerRadius = 12.dp
            // Clicks are attached before padding, so the padded edge of the card also responds.
            // focusable lets the card take focus.
            Column(
                modifier = modifier
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(AppColors.Surface, RoundedCornerShape(cornerRadius))
                    .fillMaxWidth()
                    .focusable()
                    .pressClickable(onClick = { onClick(item) })
                    .padding(horizontal = cornerRadius, vertical = cornerRadius),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The image sits in a clipped, bordered box, so the border follows the rounded
                // corners.
                Box(Modifier.fillMaxWidth()) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(180.dp)
                            .align(Alignment.Center)
                            .clip(RoundedCornerShape(cornerRadius))
                            .border(1.dp, AppColors.Border, RoundedCornerShape(cornerRadius))
                    ) {
                        // Crop fills the 180dp height and cuts off any overflow of the picture.
                        AsyncImage(
                            model = item.imageUrl,
                            contentDescription = "",
                            modifier = Modifier.fillMaxWidth().height(180.dp),
                            contentScale = ContentScale.Crop
                        )
                        // As the last child of the box, the overlay draws on top of the image.
                        Box(
                            Modifier.fillMaxSize().shadowOverlay(
                                RoundedCornerShape(0.dp),
                                ShadowSpec(15, cornerRadius, 40, Color.Black)
                            )
                        )
                    }
                }
                // Single line; longer titles end in an ellipsis.
                Text(
                    text = item.title,
                    color = AppColors.TextPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                )
                // Up to two lines, right-aligned, with an ellipsis after that.
                Text(
                    text = item.subtitle,
                    color = AppColors.TextSecondary,
                    textAlign = TextAlign.Right,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTypography.bodySmall
                )
                // The description sits in a centered row, so a short description appears in the
                // middle of the card.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = item.description,
                        color = AppColors.TextSecondary,
                        textAlign = TextAlign.Right,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTypography.bodySmall
                    )
                }
            }
        }

        /**
         * A horizontal pager of ContentCards with a page indicator below it. Every card reports
         * clicks to onItemClick.
         */
        @Composable
        fun FeaturedPager(items: List<ContentItem>, modifier: Modifier = Modifier, onItemClick: (ContentItem) -> Unit) {
            Column(
                modifier = Modifier.padding(top = 10.dp).padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The page count lambda reads items.size, so it follows the list on the next
                // recomposition.
                val pagerState = rememberPagerState(initialPage = 0) { items.size }
                // Pages are keyed by title, so titles must be distinct within items. Page keys
                // have to be unique.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth(),
                    pageSpacing = 4.dp,
                    key = { index -> items[index].title },
                    snapPosition = SnapPosition.Start
                ) { page ->
                    ContentCard(items[page], onClick = onItemClick)
                }
                // The indicator follows currentPage, which changes once a swipe settles past the
                // midpoint.
                PagerIndicator(items.size, pagerState.currentPage, Modifier.padding(horizontal = 24.dp))
            }
        }

        /**
         * The blog screen: a featured pager, a search field, a section header with a sort
         * dropdown, and then the paged posts, shown as an empty message, a spinner or a list.
         */
        @Composable
        fun BlogScreen(
            uiModel: BlogScreenUiState,
            modifier: Modifier,
            onItemClick: (ContentItem) -> Unit,
            onOptionChange: (BlogOption) -> Unit,
            onSearchQueryChange: (String) -> Unit
        ) {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(AppColors.Background, RectangleShape)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Takes only the featured items already loaded, with placeholders dropped. The
                // snapshot does not ask for further pages itself.
                val featured = uiModel.fixedBlog.collectAsLazyPagingItems().itemSnapshotList.toList().filterNotNull()
                FeaturedPager(featured, onItemClick = onItemClick)
                Spacer(Modifier.height(24.dp))
                // The field shows uiModel.searchValue and sends each edit to onSearchQueryChange;
                // the text changes only when the state is updated.
                AppTextField(
                    value = uiModel.searchValue,
                    onValueChange = onSearchQueryChange,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 1,
                    placeholder = stringResource(R.string.search_hint),
                    textStyle = AppTypography.bodyLarge
                )
                Spacer(Modifier.height(24.dp))
                // Icon, label, a line that stretches and a 130dp dropdown share one row.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_section),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        tint = AppColors.Accent
                    )
                    Text(
                        text = stringResource(R.string.latest_posts),
                        modifier = Modifier.padding(start = 8.dp),
                        color = AppColors.TextHint,
                        style = AppTypography.titleMedium
                    )
                    // weight(1f) gives the line all the width that the other three children leave
                    // over.
                    HorizontalLine(
                        modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 4.dp),
                        color = AppColors.Accent
                    )
                    // Offers every BlogOption constant, in declaration order, with the current one
                    // shown.
                    OptionDropdown(
                        Modifier.width(130.dp),
                        BlogOption.entries.toList(),
                        uiModel.selectedOption,
                        { onOptionChange(it) }
                    )
                }
                Spacer(Modifier.height(24.dp))
                val posts = uiModel.blogs.collectAsLazyPagingItems()
                // The branches are checked in order and the first match wins. When none applies,
                // nothing is drawn below the header.
                when {
                    posts.isEmptyResult() -> {
                        Box(Modifier.fillMaxSize()) {
                            Text(
                                text = "\u0645\u0648\u0627\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!",
                                modifier = Modifier.align(Alignment.Center),
                                color = AppColors.TextHint,
                                style = AppTypography.titleLarge
                            )
                        }
                    }

                    posts.isLoadingResult() -> {
                        Box(Modifier.fillMaxSize()) {
                            CircularProgressIndicator(
                                modifier = Modifier.align(Alignment.Center),
                                color = AppColors.Accent
                            )
                        }
                    }

                    posts.hasResults() -> {
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Indexing LazyPagingItems tells Paging which item was accessed, which
                            // can trigger the next load. Null placeholders draw nothing.
                            items(count = posts.itemCount) { index ->
                                posts[index]?.let { ContentCard(it, onClick = onItemClick) }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        /**
         * A dropdown that shows the selected option's enum name and an arrow, and opens a menu
         * with every option.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun OptionDropdown(
            modifier: Modifier,
            options: List<BlogOption>,
            selectedOption: BlogOption,
            onOptionSelected: (BlogOption) -> Unit
        ) {
            // The open state lives only in this composable and is not reported to the caller.
            val expandedState = remember { mutableStateOf(false) }
            val expanded = expandedState.value
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expandedState.value = it },
                modifier = modifier
            ) {
                // menuAnchor marks this row as what opens the menu and what it is placed against.
                Row(Modifier.menuAnchor(), verticalAlignment = Alignment.CenterVertically) {
                    Text(text = selectedOption.name, color = AppColors.TextPrimary, style = AppTypography.bodySmall)
                    ExpandIcon(expanded)
                }
                // Tapping outside the menu closes it without a selection.
                ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expandedState.value = false }) {
                    options.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(option.name) },
                            onClick = {
                                onOptionSelected(option)
                                expandedState.value = false
                            }
                        )
                    }
                }
            }
        }

        /**
         * A horizontal line as tall as thickness, drawn across the full width the modifier gives.
         */
        @Composable
        fun HorizontalLine(modifier: Modifier = Modifier, thickness: Dp = DividerDefaults.Thickness, color: Color) {
            Canvas(modifier.height(thickness)) {
                // The line is drawn at half height with a stroke as wide as thickness, so it fills
                // the canvas exactly. For example, 1dp at density 2 gives a y of 1px and a 2px
                // stroke covering 0 to 2px.
                val y = thickness.toPx() / 2
                drawLine(
                    color = color,
                    start = Offset(0f, y),
                    end = Offset(size.width, y),
                    strokeWidth = thickness.toPx()
                )
            }
        }

        /**
         * The movie grid: a titled header, a two-button switch between film and series listings,
         * and a fixed-column grid of paged posters.
         */
        @Composable
        fun MovieGridScreen(
            uiModel: MovieGridUiModel,
            modifier: Modifier = Modifier,
            onRequestOpenMovieClick: (ContentItem) -> Unit,
            onRequestMovieTypeChange: (MovieTypeRequest) -> Unit
        ) {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(AppColors.Background, RectangleShape)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(16.dp))
                Row {
                    Box(
                        Modifier
                            .padding(top = 4.dp)
                            .width(4.dp)
                            .height(22.dp)
                            .background(AppColors.Accent, RoundedCornerShape(2.dp))
                    )
                    Spacer(Modifier.width(4.dp))
                    // The header text comes from a format resource that receives uiModel.title.
                    Text(
                        text = stringResource(R.string.movies_of, uiModel.title),
                        color = AppColors.TextPrimary,
                        maxLines = 3,
                        style = AppTypography.titleLarge
                    )
                }
                Spacer(Modifier.height(12.dp))
                // The films/series switch: exactly one is chosen, and a tap reports its type.
                val moviesSelected = remember { mutableStateOf(true) }
                // Both flags are remembered here and are also passed to the click action, which
                // updates them.
                val seriesSelected = remember { mutableStateOf(false) }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // kind is the button's index, 0 for the first label and 1 for the second. It
                    // is given to MovieTypeSwitchAction together with the callback and both flags,
                    // and that action becomes the click handler.
                    listOf("فیلم‌ها" to moviesSelected, "سریال‌ها" to seriesSelected).forEachIndexed { kind, (label, selected) ->
                        AppButton(
                            text = label,
                            textStyle = AppTypography.bodyMedium,
                            backgroundColor = if (selected.value) AppColors.Accent else AppColors.Surface,
                            contentColor = if (selected.value) AppColors.OnAccent else AppColors.TextPrimary,
                            onClick = MovieTypeSwitchAction(onRequestMovieTypeChange, moviesSelected, seriesSelected, kind) as () -> Unit
                        )
                    }
                }
                Spacer(Modifier.height(16.dp))
                // An orientation value of 1 is Configuration.ORIENTATION_PORTRAIT, which gives 3
                // columns; every other value gives 5.
                val columns = if (LocalConfiguration.current.orientation == 1) 3 else 5
                val movies = uiModel.movies.collectAsLazyPagingItems()
                LazyVerticalGrid(
                    columns = GridCells.Fixed(columns),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.Surface, RoundedCornerShape(16.dp))
                        .padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // As in the blog list, each index access can trigger a page load, and null
                    // placeholders are skipped.
                    items(count = movies.itemCount) { index ->
                        movies[index]?.let { movie -> PosterCard(movie, onRequestOpenMovieClick) }
                    }
                }
            }
        }

        /**
         * A 120 by 180dp poster with a shadow overlay and a bottom gradient that carries the
         * one-line title. A tap passes item to onClick.
         */
        @Composable
        fun PosterCard(item: ContentItem, onClick: (ContentItem) -> Unit) {
            val cornerRadius = 12.dp
            // IntrinsicSize.Min shrinks the clickable box to the poster's width instead of the
            // grid cell's width.
            Box(
                Modifier
                    .pressClickable(onClick = { onClick(item) })
                    .width(IntrinsicSize.Min)
            ) {
                Box(
                    Modifier
                        .width(120.dp)
                        .height(180.dp)
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(cornerRadius))
                        .border(1.dp, AppColors.Border, RoundedCornerShape(cornerRadius))
                ) {
                    AsyncImage(
                        model = item.imageUrl,
                        contentDescription = "",
                        modifier = Modifier.width(120.dp).height(180.dp),
                        contentScale = ContentScale.Crop
                    )
                    Box(
                        Modifier.fillMaxSize().shadowOverlay(
                            RoundedCornerShape(0.dp),
                            ShadowSpec(15, cornerRadius, 40, Color.Black)
                        )
                    )
                    // A 34dp gradient from transparent to the background color keeps the title
                    // readable over any poster.
                    Box(
                        Modifier
                            .align(Alignment.BottomCenter)
                            .height(34.dp)
                            .fillMaxWidth()
                            .background(Brush.verticalGradient(listOf(Color.Transparent, AppColors.Background)))
                            .padding(horizontal = 8.dp)
                            .padding(bottom = 8.dp)
                    ) {
                        Text(
                            text = item.title,
                            modifier = Modifier.align(Alignment.Center),
                            color = AppColors.TextPrimary,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.bodySmall
                        )
                    }
                }
            }
        }

        /**
         * The arrow image points up, and a 180-degree turn flips it while the menu is open.
         */
        @Composable
        fun ExpandIcon(expanded: Boolean, modifier: Modifier = Modifier) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_up),
                contentDescription = null,
                modifier = Modifier.rotate(if (expanded) 180.0f else 0.0f),
                tint = AppColors.TextPrimary
            )
        }

        /**
         * Finds an offset for position from a span [start, end). When start >= end it returns 0 if
         * reversed and end - start otherwise.
         */
        fun alignedOffset(
            position: Int,
            start: Int,
            end: Int,
            reversed: Boolean
        ): Int {
            if (start >= end) {
                return if (reversed) 0 else end - start
            }
            // Not reversed with start=2 and end=10: position 5 gives 3 (position - start). For
            // position 1, the span 8 is not <= 1, so position 1 is returned as is.
            if (if (!reversed) start <= position else end - start > position) {
                if (!reversed) {
                    return position - start
                }
            } else {
                // Not reversed with start=5, end=7 and position 3 gives 0. Reversed with the same
                // values gives the span, 2. Reversed with start=2, end=10 and position 9 gives 9 -
                // 2 = 7.
                if (if (reversed) start > position else end - start <= position) {
                    return if (!reversed) 0 else end - start
                }
                if (reversed) {
                    return position - start
                }
            }
            // The remaining cases give position unchanged; for example, reversed with start=2,
            // end=10 and position 5 gives 5.
            return position
        }

        /**
         * Registers a composable destination for a route class, with no custom argument types. The
         * composable lambda is called with its scope and back-stack entry.
         */
        @JvmStatic
        fun addAppSetupAction(
            builder: NavGraphBuilder,
            route: KClass<*>,
            content: ComposableLambda
        ) {
            // The ComposeNavigator has to be registered in the graph's provider already, because
            // the lookup fails otherwise.
            val navigator = builder.provider[ComposeNavigator::class]
            val destinationBuilder = ComposeNavigatorDestinationBuilder(navigator, route, emptyMap(), content.asDestinationContent())
            // The destination is built and added right away, so later calls for the same route act
            // on a graph that already holds it.
            builder.addDestination(destinationBuilder.build())
        }

        /**
         * Same as addAppSetupAction, but the route is given as a string pattern instead of a
         * class.
         */
        @JvmStatic
        fun addKeyedAppSetupAction(
            builder: NavGraphBuilder,
            route: String,
            content: ComposableLambda
        ) {
            val navigator = builder.provider[ComposeNavigator::class]
            val destinationBuilder = ComposeNavigatorDestinationBuilder(navigator, route, content.asDestinationContent())
            builder.addDestination(destinationBuilder.build())
        }

        /**
         * The callers' composable lambdas take (AnimatedContentScope, NavBackStackEntry); the
         * destination's content calls them with its composer.
         */
        private fun ComposableLambda.asDestinationContent(): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { entry -> this@asDestinationContent.invoke(this, entry, currentComposer, 0) }

        fun containsInclusive(
            bounds: Rect,
            pointX: Float,
            pointY: Float
        ): Boolean =
            pointX <= bounds.right && bounds.left <= pointX && pointY <= bounds.bottom && bounds.top <= pointY

        @OptIn(InternalIoApi::class)
        fun decodeText(decoder: CharsetDecoder, input: Source): String {
            // The capacity is the number of bytes already buffered, capped at Int.MAX_VALUE, so
            // that the conversion to Int cannot overflow.
            val builder = StringBuilder(
                minOf(Int.MAX_VALUE.toLong(), input.buffer.size).toInt()
            )
            val charset = decoder.charset()
            // For UTF-8, kotlinx-io decodes the string directly.
            if (charset == Charsets.UTF_8) {
                builder.append(input.readString())
            } else {
                // Other charsets read every byte first and then decode them with String's charset
                // constructor.
                val bytes = input.readByteArray()
                builder.append(String(bytes, decoder.charset()))
            }
            return builder.toString()
        }

        /**
         * Encodes text from start up to endIndex with encoder and writes the resulting bytes to
         * output.
         */
        fun encodeTo(encoder: CharsetEncoder, output: Sink, text: CharSequence, start: Int, endIndex: Int) {
            var position = start
            while (position < endIndex) {
                val destination = encoder.encodeToByteArray(text, position, endIndex)
                output.write(destination, 0, destination.size)
                val written = destination.size
                check(written >= 0)
                position += written
            }
        }

        /**
         * Derives the constraints for laying out text. The width is fixed between minWidth and the
         * available maximum, and the height keeps the incoming maximum.
         */
        fun finalConstraints(
            constraints: Constraints,
            softWrap: Boolean,
            overflow: Int,
            maxIntrinsicWidth: Float
        ): Constraints {
            // The width is capped by the incoming maximum only when it is bounded and softWrap is
            // true or the overflow code is 2, 4 or 5. Otherwise the cap is Int.MAX_VALUE.
            val maxWidth =
                if ((softWrap || overflow == 2 || overflow == 4 || overflow == 5) && constraints.hasBoundedWidth) {
                    constraints.maxWidth
                } else {
                    Int.MAX_VALUE
                }
            // With min 0, max 300 and an intrinsic width of 120.3, ceil gives 121 and the width
            // becomes 121. A fixed width, where min equals max, is used as it is.
            val width = if (constraints.minWidth != maxWidth) {
                ceil(maxIntrinsicWidth).roundToInt().coerceIn(constraints.minWidth, maxWidth)
            } else {
                maxWidth
            }
            // The minimums are reset to 0, so the text may measure smaller than the incoming
            // minimum.
            return Constraints(minWidth = 0, maxWidth = width, minHeight = 0, maxHeight = constraints.maxHeight)
        }

        /**
         * Behaves as a context holding one element: a matching key returns it and any other key
         * returns null.
         */
        fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
            if (element.key == key) element else null

        /**
         * Hilt's default view-model factory of an activity: view models the activity's component
         * knows come from Hilt, the rest from delegateFactory.
         */
        @JvmStatic
        fun createViewModel(
            activity: ComponentActivity,
            delegateFactory: ViewModelProvider.Factory
        ): ViewModelProvider.Factory {
            // requireNonNull throws a NullPointerException if a Java caller passes null.
            return DefaultViewModelFactories.getActivityFactory(activity, Objects.requireNonNull(delegateFactory))
        }

        /**
         * Returns the button's check drawable. On API 23 and up it reads the public getter; below
         * that it reads the private field through a cached reflection lookup.
         */
        fun getButtonDrawable(button: CompoundButton): Drawable? {
            // From API 23 the drawable comes from the button itself, and no reflection is done.
            if (Build.VERSION.SDK_INT >= 23) {
                return button.buttonDrawable
            }
            // The field is looked up only while the fetched flag is false.
            if (!buttonDrawableFieldFetched) {
                try {
                    val field = CompoundButton::class.java.getDeclaredField("mButtonDrawable")
                    buttonDrawableField = field
                    field.isAccessible = true
                } catch (e: NoSuchFieldException) {
                    Log.i(TAG, "Failed to retrieve mButtonDrawable field", e)
                }
                // The flag is set even when the field is missing, so a failed lookup is not
                // repeated and later calls return null.
                buttonDrawableFieldFetched = true
            }
            val field = buttonDrawableField
            if (field != null) {
                try {
                    return field.get(button) as Drawable?
                } catch (ex: IllegalAccessException) {
                    Log.i(TAG, "Failed to get button drawable via reflection", ex)
                    // Clearing the cached field after an access failure makes every later call
                    // return null without trying again.
                    buttonDrawableField = null
                    return null
                }
            }
            return null
        }

        /**
         * Builds a UserModel from the DTO and a session token that the caller supplies separately.
         * A null profile URL or MBTI type becomes an empty string, and the other fields are copied
         * as they are.
         */
        fun toUserModel(
            user: UserDto,
            sessionToken: String
        ): UserModel {
            return UserModel(
                id = user.userId,
                profileUrl = user.profileUrl ?: "",
                mbti = user.mbtiType ?: "",
                email = user.email,
                name = user.name,
                session_token = sessionToken
            )
        }

        /**
         * A scrolling list of subscription plans, each a card with a duration label and its
         * discounted and original prices. A tap sends the plan's DTO to onSubItemClick.
         */
        @Composable
        fun PlansScreen(uiModel: PlansUiModel, modifier: Modifier = Modifier, onSubItemClick: (PlanDto) -> Unit) {
            val cornerRadius = 12.dp
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState(), true)
                    .background(AppColors.Background, RectangleShape)
                    .padding(horizontal = cornerRadius, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(cornerRadius),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.subscription_plans),
                    color = AppColors.TextPrimary,
                    maxLines = 1,
                    style = AppTypography.titleLarge
                )
                Spacer(Modifier.height(16.dp))
                // asReversed gives a reversed view of the plans without copying them, so the last
                // plan appears first.
                val plans = uiModel.plans.asReversed()
                for (index in 0 until plans.size) {
                    val plan = plans[index]
                    Row(
                        modifier = Modifier
                            .shadow(2.dp, RoundedCornerShape(cornerRadius))
                            .background(AppColors.Surface, RoundedCornerShape(cornerRadius))
                            .fillMaxWidth()
                            .pressClickable(onClick = { onSubItemClick(plan) })
                            .padding(horizontal = cornerRadius, vertical = 8.dp)
                            .height(IntrinsicSize.Min),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only four exact time values have a label; any other value shows an empty
                        // label while the card still appears.
                        val durationLabel = when (plan.time) {
                            30 -> "1 \u0645\u0627\u0647"
                            90 -> "3 \u0645\u0627\u0647\u0647"
                            180 -> "6 \u0645\u0627\u0647\u0647"
                            365 -> "1 \u0633\u0627\u0644\u0647"
                            else -> ""
                        }
                        Text(
                            text = durationLabel,
                            modifier = Modifier.weight(1f),
                            color = AppColors.TextPrimary,
                            style = AppTypography.titleMedium
                        )
                        Row(
                            modifier = Modifier.fillMaxHeight(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column {
                                // The fa-IR number format prints the price with that locale's
                                // digits and grouping. A new formatter is created for each price
                                // on every composition.
                                val discountedPrice = NumberFormat.getNumberInstance(Locale("fa", "IR"))
                                    .format(plan.discountPrice)
                                Text(
                                    text = discountedPrice,
                                    color = AppColors.TextPrimary,
                                    style = AppTypography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                                )
                                val price = NumberFormat.getNumberInstance(Locale("fa", "IR")).format(plan.price)
                                Text(
                                    text = price,
                                    color = AppColors.TextHint,
                                    style = AppTypography.bodyMedium.copy(textDecoration = TextDecoration.LineThrough)
                                )
                            }
                            // One currency label sits to the right of both prices.
                            Text(
                                text = stringResource(R.string.toman),
                                color = AppColors.TextPrimary,
                                style = AppTypography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                            )
                        }
                    }
                }
            }
        }

        /** A wide card of a playlist's movie: UiUtils.ContentCard with the movie's poster and texts. */
        @Composable
        fun PlaylistItemCard(movie: Movie, modifier: Modifier?, onClick: (Movie) -> Unit) {
            // A null modifier falls back to the empty Modifier. The click hands back the original
            // Movie rather than the ContentItem built for the card.
            ContentCard(ContentItem(movie.poster, movie.title, movie.excerpt, movie.date), modifier ?: Modifier) { onClick(movie) }
        }

        /** A 120×180 poster tile of the movie: UiUtils.PosterCard. */
        @Composable
        fun FeatureCard(movie: Movie, onClick: (Movie) -> Unit) {
            // The two text fields that the poster does not show are left empty.
            PosterCard(ContentItem(movie.poster, movie.title, "", "")) { onClick(movie) }
        }

        /** UiUtils.AppButton under the name and parameters of the MBTI question card; a disabled button ignores clicks. */
        @Composable
        fun MovieActionButton(
            text: String,
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
            textStyle: TextStyle,
            containerColor: Color = AppColors.Accent,
            contentColor: Color,
            onClick: () -> Unit
        ) {
            // A disabled button shows its container at half alpha.
            AppButton(
                text = text,
                modifier = modifier,
                textStyle = textStyle,
                backgroundColor = if (enabled) containerColor else containerColor.copy(alpha = 0.5f),
                contentColor = contentColor,
                onClick = { if (enabled) onClick() }
            )
        }
    }
}

