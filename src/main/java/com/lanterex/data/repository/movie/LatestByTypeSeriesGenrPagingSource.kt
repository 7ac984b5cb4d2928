package com.lanterex.data.repository.movie

import app.movie.api.MovieApi

/**
 * Pages the latest series of one genre (its apiValue) from android-latest-paging_series2.
 */
class LatestByTypeSeriesGenrPagingSource(api: MovieApi, type: String, pageSize: Int = 40) :
    LatestByTypePagingSource(api, type, pageSize) {

    override suspend fun fetch(page: Int, pageSize: Int) = api.getLatestPagingSeries(page, pageSize, type)
}
