package app.model

/**
 * The generated equals compares the same three fields the hash uses.
 */
data class Tag(val name: String, val id: Int, val link: String) {
    // Hash and text take the id before the name
    override fun hashCode(): Int = (id * 31 + name.hashCode()) * 31 + link.hashCode()

    override fun toString(): String = "Tag(id=$id, name=$name, link=$link)"
}
