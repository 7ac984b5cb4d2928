/*
 * Suspends on repository.getLatestDocumentaries and writes the list it returns to the view model's
 * documentaryState.
 */
package app.feed

import android.util.Log
import com.lanterex.data.repository.movie.MovieRepository

class LatestDocumentariesLoader(
    private val viewModel: MovieViewModel,
    private val repository: MovieRepository
) {

    suspend fun load() {
        try {
            viewModel.documentaryState.value = repository.getLatestDocumentaries()
        } catch (e: Exception) {
            // Any exception leaves documentaryState unchanged and is only logged.
            Log.i("ACETEST", "getLatestDocumentaries:e ${e} ")
            print(Log.getStackTraceString(e))
        }
    }
}
