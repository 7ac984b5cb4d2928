/*
 * Holds an actor's numeric id, display name and link as immutable values.
 */
package app.model

data class Actor(

	val id: Int,

	val name: String,

	val url: String,

	)
