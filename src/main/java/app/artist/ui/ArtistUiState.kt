/*
 * Pairs the current search text with the flow of matching cast results.
 */
package app.artist.ui

import kotlinx.coroutines.flow.Flow

data class ArtistUiState(val search: String, val actors: Flow<*>)
