package app.blog.ui

class DividerDrawer(
    val strokeWidth: Float,
    val color: Long
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val scope = p1 as A0.e_2
        val strokeWidth = this.strokeWidth
        val width = scope.U(strokeWidth)
        val startY = scope.U(strokeWidth) / 2f
        // Offsets are packed as two float bit patterns (x high, y low) in one long.
        val start = (0f.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)
        // The size is packed the same way, so its high 32 bits hold the width.
        val sizeWidth = Float.fromBits((scope.f() shr 32).toInt())
        val endY = scope.U(strokeWidth) / 2f
        // The line runs the full width at y equal to half the stroke. For example, if U turns the
        // stroke into 4px, it is drawn at y=2 from x=0 to x=width.
        val end = (endY.toRawBits().toLong() and 0xffffffffL) or (sizeWidth.toRawBits().toLong() shl 32)
        scope.A(color, start, end, width)
    }

}
