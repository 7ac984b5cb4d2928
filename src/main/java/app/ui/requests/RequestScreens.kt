@file:JvmName("RequestScreensKt")

package app.ui.requests

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import app.model.Movie
import app.paging.hasResults
import app.paging.isEmptyResult
import app.paging.isLoadingResult
import app.panel.FilmRequestItem
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose.UiUtils
import app.ui.modifier.ShadowSpec
import app.ui.modifier.pressClickable
import app.ui.modifier.shadowOverlay
import app.ui.util2.invokeComposable
import coil.compose.AsyncImage
import com.lanterex.data.api.user.MyRequestItemDto

// The film-request screens and the poster tile, written as plain composables from the decompiled
// composer-level functions of RequestScreensKt.kt (which stays out of the build).

/**
 * Shows a header with a toggle button. Below it comes either the request-list states or the
 * new-request form. showMyRequests starts false, so the form is shown first.
 */
@Composable
fun RequestForm(
    ages: List<*>,
    isLoading: Boolean,
    uiModel: FilmRequestItem,
    requests: LazyPagingItems<MyRequestItemDto>,
    modifier: Modifier = Modifier,
    onSubmitResult: (String, String, String, Uri?) -> Unit
) {
    Column(
        Modifier.fillMaxWidth().background(AppColors.Background, RectangleShape).padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Spacer(Modifier.height(60.dp))
        val showMyRequests = remember { mutableStateOf(false) }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(stringResource(uiModel.titleResId), color = AppColors.TextPrimary, maxLines = 1, style = AppTypography.bodyLarge)
            val buttonText = stringResource(if (showMyRequests.value) 2131886408 else 2131886699)
            UiUtils.AppButton(
                text = buttonText,
                textStyle = AppTypography.bodySmall,
                backgroundColor = AppColors.Accent,
                contentColor = AppColors.TextSecondary,
                onClick = {
                    // Opening the list reloads it, so a request just sent shows up.
                    if (!showMyRequests.value) requests.refresh()
                    showMyRequests.value = !showMyRequests.value
                }
            )
        }
        Spacer(Modifier.height(24.dp))
        if (showMyRequests.value) {
            when {
                requests.isEmptyResult() -> Text(
                    "\u062f\u0631\u062e\u0648\u0627\u0633\u062a\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",
                    Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
                requests.isLoadingResult() -> Box(Modifier.fillMaxSize()) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center), color = AppColors.Accent)
                }
                requests.hasResults() -> LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(count = requests.itemCount) { index ->
                        requests[index]?.let { RequestDetails(it) }
                    }
                }
                else -> {}
            }
        } else {
            MediaTypeSelector(isLoading, uiModel.type, ages, onSubmitResult)
        }
    }
}

/**
 * Shows one request card. The created-at text is reformatted once per distinct createdAt value
 * and then kept.
 */
@Composable
fun RequestDetails(dto: MyRequestItemDto) {
    val createdAt = dto.createdAt
    val dateText = remember(createdAt) { formatRequestDate(createdAt) }
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.Surface, RectangleShape)
            .border(1.dp, AppColors.Border, RoundedCornerShape(12.dp))
            .padding(16.dp)
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(
                dto.title,
                Modifier.weight(1f).padding(end = 8.dp),
                color = AppColors.TextPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.titleMedium
            )
            StatusText(dto.status)
        }
        Spacer(Modifier.height(12.dp))
        Text("\u0634\u0646\u0627\u0633\u0647 \u062f\u0631\u062e\u0648\u0627\u0633\u062a:" + dto.id, color = AppColors.Accent, style = AppTypography.bodyMedium)
        Spacer(Modifier.height(12.dp))
        // A null or blank message or link falls back to a placeholder.
        val message = dto.message
        Text(
            if (message == null || message.isBlank()) "\u067e\u06cc\u063a\u0627\u0645\u06cc \u0646\u06cc\u0633\u062a !" else message,
            color = AppColors.TextSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.bodyMedium
        )
        Spacer(Modifier.height(12.dp))
        val link = dto.referralLink
        Text(
            if (link == null || link.isBlank()) "\u0644\u06cc\u0646\u06a9\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f!" else link,
            color = AppColors.TextSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.bodyMedium
        )
        Spacer(Modifier.height(12.dp))
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.Border, RectangleShape))
        Spacer(Modifier.height(12.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("\u062a\u0627\u0631\u06cc\u062e: " + dateText, color = AppColors.TextSecondary, style = AppTypography.typography.labelSmall)
        }
    }
}

