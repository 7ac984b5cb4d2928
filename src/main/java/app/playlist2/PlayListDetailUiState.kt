/*
 * Holds the playlist detail fields for display, plus the paged movies flow.
 */
package app.playlist2

import kotlinx.coroutines.flow.Flow

data class PlayListDetailUiState(
    val `name`: String,
    val `title`: String,
    val `description`: String,
    val `avatar`: String,
    val `itemCount`: Int,
    val `movies`: Flow<*>
)
