/*
 * Renders the payment-result screen and a person's profile with a grid of their movies, as Jetpack
 * Compose functions. paymentStatus starts verification once through the view model and watches its
 * result flow. It then shows a spinner, a success panel or an error panel, and the error panel's
 * retry repeats the same callback with the same authority. profileCard stacks a header card
 * (photo, name, optional detail rows built with labeledText) above a height-capped lazy grid of
 * actionCard tiles fed by the person's paged movie flow. The payment screen depends on the view
 * model to move its state from verifying to success or error, and any other state draws an empty
 * column.
 */
package app.panel

import android.content.res.Configuration

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import app.model.Movie
import app.payment.PaymentError
import app.payment.PaymentState
import app.payment.PaymentSuccess
import app.payment.PaymentViewModel
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.components.AppButton
import app.ui.modifier.ShadowSpec
import app.ui.modifier.shadowOverlay

import coil.compose.AsyncImage





import ui.actordetail.PersonDetailUiState
import com.lanterex.R


/* =========================================================
 * Payment status UI
 * ========================================================= */

@Composable
public fun SuccessCheckCircle(success: Boolean) {
    // Success shows the check icon in green. Failure shows a warning icon in red.
    val icon = if (success) Icons.Filled.CheckCircle else Icons.Filled.Warning
    // Padding is applied after size, so it takes space out of the 100dp box instead of adding to
    // it. That leaves an area 100dp wide and 84dp tall for the glyph.
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(100.dp).padding(bottom = 16.dp),
        tint = Color(if (success) 0xFF4CAF50 else 0xFFF44336),
    )
}

@Composable
public fun paymentStatus(
    authority: String?,
    onBackToPanel: () -> Unit,
    viewModel: PaymentViewModel,
) {
    // collectAsState subscribes to viewModel.result, and each new value it emits recomposes the
    // when block below.
    val state = viewModel.result.collectAsState()

    // The key is Unit, so handleCallback runs once when this composable enters composition and not
    // on each recomposition. A different authority passed in later will not restart it while the
    // composable stays on screen.
    LaunchedEffect(Unit) {
        viewModel.handleCallback(authority)
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The branches below cast state.value explicitly because Kotlin cannot smart-cast a
        // property read through the State interface.
        when (state.value) {
            is PaymentState.VerifyingState -> {
                CircularProgressIndicator(
                    Modifier.align(Alignment.CenterHorizontally)
                )

                // The minimum width of 200dp together with maxLines = 1 keeps the waiting message
                // on a single line under the spinner.
                Text(
                    text = "...در حال تایید پرداخت",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .widthIn(min = 200.dp)
                        .padding(top = 8.dp),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }

            is PaymentSuccess -> {
                SuccessCheckCircle(success = true)

                Text(
                    text = (state.value as PaymentSuccess).message,
                    color = Color(0xFF2E7D32),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall,
                )

                // refId is nullable, so the tracking line is added only when the success state
                // carries one.
                val refId = (state.value as PaymentSuccess).refId
                if (refId != null) {
                    Text(
                        text = "کد پیگیری: $refId",
                        modifier = Modifier.padding(top = 8.dp),
                    )
                }

                // The button only calls onBackToPanel, so leaving the screen is up to the caller
                // and the view model's state is not reset here.
                AppButton(
                    text = "بازگشت به اپ",
                    modifier = Modifier,
                    cornerRadius = 16.dp,
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    textStyle = AppTypography.bodyMedium.copy(textAlign = TextAlign.Center),
                    containerColor = AppColors.Primary,
                    contentColor = AppColors.TextPrimary,
                    iconSpacing = 8.dp,
                    onClick = { onBackToPanel() },
                )
            }

            is PaymentError -> {
                SuccessCheckCircle(success = false)

                Text(
                    text = (state.value as PaymentError).message,
                    color = Color.Red,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )

                // Retry calls handleCallback straight from the click, outside the LaunchedEffect,
                // with the same authority as the first attempt. Whatever the view model emits next
                // then picks the panel that is shown.
                AppButton(
                    text = "تلاش مجدد",
                    modifier = Modifier,
                    cornerRadius = 16.dp,
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    textStyle = AppTypography.bodyMedium.copy(textAlign = TextAlign.Center),
                    containerColor = AppColors.Primary,
                    contentColor = AppColors.TextPrimary,
                    iconSpacing = 8.dp,
                    onClick = { viewModel.handleCallback(authority) },
                )
            }

            else -> {}
        }
    }
}

/* =========================================================
 * Profile UI blocks
 * ========================================================= */

@Composable
public fun profileCard(
    person: PersonDetailUiState,
    modifier: Modifier? = Modifier,
    onOpenImdbProfile: (PersonDetailUiState) -> Any?,
    onRequestOpenMovieClick: (Movie) -> Unit,
) {
    // The outer column scrolls vertically and holds both the header card and the grid. A null
    // modifier falls back to a plain Modifier, so callers can pass null safely here.
    Column(
        modifier = (modifier ?: Modifier)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(AppColors.Background)
            .padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        // This inner column draws the rounded card behind the photo, name, detail rows and button,
        // with 16dp between each of them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.Surface, RoundedCornerShape(32.dp))
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // ContentScale.Inside only scales an image down, so a small photo keeps its size and
            // is centred in the 320dp-tall box instead of being stretched.
            AsyncImage(
                model = person.profile,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(320.dp)
                    .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)),
                contentScale = ContentScale.Inside,
            )

            Text(
                text = person.name,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 8.dp),
                color = AppColors.TextSecondary,
                style = AppTypography.titleMedium,
            )

            Column(
                modifier = Modifier.padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                val age = person.age
                // An age of "0" is treated the same as a missing one.
                if (age != null && age != "0") {
                    labeledText(R.string.age, age)
                    HorizontalDivider()
                }

                // Only null hides this row, so an empty birthDay string still produces a row with
                // a blank value. The birth place row below works the same way.
                val birthDate = person.birthDay
                if (birthDate != null) {
                    labeledText(R.string.birth_date, birthDate)
                    HorizontalDivider()
                }

                val birthPlace = person.birthPlace
                if (birthPlace != null) {
                    labeledText(R.string.birth_place, birthPlace)
                    HorizontalDivider()
                }

                // The job is always shown, unlike the optional rows above.
                labeledText(R.string.job, person.job)
                HorizontalDivider()
            }

            // The button appears only when the IMDb profile is set; the callback receives the
            // person.
            val imdbProfile = person.imbdProfile
            if (imdbProfile != null) {
                AppButton(
                    text = stringResource(R.string.view_page),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textStyle = AppTypography.bodyMedium,
                    containerColor = AppColors.Primary,
                    contentColor = AppColors.TextPrimary,
                    onClick = { onOpenImdbProfile(person) },
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Three columns in portrait, five in landscape.
        val columns = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 5
        // collectAsLazyPagingItems subscribes to the person's paging flow, and itemCount grows as
        // more pages arrive.
        val movies = person.movies.collectAsLazyPagingItems()

        // A lazy grid cannot measure with unbounded height inside a verticalScroll parent. The
        // 1500dp cap gives it a finite height, and any movies beyond that height scroll inside the
        // grid itself.
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 1500.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Reading movies[index] lets paging load further pages as later indexes are reached. A
            // null entry is an item not loaded yet; its cell is left empty until the item arrives
            // and recomposes.
            items(movies.itemCount) { index ->
                val movie = movies[index]
                if (movie != null) {
                    actionCard(movie, onRequestOpenMovieClick)
                }
            }
        }
    }
}

