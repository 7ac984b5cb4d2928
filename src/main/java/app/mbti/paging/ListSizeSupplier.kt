package app.mbti.paging

class ListSizeSupplier(val mode: Int, val items: List<Any?>) : () -> Any? {
    /**
     * Modes 0 and 2 to 8 give the size; any other mode gives the list itself.
     */
    override fun invoke(): Any? = when (mode) {
        0 -> items.size
        // Mode 1 reads the third entry, stored as an Int
        1 -> items[2] as Int
        in 2..8 -> items.size
        else -> items
    }
}
