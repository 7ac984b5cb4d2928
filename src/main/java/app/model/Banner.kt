/*
 * Banner entry data: the year, both ratings and the short description may be null, and every other
 * field is required.
 */
package app.model

data class Banner(

	val id: Int,

	val title: String,

	val link: String,

	val poster: String,

	val year: String?,

	val genre: List<String>,

	val imdbRate: String?,

	val malRate: String?,

	val shortDesc: String?,

	val isDubbed: Boolean,

	val isSubtitled: Boolean,

	val likes: Int,
)
