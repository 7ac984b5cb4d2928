package app.model

import app.media.session.RenameTextTask

data class Movie(
    val id: Int,
    val title: String,
    val poster: String,
    val excerpt: String,
    val date: String,
    val meta: RenameTextTask) {

    /**
     * Replaces only title and excerpt; the same meta object is reused.
     */
    fun copyWith(title: String, excerpt: String): Movie {
        return Movie(id, title, poster, excerpt, date,meta)
    }
}
