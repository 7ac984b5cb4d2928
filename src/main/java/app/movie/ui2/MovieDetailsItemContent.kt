/*
 * Renders one lazy-list item for a movie: a poster with a shadow, a bottom gradient strip holding
 * the author avatar, category, title, author and description, then the action rows and a rounded
 * section block. The class keeps the movie, the callbacks and pagerState as fields, and invoke
 * reads them on each composition. The (Boolean) callbacks go to MovieActions unchanged. The four
 * icon buttons call their (MovieDetail) callbacks with the held movie. pagerState supplies a value
 * formatted into the section text, and onBack supplies composable content that is shown only while
 * isExtraVisible is true.
 */
package app.movie.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.draw.innerShadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.MovieDetail
import app.source.ItemSource
import app.ui.components.ActionIconButton
import app.ui.components.MovieActions
import app.ui.components.SectionHeader
import app.ui.theme.AppTypography
import app.ui.theme.AvatarBorderColor
import app.ui.theme.BackgroundColor
import app.ui.theme.IconTintPrimary
import app.ui.theme.IconTintSecondary
import app.ui.theme.TextColor
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter

/**
 * Holds everything one item needs; because invoke is an operator, an instance can be called as
 * content(scope) inside an item block.
 */
class MovieDetailsItemContent(
    private val movie: MovieDetail,
    private val onRate: (Boolean) -> Unit,
    private val onComment: (Boolean) -> Unit,
    private val onSave: (Boolean) -> Unit,
    private val onShareClick: (Boolean) -> Unit,
    private val onFavoriteClick: (MovieDetail) -> Unit,
    private val onWatchLaterClick: (MovieDetail) -> Unit,
    private val onDownloadClick: (MovieDetail) -> Unit,
    private val onReportClick: (MovieDetail) -> Unit,
    private val pagerState: ItemSource,
    private val onBack: @Composable (MovieDetail) -> Unit
) {
    /**
     * The fields are fixed at construction, so showing a different movie takes a new instance.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // spacedBy(12.dp) also applies around the Spacers, so each Spacer adds 24dp more than its
        // own height to the gap.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Row is placed after the poster Box, so it draws on top of it; BottomCenter makes
            // it overlap the poster's lower edge.
            Box {
                Box {
                    // The clip rounds the 280dp poster to 16dp corners, and the shadow overlay
                    // inside is clipped with it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(280.dp)
                            .align(Alignment.Center)
                            .clip(RoundedCornerShape(16.dp))
                    ) {
                        // Crop fills the full 280dp height and cuts off whatever overflows the
                        // width or height.
                        AsyncImage(
                            model = movie.posterUrl,
                            contentDescription = "",
                            modifier = Modifier.fillMaxWidth().height(280.dp),
                            contentScale = ContentScale.Crop
                        )
                        // Shadow overlay on top of the poster
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .innerShadow(RoundedCornerShape(0), Shadow(radius = 15.dp, spread = 12.dp, color = Color.Black))
                        )
                    }
                }
                // The gradient runs from transparent through 80% to full BackgroundColor, blending
                // the poster into the background behind the text.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(Brush.verticalGradient(listOf(Color.Transparent, BackgroundColor.copy(alpha = 0.8f), BackgroundColor)))
                        .padding(horizontal = 12.dp)
                        .padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // dropShadow comes before clip, so the shadow is drawn outside the circle;
                    // border comes after clip, so the 1dp ring follows the circular edge.
                    Image(
                        painter = rememberAsyncImagePainter(movie.author.avatarUrl),
                        contentDescription = "",
                        modifier = Modifier
                            .size(48.dp)
                            .dropShadow(CircleShape, Shadow(radius = 16.dp))
                            .clip(CircleShape)
                            .border(1.dp, AvatarBorderColor, CircleShape)
                    )
                    Column(
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A movie with no categories shows an empty label instead of throwing.
                        Text(movie.categories.firstOrNull()?.name ?: "", color = TextColor, textAlign = TextAlign.Center, style = AppTypography.labelSmall)
                        // عنوان
                        Text(movie.title, color = TextColor, textAlign = TextAlign.Right, style = AppTypography.titleMedium)
                        // Shows author and description on one line, joined by " - ".
                        Row {
                            Text(movie.author.name + " - ", color = TextColor, textAlign = TextAlign.Center, style = AppTypography.labelSmall)
                            Text(movie.description, color = TextColor, textAlign = TextAlign.Center, style = AppTypography.labelSmall)
                        }
                    }
                }
            }

            // Worked gap: 12dp spacing, this 16dp Spacer and another 12dp spacing put 40dp between
            // the header and MovieActions.
            Spacer(modifier = Modifier.height(16.dp))

            // The meaning of each Boolean is set by MovieActions; this item passes the callbacks
            // through untouched.
            MovieActions(movie.actionsState, onRate, onComment, onSave, onShareClick)
            Text(stringResource(2131886770), color = TextColor, style = AppTypography.titleMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each lambda captures the movie field, so a click reports the movie this instance
                // was built with.
                ActionIconButton(2131231041, IconTintPrimary, { onFavoriteClick(movie) })
                ActionIconButton(2131231068, IconTintSecondary, { onWatchLaterClick(movie) })
                ActionIconButton(2131231225, IconTintPrimary, { onDownloadClick(movie) })
                // This button uses a fixed color, not a theme tint.
                ActionIconButton(2131230970, Color(4279793650L), { onReportClick(movie) })
            }

            Spacer(modifier = Modifier.height(24.dp))
            // background comes before padding, so the rounded fill also covers the 8dp padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(4279046686L), RoundedCornerShape(12.dp))
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 12.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    SectionHeader(stringResource(2131886175), null)
                    // The current value of pagerState is the format argument of the string
                    // resource.
                    Text(stringResource(2131886176, pagerState.currentValue()), color = TextColor, style = AppTypography.bodyLarge)
                }
                // Entering and leaving are animated when isExtraVisible changes, and onBack's
                // content is composed only while it is visible.
                AnimatedVisibility(visible = movie.isExtraVisible) {
                    onBack(movie)
                }
            }
            // The divider ends up 36dp below the section block (12+12+12) and 36dp above the
            // item's end (12+24).
            Spacer(modifier = Modifier.height(12.dp))
            HorizontalDivider()
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
