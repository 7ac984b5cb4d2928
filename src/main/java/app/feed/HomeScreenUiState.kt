package app.feed

import app.model.Banner
import app.model.Movie
import app.model.UserPlaylist

/**
 * Data class equality compares every list and the map, so a change to any field gives an unequal
 * state.
 */
data class HomeScreenUiState(
    val lastMovies: List<Movie>,
    val latestSeries: List<Movie>,
    val latestKorean: List<Movie>,
    val latestRomance: List<Movie>,
    val latestBlogs: List<Movie>,
    val latestDocumentaries: List<Movie>,
    val bestKargadan: List<Movie>,
    val userPlaylists: List<UserPlaylist>,
    val latestTurkish: List<Movie>,
    val latestAnimations: List<Movie>,
    val banners: List<Banner>,
    val movieMaps: Map<String, MovieVideo>,
) : UiState

/** A screen state of the home feed. */
interface UiState

/** One day of the weekly schedule: the series airing that day. */
data class MovieVideo(val movies: List<Movie>)
