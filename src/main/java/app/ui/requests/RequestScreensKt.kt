/*
 * Builds the film-request screens with Compose. RequestForm switches between a submission form
 * (MediaTypeSelector) and a paged list of the user's requests, each drawn by MyRequestRow.
 * MovieRequestCard draws a header and a paged grid of MoviePosterItem tiles. RequestDetails turns
 * one MyRequestItemDto into a card with a StatusText badge and a Persian-calendar date. Form input
 * lives in remembered MutableState holders inside MediaTypeSelector and leaves only through
 * onSubmitResult as title, type, year and picked image Uri. Paged data comes in as LazyPagingItems
 * and is read by index.
 */
@file:JvmName("RequestScreensKt")

package app.ui.requests

import android.content.res.Configuration
import android.icu.util.ULocale
import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import app.login.MyRequestRow
import app.model.Movie
import app.paging.hasResults
import app.paging.isEmptyResult
import app.paging.isLoadingResult
import app.panel.FilmRequestItem
import app.playlist2.PlayListDetailUiState
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.components.OutlinedInputField
import app.ui.compose.UiUtils.Companion.AppButton
import app.ui.compose.UiUtils.Companion.HorizontalLine
import app.ui.modifier.ShadowSpec
import app.ui.modifier.pressClickable
import app.ui.modifier.shadowOverlay

import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter

import com.lanterex.data.api.user.MyRequestItemDto

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.flow.Flow
import com.lanterex.R

const val NONE = 0

/**
 * Draws a header row with the uiModel title and a toggle button, and below it either the request
 * list or the form. isLoading only reaches the submit button, and onSubmitResult is passed
 * unchanged to MediaTypeSelector, which calls it with title, type, year and image Uri in that
 * order.
 */
@Composable
fun RequestForm(
    ages: List<*>, isLoading: Boolean, uiModel: FilmRequestItem, requests: LazyPagingItems<MyRequestItemDto>,
    modifier: Modifier = Modifier, onSubmitResult: (String, String, String, Uri?) -> Unit
) {
    // An empty Modifier used as the start of each child's own modifier chain, so no settings leak
    // between children.
    val companion = Modifier
    val columnModifier = companion.fillMaxWidth().background(AppColors.Background, RectangleShape)
        .padding(horizontal = 12.dp, vertical = 8.dp)
    Column(columnModifier, Arrangement.Top, Alignment.Start) {
        // Fixed 60dp gap above the header row.
        Spacer(companion.height(60.dp))
        // Created once, so the same flag survives later passes.
        val showMyRequests = remember { mutableStateOf(false) }
        val headerModifier = companion.fillMaxWidth()
        Row(headerModifier, Arrangement.SpaceBetween, Alignment.Top) {
            val title = stringResource(uiModel.titleResId)
            val typography = AppTypography
            val titleStyle = typography.bodyLarge
            Text(title, color = AppColors.TextPrimary, maxLines = 1, style = titleStyle)
            // The label names the mode the button switches to, not the current one: while the list
            // shows it offers a new request, otherwise the list.
            val buttonTextRes: Int
            if (showMyRequests.value) {
                buttonTextRes = R.string.new_request
            } else {
                buttonTextRes = R.string.my_requests
            }
            val buttonText = stringResource(buttonTextRes)
            val buttonTextColor = AppColors.TextSecondary
            val buttonColor = AppColors.Accent
            val buttonStyle = typography.bodySmall
            // The toggle callback is rebuilt when requests changes. Opening the list reloads it,
            // so a request just sent shows up.
            val onToggleClick = remember(requests) {
                {
                    // The check reads the flag before it flips, so refresh runs only on the
                    // form-to-list switch and never when going back to the form.
                    if (!showMyRequests.value) requests.refresh()
                    showMyRequests.value = !showMyRequests.value
                }
            }
            AppButton(
                buttonText, companion, textStyle = buttonStyle, backgroundColor = buttonColor,
                contentColor = buttonTextColor, onClick = onToggleClick
            )
        }
        Spacer(companion.height(24.dp))
        // The order of the checks matters: empty wins over loading, and loading wins over results.
        // When none of the three helpers returns true, the area below the header stays blank.
        if (showMyRequests.value) {
            if (requests.isEmptyResult()) {
                Text(
                    "\u062f\u0631\u062e\u0648\u0627\u0633\u062a\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",
                    companion.fillMaxWidth(), textAlign = TextAlign.Center
                )
            } else if (requests.isLoadingResult()) {
                // A full-size box so the spinner sits in the middle of the remaining space instead
                // of at the top.
                val fillMax = Modifier.fillMaxSize()
                Box(fillMax, Alignment.TopStart) {
                    CircularProgressIndicator(companion.align(Alignment.Center), AppColors.Accent)
                }
            } else if (requests.hasResults()) {
                val fillMax = Modifier.fillMaxSize()
                LazyColumn(fillMax) {
                    // MyRequestRow gets the whole paging object and an index, so it reads its own
                    // item. The count is the number of items loaded so far.
                    items(requests.itemCount) { index -> MyRequestRow(requests, index) }
                }
            }
        } else {
            // The form gets the year choices (ages) as its movies list; label is not read.
            MediaTypeSelector(isLoading, uiModel.type, ages, onSubmitResult)
        }
    }
}

