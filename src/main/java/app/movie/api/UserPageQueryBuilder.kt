/*
 * Appends a user's paged-listing parameters to the builder.
 */
package app.movie.api

import io.ktor.http.URLBuilder

class UserPageQueryBuilder(
    val userId: Int,
    val page: Int,
    val perPage: Int
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, ref: URLBuilder) {
        val query = builder.parameters
        query.append("user_id", userId.toString())
        query.append("page", page.toString())
        query.append("per_page", perPage.toString())
        // For user 7, uniq becomes "7_" followed by the current System.nanoTime value.
        query.append("uniq", userId.toString() + "_" + System.nanoTime())
    }
}