/**
 * Form for a new request: a title field, a row with the year picker and image picker, a type
 * chooser and a submit button. The submit callback gets (title, type, year, image).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediaTypeSelector(isLoading: Boolean, label: String, movies: List<*>, onSubmitResult: (String, String, String, Uri?) -> Unit) {
    Column(
        Modifier
            .shadow(2.dp, RoundedCornerShape(12.dp))
            .background(AppColors.Background, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        val titleState = remember { mutableStateOf("") }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            LabeledTextField(stringResource(2131886322), titleState.value, { titleState.value = it }, Modifier.weight(1f))
        }
        val expandedState = remember { mutableStateOf(false) }
        val yearState = remember { mutableStateOf("2023") }
        val imageState = remember { mutableStateOf<Uri?>(null) }
        // The initial type is the first chip, so that chip is selected on first show.
        val typeState = remember { mutableStateOf("\u0641\u06cc\u0644\u0645") }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ExposedDropdownMenuBox(expanded = expandedState.value, onExpandedChange = { expandedState.value = it }) {
                Row(
                    Modifier
                        .menuAnchor()
                        .width(140.dp)
                        .background(AppColors.Surface, RoundedCornerShape(12.dp))
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(yearState.value, Modifier.weight(1f), color = AppColors.TextPrimary, style = AppTypography.bodyMedium)
                    ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value)
                }
                ExposedDropdownMenu(expanded = expandedState.value, onDismissRequest = { expandedState.value = false }) {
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
            Column {
                Text(stringResource(2131886731), color = AppColors.TextSecondary, style = AppTypography.bodyMedium)
                val imageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { imageState.value = it }
                AsyncImage(
                    model = imageState.value,
                    contentDescription = "contentDescription",
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .size(48.dp)
                        .background(AppColors.Surface, RectangleShape)
                        .pressClickable(onClick = { imageLauncher.launch("image/*") })
                )
            }
        }
        Row(
            Modifier.fillMaxWidth().height(56.dp).background(AppColors.Background, RoundedCornerShape(14.dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            listOf("\u0641\u06cc\u0644\u0645", "\u0633\u0631\u06cc\u0627\u0644").forEach { type ->
                val selected = typeState.value == type
                Text(
                    type,
                    Modifier
                        .padding(horizontal = 8.dp)
                        .weight(1f)
                        .height(44.dp)
                        .padding(vertical = 6.dp)
                        .background(Color(if (selected) 4293537426L else 4279638300L), RoundedCornerShape(12.dp))
                        .clickable { typeState.value = type }
                        .padding(top = 2.dp),
                    color = if (selected) Color.White else Color(4290164413L),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = AppTypography.bodyMedium
                )
            }
        }
        UiUtils.AppButton(
            text = stringResource(2131886737),
            isLoading = isLoading,
            textStyle = AppTypography.bodySmall,
            backgroundColor = AppColors.Accent,
            contentColor = AppColors.TextSecondary,
            onClick = { onSubmitResult(titleState.value, typeState.value, yearState.value, imageState.value) }
        )
    }
}

/**
 * Poster tile of 120 by 180 with the title drawn over a 34-high gradient bar that runs from
 * transparent to the background colour.
 */
@Composable
fun MoviePosterItem(movie: Movie, onClick: (Movie) -> Unit) {
    Box(Modifier.pressClickable(onClick = { onClick(movie) }).height(IntrinsicSize.Min)) {
        Box(
            Modifier
                .width(120.dp)
                .height(180.dp)
                .align(Alignment.Center)
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, AppColors.Border, RoundedCornerShape(12.dp))
        ) {
            AsyncImage(
                model = movie.poster,
                contentDescription = "",
                modifier = Modifier.width(120.dp).height(180.dp),
                contentScale = ContentScale.Crop
            )
            Box(Modifier.fillMaxSize().shadowOverlay(RoundedCornerShape(0.dp), ShadowSpec(15, 12.dp, 40, Color.Black)))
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
                    movie.title,
                    Modifier.align(Alignment.Center),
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

/** The poster tile under the name the blog list renderer uses. */
@Composable
fun RequestSummary(movie: Movie, onClick: (Movie) -> Unit) = MoviePosterItem(movie, onClick)

/**
 * Badge showing status in the accent color.
 */
@Composable
fun StatusText(status: String) {
    Box(
        Modifier
            .background(AppColors.Accent.copy(alpha = 0.1f), RoundedCornerShape(6.dp))
            .border(1.dp, AppColors.Accent.copy(alpha = 0.3f), RoundedCornerShape(6.dp))
            .padding(horizontal = 10.dp, vertical = 4.dp)
    ) {
        Text(status, color = AppColors.Accent, style = AppTypography.typography.labelSmall)
    }
}

/** StatusText with the decompiled parameter order, for the Java caller (ModeDispatchAction). */
fun StatusText(changed: Int, composer: Composer, status: String) {
    composer.invokeComposable { StatusText(status) }
}

/**
 * A label above a single text field.
 */
@Composable
fun LabeledTextField(title: String, value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, readOnly: Boolean = false) {
    Column(modifier.height(IntrinsicSize.Min), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, color = AppColors.TextSecondary, maxLines = 1, style = AppTypography.bodyMedium)
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 40.dp)
                .background(AppColors.Surface, RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp, vertical = 10.dp),
            readOnly = readOnly,
            textStyle = AppTypography.bodyMedium.copy(color = AppColors.TextPrimary),
            cursorBrush = SolidColor(AppColors.Accent)
        )
    }
}
