package app.panel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.model.Movie
import app.model.UserModel
import app.theme.AppColors
import app.theme.AppTypography
import coil.compose.AsyncImage
import com.lanterex.R
import com.lanterex.data.api.user.CommentDto

/**
 * The dashboard: the user's name, dates and VIP progress over the four count cards. A tap on a
 * card goes to onCardClick (NavCallback).
 */
@Composable
fun PanelDashboard(state: PanelScreenUiState, account: UserModel?, onCardClick: (PanelAction) -> Unit) {
    Column(
        Modifier.fillMaxSize().background(AppColors.background).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(account?.displayName?.ifBlank { null } ?: account?.name ?: "", color = AppColors.text, style = AppTypography.titleLarge)
        if (state.mbtiType.isNotBlank()) Text(state.mbtiType, color = AppColors.accent)
        if (state.registerDate.isNotBlank()) Text(state.registerDate, color = AppColors.TextSecondary, style = AppTypography.bodySmall)
        if (state.lastActivity.isNotBlank()) Text(state.lastActivity, color = AppColors.TextSecondary, style = AppTypography.bodySmall)
        if (state.vipStatus && state.vipTotalDays > 0) {
            LinearProgressIndicator(
                progress = { state.vipRemaining.toFloat() / state.vipTotalDays },
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.accent
            )
            Text("VIP: ${state.vipRemaining} / ${state.vipTotalDays}", color = AppColors.text, style = AppTypography.bodySmall)
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(state.panels.size) { index ->
                val card = state.panels[index]
                Column(
                    Modifier.clip(RoundedCornerShape(16.dp)).background(card.backgroundColor)
                        .clickable { onCardClick(card) }.padding(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(painterResource(card.iconResId), contentDescription = null, tint = AppColors.accent, modifier = Modifier.size(32.dp))
                    Text(stringResource(card.titleResId), color = AppColors.text, style = AppTypography.bodyMedium)
                    Text(card.value.toString(), color = AppColors.text, style = AppTypography.titleMedium)
                }
            }
        }
    }
}

/**
 * The user's comments under the comments card's title, with the empty and loading states.
 */
@Composable
fun CommentListPanel(header: CommentItem2, comments: LazyPagingItems<*>, modifier: Modifier?, onClick: ((Any?) -> Unit)?) {
    Column((modifier ?: Modifier).fillMaxSize().background(AppColors.background).padding(horizontal = 12.dp, vertical = 8.dp)) {
        Text(stringResource(header.titleResId), color = AppColors.text, maxLines = 1, style = AppTypography.titleMedium)
        Spacer(Modifier.height(10.dp))
        PagedContent(comments) {
            LazyColumn(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(comments.itemCount) { index ->
                    val comment = comments[index] as CommentDto? ?: return@items
                    Column(
                        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppColors.Surface)
                            .clickable { onClick?.invoke(comment) }.padding(12.dp)
                    ) {
                        Text(comment.postTitle, color = AppColors.accent, style = AppTypography.bodyMedium)
                        Text(comment.content, color = AppColors.text, style = AppTypography.bodyMedium)
                        Text(comment.date, color = AppColors.TextSecondary, style = AppTypography.bodySmall)
                    }
                }
            }
        }
    }
}

/**
 * The watchlist as a grid. A tap opens the title; titles marked with their select button are
 * removed together with the remove button.
 */
@Composable
fun FavoritesScreen(viewModel: FavoritesViewModel, onOpen: (Movie) -> Unit) {
    val favorites = viewModel.favorites.collectAsLazyPagingItems()
    val selected = remember { mutableStateListOf<Movie>() }
    Column(Modifier.fillMaxSize().background(AppColors.background).padding(12.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.favorites), color = AppColors.text, style = AppTypography.titleMedium)
            if (selected.isNotEmpty()) {
                TextButton(onClick = { viewModel.remove(selected.toList()); selected.clear() }) {
                    Text(stringResource(R.string.remove_selected), color = AppColors.accent)
                }
            }
        }
        PagedContent(favorites) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(favorites.itemCount) { index ->
                    val movie = favorites[index] ?: return@items
                    val isSelected = movie in selected
                    Column(
                        Modifier.clip(RoundedCornerShape(12.dp))
                            .background(if (isSelected) AppColors.accent else AppColors.Surface)
                            .clickable { if (selected.isEmpty()) onOpen(movie) else if (isSelected) selected.remove(movie) else selected.add(movie) }
                            .padding(4.dp)
                    ) {
                        AsyncImage(
                            model = movie.poster,
                            contentDescription = movie.title,
                            modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(12.dp)),
                            contentScale = ContentScale.Crop
                        )
                        Text(movie.title, color = AppColors.text, maxLines = 1, overflow = TextOverflow.Ellipsis, style = AppTypography.bodySmall)
                        TextButton(onClick = { if (isSelected) selected.remove(movie) else selected.add(movie) }) {
                            Text(stringResource(if (isSelected) R.string.unselect else R.string.select), color = AppColors.TextSecondary)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun PagedContent(items: LazyPagingItems<*>, content: @Composable () -> Unit) {
    val refresh = items.loadState.refresh
    when {
        refresh is LoadState.Loading && items.itemCount == 0 -> Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(Modifier.align(Alignment.Center), color = AppColors.accent)
        }
        refresh is LoadState.NotLoading && items.itemCount == 0 -> Box(Modifier.fillMaxSize()) {
            Text(stringResource(R.string.no_result), Modifier.align(Alignment.Center), color = AppColors.TextSecondary)
        }
        else -> content()
    }
}
