package app.paging

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

/** The first load finished and gave no items. */
fun <T : Any> LazyPagingItems<T>.isEmptyResult(): Boolean =
    loadState.refresh is LoadState.NotLoading && itemCount == 0

/** The first load is still running. */
fun <T : Any> LazyPagingItems<T>.isLoadingResult(): Boolean =
    loadState.refresh is LoadState.Loading

/** There are items to show. */
fun <T : Any> LazyPagingItems<T>.hasResults(): Boolean = itemCount > 0
