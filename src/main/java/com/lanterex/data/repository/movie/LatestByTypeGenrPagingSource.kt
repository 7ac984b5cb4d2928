package com.lanterex.data.repository.movie

import app.movie.api.MovieApi

/**
 * Pages the latest films of one genre (its apiValue) from android-latest-paging_movies3.
 */
class LatestByTypeGenrPagingSource(api: MovieApi, type: String, pageSize: Int = 40) :
    LatestByTypePagingSource(api, type, pageSize) {

    override suspend fun fetch(page: Int, pageSize: Int) = api.getLatestPagingMovies3(page, pageSize, type)
}
