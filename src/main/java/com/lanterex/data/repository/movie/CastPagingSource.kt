/*
 * Serves people search results to Paging, with keys numbered from 1 and the response's totalPages
 * marking the end.
 */
package com.lanterex.data.repository.movie

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.movie.api.MovieApi
import com.lanterex.data.api.movie.model.CastDto

/**
 * Pages the people whose name matches query (search-casts2).
 */
class CastPagingSource(
    private val api: MovieApi,
    private val query: String,
    private val pageSize: Int = 20
) : PagingSource<Int, CastDto>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CastDto> {
        // A null key means the first load, which starts at page 1.
        val page = params.key ?: 1
        return try {
            val response = api.searchCasts(page, pageSize, query)
            // With totalPages 3, page 1 gets prevKey null and page 3 gets nextKey null, so the
            // list ends on both sides.
            LoadResult.Page(
                data = response.items,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (page < response.totalPages) page + 1 else null
            )
        } catch (e: Exception) {
            // Any exception becomes an error result, which Paging reports as a load state the UI
            // can retry.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CastDto>): Int? {
        return state.anchorPosition?.let {
            // On refresh, the page nearest the anchor is reloaded: one past its previous key, or
            // one before its next key when it is the first page.
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }
}
