/*
 * Holds a name, content and url as one playlist UI state.
 */
package app.panel

data class Edit(
    val name: String,
    val content: String,
    val url: String
) : PlaylistUiState()
