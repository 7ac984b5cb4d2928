/*
 * Holds a director's id, name and url, all of them required.
 */
package app.model

data class Director(
    val id: Int,
    val name: String,
    val url: String
)
