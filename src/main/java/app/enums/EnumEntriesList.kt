// EnumEntries is a sealed interface of the standard library.
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_PACKAGE", "SEALED_INHERITOR_IN_DIFFERENT_MODULE")

package app.enums

import java.io.Serializable
import kotlin.enums.EnumEntries

/**
 * Read-only list over the given enum array, exposed as EnumEntries. Lookups rely on each constant
 * sitting at the array position equal to its ordinal.
 */
internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size

    /**
     * Membership is a single ordinal lookup; getOrNull yields null for an ordinal past the array,
     * so such an element is reported absent.
     */
    override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) == element

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int = if (entries.getOrNull(element.ordinal) == element) element.ordinal else -1

    /**
     * Enum constants are distinct, so the first and last index coincide.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
