package mapper

import app.model.Movie
import com.lanterex.data.api.movie.model.MovieDto

/**
 * Maps a list item of the API to the app's list model. The pagers and the repository call it
 * under both names.
 */
fun MovieDto.toDomain(): Movie = Movie(id, title, poster, excerpt, date, meta)

fun MovieDto.toMovie(): Movie = toDomain()
