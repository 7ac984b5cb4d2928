/*
 * Emits dropdown content picked by kind. Kind 2 reads a Boolean from selectedState as the expanded
 * flag. It passes boxScope.a a nested DropdownMenuContent of kind 1 as its content. Kinds 0, 1 and
 * any other value each emit one c0.r_2.b item per entry in options. Each item's click action is
 * built from onSelect, the option and selectedState. It is cached through composer.P and
 * composer.l0, and rebuilt only when a change check reports true or P returns f0.m_2.a.
 */
package app.blog.ui

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.detail.CopyTextTask
import app.detail.DropdownItemContent
import app.lambdas.OptionSelectAction
import app.movie.ui.StateToggle
import app.theme.AppColors

/**
 * kind picks the branch in invoke: 0, 1 and 2 have their own branches, and any other value runs
 * the else branch. options must hold DropdownOption values for kind 0 and Strings otherwise, or
 * the cast in the loop fails.
 */
class DropdownMenuContent(
    @JvmField val options: List<*>,
    @JvmField val onSelect: (Any) -> Unit,
    @JvmField val selectedState: f0.a0<Any?>,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Builds the kind 2 form, taking selectedState first. That branch then creates the kind 1 form
     * itself with the same options, onSelect and state.
     */
    constructor(
        selectedState: f0.a0<Any?>,
        options: List<*>,
        onSelect: (Any) -> Unit
    ) : this(
        options,
        onSelect,
        selectedState,
        2
    )

    override fun invoke(
        scope: Any?,
        composition: Any?,
        changedFlags: Any?
    ): Any? {
        when (kind) {
            0 -> {
                val composer = composition as f0.r_2
                val changed = (changedFlags as Number).toInt()

                // 0x11 keeps bits 0 and 4, so the result is 16 only with bit 4 set and bit 0
                // clear. For example, flags 16 or 48 pass and 17 does not. Only then, and only if
                // composer.E() is true, does V run instead of the items.
                if (changed and 0x11 == 16 && composer.E()) {
                    composer.V()
                } else {
                    for (option in options as List<DropdownOption>) {
                        val label = n0.j_2.e(-683953047, OptionLabel(0, option), composer)
                        composer.a0(-1746271574)
                        val onSelect = this.onSelect
                        // or is not short-circuit, so both f and d run on every pass. The option
                        // is keyed by its ordinal, not by the object.
                        val needsUpdate = composer.f(onSelect) or composer.d(option.ordinal)
                        var remembered = composer.P()
                        if (needsUpdate || remembered === f0.m_2.a) {
                            remembered = OptionSelectAction(onSelect, option, selectedState, 1)
                            composer.l0(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.p(false)
                        c0.r_2.b(label, onClick, null, false, null, null, null, composer, 6, 508)
                    }
                }
            }

            1 -> {
                val composer = composition as f0.r_2
                val changed = (changedFlags as Number).toInt()

                if (changed and 0x11 == 16 && composer.E()) {
                    composer.V()
                } else {
                    // Each string option gets its own D.j_2, created only when P returns f0.m_2.a
                    // and reused afterwards. It feeds both the highlight check and the item.
                    for (option in options as List<String>) {
                        composer.a0(1849434622)
                        var remembered = composer.P()
                        val empty = f0.m_2.a
                        if (remembered === empty) {
                            remembered = D.j_2()
                            composer.l0(remembered)
                        }
                        val interactionSource = remembered as D.j_2
                        composer.p(false)
                        composer.a0(1168361624)
                        // Border only while the interaction state is active and the context check passes
                        val highlighted = (j4.a_2.r(interactionSource, composer, 6).value as Boolean) &&
                            android.support.v4.media.session.b_2.Q(composer.j(AndroidCompositionLocals_androidKt.b) as Context)
                        composer.p(false)
                        var modifier: r0.r_2 = r0.o_2.a
                        // Without the highlight, the item keeps the plain r0.o_2.a modifier. With
                        // it, a 1.5f AppColors.primary border with N.e_2.a(8f) is added.
                        if (highlighted) {
                            modifier = s1.h.e(modifier, 1.5f, AppColors.primary, N.e_2.a(8f))
                        }
                        val label = n0.j_2.e(-1036375999, DropdownItemContent(option, 0), composer)
                        composer.a0(-1746271574)
                        val onSelect = this.onSelect
                        // Keyed on the option string itself. The else branch builds the same
                        // CopyTextTask with kind 1 instead of 0, but adds no D.j_2 or border.
                        val needsUpdate = composer.f(onSelect) or composer.f(option)
                        var action = composer.P()
                        if (needsUpdate || action === empty) {
                            action = CopyTextTask(onSelect, option, selectedState, 0)
                            composer.l0(action)
                        }
                        val onClick = action as () -> Unit
                        composer.p(false)
                        c0.r_2.b(label, onClick, modifier, false, null, null, interactionSource, composer, 100663302, 248)
                    }
                }
            }

            2 -> {
                val boxScope = scope as c0.Y_2
                val composer = composition as f0.r_2
                var changed = (changedFlags as Number).toInt()

                if (changed and 6 == 0) {
                    // Fills bits 1-2 only when both are clear. With bit 3 clear, composer.f is
                    // asked; otherwise composer.h is asked. A true answer ORs in 4 and a false one
                    // ORs in 2. For example, flags 16 with a false answer become 18, which the
                    // next test may skip. A true answer gives 20, and 20 and 0x13 is 16, so the
                    // menu is emitted.
                    changed = changed or (if (if (changed and 8 == 0) composer.f(boxScope) else composer.h(boxScope)) 4 else 2)
                }

                if (changed and 0x13 == 18 && composer.E()) {
                    composer.V()
                } else {
                    val state = selectedState
                    val expanded = state.value as Boolean
                    composer.a0(5004770)
                    var remembered = composer.P()
                    // Unlike the item actions, this dismiss action has no change key:
                    // StateToggle(state, 26) is built only when P returns f0.m_2.a.
                    if (remembered === f0.m_2.a) {
                        remembered = StateToggle(state, 26)
                        composer.l0(remembered)
                    }
                    val onDismiss = remembered as () -> Unit
                    composer.p(false)
                    val surface = AppColors.surface
                    val shape = y0.o_2.a
                    val modifier = androidx.compose.foundation.a_2.b(r0.o_2.a, surface, shape)
                    val onSelect = this.onSelect
                    // The second flags argument moves the scope bits up one slot: changed shl 3
                    // and 0x70 turns 4 into 32 and 2 into 16, then ORs in 6.
                    boxScope.a(
                        expanded, onDismiss, modifier, null, false, null, 0L, 0.0f, 0.0f,
                        n0.j_2.e(1248141761, DropdownMenuContent(options, onSelect, state, 1), composer),
                        composer, 432, 6 or (changed shl 3 and 0x70), 1016
                    )
                }
            }

            else -> {
                val composer = composition as f0.r_2
                val changed = (changedFlags as Number).toInt()

                if (changed and 0x11 == 16 && composer.E()) {
                    composer.V()
                } else {
                    for (option in options as List<String>) {
                        val label = n0.j_2.e(1847523471, DropdownItemContent(option, 1), composer)
                        composer.a0(-1746271574)
                        val onSelect = this.onSelect
                        val needsUpdate = composer.f(onSelect) or composer.f(option)
                        var remembered = composer.P()
                        if (needsUpdate || remembered === f0.m_2.a) {
                            remembered = CopyTextTask(onSelect, option, selectedState, 1)
                            composer.l0(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.p(false)
                        c0.r_2.b(label, onClick, null, false, null, null, null, composer, 6, 508)
                    }
                }
            }
        }
        return Unit
    }
}
