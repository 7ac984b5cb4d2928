/*
 * Draws UI pieces that read or change one shared selectedState, picked by kind. Kind 0 shows
 * UiUtils.StatusIndicator for a Boolean? value. Kinds 1 and 3 build a padded column of texts
 * ending in an action text whose click runs a remembered StateToggle. Kind 2 and any other value
 * draw one c0.S0_2.a tab per LoginTab entry. Each branch first checks changedFlags and
 * composer.E(), and calls V instead of drawing when both allow it.
 */
package app.blog.ui

import app.login.LoginTab
import app.login.StateSetterAction
import app.login.TabLambda
import app.movie.ui.StateToggle as LoginStateToggle
import app.movie.ui.StateToggle
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose.UiUtils

/**
 * selectedState must hold a Boolean? for kind 0 and a LoginTab? for kind 2 and the else branch, or
 * the casts fail. Kinds 1 and 3 only hand it to StateToggle.
 */
class ScreenContent2(
    @JvmField val selectedState: f0.a0<Any?>,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(composition: Any?, changedFlags: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composition as f0.r_2
                // and 3 keeps bits 0-1, so only the value 2 allows the skip. For example, flags 2
                // or 6 may skip, while 0, 1 or 3 always draw.
                if ((changedFlags as Number).toInt() and 3 == 2 && composer.E()) {
                    composer.V()
                } else {
                    UiUtils.StatusIndicator(selectedState.value as Boolean?, null, composer, 0)
                }
            }

            1 -> {
                val composer = composition as f0.r_2
                if ((changedFlags as Number).toInt() and 3 == 2 && composer.E()) {
                    composer.V()
                } else {
                    val surface = AppColors.surface
                    // The 24f value is used three times: in the N.e_2.a shape under the surface
                    // colour, as both b_2.i arguments, and as the F.i_2.h spacing in the measure
                    // policy.
                    val padding = 24f
                    val shape = N.e_2.a(padding)
                    val base = r0.o_2.a
                    val modifier = androidx.compose.foundation.layout.b_2.i(
                        androidx.compose.foundation.a_2.b(base, surface, shape),
                        padding,
                        padding
                    )
                    val measurePolicy = F.p_2.a(F.i_2.h(padding), r0.c_2.B, composer, 6)
                    // Column layout node emitted by hand
                    val keyHash = composer.T
                    // Folds the 64-bit T into an Int by XORing the high half into the low half.
                    // For example, T = 0x1_00000002 gives 0x1_00000003, and toInt keeps 3.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, modifier)
                    val factory = R0.j_2.b
                    composer.e0()
                    // composer.S chooses between k(factory) and o0(). The same flag, or a P value
                    // that differs from hash, decides whether o1.i_2.u receives the hash.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    // f0.b_2.z gets its values in a fixed order: measure policy, then locals, then
                    // the hash check, then the materialized modifier. All of this comes after k or
                    // o0 and before any child text.
                    f0.b_2.z(R0.j_2.f, composer, measurePolicy)
                    f0.b_2.z(R0.j_2.e, composer, locals)
                    val setHash = R0.j_2.g
                    if (composer.S || composer.P() != hash) {
                        o1.i_2.u(hash, composer, hash, setHash)
                    }
                    f0.b_2.z(R0.j_2.d, composer, materialized)
                    val title = a.a_2.P(2131886622, composer)
                    val primary = AppColors.primary
                    val typography = AppTypography.typography
                    // A primary-coloured title comes first, then a secondary line, both in
                    // typography.h.
                    c0.p1_2.b(title, null, primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.h, composer, 384, 0, 65530)
                    c0.p1_2.b(
                        a.a_2.P(2131886205, composer), null, AppColors.secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        typography.h, composer, 384, 0, 65530
                    )
                    val action = a.a_2.P(2131886171, composer)
                    val style = typography.h
                    composer.a0(5004770)
                    val state = selectedState
                    val changed = composer.f(state)
                    var remembered = composer.P()
                    // The action is rebuilt when composer.f(state) is true or P returns f0.m_2.a,
                    // so a different selectedState object gets a fresh StateToggle(state, 25).
                    if (changed || remembered === f0.m_2.a) {
                        remembered = StateToggle(state, 25)
                        composer.l0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.p(false)
                    // Only the action text gets onClick, through r2.d_2.t on the bare base
                    // modifier, not on the padded column modifier.
                    c0.p1_2.b(
                        action, r2.d_2.t(base, 0.0f, null, onClick, composer, 6, 31), primary, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, style, composer, 384, 0, 65528
                    )
                    // Called with true after the three texts, while every a0 group in this branch
                    // ends with p(false).
                    composer.p(true)
                }
            }

            2 -> {
                val composer = composition as f0.r_2
                if ((changedFlags as Number).toInt() and 3 == 2 && composer.E()) {
                    composer.V()
                } else {
                    for (tab in LoginTab.entries) {
                        val state = selectedState
                        // A null value, or a different LoginTab, leaves this tab unselected. When
                        // the state holds a LoginTab, exactly one entry matches.
                        val selected = (state.value as LoginTab?) == tab
                        composer.a0(-1633490746)
                        // The cached StateSetterAction is keyed only on tab.ordinal, not on
                        // selectedState.
                        val changed = composer.d(tab.ordinal)
                        var remembered = composer.P()
                        if (changed || remembered === f0.m_2.a) {
                            remembered = StateSetterAction(tab, state, 0)
                            composer.l0(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.p(false)
                        c0.S0_2.a(
                            selected, onClick, null, false, 0L, 0L,
                            n0.j_2.e(-258886888, TabLambda(selected, tab, state, 0), composer), composer,
                            12582912
                        )
                    }
                }
            }

            3 -> {
                val composer = composition as f0.r_2
                if ((changedFlags as Number).toInt() and 3 == 2 && composer.E()) {
                    composer.V()
                } else {
                    val surface = AppColors.surface
                    val padding = 24f
                    val shape = N.e_2.a(padding)
                    val base = r0.o_2.a
                    val modifier = androidx.compose.foundation.layout.b_2.i(
                        androidx.compose.foundation.a_2.b(base, surface, shape),
                        padding,
                        padding
                    )
                    val measurePolicy = F.p_2.a(F.i_2.h(padding), r0.c_2.B, composer, 6)
                    // Column layout node emitted by hand
                    val keyHash = composer.T
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, modifier)
                    val factory = R0.j_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(R0.j_2.f, composer, measurePolicy)
                    f0.b_2.z(R0.j_2.e, composer, locals)
                    val setHash = R0.j_2.g
                    if (composer.S || composer.P() != hash) {
                        o1.i_2.u(hash, composer, hash, setHash)
                    }
                    f0.b_2.z(R0.j_2.d, composer, materialized)
                    val message = a.a_2.P(2131886206, composer)
                    val secondary = AppColors.secondary
                    val typography = AppTypography.typography
                    // Kind 3 is kind 1 without the title: one secondary message, then the same
                    // action text.
                    c0.p1_2.b(message, null, secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.h, composer, 384, 0, 65530)
                    val action = a.a_2.P(2131886171, composer)
                    val primary = AppColors.primary
                    val style = typography.h
                    composer.a0(5004770)
                    val state = selectedState
                    val changed = composer.f(state)
                    var remembered = composer.P()
                    if (changed || remembered === f0.m_2.a) {
                        // LoginStateToggle is an import alias of StateToggle, so this differs from
                        // kind 1 only by passing 1 instead of 25.
                        remembered = LoginStateToggle(state, 1)
                        composer.l0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.p(false)
                    c0.p1_2.b(
                        action, r2.d_2.t(base, 0.0f, null, onClick, composer, 6, 31), primary, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, style, composer, 384, 0, 65528
                    )
                    composer.p(true)
                }
            }

            else -> {
                val composer = composition as f0.r_2
                if ((changedFlags as Number).toInt() and 3 == 2 && composer.E()) {
                    composer.V()
                } else {
                    for (tab in LoginTab.entries) {
                        val state = selectedState
                        val selected = (state.value as LoginTab?) == tab
                        composer.a0(-1633490746)
                        val changed = composer.d(tab.ordinal)
                        var remembered = composer.P()
                        if (changed || remembered === f0.m_2.a) {
                            // Repeats kind 2, but passes 2 to StateSetterAction and 1 to TabLambda
                            // instead of 0 and 0, under a different TabLambda key.
                            remembered = StateSetterAction(tab, state, 2)
                            composer.l0(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.p(false)
                        c0.S0_2.a(
                            selected, onClick, null, false, 0L, 0L,
                            n0.j_2.e(1403218825, TabLambda(selected, tab, state, 1), composer), composer,
                            12582912
                        )
                    }
                }
            }
        }
        return Unit
    }
}
