/*
 * Suspends on repository.getLatestTurkish and writes the result to the view model's
 * latestTurkishState.
 */
package app.feed

import android.util.Log
import com.lanterex.data.repository.movie.MovieRepository

class LatestTurkishLoader(
    private val viewModel: MovieViewModel,
    private val repository: MovieRepository
) {

    suspend fun load() {
        try {
            viewModel.latestTurkishState.value = repository.getLatestTurkish()
        } catch (e: Exception) {
            // Any exception leaves latestTurkishState unchanged and is only logged.
            Log.i("ACETEST", "getLatestTurkish:e ${e} ")
            print(Log.getStackTraceString(e))
        }
    }
}
