package app.movie.api

import app.url.UrlBuilder
import app.utils.TextChecks

class PageQueryBuilder private constructor(
    val mode: Int,
    val page: Int,
    val perPage: Int,
    val sortOrName: String?
) : (UrlBuilder, UrlBuilder) -> Unit {
    /**
     * This constructor always selects mode 0 with a non-null sort, which keeps the !! below from
     * throwing.
     */
    constructor(page: Int, perPage: Int, sort: String) : this(0, page, perPage, sort)
    constructor(service: MovieApiService, name: String?, page: Int, perPage: Int) : this(1, page, perPage, name)

    override fun invoke(builder: UrlBuilder, ref: UrlBuilder) {
        // mode 0: sorted listing; otherwise: search by name
        when (mode) {
            0 -> {
                builder.queryParams.add("page", page.toString())
                builder.queryParams.add("per_page", perPage.toString())
                builder.queryParams.add("sort", sortOrName!!)
                // Appends the current time in milliseconds, so two listings with the same sort
                // yield different queries, e.g. "top_<millis>".
                builder.queryParams.add(
                    "uniq",
                    sortOrName.toString() + "_" + System.currentTimeMillis()
                )
            }

            else -> {
                val query = builder.queryParams
                // A null or blank name adds no name parameter.
                sortOrName?.toString()?.takeIf { !TextChecks.isBlank(it) }?.let {
                    query.add("name", it)
                }
                page.toString().takeIf { !TextChecks.isBlank(it) }?.let {
                    builder.queryParams.add("page", it)
                }
                perPage.toString().takeIf { !TextChecks.isBlank(it) }?.let {
                    builder.queryParams.add("per_page", it)
                }
            }
        }
    }
}
