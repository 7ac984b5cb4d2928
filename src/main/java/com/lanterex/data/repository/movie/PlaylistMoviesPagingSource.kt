/*
 * Pages through the movies of one playlist, identified by listId, requesting pageSize items per
 * page and mapping each item to the domain Movie.
 */
package com.lanterex.data.repository.movie

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.movie.api.MovieApi
import app.model.Movie
import mapper.toDomain

class PlaylistMoviesPagingSource(
    private val api: MovieApi,
    private val listId: Int,
    private val pageSize: Int = 20
) : PagingSource<Int, Movie>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Movie> {
        val page = params.key ?: 1
        return try {
            val response = api.getPlaylistMovies(listId, page, pageSize)
            val movies = response.items.map { it.toDomain() }
            // Pages are 1-based, and paging ends when page reaches response.totalPages. With
            // totalPages 3, page 3 gets nextKey null.
            LoadResult.Page(
                data = movies,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (page < response.totalPages) page + 1 else null
            )
        } catch (e: Exception) {
            // Any exception, including one thrown while mapping, becomes an error result instead
            // of propagating to the pager.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Movie>): Int? {
        // Refresh resumes at the page nearest the anchor: prevKey + 1, or nextKey - 1 when that
        // page is page 1 and has no prevKey.
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }
}
