/*
 * Each invoke casts its argument to the scope type its branch expects, reads the item count from
 * itemState and builds a key function from itemState and a selector. It also wraps content and
 * itemState in a LogHandler, then hands all three to n0.e_2 with a fixed integer and true.
 * Branches 0 and 2 pass the result to A0.d_2.z; the others pass it to A0.d_2.A.
 */
package app.blog.ui

import grids.GridKeySelector
import keys.KeySelector
import lists.ListKeySelector
import selectors.IdSelector

// Fills a lazy column or grid with paged items; index picks the key selector and the item content.
class ListContentBuilder(
    val itemState: N3.c_2,
    val content: Function1<Any?, Unit>,
    val index: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // The LogHandler code is not the index itself: 0 maps to 0, 1 to 2, 2 to 3, 3 to 4 and 4
        // to 5.
        when (this.index) {
            0 -> {
                // If the caller passes a scope of another type than this branch expects, the cast
                // throws ClassCastException.
                val scope = p1 as H.h
                val items = itemState
                val count = items.c()
                val key = W7.a_2.G(items, KeySelector(6))
                val itemContent = LogHandler(items, content, 0)
                A0.d_2.z(scope, count, key, n0.e_2(2017762822, itemContent, true))
            }

            1 -> {
                val scope = p1 as I.g_2
                val items = itemState
                val count = items.c()
                val key = W7.a_2.G(items, IdSelector(17))
                val itemContent = LogHandler(items, content, 2)
                A0.d_2.A(scope, count, key, n0.e_2(1673335627, itemContent, true))
            }

            2 -> {
                val scope = p1 as H.h
                val items = itemState
                val count = items.c()
                val key = W7.a_2.G(items, IdSelector(26))
                val itemContent = LogHandler(items, content, 3)
                A0.d_2.z(scope, count, key, n0.e_2(-1390567866, itemContent, true))
            }

            3 -> {
                val scope = p1 as I.g_2
                val items = itemState
                val count = items.c()
                val key = W7.a_2.G(items, ListKeySelector(3))
                val itemContent = LogHandler(items, content, 4)
                A0.d_2.A(scope, count, key, n0.e_2(-648561476, itemContent, true))
            }

            4 -> {
                val scope = p1 as I.g_2
                val items = itemState
                val count = items.c()
                val key = W7.a_2.G(items, GridKeySelector(3))
                val itemContent = LogHandler(items, content, 5)
                A0.d_2.A(scope, count, key, n0.e_2(1075856821, itemContent, true))
            }

            else -> {
                // Every index outside 0 to 4, negative ones included, lands here with
                // GridKeySelector(10) and LogHandler code 6.
                val scope = p1 as I.g_2
                val items = itemState
                val count = items.c()
                val key = W7.a_2.G(items, GridKeySelector(10))
                val itemContent = LogHandler(items, content, 6)
                A0.d_2.A(scope, count, key, n0.e_2(909069250, itemContent, true))
            }
        }
    }
}