@Composable
public fun labeledText(
    textRes: Int,
    text: String,
) {
    // SpaceBetween pins the label to the start and the value to the end of the full-width row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(textRes),
            modifier = Modifier.padding(start = 8.dp),
            color = AppColors.TextPrimary,
            style = AppTypography.bodyMedium,
        )

        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            color = AppColors.TextSecondary,
            style = AppTypography.bodyMedium,
        )
    }
}

@Composable
public fun actionCard(
    movie: Movie,
    onClick: (Movie) -> Unit,
) {
    // Passing a null indication removes the click ripple, so a tap gives no visual feedback. The
    // whole tile reports the movie to onClick.
    Box(
        modifier = Modifier.clickable(interactionSource = null, indication = null, onClick = { onClick(movie) })
            .height(IntrinsicSize.Min),
    ) {
        // A zero corner radius makes the overlay rectangular, and the 12dp clip on the poster box
        // below still rounds its visible corners.
        val overlayShape = RoundedCornerShape(0.dp)

        Box(
            modifier = Modifier
                .width(120.dp)
                .height(180.dp)
                .align(Alignment.Center)
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, AppColors.Border, RoundedCornerShape(12.dp)),
        ) {
            AsyncImage(
                model = movie.poster,
                contentDescription = "",
                modifier = Modifier.width(120.dp).height(180.dp),
                contentScale = ContentScale.Crop,
            )

            // Drawn after the poster, this layer sits on top of it and fills the whole 120 by
            // 180dp box.
            Box(
                Modifier
                    .fillMaxSize()
                    .shadowOverlay(overlayShape, ShadowSpec(15, 12.dp, 40, Color.Black))
            )

            // Title strip fading from transparent into the background color.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(34.dp)
                    .fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, AppColors.Background)))
                    .padding(horizontal = 8.dp)
                    .padding(bottom = 8.dp),
            ) {
                // With one line and ellipsis overflow, a long title is cut to fit the 34dp strip
                // rather than wrapping out of it.
                Text(
                    text = movie.title,
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.TextPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.bodySmall,
                )
            }
        }
    }
}
