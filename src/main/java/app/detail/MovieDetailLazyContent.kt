/*
 * Adds a movie detail screen's rows to a lazy list: one item for DetailsContent, which takes
 * nearly every callback, then the paged comments. Which comment rows appear depends on the paging
 * helpers isError, isLoading and isNotLoading.
 */
package app.detail

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.model.MovieDetail
import app.model.User
import app.paging.isError
import app.paging.isLoading
import app.paging.isNotLoading

fun LazyListScope.MovieDetailLazyContent(
    state: LazyPagingItems<CommentUiModel>,
    uiState: MovieDetail,
    onAction: (String) -> Unit,
    navigator: DownloadState,
    onPlay: (String) -> Unit,
    lazyListState: MutableState<Boolean>,
    lazyRowState: MutableState<ScrollState>,
    showAllCast: (Int) -> Unit,
    onCastClick: (Int) -> Unit,
    onFavorite: (User) -> Unit,
    onShare: (Int) -> Unit,
    onDownload: (DownloadItemUiModel) -> Unit,
    onSubtitle: (String) -> Unit,
    onReport: (ReportState) -> Unit,
    onRate: (Int) -> Unit,
    onComment: (String) -> Unit,
    headerContent: () -> Unit,
    footerContent: () -> Unit,
    itemContent: @Composable (MoviePreview) -> Unit,
    onLinkClick: (String) -> Unit,
    onRetry: (Int) -> Unit,
    bodyContent: @Composable (CommentUiModel) -> Unit,
) {
    // The whole detail section is a single lazy item, so it is composed as one block above the
    // comments.
    item {
        DetailsContent(
            uiState = uiState,
            onAction = onAction,
            navigator = navigator,
            onPlay = onPlay,
            lazyListState = lazyListState,
            lazyRowState = lazyRowState,
            showAllCast = showAllCast,
            onCastClick = onCastClick,
            onFavorite = onFavorite,
            onShare = onShare,
            onDownload = onDownload,
            onSubtitle = onSubtitle,
            onReport = onReport,
            onRate = onRate,
            onComment = onComment,
            headerContent = headerContent,
            footerContent = footerContent,
            itemContent = itemContent
        )
    }

    // While isError holds, no comment rows are added; the detail item above still shows.
    if (!state.isError()) {
        if (state.isLoading()) {
            // One spinner item stands in for the comment list.
            item(content = LazyItemPlaceholder)
        } else if (state.isNotLoading()) {
            // Rows are keyed by comment id, so ids must be unique across loaded pages, since a
            // lazy list rejects duplicate keys. Reading state[index] lets paging load more as rows
            // near the end are shown, and may give null for an item not yet loaded.
            items(
                count = state.itemCount,
                key = state.itemKey { it.id }
            ) { index ->
                Comment(
                    model = state[index],
                    onLinkClick = onLinkClick,
                    onRetry = onRetry,
                    bodyContent = bodyContent
                )
            }
        }
    }
}
