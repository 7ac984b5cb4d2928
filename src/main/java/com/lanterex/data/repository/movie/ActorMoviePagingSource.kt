/*
 * Pages movies linked to a person from MovieApi, using 1-based page numbers as keys. load picks
 * the actor-id endpoint or the slug-and-type endpoint, maps each MovieDto to Movie, and works out
 * the neighbouring keys. getRefreshKey maps a scroll position back to a page number.
 */
package com.lanterex.data.repository.movie

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.lanterex.data.api.movie.model.MovieDto
import app.movie.api.MovieApi
import app.model.Movie
import mapper.toMovie
import java.io.IOException

class ActorMoviePagingSource (
    private val api: MovieApi,
    private val id: Int?,
    private val slug: String?,
    private val type: String?,
    private val pageSize: Int = 45,
) : PagingSource<Int, Movie>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Movie> {
        return try {
            val page = params.key ?: 1

            // Query by actor id when one is given, otherwise by slug and type
            val dtos: List<MovieDto> = if (id != null) {
                val res = api.getActorMovies(id = id, page = page, pageSize = pageSize)
                res.items
            } else {
                // With neither id nor slug given, empty strings are sent for slug and type.
                val res = api.getPersonMovies(slug = slug ?: "", type = type ?: "", page = page, pageSize = pageSize)
                res.items
            }

            val movies = dtos.map { it.toMovie() }
            // A short page marks the end. With pageSize 45, a page of 30 movies gives no next key,
            // while exactly 45 gives page + 1, so a final full page leads to one more request.
            val nextKey = if (movies.size < pageSize) null else page + 1
            val prevKey = if (page == 1) null else page - 1

            LoadResult.Page(movies, prevKey, nextKey)
        } catch (e: IOException) {
            Log.i("ACETEST", "load: $e")
            LoadResult.Error(e)
        } catch (e: Exception) {
            Log.i("ACETEST", "load: $e")
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Movie>): Int? {
        // Example: if the closest page has prevKey 2, it is page 3; on page 1, prevKey is null,
        // and nextKey 2 minus 1 gives 1.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    /**
     * Lets Paging drop loaded pages and reload from getRefreshKey's page after a large scroll
     * jump.
     */
    override val jumpingSupported: Boolean
        get() = true
}
