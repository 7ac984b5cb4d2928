/*
 * Suspends on repository.getLatestAnimations and writes the result to the view model's
 * animationsState.
 */
package app.feed

import android.util.Log
import com.lanterex.data.repository.movie.MovieRepository

class LatestAnimationsLoader(
    private val viewModel: MovieViewModel,
    private val repository: MovieRepository
) {

    suspend fun load() {
        try {
            viewModel.animationsState.value = repository.getLatestAnimations()
        } catch (e: Exception) {
            // Any exception leaves animationsState unchanged and is only logged.
            Log.i("ACETEST", "getLatestAnimations:e ${e} ")
            print(Log.getStackTraceString(e))
        }
    }
}
