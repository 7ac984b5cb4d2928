package app.mbti.paging

import H.y_2
import I.b_2
import I.s_2
import J.I_2
import k3.e_2

/**
 * Mode 0 makes a span for startIndex cells; mode 1 adds item keys.
 */
class MbtiPagingItemsBuilder private constructor(
    val mode: Int,
    val startIndex: Int
) : (Any?) -> Any? {

    constructor(startIndex: Int) : this(0, startIndex)

    /**
     * The y argument is never stored; it only selects mode 1.
     */
    constructor(y: y_2, startIndex: Int) : this(1, startIndex)

    override fun invoke(receiver: Any?): Any? {
        when (mode) {
            0 -> {
                // Span lambda: the item takes startIndex cells of its line
                receiver as s_2
                val span = android.support.v4.media.session.b_2.e(startIndex)
                return b_2(span)
            }
            else -> {
                val builder = receiver as I_2
                // Leave the current snapshot without read observation and restore it right away
                val current = e_2.q()
                val previous = current?.e()
                val snapshot = e_2.s(current)
                e_2.z(current, snapshot, previous)
                // -1 means no count was given; fall back to two items
                val total = builder.a.takeIf { it != -1 } ?: 2
                // Keys run from startIndex onward, e.g. startIndex 4 and total 2 give 4 and 5.
                for (i in 0 until total) {
                    builder.a(startIndex + i)
                }
                return Unit
            }
        }
    }
}
