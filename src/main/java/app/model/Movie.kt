/*
 * Holds a movie's core fields and its meta object.
 */
package app.model

import com.lanterex.data.api.movie.model.MetaDto

data class Movie(
    val id: Int,
    val title: String,
    val poster: String,
    val excerpt: String,
    val date: String,
    val meta: MetaDto) {

    /**
     * Returns a new Movie with the given title and excerpt; the id, poster, date and meta carry
     * over.
     */
    fun copyWith(title: String, excerpt: String): Movie {
        return Movie(id, title, poster, excerpt, date,meta)
    }
}
