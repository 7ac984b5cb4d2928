/*
 * Builds a filtered search query by appending each optional filter only when it is non-null, then
 * always appending page and per_page. Numeric filters go through toString, so a Double of 7.5 is
 * sent as "7.5".
 */
package app.movie.api

import io.ktor.http.URLBuilder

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
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, ref: URLBuilder) {
        type?.let { builder.parameters.append("type", it) }
        genre?.let { builder.parameters.append("genre", it) }
        // hasdub is sent as "on" only for true; false and null both leave it out.
        if (hasDub == true) {
            builder.parameters.append("hasdub", "on")
        }
        country?.let { builder.parameters.append("country", it) }
        age?.let { builder.parameters.append("age", it) }
        fromYear?.let { builder.parameters.append("from_year", it.toString()) }
        toYear?.let { builder.parameters.append("to_year", it.toString()) }
        fromImdb?.let { builder.parameters.append("from_imdb", it.toString()) }
        toImdb?.let { builder.parameters.append("to_imdb", it.toString()) }
        // Paging is unconditional, so a query with every filter null still carries page and
        // per_page.
        builder.parameters.append("page", page.toString())
        builder.parameters.append("per_page", perPage.toString())
    }
}
