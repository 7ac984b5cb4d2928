/*
 * Feeds Paging with title search results for one query as domain Movies, with keys numbered from
 * 1.
 */
package com.lanterex.data.repository.movie

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model.Movie
import app.movie.api.MovieApi
import mapper.toDomain

/**
 * Pages title search results. The search route answers a bare list, so a page shorter than
 * pageSize is the last one.
 */
class MoviePagingSource(
    private val api: MovieApi,
    private val query: String,
    private val pageSize: Int = 20
) : PagingSource<Int, Movie>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Movie> {
        val page = params.key ?: 1
        return try {
            // The response has no page count, so only the size of the mapped list can show where
            // the results end.
            val movies = api.searchMovies(page, pageSize, query).map { it.toDomain() }
            // With pageSize 20, 20 results lead to another request, while 7, or an empty page
            // after exactly 20, end the list.
            LoadResult.Page(
                data = movies,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (movies.size < pageSize) null else page + 1
            )
        } catch (e: Exception) {
            // Any failure becomes an error result rather than a crash.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Movie>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }
}
