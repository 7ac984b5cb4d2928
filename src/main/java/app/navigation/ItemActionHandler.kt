/*
 * A (Movie) -> Unit callback that, when invoked with a movie, launches a coroutine in the held
 * scope on the main dispatcher to run one of two tasks built from the NavHostController and that
 * movie. The caseIndex fixed at construction picks the task, and invoke returns without waiting
 * for the launched job.
 */
package app.navigation

import androidx.navigation.NavHostController
import app.model.Movie
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemActionHandler(
    @JvmField val scope: CoroutineScope,
    @JvmField val source: NavHostController,
    @JvmField val caseIndex: Int
) : (Movie) -> Unit {

    override fun invoke(itemRef: Movie) {
        // caseIndex 0 launches NavigateDetailByIndex; every other value, negative included,
        // launches NavigateDetailByCode for the same itemRef.
        when (caseIndex) {
            // Both branches pass null as the task's third argument and cast it to a suspend
            // CoroutineScope lambda, which is what launch's block expects.
            0 -> scope.launch(Dispatchers.Main, block = NavigateDetailByIndex(source, itemRef, null) as suspend CoroutineScope.() -> Unit)
            else -> scope.launch(Dispatchers.Main, block = NavigateDetailByCode(source, itemRef, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
