/*
 * Advanced-search filter values, each nullable, plus a movies flow of any element type.
 */
package app.movie

import kotlinx.coroutines.flow.Flow

data class AdvanceSearchUiState(
    val type: String?,
    val genre: String?,
    val hasDub: Boolean?,
    val country: String?,
    val age: String?,
    val fromYear: Int?,
    val toYear: Int?,
    val fromImdb: String?,
    val toImdb: String?,
    val movies: Flow<*>
)
