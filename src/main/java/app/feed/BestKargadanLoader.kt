/*
 * Suspends on repository.getBestKargadan and stores the result in the view model's
 * bestKargadanState.
 */
package app.feed

import android.util.Log
import com.lanterex.data.repository.movie.MovieRepository

class BestKargadanLoader(
    private val viewModel: MovieViewModel,
    private val repository: MovieRepository
) {

    suspend fun load() {
        try {
            viewModel.bestKargadanState.value = repository.getBestKargadan()
        } catch (e: java.lang.Exception) {
            // On failure the state keeps its old value and the error is only logged.
            Log.i("ACETEST", "getBestKargadan:e ${e} ")
            print(Log.getStackTraceString(e))
        }
    }
}
