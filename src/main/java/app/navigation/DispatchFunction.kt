/*
 * Sends a single-argument call to one of several view-model actions, chosen by the integer kind,
 * so one function-reference class can serve as many different callbacks. Most kinds cast the
 * argument and write it into a state flow. Some replace the flow's value outright, while others
 * copy the current advance-search state with one field changed. Kind 19 starts a coroutine, and
 * kinds 26 to 28 add movies to a playlist. The view model acted on is the receiver given to the
 * constructor, read back on every call.
 */
package app.navigation

import androidx.lifecycle.viewModelScope
import app.artist.ui.ArtistSearchViewModel
import app.blog.BlogListViewModel
import app.mbti.paging.MbtiPagingViewModel
import app.mbti2.MbtiViewModel
import app.mbti2.SubmitAnswersTask
import app.model.Movie
import app.movie.AdvanceSearchViewModel
import app.panel.PlaylistEditorState
import app.playlist.PlaylistViewModel
import app.search.SearchViewModel
import com.lanterex.data.repository.movie.MovieTypeRequest
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Behaviour is picked by kind. The receiver must be the type cast for that kind and p1 its
 * argument type, or a ClassCastException is thrown. The library kinds (13 to 18, 21, 22 and the
 * former last branch) and kind 20 (another version's form) are in DispatchFunctionOutOfBuild;
 * any other kind does nothing.
 */
class DispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * The cast to List<Movie> in kind 27 only checks that p1 is a List; the element type is erased
     * and not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0 and 1 both replace the paging view model's movie type with the given request.
        0 -> (p1 as MovieTypeRequest).let { (receiver as MbtiPagingViewModel).movieTypeFlow.value = it }
        1 -> (p1 as MovieTypeRequest).let { (receiver as MbtiPagingViewModel).movieTypeFlow.value = it }
        2 -> (p1 as String).let { (receiver as BlogListViewModel).sortFlow.value = it }
        3 -> (p1 as String).let { (receiver as ArtistSearchViewModel).searchQueryFlow.value = it }
        // update reapplies the copy until its compare-and-set succeeds, so a concurrent change to
        // another field of the state is not overwritten.
        4 -> (p1 as String).let { (receiver as AdvanceSearchViewModel).advanceSearchStateFlow.update { s -> s.copy(type = it) } }
        5 -> (p1 as String).let { (receiver as AdvanceSearchViewModel).advanceSearchStateFlow.update { s -> s.copy(genre = it) } }
        6 -> (p1 as String).let { (receiver as AdvanceSearchViewModel).advanceSearchStateFlow.update { s -> s.copy(country = it) } }
        7 -> (p1 as Boolean).let { (receiver as AdvanceSearchViewModel).advanceSearchStateFlow.update { s -> s.copy(hasDub = it) } }
        8 -> (p1 as String).let { (receiver as AdvanceSearchViewModel).advanceSearchStateFlow.update { s -> s.copy(age = it) } }
        // The year is parsed leniently: "2020" becomes 2020, while "" or "20a" becomes null and
        // clears that bound.
        9 -> (p1 as String).let { (receiver as AdvanceSearchViewModel).advanceSearchStateFlow.update { s -> s.copy(fromYear = it.toIntOrNull()) } }
        10 -> (p1 as String).let { (receiver as AdvanceSearchViewModel).advanceSearchStateFlow.update { s -> s.copy(toYear = it.toIntOrNull()) } }
        // IMDb bounds are stored as the raw strings, unlike the year bounds.
        11 -> (p1 as String).let { (receiver as AdvanceSearchViewModel).advanceSearchStateFlow.update { s -> s.copy(fromImdb = it) } }
        12 -> (p1 as String).let { (receiver as AdvanceSearchViewModel).advanceSearchStateFlow.update { s -> s.copy(toImdb = it) } }
        // Returns right after launching; the answer submission runs later in viewModelScope and is
        // cancelled along with it.
        19 -> (p1 as Map<*, *>).let { m ->
            (receiver as MbtiViewModel).let { vm ->
                vm.viewModelScope.launch(block = SubmitAnswersTask(vm, m, null))
            }
            Unit
        }
        23 -> (p1 as String).let { (receiver as SearchViewModel).query.value = it }
        24 -> (p1 as PlaylistEditorState).let { (receiver as PlaylistViewModel).uiState.value = it }
        25 -> (p1 as String).let { (receiver as PlaylistViewModel).playlistName.value = it }
        // A single movie is wrapped in a one-element list so that addMovies serves both single and
        // bulk additions.
        26 -> (p1 as Movie).let { (receiver as PlaylistViewModel).addMovies(listOf(it)); Unit }
        27 -> (p1 as List<Movie>).let { (receiver as PlaylistViewModel).addMovies(it); Unit }
        28 -> (p1 as Movie).let { (receiver as PlaylistViewModel).addMovies(listOf(it)); Unit }
        else -> Unit
    }
}
