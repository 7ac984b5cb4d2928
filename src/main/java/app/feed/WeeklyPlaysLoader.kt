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
            // Each day's list is keyed by the day's position in the week.
            viewModel.weeklyPlays.value = repository.getWeeklyPlays()
                .map { (day, movies) -> day.toString() to MovieVideo(movies) }.toMap()
        } catch (e: Exception) {
            Log.i("ACETEST", "getWeeklyPlays:e ${e} ")
            print(Log.getStackTraceString(e))
        }
    }
}
