package app.download.ui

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

/**
 * Several composable lambda bodies held by one class; [mode] selects the body that runs.
 */
class DownloadLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Roles of the three fields depend on mode. For 0, value gives the label, onChange the content
     * and onClick the action. For 1, value is the icons modifier, onClick the first icon and
     * onChange the second. For 2, value is the CommentModel, onClick the state and onChange the
     * submit callback. For any other mode, value is the map, onChange the key and onClick the item
     * callback.
     */
    val mode: Int
    val value: Any?
    val onChange: Any?
    val onClick: Any?

    constructor(value: Any?, onChange: Any?, onClick: Function<*>, mode: Int) {
        this.mode = mode
        this.value = value
        this.onChange = onChange
        this.onClick = onClick
    }

    /**
     * This overload stores the callbacks the other way round: onChange gets the third argument and
     * onClick the second.
     */
    constructor(value: Any?, onChange: Any?, onClick: Function<*>, mode: Int, flag: Boolean) {
        this.mode = mode
        this.value = value
        this.onChange = onClick
        this.onClick = onChange
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any mode other than 0, 1 or 2 runs the download row branch.
        return when (mode) {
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
            2 -> {
                val composer = p2 as r_2
                (p3 as Number).toInt()
                val message = value as CommentModel
                val comment = onClick as a0<Any?>
                val onDelete = onChange as (Any?, Any?, Any?) -> Any?
                val topArrangement = F.i_2.a
                val startAlignment = r0.c_2.y

                // Outer column
                val outerPolicy = d0_2.a(topArrangement, startAlignment, composer, 0)
                val outerHashLong = composer.T
                val outerHash = (outerHashLong xor (outerHashLong ushr 32)).toInt()
                val outerLocals = composer.l()
                val modifier = o_2.a
                val outerModifier = r0.a_2.c(composer, modifier)
                val constructor = R0.j_2.b
                composer.e0()
                // The same node sequence as in mode 1 is used for each layout node in this branch.
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                val setMeasurePolicy = R0.j_2.f
                f0.b_2.z(setMeasurePolicy, composer, outerPolicy)
                val setLocals = R0.j_2.e
                f0.b_2.z(setLocals, composer, outerLocals)
                val setKeyHash = R0.j_2.g
                if (composer.S || composer.P() != outerHash) {
                    o1.i_2.u(outerHash, composer, outerHash, setKeyHash)
                }
                val setModifier = R0.j_2.d
                f0.b_2.z(setModifier, composer, outerModifier)

                // Avatar box
                val noPadding = 0f
                val squareShape = N.e_2.a(noPadding)
                val avatarSize = 36f
                val sized = androidx.compose.foundation.layout.c_2.k(modifier, avatarSize)
                val circle = N.e_2.a
                val avatarFrame = s1.h.e(s7.f_2.d(sized, circle), 1f, AppColors.border, circle)
                val avatarPolicy = F.m_2.d(r0.c_2.p, false)
                val avatarHashLong = composer.T
                val avatarHash = (avatarHashLong xor (avatarHashLong ushr 32)).toInt()
                val avatarLocals = composer.l()
                val avatarModifier = r0.a_2.c(composer, avatarFrame)
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                f0.b_2.z(setMeasurePolicy, composer, avatarPolicy)
                f0.b_2.z(setLocals, composer, avatarLocals)
                if (composer.S || composer.P() != avatarHash) {
                    o1.i_2.u(avatarHash, composer, avatarHash, setKeyHash)
                }
                f0.b_2.z(setModifier, composer, avatarModifier)
                t_2.c(
                    message.user.avatar, "",
                    s7.f_2.d(androidx.compose.foundation.layout.c_2.k(modifier, avatarSize), circle),
                    P0.i_2.a, composer, 1572912, 4024
                )
                F.m_2.a(
                    q_2.n(androidx.compose.foundation.layout.c_2.c, squareShape, E0.e_2(15, 12, 40, s_2.b)),
                    composer, 0
                )
                // Closes the avatar box, so the input row that follows is a sibling inside the
                // outer column.
                composer.p(true)

                // Input row
                val spacing = 8f
                val rowPolicy = p_2.a(F.i_2.h(spacing), r0.c_2.B, composer, 6)
                val rowHashLong = composer.T
                val rowHash = (rowHashLong xor (rowHashLong ushr 32)).toInt()
                val rowLocals = composer.l()
                val rowModifier = r0.a_2.c(composer, modifier)
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                f0.b_2.z(setMeasurePolicy, composer, rowPolicy)
                f0.b_2.z(setLocals, composer, rowLocals)
                if (composer.S || composer.P() != rowHash) {
                    o1.i_2.u(rowHash, composer, rowHash, setKeyHash)
                }
                f0.b_2.z(setModifier, composer, rowModifier)
                composer.a0(1849434622)
                // Remembered slot: the text state is created only when the slot holds the empty
                // sentinel, so typed text survives recomposition.
                var textRemembered: Any? = composer.P()
                val empty = f0.m_2.a
                if (textRemembered === empty) {
                    textRemembered = f0.b_2.v("")
                    composer.l0(textRemembered)
                }
                val textState = textRemembered as a0<String>
                composer.p(false)

                // Input column
                val inputPolicy = d0_2.a(F.i_2.h(spacing), startAlignment, composer, 6)
                val inputHashLong = composer.T
                val inputHash = (inputHashLong xor (inputHashLong ushr 32)).toInt()
                val inputLocals = composer.l()
                val inputModifier = r0.a_2.c(composer, modifier)
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                f0.b_2.z(setMeasurePolicy, composer, inputPolicy)
                f0.b_2.z(setLocals, composer, inputLocals)
                if (composer.S || composer.P() != inputHash) {
                    o1.i_2.u(inputHash, composer, inputHash, setKeyHash)
                }
                f0.b_2.z(setModifier, composer, inputModifier)
                if (!(1.0f > 0.0)) {
                    G.a_2.a("invalid weight; must be greater than zero")
                }
                val fieldModifier = androidx.compose.foundation.layout.b_2.h(
                    androidx.compose.foundation.layout.c_2.e(LayoutWeightElement(1.0f, true), avatarSize),
                    noPadding
                )
                val text = textState.value
                val placeholder = a.a_2.P(2131886406, composer)
                composer.a0(5004770)
                var onTextRemembered: Any? = composer.P()
                if (onTextRemembered === empty) {
                    // Created once and stored, so the same lambda instance is passed to the text
                    // field on every pass.
                    onTextRemembered = { newText: String -> textState.value = newText }
                    composer.l0(onTextRemembered)
                }
                val onTextChange = onTextRemembered as (String) -> Unit
                composer.p(false)
                AppTextField(
                    text, onTextChange, fieldModifier, 0, 0, null, placeholder, 0L, false, null, null, 0L, null, 0L,
                    null, composer, 48, 0, 32696
                )
                composer.a0(5004770)
                var onCancelRemembered: Any? = composer.P()
                if (onCancelRemembered === empty) {
                    // Created once. Cancelling clears the state passed in through onClick by
                    // setting it to null.
                    onCancelRemembered = { comment.value = null }
                    composer.l0(onCancelRemembered)
                }
                val onCancel = onCancelRemembered as () -> Unit
                composer.p(false)
                val cancelModifier = clickableModifier(modifier, 0.0f, null, onCancel, composer, 1572870, 31)
                val cancelText = a.a_2.P(2131886158, composer)
                val accent = AppColors.accent
                val typography = AppTypography.typography
                p1_2.b(
                    cancelText, cancelModifier, accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.k,
                    composer, 384, 0, 65528
                )
                // Closes the input column. The row and the outer column stay open for the option
                // column.
                composer.p(true)

                // Option column
                val centerHorizontally = r0.c_2.z
                val optionPolicy = d0_2.a(F.i_2.h(spacing), centerHorizontally, composer, 54)
                val optionHashLong = composer.T
                val optionHash = (optionHashLong xor (optionHashLong ushr 32)).toInt()
                val optionLocals = composer.l()
                val optionModifier = r0.a_2.c(composer, modifier)
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                f0.b_2.z(setMeasurePolicy, composer, optionPolicy)
                f0.b_2.z(setLocals, composer, optionLocals)
                if (composer.S || composer.P() != optionHash) {
                    o1.i_2.u(optionHash, composer, optionHash, setKeyHash)
                }
                f0.b_2.z(setModifier, composer, optionModifier)
                val optionText = a.a_2.P(2131886783, composer)
                val textPrimary = AppColors.textPrimary
                p1_2.b(
                    optionText, null, textPrimary, 0L, null, 0L, null, 0L, 0, false, 1, 0, typography.l, composer,
                    384, 3072, 57338
                )
                composer.a0(1849434622)
                var checkedRemembered: Any? = composer.P()
                if (checkedRemembered === empty) {
                    // The checkbox starts unchecked and keeps its value across recompositions in
                    // this slot.
                    checkedRemembered = f0.b_2.v(java.lang.Boolean.FALSE)
                    composer.l0(checkedRemembered)
                }
                val checkedState = checkedRemembered as a0<Boolean>
                composer.p(false)
                val checkboxModifier = androidx.compose.foundation.layout.c_2.o(
                    androidx.compose.foundation.layout.c_2.e(s2.h.q(modifier, 0.5f), 20f), 30f
                )
                val checked = checkedState.value
                val primary = AppColors.primary
                val muted = AppColors.muted
                val checkboxColors = C0_2.i(primary, 0L, primary, textPrimary, AppColors.surface, muted, composer, 65418)
                composer.a0(5004770)
                var onCheckedRemembered: Any? = composer.P()
                if (onCheckedRemembered === empty) {
                    onCheckedRemembered = { isChecked: Boolean -> checkedState.value = isChecked }
                    composer.l0(onCheckedRemembered)
                }
                val onCheckedChange = onCheckedRemembered as (Boolean) -> Unit
                composer.p(false)
                androidx.compose.material3.a_2.a(
                    checked, onCheckedChange, checkboxModifier, false, checkboxColors, composer, 432, 88
                )
                val submitText = a.a_2.P(2131886736, composer)
                val submitStyle = typography.l
                composer.a0(-1224400529)
                // Uses `or`, not `||`, so both comparisons run on every pass.
                val inputsChanged = composer.f(onDelete) or composer.f(message)
                var submitRemembered: Any? = composer.P()
                // The submit lambda is rebuilt when onDelete or message changes. Otherwise the
                // stored one is reused.
                if (inputsChanged || submitRemembered === empty) {
                    // Captures the state objects, not their values, so submit reads the text and
                    // checkbox as they are at click time.
                    val submit = { onDelete(message, textState.value, checkedState.value) }
                    composer.l0(submit)
                    submitRemembered = submit
                }
                val onSubmit = submitRemembered as () -> Any?
                composer.p(false)
                PrimaryButton(
                    submitText, modifier, false, false, false, 0.0f, 0.0f, null, null, null, 0.0f, submitStyle,
                    primary, textPrimary, null, null, onSubmit, composer, 48, 3456, 51196
                )
                // Three nodes are still open here: the option column, the input row and the outer
                // column.
                S8.b_2.A(composer, true, true, true)
                Unit
            }
            else -> {
                val composer = p2 as r_2
                (p3 as Number).toInt()
                val padded = androidx.compose.foundation.layout.b_2.j(o_2.a, 0.0f, 8f, 1)
                val rowArrangement = F.i_2.h(12f)
                val message = value as Map<String, List<DlItemDto>>
                val comment = onChange as String
                val onDelete = onClick as (Any?) -> Any?

                // Row node
                val rowPolicy = p_2.a(rowArrangement, r0.c_2.B, composer, 6)
                val rowHashLong = composer.T
                val rowHash = (rowHashLong xor (rowHashLong ushr 32)).toInt()
                val rowLocals = composer.l()
                val rowModifier = r0.a_2.c(composer, padded)
                val constructor = R0.j_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                f0.b_2.z(R0.j_2.f, composer, rowPolicy)
                f0.b_2.z(R0.j_2.e, composer, rowLocals)
                val setKeyHash = R0.j_2.g
                if (composer.S || composer.P() != rowHash) {
                    o1.i_2.u(rowHash, composer, rowHash, setKeyHash)
                }
                f0.b_2.z(R0.j_2.d, composer, rowModifier)
                // A key missing from the map gives an empty list, so the row is emitted with no
                // children.
                val dlList = message[comment] ?: emptyList()

                // The loop runs inside its own group, closed at 451 before the row is closed at
                // 452.
                composer.a0(809077930)
                dlList.forEach { dlItem ->
                    Log.i("ACETEST", "DownloadContainerForSeries: dlItem $dlItem")
                    DownloadContainer(
                        dlItem.type == "sub",
                        dlItem.title ?: "",
                        dlItem.description ?: "",
                        dlItem,
                        null,
                        onDelete,
                        composer,
                        0
                    )
                }
                composer.p(false)
                composer.p(true)
                Unit
            }
        }
    }
}
