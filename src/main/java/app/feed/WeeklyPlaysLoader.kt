package app.feed

import android.util.Log
import com.lanterex.data.repository.movie.MovieRepository

class WeeklyPlaysLoader(
    private val viewModel: MovieViewModel,
    private val repository: MovieRepository
) {

    suspend fun load() {
        // On any exception weeklyPlays keeps its previous value and the error is only logged.
        try {
            viewModel.weeklyPlays.value = repository.getWeeklyPlays()
        } catch (e: Exception) {
            Log.i("ACETEST", "getWeeklyPlays:e ${e} ")
            print(Log.getStackTraceString(e))
        }
    }
}
