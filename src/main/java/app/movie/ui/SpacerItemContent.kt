/*
 * Emits a spacer item 60 high, or calls composer.V() when changed masked with 0x11 equals 16 and
 * composer.E() holds.
 */
package app.movie.ui

object SpacerItemContent : (H.c_2, f0.r_2, Int) -> Unit {
    override fun invoke(itemScope: H.c_2, composer: f0.r_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.E()) {
            composer.V()
        } else {
            val height = 60f
            F.d_2.c(composer, androidx.compose.foundation.layout.c_2.e(r0.o_2.a, height))
        }
    }
}
