/*
 * Pages through search results for query, requesting pageSize items per page from page 1 and
 * mapping them to Movie. No total page count is used, so the end of the results is inferred from a
 * short page.
 */
package com.lanterex.data.repository.movie

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.movie.api.MovieApi
import app.model.Movie
import mapper.toDomain
import java.io.IOException

class SearchBlogPagingSource(
    private val api: MovieApi,
    private val query: String,
    private val pageSize: Int = 45
) : PagingSource<Int, Movie>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Movie> {
        val page = params.key ?: 1
        return try {
            val response = api.searchBlogs(page,pageSize,query)

            val movies = response.items.map { it.toDomain() }

            // A page with fewer than pageSize items ends paging. A full final page, for example
            // exactly 45 results, still asks for page 2, which then returns short or empty and
            // ends it.
            val nextKey = if (movies.size < pageSize) null else page + 1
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
}
