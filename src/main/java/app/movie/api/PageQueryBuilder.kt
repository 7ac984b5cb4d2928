/*
 * Appends query parameters to a Ktor URLBuilder for one of two requests, chosen by mode. The
 * three-argument constructor sets mode 0 for a sorted page listing, and the four-argument one sets
 * mode 1 for a name search.
 */
package app.movie.api

import io.ktor.http.URLBuilder

class PageQueryBuilder private constructor(
    val mode: Int,
    val page: Int,
    val perPage: Int,
    val sortOrName: String?
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Mode 0 listing; sort is non-null here, which the !! in invoke relies on.
     */
    constructor(page: Int, perPage: Int, sort: String) : this(0, page, perPage, sort)
    /**
     * Mode 1 search; a null or blank name means no name parameter is sent.
     */
    constructor(service: MovieApiService, name: String?, page: Int, perPage: Int) : this(1, page, perPage, name)

    override fun invoke(builder: URLBuilder, ref: URLBuilder) {
        // mode 0: sorted listing; otherwise: search by name
        when (mode) {
            0 -> {
                builder.parameters.append("page", page.toString())
                builder.parameters.append("per_page", perPage.toString())
                builder.parameters.append("sort", sortOrName!!)
                // uniq joins the sort value and the current epoch milliseconds, so sort "rating"
                // at 1000 ms gives "rating_1000".
                builder.parameters.append(
                    "uniq",
                    sortOrName.toString() + "_" + System.currentTimeMillis()
                )
            }

            else -> {
                val query = builder.parameters
                sortOrName?.toString()?.takeIf { !it.isBlank() }?.let {
                    query.append("name", it)
                }
                // An Int never converts to a blank string, so page and per_page are always
                // appended in this branch.
                page.toString().takeIf { !it.isBlank() }?.let {
                    builder.parameters.append("page", it)
                }
                perPage.toString().takeIf { !it.isBlank() }?.let {
                    builder.parameters.append("per_page", it)
                }
            }
        }
    }
}
