package app.movie.api

import app.url.UrlBuilder

class SearchFilterQuery(
    val type: String?,
    val genre: String?,
    val hasDub: Boolean?,
    val country: String?,
    val age: String?,
    val fromYear: Int?,
    val toYear: Int?,
    val fromImdb: Double?,
    val toImdb: Double?,
    val page: Int,
    val perPage: Int
) : (UrlBuilder, UrlBuilder) -> Unit {
    /**
     * Each filter that is null is left out of the query; only page and per_page are always sent.
     */
    override fun invoke(builder: UrlBuilder, ref: UrlBuilder) {
        type?.let { builder.queryParams.add("type", it) }
        genre?.let { builder.queryParams.add("genre", it) }
        // Both false and null leave hasdub out; the flag is sent as "on" only when true.
        if (hasDub == true) {
            builder.queryParams.add("hasdub", "on")
        }
        country?.let { builder.queryParams.add("country", it) }
        age?.let { builder.queryParams.add("age", it) }
        fromYear?.let { builder.queryParams.add("from_year", it.toString()) }
        toYear?.let { builder.queryParams.add("to_year", it.toString()) }
        fromImdb?.let { builder.queryParams.add("from_imdb", it.toString()) }
        toImdb?.let { builder.queryParams.add("to_imdb", it.toString()) }
        builder.queryParams.add("page", page.toString())
        builder.queryParams.add("per_page", perPage.toString())
    }
}
