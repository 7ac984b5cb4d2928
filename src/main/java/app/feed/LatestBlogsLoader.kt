/*
 * Loads the latest blogs, strips HTML tags from each title and excerpt through AppUiUtils, and
 * stores the cleaned copies in latestBlogsState.
 */
package app.feed

import android.util.Log
import app.compose.AppUiUtils
import com.lanterex.data.repository.movie.MovieRepository

class LatestBlogsLoader(
    private val viewModel: MovieViewModel,
    private val repository: MovieRepository
) {

    suspend fun load() {
        try {
            viewModel.latestBlogsState.value =
                repository.getLatestBlogs().map {
                    val excerpt = AppUiUtils.stripHtmlTags(it.excerpt)
                    // copy changes only title and excerpt, so every other field stays as fetched.
                    it.copy(
                        title = AppUiUtils.stripHtmlTags(it.title),
                        excerpt = excerpt
                    )
                }
            // The state is already set here, so with an empty list [0] throws into the catch and
            // latestBlogsState stays empty.
            Log.i("ACETEST", "getBestKargadan:e ${viewModel.latestBlogsState.value[0].excerpt} ")
            Log.i(
                "ACETEST",
                "getBestKargadan:e ${viewModel.latestBlogsState.value.last().excerpt} "
            )
        } catch (e: java.lang.Exception) {
            Log.i("ACETEST", "getLatestBlogs:e ${e} ")
            print(Log.getStackTraceString(e))
        }
    }
}
