package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/** Yields [view] itself and then, when it is a [ViewGroup], every view below it. */
fun ViewTreeWalker(view: View): suspend SequenceScope<View>.() -> Unit = {
    yield(view)
    if (view is ViewGroup) {
        // The group itself is always yielded before anything beneath it.
        yieldAll(view.descendants)
    }
}
