package app.artist.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tasks.GenerateCaptchaContinuation
import com.lanterex.data.repository.movie.MovieRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

class ArtistSearchViewModel(val movieRepository: MovieRepository) : ViewModel() {
    /**
     * Starts as an empty query. Both actorsState and uiState are built from this flow.
     */
    val searchQueryFlow = MutableStateFlow("")

    val actorsState = i8.X_2.v(i8.X_2.j(searchQueryFlow).flowOn(Dispatchers.IO), GenerateCaptchaContinuation(null, this, 13))

    /**
     * Holds an empty query with an empty flow until the first value arrives. Collection runs in
     * viewModelScope and ends when the ViewModel is cleared.
     */
    val uiState: StateFlow<ArtistUiState> = i8.X_2.t(EmissionHolder(this, null), searchQueryFlow).stateIn(viewModelScope, i8.a0.b, ArtistUiState("", emptyFlow<Nothing>()))
}
