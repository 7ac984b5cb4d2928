/*
 * Feeds Paging with the titles for one MBTI type and one list type, converted to Movie, with keys
 * numbered from 1 and totalPages as the end.
 */
package com.lanterex.data.repository.movie

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model.Movie
import app.movie.api.MovieApi
import com.lanterex.ui.section.mbtitype.MbtiType
import mapper.toDomain

/**
 * Pages the titles of one MBTI type and list type (android-mbti-posts36).
 */
class MovieMbtiPagingSource(
    private val api: MovieApi,
    private val mbtiType: MbtiType,
    private val movieType: MovieTypeRequest,
    private val pageSize: Int = 12
) : PagingSource<Int, Movie>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Movie> {
        val page = params.key ?: 1
        return try {
            // The type's code and the list type's apiValue select the list. The default of 12 per
            // page gives smaller pages than the other sources use.
            val response = api.getMbtiPosts(mbtiType.code, movieType.apiValue, page, pageSize)
            // On the last page, where page equals totalPages, nextKey is null; page 1 has no
            // previous key.
            LoadResult.Page(
                data = response.items.map { it.toDomain() },
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (page < response.totalPages) page + 1 else null
            )
        } catch (e: Exception) {
            // Failures surface as an error result for the UI to retry.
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
