package app.feed

import android.util.Log
import com.lanterex.data.repository.movie.MovieRepository

class SlidersLoader(
    private val viewModel: MovieViewModel,
    private val repository: MovieRepository
) {

    suspend fun load() {
        try {
            // Suspends on repository.getSliders and writes the result to the view model's
            // slidersState.
            viewModel.slidersState.value = repository.getSliders()
        } catch (e: Exception) {
            // Any exception leaves slidersState unchanged and is only logged.
            Log.i("ACETEST", "getSliders:e ${e} ")
            print(Log.getStackTraceString(e))
        }
    }
}
