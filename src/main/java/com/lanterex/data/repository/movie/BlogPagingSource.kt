/*
 * Pages blog posts from MovieApi as Movie items, sorted by the chosen BlogOption's value. Page
 * keys are 1-based page numbers.
 */
package com.lanterex.data.repository.movie

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.blog.ui.BlogOption
import app.movie.api.MovieApi
import app.model.Movie
import mapper.toMovie

class BlogPagingSource(
    private val movieApiService: MovieApi,
    private val sortOption: BlogOption,
    private val pageSize: Int
) : PagingSource<Int, Movie>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Movie> {
        try {
            val page = params.key ?: 1

            val response =
                movieApiService.getBlogPosts(page, pageSize, sortOption.value)

            val movies = response.items.map { dto -> dto.toMovie() }

            // Fewer than pageSize results ends paging; page 1 has no previous key.
            val nextKey = if (movies.size < pageSize) null else page + 1
            val prevKey = if (page == 1) null else page - 1

            return LoadResult.Page(data = movies, prevKey = prevKey, nextKey = nextKey)
        } catch (e: Exception) {
            // Any failure, from the request or from toMovie mapping, becomes an error result.
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Movie>): Int? {
        // Recovers the anchor's page from a neighbouring key; for example, nextKey 4 gives page 3.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
