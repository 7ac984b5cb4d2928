/*
 * Holds the route's type code, the chosen movie type and the paging stream shown for it.
 */
package app.mbti.paging

import androidx.paging.PagingData
import com.lanterex.data.repository.movie.MovieTypeRequest
import kotlinx.coroutines.flow.Flow

data class MbtiPagingUiState(
    val code: String,
    val movieType: MovieTypeRequest,
    val movies: Flow<PagingData<*>>
)
