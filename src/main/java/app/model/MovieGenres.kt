/*
 * Pairs a genre's numeric id with its name as a value.
 */
package app.model

data class MovieGenres(
    val id: Int,
    val name: String
)
