/*
 * Supplies the paging stream of movies for the route's MBTI type and a chosen movie type, emitting
 * it into the caller's flow collector. The ViewModel passes itself in, so the fetcher can read its
 * route and cache pages in its scope. Streams are kept per movie type in a map.
 */
package app.mbti.paging

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lanterex.data.repository.movie.MovieRepository
import com.lanterex.data.repository.movie.MovieTypeRequest
import com.lanterex.ui.section.mbtitype.MbtiType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class MbtiMoviesFetcher(
    private val repository: MovieRepository,
    private val viewModel: MbtiPagingViewModel
) {
    /**
     * Keyed by movie type only, since the MBTI type always comes from the same route of this
     * ViewModel.
     */
    private val cachedMovies = mutableMapOf<MovieTypeRequest, Flow<PagingData<*>>>()

    suspend operator fun invoke(
        emit: FlowCollector<PagingData<*>>,
        movieType: MovieTypeRequest
    ) {
        // If no entry's code matches the route's type, a fixed ESFP entry is used instead.
        val mbtiType = (MbtiTypes.MBTI_TYPES as List<MbtiType>).find { it.code == viewModel.route.type }
            ?: MbtiType("ESFP", "\u062a\u0641\u0631\u06cc\u062d\u200c\u062c\u0648 (ESFP)",
                "https://site.example/wp-content/uploads/2025/07/ESFP-1536x865.jpg",)

        // cachedIn keeps loaded pages in viewModelScope, so collecting again for the same movie type
        // reuses them until the ViewModel is cleared.
        emit.emitAll(
            cachedMovies.getOrPut(movieType) {
                repository.getMbtiMovies(
                    mbtiType,
                    movieType
                ).cachedIn(viewModel.viewModelScope)
            }
        )
    }
}
