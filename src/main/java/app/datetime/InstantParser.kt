/*
 * Holds a parse failure. toInstant never returns a value; it always throws d8.g_2, naming the
 * message and d8.h.q(64, input).
 */
package app.datetime

class InstantParser(
    val message: String,
    val kind:    Int,
    val input:   String,
) : d8.i_2 {

    override fun toInstant(): d8.f_2 {
        val prefix = d8.h.q(64, input)
        throw d8.g_2("$message when parsing an Instant from \"$prefix\"")
    }

    override fun toString(): String = when (kind) {
        0    -> "$message, $input"
        else -> super.toString()
    }
}
