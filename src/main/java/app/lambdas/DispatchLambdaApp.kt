package app.lambdas

import app.blog.BlogListViewModel
import app.blog.ui.BlogOption

/**
 * The app kinds of the merged DispatchLambda (whose other kinds are library code and stay out):
 * runs the behaviour picked by caseIndex against the captured receiver.
 * 16: the blog list's category/sort chip (receiver the blog list view model, value the option).
 */
class DispatchLambda(@JvmField val caseIndex: Int, @JvmField val receiver: Any?) :
    (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST") override fun invoke(value: Any?): Any? = when (caseIndex) {
        16 -> {
            val sortController = (receiver as BlogListViewModel)
            (value as BlogOption)
            val state = sortController.sortState
            state.value = value
            Unit
        }

        else -> throw IllegalArgumentException("DispatchLambda kind $caseIndex")
    }
}
