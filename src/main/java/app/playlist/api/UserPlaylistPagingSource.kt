/*
 * Loads one user's playlists from PlaylistService one page at a time, 25 per page, and maps each
 * item to a playlist model; jumps to arbitrary pages are allowed.
 */
package app.playlist.api

import androidx.paging.PagingSource
import androidx.paging.PagingState

class UserPlaylistPagingSource(val api: PlaylistService, val userId: Int?, val order: String) : PagingSource<Int, Any>() {
    val pageSize = 25

    override val jumpingSupported: Boolean
        get() = true

    override fun getRefreshKey(state: PagingState<Int, Any>) = state.anchorPosition?.let { anchorPosition ->
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // Recovers the anchor page's own key from a neighbouring key: prevKey 2 gives 3, and a
        // first page with no prevKey but nextKey 2 gives 1.
        val toReturn = anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        toReturn
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> = try {
        // Pages are numbered from 1; a page shorter than pageSize is the last one.
        val page = params.key ?: 1

        val response = api.getUserPlaylistsPaging2(page, pageSize, userId, order)

        val results = response.items.map { it.toPlaylistModel() }

        val nextKey = if (results.size < pageSize) null else page + 1
        val prevKey = if (page == 1) null else page - 1
        LoadResult.Page(results, prevKey, nextKey)
    } catch (e: Exception) {
        // Any exception thrown by the service call or the mapping becomes an error result instead
        // of propagating.
        LoadResult.Error(e)
    }

}
