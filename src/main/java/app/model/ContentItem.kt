package app.model

/**
 * One card of a list or pager: an image with a title, a subtitle and a short description.
 */
data class ContentItem(
    val imageUrl: String,
    val title: String,
    val subtitle: String,
    val description: String,
    val id: Int = 0
)
