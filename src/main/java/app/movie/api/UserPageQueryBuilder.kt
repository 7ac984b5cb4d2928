package app.movie.api

import app.url.UrlBuilder

class UserPageQueryBuilder(
    val userId: Int,
    val page: Int,
    val perPage: Int
) : (UrlBuilder, UrlBuilder) -> Unit {
    override fun invoke(builder: UrlBuilder, ref: UrlBuilder) {
        val query = builder.queryParams
        query.add("user_id", userId.toString())
        query.add("page", page.toString())
        query.add("per_page", perPage.toString())
        // nanoTime makes this value differ between calls for the same user and page.
        query.add("uniq", userId.toString() + "_" + System.nanoTime())
    }
}
