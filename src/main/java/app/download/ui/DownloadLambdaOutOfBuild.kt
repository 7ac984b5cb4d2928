package app.download.ui

// Out of the build: modes 0 and 1 of DownloadLambda moved here unchanged — an action button of
// another screen (MovieActionButtonHost, ActionButtonScope) and an icon row, which nothing in this
// version constructs.

/*
import F.d0_2
import F.p_2
import android.util.Log
import androidx.compose.foundation.layout.LayoutWeightElement
import app.download.item.DownloadContainer
import app.model.CommentModel
import app.ui.component.PrimaryButton
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.util.AppTextField
import app.ui.util.clickableModifier
import c0.C0_2
import c0.e0_2
import c0.p1_2
import com.lanterex.data.api.movie.model.DlItemDto
import f0.a0
import f0.r_2
import m4.t_2
import r0.o_2
import app.panel.q_2
import y0.s_2

            0 -> {
                val scope = p1 as ActionButtonScope
                val composer = p2 as r_2
                var changed = (p3 as Number).toInt()
                // When the scope's change bits (mask 6) are unset, they are filled in: 4 if the
                // scope differs from the stored one, 2 if it is the same.
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                // The body is skipped only when the mask 0x13 bits equal 18. For example, changed
                // = 4 gives 4 and 0x13 = 0, so the body runs.
                if (composer.S(changed and 1, changed and 0x13 != 18)) {
                    val label = (value as (Any?, Any?) -> Any?).invoke(composer, 0) as String

                    // A blank label is reported through E.b_2.c before the button is built.
                    if (label.isBlank()) {
                        E.b_2.c("Label must not be blank")
                    }
                    val content = onChange as (Any?, Any?, Any?) -> Any?
                    val action = onClick as () -> Unit
                    // changed shl 6 and 0x380 moves the scope bits up. For example, 4 shl 6 = 256,
                    // which stays 256 after the mask.
                    MovieActionButtonHost.ActionButton(
                        label,
                        scope,
                        o_2.a,
                        content,
                        action,
                        composer,
                        changed shl 6 and 0x380
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            1 -> {
                val composer = p2 as r_2
                val changed = (p3 as Number).toInt()
                // Skips only when the 0x11 bits equal 16 and the composer says skipping is
                // allowed. Otherwise the row is built.
                if (changed and 0x11 == 16 && composer.E()) {
                    composer.V()
                } else {
                    val modifier = o_2.a
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val background = AppColors.surface
                    // This 12f is used as the corner radius, in the padding call and as the row
                    // spacing. Changing it moves all three.
                    val corner = 12f
                    val withBackground = androidx.compose.foundation.a_2.b(fullWidth, background, N.e_2.a(corner))
                    val verticalPadding = 8f
                    val padded = androidx.compose.foundation.layout.b_2.i(withBackground, corner, verticalPadding)
                    val rowAlignment = r0.c_2.C
                    val rowArrangement = F.i_2.h(corner)
                    val titleModifier = value as r0.r_2
                    val onFirstClick = onClick as () -> Unit
                    val onSecondClick = onChange as () -> Unit

                    // Row node
                    val rowPolicy = p_2.a(rowArrangement, rowAlignment, composer, 54)
                    val rowHashLong = composer.T
                    // Folds the 64-bit value into an Int by XOR-ing its high and low halves. For
                    // example, 0x1_0000_0002 gives 3.
                    val rowHash = (rowHashLong xor (rowHashLong ushr 32)).toInt()
                    val rowLocals = composer.l()
                    val rowModifier = r0.a_2.c(composer, padded)
                    val constructor = R0.j_2.b
                    composer.e0()
                    // composer.S is true while inserting, so a new node is created. Otherwise the
                    // existing one is reused.
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = R0.j_2.f
                    f0.b_2.z(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = R0.j_2.e
                    f0.b_2.z(setLocals, composer, rowLocals)
                    val setKeyHash = R0.j_2.g
                    // The key hash is written only on insertion or when the stored value differs,
                    // which avoids a write on every pass.
                    if (composer.S || composer.P() != rowHash) {
                        o1.i_2.u(rowHash, composer, rowHash, setKeyHash)
                    }
                    val setModifier = R0.j_2.d
                    f0.b_2.z(setModifier, composer, rowModifier)

                    // Icon column
                    val iconsArea = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.c_2.c(titleModifier, 1.0f), 64f, 0.0f, 2
                    )
                    val centerHorizontally = r0.c_2.z
                    val iconsPolicy = d0_2.a(F.i_2.e, centerHorizontally, composer, 54)
                    val iconsHashLong = composer.T
                    val iconsHash = (iconsHashLong xor (iconsHashLong ushr 32)).toInt()
                    val iconsLocals = composer.l()
                    val iconsModifier = r0.a_2.c(composer, iconsArea)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(setMeasurePolicy, composer, iconsPolicy)
                    f0.b_2.z(setLocals, composer, iconsLocals)
                    if (composer.S || composer.P() != iconsHash) {
                        o1.i_2.u(iconsHash, composer, iconsHash, setKeyHash)
                    }
                    f0.b_2.z(setModifier, composer, iconsModifier)
                    val firstIcon = W7.a_2.I(2131231041, composer, 0)
                    val tint = AppColors.onSurface
                    val firstIconBackground = AppColors.secondary
                    val iconCorner = 4f
                    e0_2.a(
                        firstIcon, "",
                        androidx.compose.foundation.layout.b_2.h(
                            clickableModifier(
                                androidx.compose.foundation.a_2.b(modifier, firstIconBackground, N.e_2.a(iconCorner)),
                                0.0f, null, onFirstClick, composer, 0, 31
                            ),
                            verticalPadding
                        ),
                        tint, composer, 3120, 0
                    )
                    e0_2.a(
                        W7.a_2.I(2131231068, composer, 0), "",
                        androidx.compose.foundation.layout.b_2.h(
                            clickableModifier(
                                androidx.compose.foundation.a_2.b(modifier, AppColors.primary, N.e_2.a(iconCorner)),
                                0.0f, null, onSecondClick, composer, 0, 31
                            ),
                            verticalPadding
                        ),
                        tint, composer, 3120, 0
                    )
                    // Closes the icons column. The next close at 177 ends the row, so the icons
                    // and the text all sit inside the column.
                    composer.p(true)
                    p1_2.b(
                        a.a_2.P(2131886819, composer), null, tint, 0L, null, 0L, n1.k_2(3), 0L, 0, false, 0, 0,
                        AppTypography.typography.h, composer, 384, 0, 65018
                    )
                    composer.p(true)
                }
                Unit
            }
*/
