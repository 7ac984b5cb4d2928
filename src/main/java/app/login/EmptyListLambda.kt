package app.login

import androidx.compose.runtime.Composer

/**
 * Stateless singleton; all three arguments are ignored, so every use can share it.
 */
object EmptyListLambda : (List<*>, Composer, Int) -> Unit {
    // Intentionally draws nothing.
    override fun invoke(list: List<*>, composerState: Composer, i: Int) {
    }
}