/**
 * Card for one request: a header with poster, texts and a badge built from request.itemCount,
 * then a divider, then a grid of request.movies. onRequestOpenMovieClick is handed to the grid
 * content.
 */
@Composable
fun MovieRequestCard(request: PlayListDetailUiState, modifier: Modifier = Modifier, onRequestOpenMovieClick: (Movie) -> Unit) {
    // The outer column fills the screen, and its children are spaced 12dp apart.
    val cardModifier = Modifier.fillMaxSize().background(AppColors.Background, RectangleShape)
    val largeSpacing = 12.dp
    val smallSpacing = 8.dp
    val paddedCard = cardModifier.padding(horizontal = largeSpacing, vertical = smallSpacing)
    Column(paddedCard, Arrangement.spacedBy(largeSpacing), Alignment.Start) {
        val companion = Modifier
        val headerModifier = companion.fillMaxWidth()
            .background(AppColors.Border, RoundedCornerShape(largeSpacing)).padding(largeSpacing)
        val headerArrangement = Arrangement.spacedBy(largeSpacing)
        val centerAlignment = Alignment.CenterHorizontally
        Column(headerModifier, headerArrangement, centerAlignment) {
            // The same CircleShape is used for the shadow, the clip and the border, so all three
            // outlines match on the 80dp avatar.
            val posterModifier = companion.align(centerAlignment).size(80.dp)
            val roundShape = CircleShape
            val shadowedPoster = posterModifier.shadow(16.dp, roundShape).clip(roundShape)
            val accent = AppColors.Accent
            val borderedPoster = shadowedPoster.border(2.dp, accent, roundShape)
            // The avatar is loaded asynchronously from request.avatar and given an empty content
            // description.
            Image(rememberAsyncImagePainter(request.avatar), "", borderedPoster, contentScale = ContentScale.Crop)
            val name = request.name
            val nameColor = AppColors.Content
            val typography = AppTypography
            Text(name, color = nameColor, style = typography.bodyMedium)
            Text(request.title, color = accent, style = typography.bodyMedium)
            val description = request.description
            val secondaryColor = AppColors.TextPrimary
            Text(description, color = secondaryColor, style = typography.bodyMedium)
            // Badge text is the item count, then a fixed escaped label and two trailing spaces, on
            // a pill of 24dp corners.
            Text(
                "${request.itemCount} \u0641\u06cc\u0644\u0645  ",
                companion.background(accent, RoundedCornerShape(24.dp)).padding(horizontal = smallSpacing, vertical = 4.dp),
                color = secondaryColor, style = typography.bodyMedium
            )
        }
        // A divider in the accent colour at 35% alpha separates the header from the grid.
        HorizontalLine(color = AppColors.Accent.copy(alpha = 0.35f))
        // Three columns in portrait. Any other orientation, landscape included, gets five.
        val columnCount =
            if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 5
        // Precondition: request.movies must be a Flow. The cast checks only that, so the
        // PagingData<Movie> element type is taken on trust.
        @Suppress("UNCHECKED_CAST")
        val movies = (request.movies as Flow<PagingData<Movie>>).collectAsLazyPagingItems()
        val gridCells = GridCells.Fixed(columnCount)
        val gridModifier = companion.fillMaxWidth()
        val verticalArrangement = Arrangement.spacedBy(smallSpacing)
        val horizontalArrangement = Arrangement.spacedBy(smallSpacing)
        LazyVerticalGrid(
            gridCells, gridModifier, verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement
        ) {
            // Null entries, such as placeholders not yet loaded, draw nothing, so their cells stay
            // empty until the item arrives.
            items(movies.itemCount) { index ->
                movies[index]?.let { MoviePosterItem(it, onRequestOpenMovieClick) }
            }
        }
    }
}

