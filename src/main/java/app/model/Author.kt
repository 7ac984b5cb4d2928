/*
 * Holds an author's numeric id, display name and avatar string as immutable values.
 */
package app.model

data class Author(

	val id: Int,

	val name: String,

	val avatar: String,

	)
