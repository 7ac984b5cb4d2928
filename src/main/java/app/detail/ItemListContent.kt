package app.detail

import androidx.compose.runtime.MutableState
import app.model.MovieDetail
import app.theme.AppColors
import app.theme.AppType
import com.lanterex.data.api.movie.model.PlayItemDto
import kotlinx.coroutines.CoroutineScope

class ItemListContent(
    private val items: List<PlayItemDto>,
    private val listState: L.b_2,
    private val scrollState: CoroutineScope,
    private val selectedHandler: H.y_2,
    private val source: DownloadState,
    private val onSelect: (String?, String?, String?) -> Unit,
    private val playbackState: MutableState<DownloadState>,
    private val theme: MovieDetail,
) : (H.c_2, Int, f0.r_2, Int) -> Unit {

    override fun invoke(
        scope: H.c_2,
        itemIndex: Int,
        composer: f0.r_2,
        changed: Int,
    ) {
        // Bits 1-2 of changed hold scope and bits 4-5 hold itemIndex. A zero pair is filled from
        // the composer: 0b100 when the check returns true, else 0b010.
        var flags = changed

        val mask = 0b110
        if (flags and mask == 0) {
            val shift = if (composer.f(scope)) 0b100 else 0b010
            flags = flags or shift
        }

        val mask2 = 0b110000
        if (flags and mask2 == 0) {
            val shift2 = if (composer.d(itemIndex)) 0b100000 else 0b010000
            flags = flags or shift2
        }

        val mask3 = 0b10010011
        val skip = flags and 0b1
        // skipCheck is false only when the masked bits equal 0b10010010. For example, both
        // 0b10010010 and 0b10010110 give false, since bit 2 lies outside the mask.
        val skipCheck = flags and mask3 != 0b10010010

        if (composer.S(skip, skipCheck)) {
            // An itemIndex outside items throws here.
            val item = items[itemIndex]
            composer.a0(-1497274582)

            val modifier = r0.o_2.a
            val relocated = androidx.compose.foundation.relocation.a_2.a(modifier, listState)

            composer.a0(-1224400529)

            val memoA = composer.h(scrollState)
            val memoB = composer.f(selectedHandler)

            val shift4 = flags and 0b1110000
            val xor4 = shift4 xor 0b110000
            // A 0b000000 pair gives 0b110000, which passes and rechecks the index. Pairs 0b010000
            // and 0b100000 fail this test.
            val cmp1 = xor4 > 0b100000
            val cmp2 = (flags and 0b110000) == 0b100000

            // The index is only compared again when its change state is not yet known
            val memoFlag = (cmp1 && composer.d(itemIndex)) || cmp2

            val memoD = composer.h(listState)

            val memoCombined = memoFlag or memoA or memoB or memoD

            val nextComposer = composer.P()
            val invalidMemo = f0.m_2.a

            // A new PlayItemRenderer is stored only when a flag is set or the slot holds f0.m_2.a.
            // Otherwise the stored one is reused, so onFocus keeps its identity.
            val memoResult = if (memoCombined || nextComposer === invalidMemo) {
                val lambda = PlayItemRenderer(scrollState, selectedHandler, itemIndex, listState)
                composer.l0(lambda)
                lambda
            } else {
                nextComposer
            }

            @Suppress("UNCHECKED_CAST")
            val onFocus = memoResult as (Any?) -> Unit
            composer.p(false)

            composer.a0(-1224400529)

            val memoE = composer.f(source)
            val memoF = composer.f(item)
            val memoG = memoE or memoF
            val memoH = composer.f(onSelect)
            val memoCombined2 = memoG or memoH

            val next2 = composer.P()
            // The action is rebuilt only when the flag for source, item or onSelect is set, or
            // when the slot holds f0.m_2.a.
            val memoResult2 = if (memoCombined2 || next2 === invalidMemo) {
                val lambda2 =
                    PlayItemClickAction(
                        source,
                        item,
                        onSelect,
                        playbackState
                    )
                composer.l0(lambda2)
                lambda2
            } else {
                next2
            }

            @Suppress("UNCHECKED_CAST")
            val onClick = memoResult2 as () -> Unit
            composer.p(false)

            val resultComposable = r2.d_2.t(
                relocated,
                0.0f,
                onFocus,
                onClick,
                composer,
                0b0,
                0b11011
            )
            val minIntrinsic = F.S_2.Min

            val heightBox = androidx.compose.foundation.layout.b_2.l(resultComposable)
            val align = r0.c_2.p
            val boxMeasure = F.m_2.d(align, false)

            // The key's upper 32 bits are xored into its lower 32 before truncation. For example,
            // 0x0000000100000002 becomes 3.
            val hashed = composer.T
            val shifted = hashed ushr 0x20
            val compressed = (hashed xor shifted).toInt()
            val measured = composer.l()

            val modified = r0.a_2.c(composer, heightBox)

            R0.k_2.e.javaClass

            val composeNode = R0.j_2.b
            composer.e0()

            // Each box follows one order: e0, then node creation or o0, then the measure, locals,
            // key and modifier updates. The nested boxes below repeat this order.
            if (composer.S) {
                composer.k(composeNode)
            } else {
                composer.o0()
            }

            val cancel = R0.j_2.f
            f0.b_2.z(cancel, composer, boxMeasure)

            val initNode = R0.j_2.e
            f0.b_2.z(initNode, composer, measured)

            val positionUpdate = R0.j_2.g
            // positionUpdate runs on the S path, or when the stored value differs from the folded
            // key. An unchanged key skips it.
            if (composer.S || composer.P() != compressed) {
                o1.i_2.u(compressed, composer, compressed, positionUpdate)
            }

            val updatePos = R0.j_2.d
            f0.b_2.z(updatePos, composer, modified)

            val clipper = N.e_2.a(0)

            // Poster box
            val sizeModifier = androidx.compose.foundation.layout.c_2.o(modifier, 120f)
            // The poster image below repeats the 120 by 180 size, so change both together.
            val squareModifier = androidx.compose.foundation.layout.c_2.e(sizeModifier, 180f)
            val medium = r0.c_2.t
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val boxAligned = boxScope.a(squareModifier, medium)
            // The shape and the border both take N.e_2.a(12f), so keep the two values equal.
            val shapeMod = s7.f_2.d(boxAligned, N.e_2.a(12f))

            val imageBorder = s1.h.e(
                shapeMod,
                1.0f,
                AppColors.border,
                N.e_2.a(12f)
            )

            val imageBoxMeasure = F.m_2.d(align, false)
            val imageHashed = composer.T
            val imageShifted = imageHashed ushr 0x20
            val imageKey = (imageHashed xor imageShifted).toInt()
            val imageLocals = composer.l()

            val imageModifier = r0.a_2.c(composer, imageBorder)

            composer.e0()

            if (composer.S) {
                composer.k(composeNode)
            } else {
                composer.o0()
            }

            f0.b_2.z(cancel, composer, imageBoxMeasure)
            f0.b_2.z(initNode, composer, imageLocals)

            if (composer.S || composer.P() != imageKey) {
                o1.i_2.u(imageKey, composer, imageKey, positionUpdate)
            }

            f0.b_2.z(updatePos, composer, imageModifier)

            m4.t_2.c(
                theme.coverPoster,
                "",
                androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.o(modifier, 120f),
                    180f
                ),
                P0.i_2.a,
                composer,
                1573296,
                4024,
            )

            val paddingMod = s6.q_2.n(
                androidx.compose.foundation.layout.c_2.c,
                clipper,
                E0.e_2(15f, 12f, 40f, y0.s_2.b)
            )

            F.m_2.a(
                paddingMod,
                composer,
                0b0
            )

            // Title strip at the bottom of the poster
            val borderWidth = androidx.compose.foundation.layout.c_2.e(boxScope.a(modifier, r0.c_2.w), 34.0f)
            val fullWidth = androidx.compose.foundation.layout.c_2.c(borderWidth, 1.0f)

            val gradientBrush = y0.n_2.a(
                0b110,
                H7.k_2.i0(
                    arrayOf(
                        y0.s_2(y0.s_2.h),
                        y0.s_2(AppColors.gradientEnd)
                    )
                )
            )
            val backgroundGradient = androidx.compose.foundation.a_2.a(
                fullWidth,
                gradientBrush
            )

            val paddedBox = androidx.compose.foundation.layout.b_2.k(
                androidx.compose.foundation.layout.b_2.j(backgroundGradient, 8.0f, 0.0f, 0b10),
                0.0f,
                0.0f,
                0.0f,
                8.0f,
                0b111
            )

            val boxWrapper = F.m_2.d(align, false)
            val flag1 = composer.T
            val hash2 = flag1 ushr 0x20
            val checkFlagMem = (flag1 xor hash2).toInt()
            val rememberFlag = composer.l()

            val finalModifier = r0.a_2.c(composer, paddedBox)

            composer.e0()

            if (composer.S) {
                composer.k(composeNode)
            } else {
                composer.o0()
            }

            f0.b_2.z(cancel, composer, boxWrapper)
            f0.b_2.z(initNode, composer, rememberFlag)

            if (composer.S || composer.P() != checkFlagMem) {
                o1.i_2.u(checkFlagMem, composer, checkFlagMem, positionUpdate)
            }

            f0.b_2.z(updatePos, composer, finalModifier)

            val partModifier = boxScope.a(modifier, medium)
            // A null part shows as empty text.
            val text = item.part ?: ""
            val dimens = AppColors.text
            val fontStyles = AppType.typography.l

            c0.p1_2.b(
                text,
                partModifier,
                dimens,
                0L,
                null,
                0L,
                n1.k_2(3),
                0L,
                2,
                false,
                1,
                0,
                fontStyles,
                composer,
                384,
                3120,
                54776,
            )

            // Each e0 is closed by one p(true), innermost box first. This final p(false) closes
            // the a0 opened before the modifier, and adding or removing a box must keep these
            // counts equal.
            composer.p(true)
            composer.p(true)
            composer.p(true)
            composer.p(false)
        } else {
            composer.V()
        }
    }
}
