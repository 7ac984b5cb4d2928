/*
 * Holds an actor's fields for display, with movies as a paged flow that the view model attaches
 * after mapping.
 */
package ui.actordetail

import androidx.paging.PagingData
import app.model.Movie
import kotlinx.coroutines.flow.Flow

data class PersonDetailUiState(
    val name: String,
    val profile: String?,
    val imbdProfile: String?,
    val id: Int,
    val age: String?,
    val birthDay: String?,
    val birthPlace: String?,
    val job: String,
    val movies: Flow<PagingData<Movie>>,
)
