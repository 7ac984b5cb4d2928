/*
 * Draws one of six option layouts, chosen by variant, and each hands the two shared state holders,
 * selectedIndex and selectionHandler, to the click actions it builds. Variant 0 makes a single
 * control; 1 and 2 turn SettingOptions.colorOptions into rows with a color swatch; 3 and 4 turn
 * SettingOptions.numberOptions into chips; every other value turns SettingOptions.labeledOptions
 * into rows. Each click action is built only when composer reports a change for its input or
 * composer.P returns f0.m_2.a, and it is then passed to composer.l0; otherwise the object from
 * composer.P is used as is. Every branch opens and closes blocks on composer in a fixed nested
 * order that must stay balanced.
 */
package app.navigation

import app.movie.ui.StateToggle
import options.ColorClickAction
import options.OptionClickAction
import options.OptionLabel
import options.SettingOptions
import widgets.SelectionButtonContent

/**
 * All three constructor values are read-only, so one instance draws the same branch on every
 * invoke call and only the state values it reads can change the output.
 */
class TabsAnimatedContent(
    @JvmField val selectedIndex: f0.a0,
    @JvmField val selectionHandler: f0.a0,
    @JvmField val variant: Int,
) : (w.w_2, f0.r_2, Int) -> Unit {
    /**
     * scope and changed are not read; every branch ends in its own return, so no code runs after
     * the when.
     */
    override fun invoke(scope: w.w_2, composer: f0.r_2, changed: Int) {
        // Any variant outside 0 to 4, negatives included, takes the else branch.
        when (variant) {
            0 -> {
                // This composer.a0 call pairs with the composer.p(false) below, and the
                // cached-action lookup sits between them.
                composer.a0(5004770)
                val indexState = selectedIndex
                val stateChanged = composer.f(indexState)
                var action = composer.P()
                // Variant 0 passes the state object itself to composer.f. The color rows pass the
                // color to composer.e, and the chip and labeled rows pass an Int to composer.d.
                if (stateChanged || action === f0.m_2.a) {
                    action = StateToggle(indexState, 9)
                    composer.l0(action)
                }
                val onClick = action as () -> Unit
                composer.p(false)
                // The click action goes in first. The content is wrapped by n0.j_2.e around
                // SelectionButtonContent, which gets both state holders.
                s1.h.a(onClick, null, n0.j_2.e(-141378594, SelectionButtonContent(selectionHandler, indexState, 5), composer), composer, 384, 2)
                return
            }

            1 -> {
                val modifier = r0.o_2.a
                // The fullWidth chain starts from r0.o_2.a, and only the fifth argument of b_2.k
                // carries a nonzero value, spacing.
                val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val spacing = 8f
                val padded = androidx.compose.foundation.layout.b_2.k(fullWidth, 0.0f, 0.0f, 0.0f, spacing, 7)
                // The color and labeled branches build this policy with F.p_2.a. The chip branches
                // call F.d0_2.a instead, with r0.c_2.y.
                val columnPolicy = F.p_2.a(F.i_2.c, r0.c_2.B, composer, 0)
                val keyHash = composer.T
                // If T is a 64-bit value, this folds its upper half into the lower half. For
                // 0x0000000100000002, ushr 32 gives 1, the xor gives 0x0000000100000003, and toInt
                // keeps the low 32 bits, which is 3.
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materialized = r0.a_2.c(composer, padded)
                val factory = R0.j_2.b
                // Block opening: after composer.e0, factory goes to composer.k when composer.S is
                // true, and composer.o0 runs otherwise. The block is closed by the
                // composer.p(true) after the loop.
                composer.e0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }
                // These three f0.b_2.z calls and the hash check follow the same order in every
                // block in this file: policy, local map, hash, materialized modifier.
                f0.b_2.z(R0.j_2.f, composer, columnPolicy)
                f0.b_2.z(R0.j_2.e, composer, localMap)
                val setHash = R0.j_2.g
                // o1.i_2.u runs when composer.S is true or when composer.P differs from the folded
                // hash, so an unchanged hash skips it.
                if (composer.S || composer.P() != hash) {
                    o1.i_2.u(hash, composer, hash, setHash)
                }
                f0.b_2.z(R0.j_2.d, composer, materialized)
                // Pairs with the composer.p(false) right after the loop. The a0 inside the loop
                // and its p(false) pair up once per entry.
                composer.a0(-1026306480)
                // One row per color: swatch followed by its name
                for (option in SettingOptions.colorOptions) {
                    val label = option.first as String
                    // The second element must be a y0.s_2, and its field a is the color; a
                    // different type throws a ClassCastException here.
                    val color = (option.second as y0.s_2).a
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    composer.a0(-1746271574)
                    val colorChanged = composer.e(color)
                    var action = composer.P()
                    if (colorChanged || action === f0.m_2.a) {
                        // The final 0 is the only difference from variant 2's action, which passes
                        // 1. Both get the color together with both state holders.
                        action = ColorClickAction(color, selectedIndex, selectionHandler, 0)
                        composer.l0(action)
                    }
                    val onClick = action as () -> Unit
                    composer.p(false)
                    // The row's click handling wraps rowModifier, so the whole full-width row,
                    // swatch and label alike, runs onClick.
                    val clickable = androidx.compose.foundation.a_2.e(rowModifier, null, onClick, 15)
                    val corner = 6f
                    // The value named corner is used here as the first b_2.i argument next to
                    // spacing, and again below in N.e_2.a for the swatch shape.
                    val rowPadded = androidx.compose.foundation.layout.b_2.i(clickable, corner, spacing)
                    val centerVertically = r0.c_2.z
                    val rowPolicy = F.d0_2.a(F.i_2.a, centerVertically, composer, 48)
                    val rowKeyHash = composer.T
                    val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                    val rowLocalMap = composer.l()
                    val rowMaterialized = r0.a_2.c(composer, rowPadded)
                    val rowFactory = R0.j_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(rowFactory)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(R0.j_2.f, composer, rowPolicy)
                    f0.b_2.z(R0.j_2.e, composer, rowLocalMap)
                    val rowSetHash = R0.j_2.g
                    if (composer.S || composer.P() != rowHash) {
                        o1.i_2.u(rowHash, composer, rowHash, rowSetHash)
                    }
                    f0.b_2.z(R0.j_2.d, composer, rowMaterialized)
                    // Swatch chain: c_2.k gives 36f, s7.f_2.d applies the N.e_2.a(corner) shape,
                    // a_2.b applies the entry's color with y0.o_2.a, and F.m_2.a draws the result.
                    F.m_2.a(androidx.compose.foundation.a_2.b(s7.f_2.d(androidx.compose.foundation.layout.c_2.k(modifier, 36f), N.e_2.a(corner)), color, y0.o_2.a), composer, 0)
                    // Here c_2.o gets 12f. The labeled rows pass spacing, 8f, instead.
                    F.d_2.c(composer, androidx.compose.foundation.layout.c_2.o(modifier, 12f))
                    c0.p1_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    // Closes the row block opened by composer.e0 above. C0_2.d then runs after
                    // every row, the last one included.
                    composer.p(true)
                    c0.C0_2.d(null, 0.0f, 0L, composer, 0)
                }
                // Closes the composer.a0(-1026306480) group, then the outer column block; swapping
                // these two breaks the nesting.
                composer.p(false)
                composer.p(true)
                return
            }

            // Same as variant 1 except for the composer.a0 key and the ColorClickAction mode, so
            // any layout change must be made in both branches.
            2 -> {
                val modifier = r0.o_2.a
                val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val spacing = 8f
                val padded = androidx.compose.foundation.layout.b_2.k(fullWidth, 0.0f, 0.0f, 0.0f, spacing, 7)
                val columnPolicy = F.p_2.a(F.i_2.c, r0.c_2.B, composer, 0)
                val keyHash = composer.T
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materialized = r0.a_2.c(composer, padded)
                val factory = R0.j_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }
                f0.b_2.z(R0.j_2.f, composer, columnPolicy)
                f0.b_2.z(R0.j_2.e, composer, localMap)
                val setHash = R0.j_2.g
                if (composer.S || composer.P() != hash) {
                    o1.i_2.u(hash, composer, hash, setHash)
                }
                f0.b_2.z(R0.j_2.d, composer, materialized)
                composer.a0(116238875)
                for (option in SettingOptions.colorOptions) {
                    val label = option.first as String
                    val color = (option.second as y0.s_2).a
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    composer.a0(-1746271574)
                    val colorChanged = composer.e(color)
                    var action = composer.P()
                    if (colorChanged || action === f0.m_2.a) {
                        // Mode 1 here, against 0 in variant 1; everything else about the row is
                        // the same.
                        action = ColorClickAction(color, selectedIndex, selectionHandler, 1)
                        composer.l0(action)
                    }
                    val onClick = action as () -> Unit
                    composer.p(false)
                    val clickable = androidx.compose.foundation.a_2.e(rowModifier, null, onClick, 15)
                    val corner = 6f
                    val rowPadded = androidx.compose.foundation.layout.b_2.i(clickable, corner, spacing)
                    val centerVertically = r0.c_2.z
                    val rowPolicy = F.d0_2.a(F.i_2.a, centerVertically, composer, 48)
                    val rowKeyHash = composer.T
                    val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                    val rowLocalMap = composer.l()
                    val rowMaterialized = r0.a_2.c(composer, rowPadded)
                    val rowFactory = R0.j_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(rowFactory)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(R0.j_2.f, composer, rowPolicy)
                    f0.b_2.z(R0.j_2.e, composer, rowLocalMap)
                    val rowSetHash = R0.j_2.g
                    if (composer.S || composer.P() != rowHash) {
                        o1.i_2.u(rowHash, composer, rowHash, rowSetHash)
                    }
                    f0.b_2.z(R0.j_2.d, composer, rowMaterialized)
                    F.m_2.a(androidx.compose.foundation.a_2.b(s7.f_2.d(androidx.compose.foundation.layout.c_2.k(modifier, 36f), N.e_2.a(corner)), color, y0.o_2.a), composer, 0)
                    F.d_2.c(composer, androidx.compose.foundation.layout.c_2.o(modifier, 12f))
                    c0.p1_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    composer.p(true)
                    c0.C0_2.d(null, 0.0f, 0L, composer, 0)
                }
                composer.p(false)
                composer.p(true)
                return
            }

            3 -> {
                val modifier = r0.o_2.a
                val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val spacing = 8f
                val padded = androidx.compose.foundation.layout.b_2.k(fullWidth, 0.0f, 0.0f, 0.0f, spacing, 7)
                // The chip branches put their children in a row policy built with r0.c_2.y instead
                // of a column policy.
                val rowPolicy = F.d0_2.a(F.i_2.a, r0.c_2.y, composer, 0)
                val keyHash = composer.T
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materialized = r0.a_2.c(composer, padded)
                val factory = R0.j_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }
                f0.b_2.z(R0.j_2.f, composer, rowPolicy)
                f0.b_2.z(R0.j_2.e, composer, localMap)
                val setHash = R0.j_2.g
                if (composer.S || composer.P() != hash) {
                    o1.i_2.u(hash, composer, hash, setHash)
                }
                f0.b_2.z(R0.j_2.d, composer, materialized)
                composer.a0(1814496526)
                // One chip per value; the selected one is raised
                val iterator = SettingOptions.numberOptions.iterator()
                // An explicit iterator is used instead of for, with the same effect: one chip per
                // entry, in list order.
                while (iterator.hasNext()) {
                    // Each entry is cast to Number and truncated by toInt. A Double 2.7 becomes 2,
                    // and a Long 4294967297 becomes 1, which could then match a selected value of
                    // 1.
                    val value = (iterator.next() as Number).toInt()
                    val indexState = selectedIndex
                    // selectedIndex.value is read again for each chip, so with a selected value of
                    // 3 and options 1, 3, 5, only the middle chip gets selected = true.
                    val selected = value == (indexState.value as Number).toInt()
                    // Each chip gets spacing in b_2.k's third argument, then s7.f_2.d with a 16f
                    // shape from N.e_2.a.
                    val chipModifier = s7.f_2.d(androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 0.0f, spacing, 0.0f, 11), N.e_2.a(16f))
                    composer.a0(-1746271574)
                    val valueChanged = composer.d(value)
                    var action = composer.P()
                    if (valueChanged || action === f0.m_2.a) {
                        action = OptionClickAction(value, indexState, selectionHandler, 0)
                        composer.l0(action)
                    }
                    val onClick = action as () -> Unit
                    composer.p(false)
                    // The fifth argument is 4f for the selected chip and 0f for the rest. The
                    // label comes from OptionLabel(value, 0) wrapped by n0.j_2.e, and the click
                    // handling wraps chipModifier.
                    c0.L0_2.a(androidx.compose.foundation.a_2.e(chipModifier, null, onClick, 15), null, 0L, 0L, if (selected) 4f else 0f, 0.0f, n0.j_2.e(-142224438, OptionLabel(value, 0), composer), composer, 12582912, 110)
                }
                composer.p(false)
                composer.p(true)
                return
            }

            // Same as variant 3 except for the a0 key, OptionClickAction mode 1, the n0.j_2.e key
            // and OptionLabel(value, 1).
            4 -> {
                val modifier = r0.o_2.a
                val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val spacing = 8f
                val padded = androidx.compose.foundation.layout.b_2.k(fullWidth, 0.0f, 0.0f, 0.0f, spacing, 7)
                val rowPolicy = F.d0_2.a(F.i_2.a, r0.c_2.y, composer, 0)
                val keyHash = composer.T
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materialized = r0.a_2.c(composer, padded)
                val factory = R0.j_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }
                f0.b_2.z(R0.j_2.f, composer, rowPolicy)
                f0.b_2.z(R0.j_2.e, composer, localMap)
                val setHash = R0.j_2.g
                if (composer.S || composer.P() != hash) {
                    o1.i_2.u(hash, composer, hash, setHash)
                }
                f0.b_2.z(R0.j_2.d, composer, materialized)
                composer.a0(-2067564567)
                val iterator = SettingOptions.numberOptions.iterator()
                while (iterator.hasNext()) {
                    val value = (iterator.next() as Number).toInt()
                    val indexState = selectedIndex
                    val selected = value == (indexState.value as Number).toInt()
                    val chipModifier = s7.f_2.d(androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 0.0f, spacing, 0.0f, 11), N.e_2.a(16f))
                    composer.a0(-1746271574)
                    val valueChanged = composer.d(value)
                    var action = composer.P()
                    if (valueChanged || action === f0.m_2.a) {
                        // Mode 1 here, against 0 in variant 3, with the same value and state
                        // holders.
                        action = OptionClickAction(value, indexState, selectionHandler, 1)
                        composer.l0(action)
                    }
                    val onClick = action as () -> Unit
                    composer.p(false)
                    c0.L0_2.a(androidx.compose.foundation.a_2.e(chipModifier, null, onClick, 15), null, 0L, 0L, if (selected) 4f else 0f, 0.0f, n0.j_2.e(202338921, OptionLabel(value, 1), composer), composer, 12582912, 110)
                }
                composer.p(false)
                composer.p(true)
                return
            }

            else -> {
                val modifier = r0.o_2.a
                val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val spacing = 8f
                val padded = androidx.compose.foundation.layout.b_2.k(fullWidth, 0.0f, 0.0f, 0.0f, spacing, 7)
                val columnPolicy = F.p_2.a(F.i_2.c, r0.c_2.B, composer, 0)
                val keyHash = composer.T
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materialized = r0.a_2.c(composer, padded)
                val factory = R0.j_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }
                f0.b_2.z(R0.j_2.f, composer, columnPolicy)
                f0.b_2.z(R0.j_2.e, composer, localMap)
                val setHash = R0.j_2.g
                if (composer.S || composer.P() != hash) {
                    o1.i_2.u(hash, composer, hash, setHash)
                }
                f0.b_2.z(R0.j_2.d, composer, materialized)
                composer.a0(1354957575)
                // One radio row per labeled value
                for (option in SettingOptions.labeledOptions) {
                    // Here the pair order is reversed from colorOptions: first is the numeric
                    // value and second is the label.
                    val value = (option.first as Number).toInt()
                    val label = option.second as String
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    composer.a0(-1746271574)
                    val valueChanged = composer.d(value)
                    var action = composer.P()
                    // These locals are read by both cached actions in this row, the row click and
                    // the control's own click.
                    val empty = f0.m_2.a
                    val indexState = selectedIndex
                    val handlerState = selectionHandler
                    if (valueChanged || action === empty) {
                        // Mode 2 is for the row click; the control below gets its own action with
                        // mode 3.
                        action = OptionClickAction(value, indexState, handlerState, 2)
                        composer.l0(action)
                    }
                    val onClick = action as () -> Unit
                    composer.p(false)
                    val rowPadded = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.e(rowModifier, null, onClick, 15), 6f, spacing)
                    val centerVertically = r0.c_2.z
                    val rowPolicy = F.d0_2.a(F.i_2.a, centerVertically, composer, 48)
                    val rowKeyHash = composer.T
                    val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                    val rowLocalMap = composer.l()
                    val rowMaterialized = r0.a_2.c(composer, rowPadded)
                    val rowFactory = R0.j_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(rowFactory)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(R0.j_2.f, composer, rowPolicy)
                    f0.b_2.z(R0.j_2.e, composer, rowLocalMap)
                    val rowSetHash = R0.j_2.g
                    if (composer.S || composer.P() != rowHash) {
                        o1.i_2.u(rowHash, composer, rowHash, rowSetHash)
                    }
                    f0.b_2.z(R0.j_2.d, composer, rowMaterialized)
                    // Worked case: with selectedIndex.value 2 and labeled values 1 and 2, only the
                    // second row passes true to c0.A0_2.a.
                    val selected = (indexState.value as Number).toInt() == value
                    // This is a second a0 and p(false) pair keyed on the same value, so each row
                    // keeps two separately cached actions.
                    composer.a0(-1746271574)
                    val radioChanged = composer.d(value)
                    var radioAction = composer.P()
                    if (radioChanged || radioAction === empty) {
                        radioAction = OptionClickAction(value, indexState, handlerState, 3)
                        composer.l0(radioAction)
                    }
                    val onSelect = radioAction as () -> Unit
                    composer.p(false)
                    // c0.A0_2.a gets the selected flag and onSelect, so clicking the control and
                    // clicking the row run different OptionClickAction modes.
                    c0.A0_2.a(selected, onSelect, null, false, null, composer, 0)
                    F.d_2.c(composer, androidx.compose.foundation.layout.c_2.o(modifier, spacing))
                    c0.p1_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    // Closes this row's block. C0_2.d follows each row, as in the color lists.
                    composer.p(true)
                    c0.C0_2.d(null, 0.0f, 0L, composer, 0)
                }
                // Closes the composer.a0(1354957575) group and then the outer column block, in
                // that order.
                composer.p(false)
                composer.p(true)
                return
            }
        }
    }
}
