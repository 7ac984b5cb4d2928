package app.login

import app.compose.ComposerState

/**
 * Stateless singleton; all three arguments are ignored, so every use can share it.
 */
object EmptyListLambda : (List<*>, ComposerState, Int) -> Unit {
    // Intentionally draws nothing.
    override fun invoke(list: List<*>, composerState: ComposerState, i: Int) {
    }
}
