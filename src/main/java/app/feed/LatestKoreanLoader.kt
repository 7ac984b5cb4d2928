/*
 * Suspends on repository.getLatestKorean and writes the result to the view model's
 * latestKoreanState.
 */
package app.feed

import android.util.Log
import com.lanterex.data.repository.movie.MovieRepository

class LatestKoreanLoader(
    private val viewModel: MovieViewModel,
    private val repository: MovieRepository
) {

    suspend fun load() {
        try {
            viewModel.latestKoreanState.value = repository.getLatestKorean()
        } catch (e: Exception) {
            // Any exception leaves latestKoreanState unchanged and is only logged.
            Log.i("ACETEST", "getLatestKorean:e ${e} ")
            print(Log.getStackTraceString(e))
        }
    }
}
