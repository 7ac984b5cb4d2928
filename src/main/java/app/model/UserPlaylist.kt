/*
 * Describes a playlist whose date and description are body properties that are always empty. The
 * generated equals covers only the constructor fields, while the custom hashCode and toString also
 * fold in those constant values.
 */
package app.model

data class UserPlaylist(
    val id: Int,
    val title: String,
    val type: String,
    val authorId: Int,
    val authorName: String,
    val cover: String?,
    val list: ArrayList<*>,
    val likesCount: Int,
    val userLiked: Boolean
) {
    // Always empty, not passed in
    val date: String = ""
    val description: String = ""

    /**
     * This is a multiply-by-31 chain in declaration order. Date and description never vary, so
     * instances that are equal still hash equally.
     */
    override fun hashCode(): Int {
        var result = id
        result = result * 31 + title.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + date.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + authorId
        // items count is always 0
        result = result * 31
        result = result * 31 + authorName.hashCode()
        // A null cover contributes 0.
        result = result * 31 + (cover?.hashCode() ?: 0)
        // This follows the list's current elements, so the hash changes if that ArrayList is
        // modified.
        result = result * 31 + list.hashCode()
        result = result * 31 + likesCount
        result = result * 31 + userLiked.hashCode()
        return result
    }

    /**
     * itemsCount is printed as a literal 0, matching the constant slot in hashCode.
     */
    override fun toString(): String =
        "UserPlaylist(id=$id, title=$title, type=$type, date=$date, description=$description, " +
            "authorId=$authorId, itemsCount=0, authorName=$authorName, cover=$cover, list=$list, " +
            "likesCount=$likesCount, userLiked=$userLiked)"
}
