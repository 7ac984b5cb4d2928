package com.lanterex.data.repository.movie

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model.Movie
import app.movie.api.MovieApi
import mapper.toDomain

/**
 * Pages the latest titles of one list type (its apiValue) from android-latest-paging; the genre
 * lists of films and of series page the same way from their own routes ([fetch]).
 */
open class LatestByTypePagingSource(
    protected val api: MovieApi,
    protected val type: String,
    private val pageSize: Int = 40
) : PagingSource<Int, Movie>() {

    protected open suspend fun fetch(page: Int, pageSize: Int) = api.getLatestPagingMovies(page, pageSize, type)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Movie> {
        val page = params.key ?: 1
        return try {
            val response = fetch(page, pageSize)
            LoadResult.Page(
                data = response.items.map { it.toDomain() },
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (page < response.totalPages) page + 1 else null
            )
        } catch (e: Exception) {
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
