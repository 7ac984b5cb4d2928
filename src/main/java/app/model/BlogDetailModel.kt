package app.model

/**
 * Entries of related may be null, unlike categories and tags.
 */
data class BlogDetailModel(

	val id: Int,

	val title: String,

	val slug: String,

	val link: String,

	val thumbnail: String,

	val background: String,

	val author: Author,

	val date: String,

	val isAllowToDownload: Boolean,

	val categories: List<String>,

	val tags: List<String>,

	val content: String,

	val excerpt:      String,

	val profile: String,

	val related: List<String?>,
)