/**
 * Shows one request card. The created-at text is reformatted once per distinct dto.createdAt
 * value and then kept in a remembered slot.
 */
@Composable
fun RequestDetails(dto: MyRequestItemDto) {
    val rectangle = RectangleShape
    // Starts as the raw server text. The remember block below overwrites it with the formatted
    // text or a placeholder.
    var createdAt: String? = dto.createdAt
    val companion = Modifier
    val fullWidth = companion.fillMaxWidth()
    val spacing = 12.dp
    val background = fullWidth.clip(RoundedCornerShape(spacing)).background(AppColors.CardBackground, rectangle)
    val borderWidth = 1.dp
    val cardModifier = background.border(borderWidth, AppColors.Border, RoundedCornerShape(spacing)).padding(16.dp)
    Column(cardModifier, Arrangement.Top, Alignment.Start) {
        // Only a change in the raw dto.createdAt value triggers reformatting; other changes to
        // dto reuse the stored text.
        val dateText = remember(createdAt) {
            // Null and empty values skip parsing and get a fixed escaped placeholder.
            if (createdAt != null && createdAt!!.length != 0) {
                try {
                    val locale = Locale.US
                    // The pattern must match the whole leading part, or parse throws. The catch
                    // then keeps the raw string, and that raw text is what the card shows.
                    // Locale.US keeps digit parsing independent of the device locale.
                    val date: Date? = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).parse(createdAt!!)
                    if (date != null) {
                        // The hour and minute come from a java.util Calendar, and the date comes
                        // from the ICU Persian calendar. Both are set to the same instant, so they
                        // agree.
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        // Converts the Gregorian date into the calendar shown to the user: the
                        // Persian (solar hijri) calendar of the platform's ICU.
                        val converted = android.icu.util.Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
                        converted.time = date
                        val hour = calendar.get(Calendar.HOUR_OF_DAY)
                        val minute = calendar.get(Calendar.MINUTE)
                        // Locale.US keeps ASCII digits, and %02d pads, so hour 9 and minute 5
                        // become "09:05".
                        val time = String.format(locale, "%02d:%02d", hour, minute)
                        val year = converted.get(android.icu.util.Calendar.YEAR)
                        // ICU MONTH is zero-based, so 1 is added before padding: a month index of
                        // 0 becomes "01".
                        val month = (converted.get(android.icu.util.Calendar.MONTH) + 1).toString().padStart(2, '0')
                        val day = converted.get(android.icu.util.Calendar.DAY_OF_MONTH).toString().padStart(2, '0')
                        // The final text has the form year/MM/dd - HH:mm.
                        createdAt = "$year/$month/$day - $time"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                createdAt = "\u0646\u0627\u0645\u0634\u062e\u0635"
            }
            // Each branch leaves a non-null value, so the cast holds: formatted text, raw text
            // after a failed parse, or the placeholder.
            createdAt as String
        }
        val headerModifier = companion.fillMaxWidth()
        val spaceBetween = Arrangement.SpaceBetween
        val centerVertically = Alignment.CenterVertically
        val typography = AppTypography
        val bodyStyle = typography.bodyMedium
        val secondaryColor = AppColors.TextPrimary
        // The title and the status badge share one row, with space between them.
        Row(headerModifier, spaceBetween, centerVertically) {
            val requestTitle = dto.title
            val titleStyle = typography.titleMedium
            // weight(1f) gives the title the row width that the status badge does not take.
            Text(
                requestTitle,
                companion.weight(1f).padding(end = 8.dp),
                secondaryColor, overflow = TextOverflow.Ellipsis, maxLines = 1, style = titleStyle
            )
            // The badge shows dto.status as it arrives, with no mapping.
            StatusText(dto.status)
        }
        Spacer(companion.height(spacing))
        // The request id follows a fixed escaped prefix.
        val requestId = "\u0634\u0646\u0627\u0633\u0647 \u062f\u0631\u062e\u0648\u0627\u0633\u062a:" + dto.id
        val idStyle = typography.bodyMedium
        Text(requestId, color = AppColors.Accent, style = idStyle)
        Spacer(companion.height(spacing))
        val message = dto.message
        // A null message falls back to the same placeholder as a blank one.
        val messageText = if (message != null) {
            if (message.isBlank()) "\u067e\u06cc\u063a\u0627\u0645\u06cc \u0646\u06cc\u0633\u062a !" else message
        } else {
            "\u067e\u06cc\u063a\u0627\u0645\u06cc \u0646\u06cc\u0633\u062a !"
        }
        val textColor = AppColors.TextSecondary
        // The message is kept to one line, and longer text ends in an ellipsis.
        Text(
            messageText, color = textColor, lineHeight = bodyStyle.lineHeight, overflow = TextOverflow.Ellipsis,
            maxLines = 1, style = bodyStyle
        )
        Spacer(companion.height(spacing))
        val link = dto.referralLink
        // The link follows the same rule as the message: null and blank share one placeholder.
        Text(
            if (link != null) {
                if (link.isBlank()) "\u0644\u06cc\u0646\u06a9\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f!" else link
            } else {
                "\u0644\u06cc\u0646\u06a9\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f!"
            },
            color = textColor, lineHeight = bodyStyle.lineHeight, overflow = TextOverflow.Ellipsis, maxLines = 1,
            style = bodyStyle
        )
        Spacer(companion.height(spacing))
        // A divider whose height is the same 1dp used for the card border.
        Box(companion.fillMaxWidth().height(borderWidth).background(AppColors.Border, rectangle))
        Spacer(companion.height(spacing))
        val footerModifier = companion.fillMaxWidth()
        // The footer holds only the date label, in a start-aligned inner row.
        Row(footerModifier, spaceBetween, centerVertically) {
            Row(companion, Arrangement.Start, centerVertically) {
                // dateText comes from the remembered formatting above, so this pass does no
                // parsing.
                Text("\u062a\u0627\u0631\u06cc\u062e: " + dateText, color = textColor, style = typography.labelSmall)
            }
        }
    }
}

/**
 * The request form. It holds a title field, a year dropdown filled from movies, an image picker
 * and a two-way type choice, all in remembered state. The submit button hands their current values
 * to onSubmitResult. The label parameter is not read.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediaTypeSelector(isLoading: Boolean, label: String, movies: List<*>, onSubmitResult: (String, String, String, Uri?) -> Unit) {
    val centerVertically = Alignment.CenterVertically
    val background = AppColors.Background
    val cornerRadius = 12.dp
    val shape = RoundedCornerShape(cornerRadius)
    val companion = Modifier
    // The shadow, background and clip all use the same 12dp corner radius, so the card outline
    // stays consistent.
    val cardModifier = companion.shadow(2.dp, RoundedCornerShape(cornerRadius)).background(background, shape)
        .clip(RoundedCornerShape(cornerRadius))
    val spacing = 8.dp
    val paddedCard = cardModifier.padding(spacing)
    val columnArrangement = Arrangement.spacedBy(spacing)
    val start = Alignment.Start
    Column(paddedCard, columnArrangement, start) {
        // The title starts empty and keeps its text across recompositions.
        val titleState = remember { mutableStateOf("") }
        val titleRowModifier = companion.fillMaxWidth()
        val rowArrangement = Arrangement.spacedBy(spacing)
        val top = Alignment.Top
        Row(titleRowModifier, rowArrangement, top) {
            val fieldModifier = companion.weight(1f)
            val fieldTitle = stringResource(R.string.film_title)
            val titleValue = titleState.value
            // The setter lambda is remembered, so the text field gets the same callback instance
            // on each pass.
            val onTitleChange: (String) -> Unit = remember { { titleState.value = it } }
            LabeledTextField(fieldTitle, titleValue, onTitleChange, fieldModifier)
        }
        // expandedState drives the year menu. The year starts as a fixed literal until the user
        // picks one. imageState is null until a pick. typeState starts on the same literal as the
        // first entry of types, so that chip is selected at first.
        val expandedState = remember { mutableStateOf(false) }
        val yearState = remember { mutableStateOf("2023") }
        val imageState = remember { mutableStateOf<Uri?>(null) }
        val typeState = remember { mutableStateOf("\u0641\u06cc\u0644\u0645") }
        val pickerRowModifier = companion.fillMaxWidth()
        Row(pickerRowModifier, Arrangement.spacedBy(spacing), top) {
            val expanded = expandedState.value
            val onExpandedChange: (Boolean) -> Unit = remember { { expandedState.value = it } }
            // The anchor shows the chosen year; the menu lists movies (the years), and a choice sets
            // yearState and closes the menu.
            ExposedDropdownMenuBox(expanded, onExpandedChange) {
                // menuAnchor ties the menu's position to this 140dp row, which shows the current
                // year and the trailing arrow.
                Row(
                    companion.menuAnchor().width(140.dp).background(AppColors.Surface, RoundedCornerShape(cornerRadius))
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalAlignment = centerVertically
                ) {
                    Text(yearState.value, companion.weight(1f), color = AppColors.TextPrimary, style = AppTypography.bodyMedium)
                    ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                }
                // Dismissing the menu only closes it and leaves the year unchanged.
                ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expandedState.value = false }) {
                    // Each entry's toString is both its label and the stored year. An empty list
                    // gives an empty menu, and the default year stays.
                    movies.forEach { year ->
                        DropdownMenuItem(
                            text = { Text(year.toString()) },
                            onClick = {
                                yearState.value = year.toString()
                                expandedState.value = false
                            }
                        )
                    }
                }
            }
            Column(companion, Arrangement.Top, start) {
                val imageLabel = stringResource(R.string.select_image)
                val imageLabelStyle = AppTypography.bodyMedium
                Text(imageLabel, color = AppColors.TextSecondary, style = imageLabelStyle)
                // GetContent opens the system picker, filtered by the MIME type given at launch. A
                // cancelled pick returns null, which clears any earlier image.
                val pickContract = ActivityResultContracts.GetContent()
                val onImagePicked: (Uri?) -> Unit = remember { { imageState.value = it } }
                val imageLauncher = rememberLauncherForActivityResult(pickContract, onImagePicked)
                // imageState starts null, so AsyncImage gets a null Uri until an image is picked.
                val imageUri = imageState.value
                // The clip comes before the background, so the grey icon box gets the rounded
                // corners. focusable lets it take focus.
                val imageModifier = companion.clip(RoundedCornerShape(cornerRadius)).size(48.dp).focusable()
                    .background(AppColors.IconBackground, RectangleShape)
                val onImageClick = remember(imageLauncher) { { imageLauncher.launch("image/*") } }
                // The thumbnail shows the picked Uri. A tap launches the picker through the
                // remembered onImageClick.
                AsyncImage(imageUri, "contentDescription", imageModifier.pressClickable(onClick = onImageClick))
            }
        }
        // The two type choices, as fixed escaped strings. The chosen one is sent as the type.
        val types: Iterable<*> = listOf("\u0641\u06cc\u0644\u0645", "\u0633\u0631\u06cc\u0627\u0644")
        val typeRowModifier = companion.fillMaxWidth().height(56.dp).background(background, RoundedCornerShape(14.dp))
        Row(typeRowModifier, Arrangement.SpaceBetween, centerVertically) {
            // The index is ignored, and each chip is built from its string alone.
            types.forEachIndexed { _, item ->
                val type = item as String
                // Selection is a plain string equality check against typeState, so exactly one
                // chip matches while typeState holds one of these two strings.
                val selected = (typeState.value as String?) == type
                // Fixed ARGB literals give one colour pair for the selected chip and another for
                // the unselected one.
                val chipColor = Color(if (selected) 4293537426L else 4279638300L)
                val chipTextColor = if (selected) Color.White else Color(4290164413L)
                val chipStyle = AppTypography.bodyMedium
                // weight(1f) gives each chip an equal share of the row. The outer horizontal
                // padding spaces the chips apart, and the vertical padding shrinks the coloured
                // area inside the 44dp height.
                val chipModifier = companion.padding(horizontal = spacing).height(44.dp).weight(1f)
                    .padding(vertical = 6.dp).background(chipColor, RoundedCornerShape(cornerRadius)).focusable()
                // The lambda is keyed by type, so each chip keeps its own stable click handler.
                val onSelect = remember(type) { { typeState.value = type } }
                val clickableChip = chipModifier.clickable(onClick = onSelect).wrapContentHeight()
                val fontSize = 16.sp
                val centerAlign = TextAlign.Center
                Text(type, clickableChip, chipTextColor, fontSize, textAlign = centerAlign, style = chipStyle)
            }
        }
        val submitText = stringResource(R.string.send_request)
        val submitTextColor = AppColors.TextSecondary
        val submitColor = AppColors.Accent
        val submitStyle = AppTypography.bodySmall
        // Only an onSubmitResult change rebuilds the submit callback. The state holders it
        // receives are the remembered ones and keep their identity across passes. The picked
        // image goes with this request only, so the form lets go of it once sent.
        val onSubmit = remember(onSubmitResult) {
            {
                // The values go out first and the image is cleared after. Title, type and year are
                // not reset, so they stay filled in for the next request.
                onSubmitResult(titleState.value, typeState.value, yearState.value, imageState.value)
                imageState.value = null
            }
        }
        // isLoading goes straight to the button, which gets it together with the submit callback.
        AppButton(
            submitText, companion, isLoading = isLoading, textStyle = submitStyle, backgroundColor = submitColor,
            contentColor = submitTextColor, onClick = onSubmit
        )
    }
}

/**
 * Poster tile of 120 by 180 with the title drawn over a 34-high gradient bar that runs from
 * transparent to the background colour. A click calls onClick through the remembered callback.
 */
@Composable
fun MoviePosterItem(movie: Movie, onClick: (Movie) -> Unit) {
    // The callback is rebuilt when movie or onClick changes.
    val onItemClick = remember(movie, onClick) { { onClick(movie) } }
    val companion = Modifier
    val clickable = companion.pressClickable(onClick = onItemClick)
    val minSize = IntrinsicSize.Min
    // Intrinsic minimum height makes the outer box wrap the fixed-size poster.
    val intrinsicHeight = clickable.height(minSize)
    val topStart = Alignment.TopStart
    Box(intrinsicHeight, topStart) {
        val noCorners = RoundedCornerShape(0.dp)
        val posterWidth = 120.dp
        val widthModifier = companion.width(posterWidth)
        val posterHeight = 180.dp
        val sizedModifier = widthModifier.height(posterHeight)
        val center = Alignment.Center
        // The poster is centred in the outer box and given a fixed 120 by 180 size.
        val centeredModifier = sizedModifier.align(center)
        val cornerRadius = 12.dp
        // The clip and the border use the same 12dp shape, so the border follows the clipped image
        // edge.
        val posterModifier = centeredModifier.clip(RoundedCornerShape(cornerRadius))
            .border(1.dp, AppColors.Border, RoundedCornerShape(cornerRadius))
        Box(posterModifier, topStart) {
            // The image has the same fixed size as its frame, and Crop fills it by trimming
            // whatever overflows.
            AsyncImage(
                movie.poster, "",
                companion.width(posterWidth).height(posterHeight),
                contentScale = ContentScale.Crop
            )
            // A full-size overlay box drawn after the image, so it sits on top of the poster and
            // below the title bar drawn next.
            Box(companion.fillMaxSize().shadowOverlay(noCorners, ShadowSpec(15, cornerRadius, 40, Color.Black)))
            // The title bar is pinned to the bottom of the poster with a fixed height of 34.
            val titleBarModifier = companion.align(Alignment.BottomCenter).height(34.dp).fillMaxWidth()
            val transparent = Color.Transparent
            val fadeColor = AppColors.Background
            val gradientModifier = titleBarModifier.background(Brush.verticalGradient(listOf(transparent, fadeColor)))
            val titlePadding = 8.dp
            // Horizontal and bottom padding of 8 each keep the title inside the faded bar.
            val titleModifier = gradientModifier.padding(horizontal = titlePadding).padding(bottom = titlePadding)
            Box(titleModifier, topStart) {
                val titleAlign = companion.align(center)
                val title = movie.title
                val titleColor = AppColors.TextPrimary
                val titleStyle = AppTypography.bodySmall
                // The title is centred on one line and cut with an ellipsis when it is longer than
                // the bar.
                Text(
                    title, titleAlign, titleColor, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis,
                    maxLines = 1, style = titleStyle
                )
            }
        }
    }
}

/**
 * Badge showing status in the accent color.
 */
@Composable
fun StatusText(status: String) {
    val accent = AppColors.Accent
    // The fill uses the accent at 10% alpha and the border at 30%, while the text stays full
    // accent.
    val background = accent.copy(alpha = 0.1f)
    val cornerRadius = 6.dp
    val shape = RoundedCornerShape(cornerRadius)
    val badgeModifier = Modifier.background(background, shape)
        .border(1.dp, accent.copy(alpha = 0.3f), RoundedCornerShape(cornerRadius))
        .padding(horizontal = 10.dp, vertical = 4.dp)
    Box(badgeModifier, Alignment.TopStart) {
        Text(status, color = accent, style = AppTypography.labelSmall)
    }
}

/**
 * A label above a single text field. readOnly is false unless given, so the form's field takes
 * input.
 */
@Composable
fun LabeledTextField(
    title: String, value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, readOnly: Boolean = false
) {
    val minSize = IntrinsicSize.Min
    // Intrinsic minimum height keeps the label-and-field column as tall as its content inside the
    // row.
    val intrinsicHeight = modifier.height(minSize)
    Column(intrinsicHeight, Arrangement.spacedBy(4.dp), Alignment.Start) {
        val labelColor = AppColors.TextSecondary
        val typography = AppTypography
        Text(title, color = labelColor, maxLines = 1, style = typography.bodyMedium)
        // The field fills the given width with at least 40dp of height, and it passes readOnly on
        // unchanged.
        OutlinedInputField(
            value, onValueChange,
            Modifier.fillMaxWidth().heightIn(min = 40.dp),
            readOnly = readOnly, textStyle = typography.bodyMedium
        )
    }
}
