package app.model

/**
 * A blog post with its categories, tags and related posts. isLoggedIn and profileImage describe
 * the signed-in reader, for the comment box.
 */
data class BlogDetail(

	val id: Int,

	val title: String,

	val slug: String,

	val link: String,

	val thumbnail: String,

	val background: String,

	val author: Author,

	val date: String,

	val isLoggedIn: Boolean,

	val categories: List<Category>,

	val tags: List<Tag>,

	val content: String,

	val excerpt:      String,

	val profileImage: String,

	val related: List<Movie>,
)
