package app.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The detail page's play action (kind 3): hands the picked link and its two subtitle links to the
 * menu slot (the player), from the page's scope.
 */
class MenuAction(
    private val scope: CoroutineScope,
    private val slot: Function3<Any?, Any?, Any?, Unit>,
    private val kind: Int
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(url: Any?, link2: Any?, link3: Any?) {
        scope.launch { slot(url, link2, link3) }
    }
}

/** The detail page's open-link action (kind 15): plays a single link (the trailer) with no subtitle. */
class MenuCallback(
    private val scope: CoroutineScope,
    private val slot: Function3<Any?, Any?, Any?, Unit>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(url: Any?) {
        scope.launch { slot(url, null, null) }
    }
}
