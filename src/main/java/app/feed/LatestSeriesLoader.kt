/*
 * Suspends on repository.getLatestSeries and writes the result to the view model's seriesState.
 */
package app.feed

import android.util.Log
import com.lanterex.data.repository.movie.MovieRepository

class LatestSeriesLoader(
    private val viewModel: MovieViewModel,
    private val repository: MovieRepository
) {

    suspend fun load() {
        try {
            viewModel.seriesState.value = repository.getLatestSeries()
        } catch (e: Exception) {
            // Any exception leaves seriesState unchanged and is only logged.
            Log.i("ACETEST", "getLatestSeries:e ${e} ")
            print(Log.getStackTraceString(e))
        }
    }
}
