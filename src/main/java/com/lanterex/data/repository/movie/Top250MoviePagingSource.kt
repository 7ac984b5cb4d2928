/*
 * Pages through a top-250 list, calling the series endpoint only for SERIES_TOP_250 and the movie
 * endpoint for any other type. The end of the list is inferred from a page holding fewer than 25
 * items.
 */
package com.lanterex.data.repository.movie

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.movie.api.MovieApi
import app.model.Movie
import mapper.toDomain
import java.io.IOException

class Top250MoviePagingSource(
    private val type: MovieTypeRequest,
    private val api: MovieApi
) : PagingSource<Int, Movie>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Movie> {
        val page = params.key ?: 1
        return try {
            val response = if (type == MovieTypeRequest.SERIES_TOP_250) {
                api.getTopSeries(page)
            } else {
                api.getTopMovies(page)
            }
            val movies = response.items.map { it.toDomain() }
            // 25 is the page length assumed for both endpoints. Page 4 with 25 items gives nextKey
            // 5, while 24 items gives null.
            val nextKey = if (movies.size < 25) null else page + 1
            LoadResult.Page(
                data = movies,
                prevKey = if(page==1) null else page - 1,
                nextKey = nextKey
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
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

    /**
     * Lets Paging jump to a distant position by loading the page from getRefreshKey directly
     * instead of loading every page in between.
     */
    override val jumpingSupported: Boolean
        get() = true
}
