/*
 * Suspends on repository.getLatestMovies and writes the result to the view model's moviesState.
 */
package app.feed

import android.util.Log
import com.lanterex.data.repository.movie.MovieRepository

class LatestMoviesLoader(
    private val viewModel: MovieViewModel,
    private val repository: MovieRepository
) {

    suspend fun load() {
        try {
            viewModel.moviesState.value = repository.getLatestMovies()
        } catch (e: Exception) {
            // Any exception leaves moviesState unchanged and is only logged.
            Log.i("ACETEST", "getLatestMovies:e ${e} ")
            print(Log.getStackTraceString(e))
        }
    }
}
