/*
 * Holds a category's numeric id, display name and link as immutable values.
 */
package app.model

data class Category(

	val id: Int,

	val name: String,

	val link: String,
)
