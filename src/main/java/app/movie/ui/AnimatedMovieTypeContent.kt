/*
 * Composes a column that holds one row per MovieTypeRequest, and each row shows its request
 * through b_2.j together with leadingSlot. The column and every row follow the same node sequence:
 * e0, then k with the factory when composer.S is set or o0 otherwise, then the policy, the locals,
 * a hash-keyed call and the modifier.
 */
package app.movie.ui

import com.lanterex.data.repository.movie.MovieTypeRequest

class AnimatedMovieTypeContent(
    val itemBuilder: List<MovieTypeRequest>,
    val modifier:    r0.r_2,
    val leadingSlot: (Any?) -> Any?,
    val kind:        Int,
) : (w.w_2, f0.r_2, Int) -> Unit {

    override fun invoke(scope: w.w_2, composer: f0.r_2, changed: Int) {
        // Emits the outer column node, then one row node per request
        val columnPolicy = F.p_2.a(F.i_2.c, r0.c_2.B, composer, 0)
        val columnKey = composer.T
        // Folds the 64-bit key into an Int: T = 0x1_00000002 gives 0x1_00000003, whose low 32 bits
        // are 3.
        val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
        val columnLocals = composer.l()
        val columnModifier = r0.a_2.c(composer, r0.o_2.a)
        val columnFactory = R0.j_2.b
        composer.e0()
        if (composer.S) {
            composer.k(columnFactory)
        } else {
            composer.o0()
        }
        f0.b_2.z(R0.j_2.f, composer, columnPolicy)
        f0.b_2.z(R0.j_2.e, composer, columnLocals)
        val columnSetHash = R0.j_2.g
        // o1.i_2.u runs only when composer.S is set or composer.P() no longer matches the hash.
        if (composer.S || composer.P() != columnHash) {
            o1.i_2.u(columnHash, composer, columnHash, columnSetHash)
        }
        f0.b_2.z(R0.j_2.d, composer, columnModifier)
        // The group key depends on kind: 0 uses -536470863, and any other value uses 608189830.
        composer.a0(if (kind == 0) -536470863 else 608189830)
        for (request in itemBuilder) {
            val rowModifier = androidx.compose.foundation.layout.b_2.i(modifier, 12f, 4f)
            val horizontal: r0.h = r0.c_2.C
            val rowPolicy = F.p_2.a(F.i_2.h(8f), horizontal, composer, 54)
            val rowKey = composer.T
            val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
            val rowLocals = composer.l()
            val rowNodeModifier = r0.a_2.c(composer, rowModifier)
            val rowFactory = R0.j_2.b
            composer.e0()
            if (composer.S) {
                composer.k(rowFactory)
            } else {
                composer.o0()
            }
            f0.b_2.z(R0.j_2.f, composer, rowPolicy)
            f0.b_2.z(R0.j_2.e, composer, rowLocals)
            val rowSetHash = R0.j_2.g
            if (composer.S || composer.P() != rowHash) {
                o1.i_2.u(rowHash, composer, rowHash, rowSetHash)
            }
            f0.b_2.z(R0.j_2.d, composer, rowNodeModifier)
            android.support.v4.media.session.b_2.j(request, leadingSlot, composer, 0)
            composer.p(true)
        }
        // Each row's p(true) closes that row's own e0, so these two calls close the a0 group and
        // then the column.
        composer.p(false)
        composer.p(true)
    }
}
