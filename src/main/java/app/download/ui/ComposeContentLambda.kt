/*
 * Renders several Compose UI fragments from one Function3 class. The index fixed at construction
 * decides which body invoke runs, and each body casts the two stored values, first and second, to
 * the types it expects. Most bodies emit layout nodes in the same order: build a policy, fold the
 * composer key into an Int, open the node with e0, then pass policy, locals, key hash and
 * modifier. Callbacks given to children are read back with P, compared with the sentinel f0.m_2.a,
 * and replaced through l0 only on a match or a change check. Indices 4, 5 and the fallback return
 * a modifier element, while 8 and 9 hand off to the two private helpers.
 */
package app.download.ui

import F.Z_2
import F.d0_2
import F.p_2
import Z.S_2
import Z.T_2
import actions.ClickLambda
import actions.RetryItem
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import animation.ValueLambda
import app.lambdas.DownloadLambda
import app.lambdas.EffectLambda
import app.lambdas.IndexedAction
import buttons.MovieActionButton
import c0.C0_2
import c0.e0_2
import c0.p1_2
import app.geometry.M_2
import com.lanterex.data.api.mbti.Fictional
import com.lanterex.data.api.mbti.MbtiCharacter
import com.lanterex.data.api.mbti.MbtiMovie
import com.lanterex.data.api.mbti.MbtiTypeDetails
import details.InfoPanel
import f0.Y0_2
import f0.a0
import f0.r_2
import f8.B_2
import forms.ContinueLambda
import app.multi.t_2
import groups.restartGroup
import handlers.StateLambda
import mbti.TextBlock
import models.RowItem
import navigation.NavigateLambda
import nodes.updateNode
import picker.SelectedItem
import pointer.PointerHandlerLambda
import r0.o_2
import app.panel.q_2
import state.MbtiResult
import state.ProfileState
import state.SignupState
import theme.AppColors
import theme.AppTheme
import util.hideKeyboard
import widgets.TextInputField
import widgets.clickableRipple
import z.g0_2

/**
 * Several composable lambdas merged into one class; [index] selects the body that [invoke] runs.
 */
class ComposeContentLambda : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Set only by the constructors and read once per invoke. Values 0 to 7 have their own branch,
     * 8 and 9 go to the helpers, and any other value, negative ones included, takes the fallback
     * branch.
     */
    @JvmField
    val index: Int

    /**
     * Its expected type depends on index: a RenderConfig for 0, a RetryItem for 1, a List of
     * RowItem for 2, a Function3 for 3 and 6, a D.j_2 for 4 and the fallback, a Function0 for 5
     * and 8, an a0 for 7 and an MbtiResult for 9. A mismatched value fails with ClassCastException
     * when invoke runs, not at construction.
     */
    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    constructor(target: Any?, callback: Function1<*, *>, index: Int) {
        // Fits only the bodies whose first is cast to Function1, because callback is typed
        // Function1. Those are indices 0, 1, 2, 4, 5 and 9.
        this.index = index
        // The order is reversed here: target goes to second, while the other constructor puts its
        // first argument in first. Passing the callback as target would make the Function1 cast in
        // invoke fail.
        second = target
        // first is expected to be a Function1 for 0, 1, 2, 4, 5 and 9, a SignupState for 3, a
        // ProfileState for 6, a Function3 for 7, a Function0 for 8 and a z.e0_2 for the fallback.
        first = callback
    }

    /**
     * Draws one row that holds a muted prompt and two chip-style MovieActionButtons. first feeds
     * the left button and second the right one. Each onClick is an ActionInvoker, tagged 9 for
     * first and 10 for second, so both stored values must be Function0 for index 8.
     */
    private fun composeActionButtons(r: Any?, composer: Any?, flags: Any?): Any? {
        val composerImpl = composer as r_2
        val changed = (flags as Number).toInt()
        // The body is skipped only when the 0x11 bits of flags equal exactly 16 and E() also
        // returns true. For flags 16, 16 and 0x11 is 16, so E() decides. For flags 17 the result
        // is 17, and for flags 0 it is 0, so both always draw the row.
        if ((changed and 0x11) == 16 && composerImpl.E()) {
            composerImpl.V()
        } else {
            val topPadding = 42f
            val horizontalPadding = 12f
            val modifierCompanion = o_2.a
            // Built from the inside out: topPadding 42 and horizontalPadding 12 go to the
            // innermost call, 1.0f goes to the middle one, and horizontalPadding is passed again
            // to the outer call with mask 2.
            val rowModifier = androidx.compose.foundation.layout.b_2.j(
                androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.b_2.k(modifierCompanion, horizontalPadding, topPadding, 0.0f, 0.0f, 12),
                    1.0f
                ),
                horizontalPadding, 0.0f, 2
            )
            val centerVertically = r0.c_2.z
            val spaceBetween = F.i_2.e
            val onFirstClick = first as Function0<*>
            val onSecondClick = second as Function0<*>
            // Uses the arrangement this method names spaceBetween together with centerVertically.
            // The same F.i_2.e value is used again for the switch rows in bodies 3 and 6.
            val rowPolicy = d0_2.a(spaceBetween, centerVertically, composerImpl, 54)
            val keyHash = composerImpl.T
            // Folds the 64-bit key into an Int by xoring its high half onto its low half. For
            // example, keyHash 0x0000000100000002 shifted right by 32 gives 1, the xor gives
            // 0x0000000100000003, and toInt keeps 3.
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val locals = composerImpl.l()
            val materialized = r0.a_2.c(composerImpl, rowModifier)
            val constructor = R0.j_2.b
            // Emit the layout node, then set its policy, locals, key hash and modifier.
            composerImpl.e0()
            // Exactly one of k(constructor) and o0() runs, chosen by the S flag, before the setter
            // calls. Every node opened in this class repeats this branch.
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.o0()
            }
            f0.b_2.z(R0.j_2.f, composerImpl, rowPolicy)
            f0.b_2.z(R0.j_2.e, composerImpl, locals)
            val setKeyHash = R0.j_2.g
            // updateNode is called when S is set or when the value P returns differs from
            // compositeKeyHash. On a later pass with an equal hash, the call is left out.
            if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                updateNode(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            f0.b_2.z(R0.j_2.d, composerImpl, materialized)
            // Text comes from numeric resource ids through a.a_2.P. The card helper also uses
            // a.a_2.Q, which takes an array of format arguments in addition.
            val prompt = a.a_2.P(2131886857, composerImpl)
            val mutedColor = AppColors.muted
            val typography = AppTheme.typography
            // The prompt uses the companion modifier, with no padding of its own, and
            // typography.j. The two buttons after it use typography.l.
            p1_2.b(prompt, modifierCompanion, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.j, composerImpl, 432, 0, 65528)
            val chipHorizontal = 8f
            val chipVertical = 4f
            // Both chips get 8 horizontal and 4 vertical padding, and their shape is built from
            // the same 8.
            val firstPadding = Z_2(chipHorizontal, chipVertical, chipHorizontal, chipVertical)
            val firstShape = N.e_2.a(chipHorizontal)
            val firstLabel = a.a_2.P(2131886544, composerImpl)
            val buttonSize = 16f
            val firstStyle = typography.l
            // a0 with key 5004770 is closed by the p(false) after the holder is resolved. The same
            // key brackets single-input holders in bodies 3, 6 and 7.
            composerImpl.a0(5004770)
            val firstChanged = composerImpl.f(onFirstClick)
            var firstHolder = composerImpl.P()
            val empty = f0.m_2.a
            // A new ActionInvoker is made only when firstChanged is true or P returned the
            // sentinel. Otherwise the earlier holder is reused, so the button keeps the same
            // onClick object across passes.
            if (firstChanged || firstHolder == empty) {
                firstHolder = ActionInvoker(9, onFirstClick)
                composerImpl.l0(firstHolder)
            }
            val firstAction = firstHolder as Function0<*>
            composerImpl.p(false)
            // Both buttons pass buttonSize 16, mutedColor and the same trailing masks. Only the
            // label, style source, padding object, shape object and action differ.
            MovieActionButton(
                firstLabel, null, false, false, false, buttonSize, 0.0f, firstPadding, null, firstShape, 0.0f, firstStyle, 0L, mutedColor, null, null, firstAction, composerImpl,
                12779520, 3072, 54622
            )
            // The padding and shape are rebuilt with the same numbers instead of reusing the first
            // button's objects.
            val secondPadding = Z_2(chipHorizontal, chipVertical, chipHorizontal, chipVertical)
            val secondShape = N.e_2.a(chipHorizontal)
            val secondLabel = a.a_2.P(2131886612, composerImpl)
            val secondStyle = typography.l
            composerImpl.a0(5004770)
            // Checks only onSecondClick, since the ActionInvoker for the right button captures
            // nothing else.
            val secondChanged = composerImpl.f(onSecondClick)
            var secondHolder = composerImpl.P()
            if (secondChanged || secondHolder == empty) {
                secondHolder = ActionInvoker(10, onSecondClick)
                composerImpl.l0(secondHolder)
            }
            val secondAction = secondHolder as Function0<*>
            composerImpl.p(false)
            MovieActionButton(
                secondLabel, null, false, false, false, buttonSize, 0.0f, secondPadding, null, secondShape, 0.0f, secondStyle, 0L, mutedColor, null, null, secondAction, composerImpl,
                12779520, 3072, 54622
            )
            // Pairs with the e0 that started the row, so the prompt and both buttons sit between
            // the two calls.
            composerImpl.p(true)
        }
        return Unit
    }

    /**
     * Draws a centred column for an MbtiResult taken from second. It shows an icon block, the type
     * title, the description, a line formatted with the character name, a headed list of
     * fictionals, and a headed list of movies. It ends with a full-width button whose action is a
     * NavigateLambda built from first and the result.
     */
    private fun composeMbtiCard(r: Any?, composer: Any?, flags: Any?): Any? {
        val composerImpl = composer as r_2
        val changed = (flags as Number).toInt()
        // Uses the same skip test as the action-button row: flags whose 0x11 bits are 16 defer to
        // E(), and all other flags draw.
        if ((changed and 0x11) == 16 && composerImpl.E()) {
            composerImpl.V()
        } else {
            val spacing = 16f
            val modifierCompanion = o_2.a
            // The column gets the spacing value 16, which is reused below as the larger gap
            // between sections.
            val columnModifier = androidx.compose.foundation.layout.b_2.h(modifierCompanion, spacing)
            val centerHorizontally = r0.c_2.C
            val result = second as MbtiResult
            val onNavigate = first as Function1<*, *>
            val columnPolicy = p_2.a(F.i_2.c, centerHorizontally, composerImpl, 48)
            val keyHash = composerImpl.T
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val locals = composerImpl.l()
            val materialized = r0.a_2.c(composerImpl, columnModifier)
            val constructor = R0.j_2.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.o0()
            }
            f0.b_2.z(R0.j_2.f, composerImpl, columnPolicy)
            f0.b_2.z(R0.j_2.e, composerImpl, locals)
            val setKeyHash = R0.j_2.g
            if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                updateNode(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            f0.b_2.z(R0.j_2.d, composerImpl, materialized)
            val details: MbtiTypeDetails? = result.details
            val icon: String?
            if (details != null) {
                icon = details.icon
            } else {
                icon = null
            }
            // Empty fallback passed as the format argument when the result has no character.
            val s = ""
            TextBlock(if (icon == null) "" else icon, null, composerImpl, 0)
            val type = result.type
            val primaryColor = AppColors.primary
            val typography = AppTheme.typography
            val titleStyle = typography.h
            // Stays null unless result.character is non-null. The formatted line below then falls
            // back to s.
            var characterName: String? = null
            // The type string is drawn as it stands, in the primary colour with typography.h. A
            // blank type still emits the text call.
            p1_2.b(type, null, primaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 384, 0, 65530)
            // A gap of 24 separates the title from the description, more than the 16 and 8 used
            // between later sections.
            F.d_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifierCompanion, 24f))
            val detailsAgain: MbtiTypeDetails? = result.details
            val description: String?
            if (detailsAgain != null) {
                description = detailsAgain.description
            } else {
                description = null
            }
            // Missing details again fall back to "", so the description text call always runs.
            val descriptionText = if (description == null) "" else description
            val mutedColor = AppColors.muted
            p1_2.b(descriptionText, null, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.k, composerImpl, 384, 0, 65530)
            F.d_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifierCompanion, spacing))
            val character: MbtiCharacter? = result.character
            if (character != null) {
                characterName = character.name
            }
            // The single format argument is either the character name or s. A result with no
            // character shows the template with an empty slot rather than skipping the line.
            p1_2.b(
                a.a_2.Q(2131886776, arrayOf<Any?>(if (characterName != null) characterName else s), composerImpl), null, mutedColor, 0L, null, 0L, null, 0L, 0,
                false, 0, 0, typography.k, composerImpl, 384, 0, 65530
            )
            F.d_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifierCompanion, spacing))
            // The heading copies typography.k through M_2.a, with t_2.v and mask 16777211, and
            // uses the primary colour. The heading before the movie list is built the same way.
            p1_2.b(
                a.a_2.P(2131886777, composerImpl), null, primaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                M_2.a(typography.k, 0L, 0L, t_2.v, null, 0L, 0L, null, 16777211), composerImpl, 384, 0, 65530
            )
            val itemSpacing = 8f
            F.d_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifierCompanion, itemSpacing))
            // The fictionals loop runs between this a0 and the p(false) after it. The movies loop
            // below has its own a0 and p(false) pair.
            composerImpl.a0(-2138244606)
            val fictionals = result.fictionals
            // fictionals is used without a null check, unlike movies below. An empty list draws
            // only the heading and the gaps around it.
            val size = fictionals.size
            for (i in 0 until size) {
                // Each element is cast to Fictional, so an element of another type throws
                // ClassCastException. The text joins name and origin with no space: name A and
                // origin B give A(B).
                val fictional = fictionals[i] as Fictional
                p1_2.b(
                    fictional.name + "(" + fictional.origin + ")", null, AppColors.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    AppTheme.typography.k, composerImpl, 384, 0, 65530
                )
                // A gap of 8 follows every entry, including the last, so n entries add n gaps
                // before the 16 gap.
                F.d_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifierCompanion, itemSpacing))
            }
            composerImpl.p(false)
            F.d_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifierCompanion, spacing))
            p1_2.b(
                a.a_2.P(2131886805, composerImpl), null, AppColors.primary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                M_2.a(AppTheme.typography.k, 0L, 0L, t_2.v, null, 0L, 0L, null, 16777211), composerImpl, 384, 0, 65530
            )
            F.d_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifierCompanion, itemSpacing))
            // movies may be null. In that case the loop is skipped, but the a0 and p(false) around
            // it still both run.
            val movies = result.movies
            composerImpl.a0(-2138219101)
            if (movies != null) {
                val movieCount = movies.size
                for (i in 0 until movieCount) {
                    val movie = movies[i] as MbtiMovie
                    // Same format as the fictionals lines: title, then info in parentheses with no
                    // space, in muted colour.
                    p1_2.b(
                        movie.title + "(" + movie.info + ")", null, AppColors.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        AppTheme.typography.k, composerImpl, 384, 0, 65530
                    )
                    F.d_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifierCompanion, itemSpacing))
                }
            }
            composerImpl.p(false)
            val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
            val buttonHorizontal = 12f
            val buttonPadding = Z_2(buttonHorizontal, itemSpacing, buttonHorizontal, itemSpacing)
            val containerColor = AppColors.primary
            val contentColor = AppColors.muted
            // The button style copies typography.k with mask 16744447, a different mask from the
            // headings, and no t_2.v value.
            val buttonStyle = M_2.a(AppTheme.typography.k, 0L, 0L, null, null, 0L, 0L, null, 16744447)
            composerImpl.a0(-1633490746)
            // Kotlin's or on Booleans evaluates both sides, so f(onNavigate) and h(result) both
            // run on every pass. Swapping it for || would skip the second call whenever the first
            // is true.
            val invalid = composerImpl.f(onNavigate) or composerImpl.h(result)
            var actionHolder = composerImpl.P()
            if (invalid || actionHolder == f0.m_2.a) {
                // NavigateLambda gets tag 5 and captures both onNavigate and result. That is why a
                // change to either one rebuilds it.
                actionHolder = NavigateLambda(onNavigate, result, 5)
                composerImpl.l0(actionHolder)
            }
            val onClick = actionHolder as Function0<*>
            composerImpl.p(false)
            // The label is a fixed Persian literal, not a resource id like the other texts, so it
            // does not follow the resource-based strings.
            MovieActionButton(
                "بازگشت به  صفحه ثبت نام",
                buttonModifier, false, false, true, 0.0f, 0.0f, buttonPadding, null, null, 0.0f, buttonStyle, containerColor, contentColor, null, null, onClick, composerImpl, 12607542,
                3456, 51052
            )
            // Closes the column opened at the top of the else branch, after the button.
            composerImpl.p(true)
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        when (index) {
            0 -> {
                val composerImpl = composer as r_2
                val changed = (flags as Number).toInt()
                // Unlike the other bodies, this one passes both the low bit of flags and the 0x11
                // test to S. Flags 16 gives arguments 0 and false, and flags 17 gives 1 and true.
                if (composerImpl.S(changed and 1, (changed and 0x11) != 16)) {
                    var factoryHolder = composerImpl.P()
                    // The ObjectFactory is created only when P returns the sentinel. Later passes
                    // reuse the same instance and its items list.
                    if (factoryHolder == f0.m_2.a) {
                        factoryHolder = ObjectFactory()
                        composerImpl.l0(factoryHolder)
                    }
                    val factory = factoryHolder as ObjectFactory
                    val content = first as Function1<Any?, Any?>
                    val config = second as RenderConfig
                    // The list is emptied before content runs, so whatever content adds on this
                    // pass is all that render sees. Without the clear, entries from earlier passes
                    // would remain in items.
                    factory.items.clear()
                    content.invoke(factory)
                    // render must come after content, because it reads the items that content just
                    // filled.
                    factory.render(config, composerImpl, 0)
                } else {
                    composerImpl.V()
                }
                return Unit
            }
            1 -> {
                val composerImpl = composer as r_2
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composerImpl.E()) {
                    composerImpl.V()
                } else {
                    val width = 120f
                    val modifierCompanion = o_2.a
                    // The value 120 goes to the inner call and 180 to the outer call on the
                    // companion modifier. The result is the modifier of the outer box node.
                    val boxModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.o(modifierCompanion, width), 180f
                    )
                    val onRetry = first as Function1<*, *>
                    val item = second as RetryItem
                    // The box policy uses r0.c_2.p with false. The same pair is used for the
                    // avatar box in bodies 3 and 6.
                    val boxPolicy = F.m_2.d(r0.c_2.p, false)
                    val keyHash = composerImpl.T
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composerImpl.l()
                    val materialized = r0.a_2.c(composerImpl, boxModifier)
                    val constructor = R0.j_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = R0.j_2.f
                    f0.b_2.z(setMeasurePolicy, composerImpl, boxPolicy)
                    val setLocals = R0.j_2.e
                    f0.b_2.z(setLocals, composerImpl, locals)
                    val setKeyHash = R0.j_2.g
                    if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                        updateNode(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    val setModifier = R0.j_2.d
                    f0.b_2.z(setModifier, composerImpl, materialized)
                    // The inner content is aligned with r0.c_2.t inside the outer box before the
                    // background and shape are applied.
                    val alignedModifier = androidx.compose.foundation.layout.a_2.a.a(modifierCompanion, r0.c_2.t)
                    val backgroundColor = y0.o_2.d(4283256665L)
                    // The same cornerRadius 18 is passed to both N.e_2.a calls, so the background
                    // shape and the outer wrapper shape match.
                    val cornerRadius = 18f
                    val clipped = s7.f_2.d(
                        androidx.compose.foundation.a_2.b(alignedModifier, backgroundColor, N.e_2.a(cornerRadius)), N.e_2.a(cornerRadius)
                    )
                    composerImpl.a0(-1633490746)
                    // Both change checks run because of or. The ClickLambda, tag 0, captures
                    // onRetry and item, so a change to either one rebuilds it.
                    val invalid = composerImpl.f(onRetry) or composerImpl.h(item)
                    var actionHolder = composerImpl.P()
                    if (invalid || actionHolder == f0.m_2.a) {
                        actionHolder = ClickLambda(onRetry, item, 0)
                        composerImpl.l0(actionHolder)
                    }
                    val onClick = actionHolder as Function0<*>
                    composerImpl.p(false)
                    // The clickableRipple result is wrapped once more by a_2.i with null and mask
                    // 3 before it becomes the inner row's modifier.
                    val clickable = androidx.compose.foundation.a_2.i(
                        clickableRipple(clipped, 0.0f, null, onClick, composerImpl, 0, 31), null, 3
                    )
                    val gap = 2f
                    // gap 2 is used both here, with 4, and as the row's arrangement spacing, so
                    // one change affects both.
                    val rowModifier = androidx.compose.foundation.layout.b_2.i(clickable, 4f, gap)
                    val centerVertically = r0.c_2.z
                    val rowPolicy = d0_2.a(F.i_2.h(gap), centerVertically, composerImpl, 54)
                    val rowKeyHash = composerImpl.T
                    val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                    val rowLocals = composerImpl.l()
                    val rowMaterialized = r0.a_2.c(composerImpl, rowModifier)
                    // The inner row reuses the constructor and setters taken for the box, since
                    // every node here shares them.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    f0.b_2.z(setMeasurePolicy, composerImpl, rowPolicy)
                    f0.b_2.z(setLocals, composerImpl, rowLocals)
                    if (composerImpl.S || composerImpl.P() != rowHash) {
                        updateNode(rowHash, composerImpl, rowHash, setKeyHash)
                    }
                    f0.b_2.z(setModifier, composerImpl, rowMaterialized)
                    val retryText = a.a_2.P(2131886725, composerImpl)
                    val mutedColor = AppColors.muted
                    p1_2.b(retryText, null, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, AppTheme.typography.l, composerImpl, 384, 0, 65530)
                    // The icon is drawn with the same mutedColor as the retry text and an empty
                    // string as its second argument.
                    e0_2.a(W7.a_2.I(2131230851, composerImpl, 0), "", modifierCompanion, mutedColor, composerImpl, 3504, 0)
                    // Two closes are needed: the first ends the inner row and the second ends the
                    // outer box, in reverse order of their e0 calls.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                return Unit
            }
            2 -> {
                val composerImpl = composer as r_2
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composerImpl.E()) {
                    composerImpl.V()
                } else {
                    // One row is drawn per list element, each through b_2.a with the same onClick.
                    // An empty list emits nothing at all.
                    val items = second as List<*>
                    val onClick = first as Function1<*, *>
                    val size = items.size
                    for (i in 0 until size) {
                        android.support.v4.media.session.b_2.a(items[i] as RowItem, onClick, composerImpl, 0)
                        // A gap of 14 follows every row, including the last one.
                        F.d_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(o_2.a, 14f))
                    }
                }
                return Unit
            }
            // This body has no skip test on flags: it always emits the whole form, opening a row
            // with the avatar box first.
            3 -> {
                val composerImpl = composer as r_2
                // spacing 12 is shared by the outer row arrangement, the column arrangement and
                // the second argument of E0.e_2, so changing it moves all three.
                val spacing = 12f
                val rowArrangement = F.i_2.h(spacing)
                val state = first as SignupState
                val onContinue = second as Function3<*, *, *, *>
                val rowAlignment = r0.c_2.y
                val rowPolicy = d0_2.a(rowArrangement, rowAlignment, composerImpl, 6)
                val rowKeyHash = composerImpl.T
                val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                val rowLocals = composerImpl.l()
                val modifierCompanion = o_2.a
                val rowMaterialized = r0.a_2.c(composerImpl, modifierCompanion)
                val constructor = R0.j_2.b
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.o0()
                }
                val setMeasurePolicy = R0.j_2.f
                f0.b_2.z(setMeasurePolicy, composerImpl, rowPolicy)
                val setLocals = R0.j_2.e
                f0.b_2.z(setLocals, composerImpl, rowLocals)
                val setKeyHash = R0.j_2.g
                if (composerImpl.S || composerImpl.P() != rowHash) {
                    updateNode(rowHash, composerImpl, rowHash, setKeyHash)
                }
                val setModifier = R0.j_2.d
                f0.b_2.z(setModifier, composerImpl, rowMaterialized)
                val noRadius = 0f
                // squareShape is built from noRadius 0 and only used for the overlay drawn over
                // the avatar.
                val squareShape = N.e_2.a(noRadius)
                val avatarSize = 36f
                // avatarSize 36 sizes the box, the image inside it and, below, the text field, so
                // they stay the same size.
                val avatarSized = androidx.compose.foundation.layout.c_2.k(modifierCompanion, avatarSize)
                val circleShape = N.e_2.a
                // The avatar box uses circleShape together with 1f and AppColors.border. The image
                // inside is given circleShape again on its own modifier.
                val avatarBoxModifier = s1.h.e(s7.f_2.d(avatarSized, circleShape), 1f, AppColors.border, circleShape)
                val boxPolicy = F.m_2.d(r0.c_2.p, false)
                val boxKeyHash = composerImpl.T
                val boxHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                val boxLocals = composerImpl.l()
                val boxMaterialized = r0.a_2.c(composerImpl, avatarBoxModifier)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.o0()
                }
                f0.b_2.z(setMeasurePolicy, composerImpl, boxPolicy)
                f0.b_2.z(setLocals, composerImpl, boxLocals)
                if (composerImpl.S || composerImpl.P() != boxHash) {
                    updateNode(boxHash, composerImpl, boxHash, setKeyHash)
                }
                f0.b_2.z(setModifier, composerImpl, boxMaterialized)
                // state.avatar is the first argument, with "" and P0.i_2.a. The image modifier
                // repeats the 36 size and circle shape instead of reusing avatarSized.
                m4.t_2.c(
                    state.avatar, "", s7.f_2.d(androidx.compose.foundation.layout.c_2.k(modifierCompanion, avatarSize), circleShape), P0.i_2.a, composerImpl,
                    1572912, 4024
                )
                val fillElement: FillElement = androidx.compose.foundation.layout.c_2.c
                val transparent = y0.s_2.b
                // Uses the FillElement field with squareShape and E0.e_2(15, spacing, 40,
                // transparent). It is emitted after the image, inside the same box.
                F.m_2.a(q_2.n(fillElement, squareShape, E0.e_2(15, spacing, 40, transparent)), composerImpl, 0)
                // Ends the avatar box. The column that follows is a sibling inside the outer row.
                composerImpl.p(true)
                val columnPolicy = p_2.a(F.i_2.h(spacing), r0.c_2.B, composerImpl, 6)
                val columnKeyHash = composerImpl.T
                val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                val columnLocals = composerImpl.l()
                val columnMaterialized = r0.a_2.c(composerImpl, modifierCompanion)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.o0()
                }
                f0.b_2.z(setMeasurePolicy, composerImpl, columnPolicy)
                f0.b_2.z(setLocals, composerImpl, columnLocals)
                if (composerImpl.S || composerImpl.P() != columnHash) {
                    updateNode(columnHash, composerImpl, columnHash, setKeyHash)
                }
                f0.b_2.z(setModifier, composerImpl, columnMaterialized)
                // The username holder is created once with "" through f0.b_2.v. Later passes read
                // the same holder, so typed text survives them.
                composerImpl.a0(1849434622)
                var usernameHolder = composerImpl.P()
                val empty = f0.m_2.a
                if (usernameHolder == empty) {
                    usernameHolder = f0.b_2.v("")
                    composerImpl.l0(usernameHolder)
                }
                val username = usernameHolder as a0
                composerImpl.p(false)
                val fieldRowPolicy = d0_2.a(F.i_2.h(8f), rowAlignment, composerImpl, 6)
                val fieldRowKeyHash = composerImpl.T
                val fieldRowHash = (fieldRowKeyHash xor (fieldRowKeyHash ushr 32)).toInt()
                val fieldRowLocals = composerImpl.l()
                val fieldRowMaterialized = r0.a_2.c(composerImpl, modifierCompanion)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.o0()
                }
                f0.b_2.z(setMeasurePolicy, composerImpl, fieldRowPolicy)
                f0.b_2.z(setLocals, composerImpl, fieldRowLocals)
                if (composerImpl.S || composerImpl.P() != fieldRowHash) {
                    updateNode(fieldRowHash, composerImpl, fieldRowHash, setKeyHash)
                }
                f0.b_2.z(setModifier, composerImpl, fieldRowMaterialized)
                if (!(1.0f > 0.0)) {
                    G.a_2.a("invalid weight; must be greater than zero")
                }
                // LayoutWeightElement with weight 1.0 and fill true is the base of the field
                // modifier. avatarSize 36 and noRadius 0 are then passed as numbers to the two
                // wrapping calls.
                val fieldModifier = androidx.compose.foundation.layout.b_2.h(
                    androidx.compose.foundation.layout.c_2.e(LayoutWeightElement(1.0f, true), avatarSize), noRadius
                )
                val usernameValue = username.value as String
                val placeholder = a.a_2.P(2131886406, composerImpl)
                composerImpl.a0(5004770)
                var usernameSetter = composerImpl.P()
                if (usernameSetter == empty) {
                    // DownloadLambda tag 2 is built from the username holder only once. This is
                    // sound because the holder itself never changes after creation.
                    usernameSetter = DownloadLambda(username, 2)
                    composerImpl.l0(usernameSetter)
                }
                val onUsernameChange = usernameSetter as Function1<*, *>
                composerImpl.p(false)
                TextInputField(
                    usernameValue, onUsernameChange, fieldModifier, 0, 0, null, placeholder, 0L, false, null, null, 0L, null, 0L, null, composerImpl, 48, 0,
                    32696
                )
                // restartGroup returns the value that is compared with the sentinel. On first pass
                // a holder starting at false is created for the switch.
                var notificationsHolder = restartGroup(1849434622, composerImpl, true)
                if (notificationsHolder == empty) {
                    notificationsHolder = f0.b_2.v(false)
                    composerImpl.l0(notificationsHolder)
                }
                val notificationsEnabled = notificationsHolder as a0
                composerImpl.p(false)
                val fullWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                val centerVertically = r0.c_2.z
                // The switch row spans the full width, using F.i_2.e with centerVertically, the
                // same pair the action-button row uses.
                val switchRowPolicy = d0_2.a(F.i_2.e, centerVertically, composerImpl, 54)
                val switchRowKeyHash = composerImpl.T
                val switchRowHash = (switchRowKeyHash xor (switchRowKeyHash ushr 32)).toInt()
                val switchRowLocals = composerImpl.l()
                val switchRowMaterialized = r0.a_2.c(composerImpl, fullWidth)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.o0()
                }
                f0.b_2.z(setMeasurePolicy, composerImpl, switchRowPolicy)
                f0.b_2.z(setLocals, composerImpl, switchRowLocals)
                if (composerImpl.S || composerImpl.P() != switchRowHash) {
                    updateNode(switchRowHash, composerImpl, switchRowHash, setKeyHash)
                }
                f0.b_2.z(setModifier, composerImpl, switchRowMaterialized)
                val labelRowPolicy = d0_2.a(F.i_2.a, rowAlignment, composerImpl, 0)
                val labelRowKeyHash = composerImpl.T
                val labelRowHash = (labelRowKeyHash xor (labelRowKeyHash ushr 32)).toInt()
                val labelRowLocals = composerImpl.l()
                val labelRowMaterialized = r0.a_2.c(composerImpl, modifierCompanion)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.o0()
                }
                f0.b_2.z(setMeasurePolicy, composerImpl, labelRowPolicy)
                f0.b_2.z(setLocals, composerImpl, labelRowLocals)
                if (composerImpl.S || composerImpl.P() != labelRowHash) {
                    updateNode(labelRowHash, composerImpl, labelRowHash, setKeyHash)
                }
                f0.b_2.z(setModifier, composerImpl, labelRowMaterialized)
                val label = a.a_2.P(2131886783, composerImpl)
                val secondaryColor = AppColors.secondary
                val typography = AppTheme.typography
                // Unlike the other texts, the label passes 1 in the eleventh position, along with
                // masks 3072 and 57338.
                p1_2.b(label, null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, typography.l, composerImpl, 384, 3072, 57338)
                // Scaled by 0.5f, then given 20 and 30 through the two wrapping calls. The switch
                // is drawn at half of its own scale inside that box.
                val switchModifier = androidx.compose.foundation.layout.c_2.o(
                    androidx.compose.foundation.layout.c_2.e(s2.h.q(modifierCompanion, 0.5f), 20f), 30f
                )
                val checked = notificationsEnabled.value as Boolean
                val primaryColor = AppColors.primary
                val accentColor = AppColors.accent
                // Switch colours come from primary, secondary, accent and AppColors.disabled, with
                // mask 65418.
                val switchColors = C0_2.i(primaryColor, 0L, primaryColor, secondaryColor, AppColors.disabled, accentColor, composerImpl, 65418)
                composerImpl.a0(5004770)
                var toggleHolder = composerImpl.P()
                if (toggleHolder == empty) {
                    // DownloadLambda tag 3 wraps the notifications holder. Like the username
                    // setter, it is built once because the holder never changes.
                    toggleHolder = DownloadLambda(notificationsEnabled, 3)
                    composerImpl.l0(toggleHolder)
                }
                val onCheckedChange = toggleHolder as Function1<*, *>
                composerImpl.p(false)
                androidx.compose.material3.a_2.a(checked, onCheckedChange, switchModifier, false, switchColors, composerImpl, 432, 88)
                composerImpl.p(true)
                val continueLabel = a.a_2.P(2131886736, composerImpl)
                val continueStyle = typography.l
                composerImpl.a0(-1224400529)
                // Only onContinue and state are checked. Typing and toggling change the values
                // inside the holders but not the holders themselves, so they do not rebuild the
                // action.
                val invalid = composerImpl.f(onContinue) or composerImpl.h(state)
                var continueHolder = composerImpl.P()
                if (invalid || continueHolder == empty) {
                    // ContinueLambda, tag 0, receives the username and notifications holders
                    // themselves, not their current values.
                    val continueAction = ContinueLambda(onContinue, state, username, notificationsEnabled, 0)
                    composerImpl.l0(continueAction)
                    continueHolder = continueAction
                }
                val onClick = continueHolder as Function0<*>
                composerImpl.p(false)
                // The continue button uses primary as its container colour and secondary as its
                // content colour, with the companion modifier and no padding.
                MovieActionButton(
                    continueLabel, modifierCompanion, false, false, false, 0.0f, 0.0f, null, null, null, 0.0f, continueStyle, primaryColor, secondaryColor, null, null,
                    onClick, composerImpl, 48, 3456, 51196
                )
                // hideKeyboard runs at the end of every pass with three true flags.
                hideKeyboard(composerImpl, true, true, true)
                return Unit
            }
            4 -> {
                val composerImpl = composer as r_2
                val interactionSource = second as D.j_2
                // This a0 is closed by the single p(false) just before the return. No node is
                // opened in this body.
                composerImpl.a0(-102778667)
                var scopeHolder = composerImpl.P()
                val empty = f0.m_2.a
                if (scopeHolder == empty) {
                    // The coroutine scope from f0.b_2.m is created only on first pass and then
                    // reused, so the handler below keeps the same scope while it is not rebuilt.
                    scopeHolder = f0.b_2.m(composerImpl)
                    composerImpl.l0(scopeHolder)
                }
                val coroutineScope = scopeHolder as B_2
                var pressHolder = composerImpl.P()
                if (pressHolder == empty) {
                    // The press holder starts as null.
                    pressHolder = f0.b_2.v(null)
                    composerImpl.l0(pressHolder)
                }
                val pressState = pressHolder as a0
                // latestCallback is rebuilt from first on every pass, and its change check below
                // rebuilds the handler.
                val latestCallback = f0.b_2.y(first as Function1<*, *>, composerImpl)
                val sourceChanged = composerImpl.f(interactionSource)
                var effectHolder = composerImpl.P()
                // EffectLambda tag 17 captures pressState and interactionSource. It is rebuilt
                // when the source changes and then passed with the source to f0.b_2.c.
                if (sourceChanged || effectHolder == empty) {
                    effectHolder = EffectLambda(pressState, interactionSource, 17)
                    composerImpl.l0(effectHolder)
                }
                f0.b_2.c(interactionSource, effectHolder as Function1<*, *>, composerImpl)
                // All three checks run because of or. A new scope, source or callback produces a
                // new PointerHandlerLambda.
                val invalid = composerImpl.h(coroutineScope) or composerImpl.f(interactionSource) or composerImpl.f(latestCallback)
                var handlerHolder = composerImpl.P()
                if (invalid || handlerHolder == empty) {
                    handlerHolder = PointerHandlerLambda(coroutineScope, pressState, interactionSource, latestCallback)
                    composerImpl.l0(handlerHolder)
                }
                val handler = handlerHolder as PointerInputEventHandler
                // The element is built fresh on each pass but reuses the cached handler.
                // interactionSource is its first key, with null and mask 6.
                val element = SuspendPointerInputElement(interactionSource, null, handler, 6)
                composerImpl.p(false)
                return element
            }
            5 -> {
                val composerImpl = composer as r_2
                composerImpl.a0(759876635)
                // Captured into the derived holder only on first pass. A different
                // positionProvider passed later is not picked up by that holder.
                val positionProvider = second as Function0<*>
                var derivedHolder = composerImpl.P()
                val empty = f0.m_2.a
                if (derivedHolder == empty) {
                    derivedHolder = f0.b_2.o(positionProvider)
                    composerImpl.l0(derivedHolder)
                }
                val targetPosition = derivedHolder as Y0_2
                var animatableHolder = composerImpl.P()
                if (animatableHolder == empty) {
                    // The start value is read from targetPosition only when the animatable is
                    // created. Later target changes do not reset it here, and the S_2 effect
                    // receives the target instead.
                    val initialPacked = (targetPosition.value as x0.a_2).a
                    val initialOffset = x0.a_2(initialPacked)
                    val converter = T_2.b
                    val thresholdPacked = T_2.c
                    val visibilityThreshold = x0.a_2(thresholdPacked)
                    // The animatable uses converter T_2.b and a threshold built from T_2.c, with
                    // mask 8.
                    animatableHolder = x.c_2(initialOffset, converter, visibilityThreshold, 8)
                    composerImpl.l0(animatableHolder)
                }
                val animatable = animatableHolder as x.c_2
                val animatableChanged = composerImpl.h(animatable)
                var effectHolder = composerImpl.P()
                if (animatableChanged || effectHolder == empty) {
                    // S_2 receives the target and the animatable. It is rebuilt when h(animatable)
                    // reports true and then passed to f0.b_2.f with the key Unit.
                    effectHolder = S_2(targetPosition, animatable, null)
                    composerImpl.l0(effectHolder)
                }
                f0.b_2.f(effectHolder as Function2<*, *, *>, composerImpl, Unit)
                val animationState = animatable.c
                val modifierFactory = first as Function1<Any?, Any?>
                val stateChanged = composerImpl.f(animationState)
                var readerHolder = composerImpl.P()
                if (stateChanged || readerHolder == empty) {
                    // ValueLambda tag 1 wraps animatable.c. modifierFactory gets this lambda
                    // rather than a value, so it can read the state whenever it needs to.
                    readerHolder = ValueLambda(animationState, 1)
                    composerImpl.l0(readerHolder)
                }
                // The modifier built by first is returned as this body's result, after the a0
                // bracket is closed.
                val result = modifierFactory.invoke(readerHolder as Function0<*>) as r0.r_2
                composerImpl.p(false)
                return result
            }
            // Same form as body 3, but typed to ProfileState. The DownloadLambda tags are 13 and
            // 14 and the ContinueLambda tag is 4, instead of 2, 3 and 0. An edit to one copy does
            // not reach the other.
            6 -> {
                val composerImpl = composer as r_2
                val spacing = 12f
                val rowArrangement = F.i_2.h(spacing)
                val state = first as ProfileState
                val onContinue = second as Function3<*, *, *, *>
                val rowAlignment = r0.c_2.y
                val rowPolicy = d0_2.a(rowArrangement, rowAlignment, composerImpl, 6)
                val rowKeyHash = composerImpl.T
                val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                val rowLocals = composerImpl.l()
                val modifierCompanion = o_2.a
                val rowMaterialized = r0.a_2.c(composerImpl, modifierCompanion)
                val constructor = R0.j_2.b
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.o0()
                }
                val setMeasurePolicy = R0.j_2.f
                f0.b_2.z(setMeasurePolicy, composerImpl, rowPolicy)
                val setLocals = R0.j_2.e
                f0.b_2.z(setLocals, composerImpl, rowLocals)
                val setKeyHash = R0.j_2.g
                if (composerImpl.S || composerImpl.P() != rowHash) {
                    updateNode(rowHash, composerImpl, rowHash, setKeyHash)
                }
                val setModifier = R0.j_2.d
                f0.b_2.z(setModifier, composerImpl, rowMaterialized)
                val noRadius = 0f
                val squareShape = N.e_2.a(noRadius)
                val avatarSize = 36f
                val avatarSized = androidx.compose.foundation.layout.c_2.k(modifierCompanion, avatarSize)
                val circleShape = N.e_2.a
                val avatarBoxModifier = s1.h.e(s7.f_2.d(avatarSized, circleShape), 1f, AppColors.border, circleShape)
                val boxPolicy = F.m_2.d(r0.c_2.p, false)
                val boxKeyHash = composerImpl.T
                val boxHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                val boxLocals = composerImpl.l()
                val boxMaterialized = r0.a_2.c(composerImpl, avatarBoxModifier)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.o0()
                }
                f0.b_2.z(setMeasurePolicy, composerImpl, boxPolicy)
                f0.b_2.z(setLocals, composerImpl, boxLocals)
                if (composerImpl.S || composerImpl.P() != boxHash) {
                    updateNode(boxHash, composerImpl, boxHash, setKeyHash)
                }
                f0.b_2.z(setModifier, composerImpl, boxMaterialized)
                m4.t_2.c(
                    state.avatar, "", s7.f_2.d(androidx.compose.foundation.layout.c_2.k(modifierCompanion, avatarSize), circleShape), P0.i_2.a, composerImpl,
                    1572912, 4024
                )
                val fillElement: FillElement = androidx.compose.foundation.layout.c_2.c
                val transparent = y0.s_2.b
                F.m_2.a(q_2.n(fillElement, squareShape, E0.e_2(15, spacing, 40, transparent)), composerImpl, 0)
                composerImpl.p(true)
                val columnPolicy = p_2.a(F.i_2.h(spacing), r0.c_2.B, composerImpl, 6)
                val columnKeyHash = composerImpl.T
                val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                val columnLocals = composerImpl.l()
                val columnMaterialized = r0.a_2.c(composerImpl, modifierCompanion)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.o0()
                }
                f0.b_2.z(setMeasurePolicy, composerImpl, columnPolicy)
                f0.b_2.z(setLocals, composerImpl, columnLocals)
                if (composerImpl.S || composerImpl.P() != columnHash) {
                    updateNode(columnHash, composerImpl, columnHash, setKeyHash)
                }
                f0.b_2.z(setModifier, composerImpl, columnMaterialized)
                composerImpl.a0(1849434622)
                var usernameHolder = composerImpl.P()
                val empty = f0.m_2.a
                if (usernameHolder == empty) {
                    usernameHolder = f0.b_2.v("")
                    composerImpl.l0(usernameHolder)
                }
                val username = usernameHolder as a0
                composerImpl.p(false)
                val fieldRowPolicy = d0_2.a(F.i_2.h(8f), rowAlignment, composerImpl, 6)
                val fieldRowKeyHash = composerImpl.T
                val fieldRowHash = (fieldRowKeyHash xor (fieldRowKeyHash ushr 32)).toInt()
                val fieldRowLocals = composerImpl.l()
                val fieldRowMaterialized = r0.a_2.c(composerImpl, modifierCompanion)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.o0()
                }
                f0.b_2.z(setMeasurePolicy, composerImpl, fieldRowPolicy)
                f0.b_2.z(setLocals, composerImpl, fieldRowLocals)
                if (composerImpl.S || composerImpl.P() != fieldRowHash) {
                    updateNode(fieldRowHash, composerImpl, fieldRowHash, setKeyHash)
                }
                f0.b_2.z(setModifier, composerImpl, fieldRowMaterialized)
                if (!(1.0f > 0.0)) {
                    G.a_2.a("invalid weight; must be greater than zero")
                }
                val fieldModifier = androidx.compose.foundation.layout.b_2.h(
                    androidx.compose.foundation.layout.c_2.e(LayoutWeightElement(1.0f, true), avatarSize), noRadius
                )
                val usernameValue = username.value as String
                val placeholder = a.a_2.P(2131886406, composerImpl)
                composerImpl.a0(5004770)
                var usernameSetter = composerImpl.P()
                if (usernameSetter == empty) {
                    // Tag 13 here against tag 2 in the signup copy, with the same once-only
                    // creation rule.
                    usernameSetter = DownloadLambda(username, 13)
                    composerImpl.l0(usernameSetter)
                }
                val onUsernameChange = usernameSetter as Function1<*, *>
                composerImpl.p(false)
                TextInputField(
                    usernameValue, onUsernameChange, fieldModifier, 0, 0, null, placeholder, 0L, false, null, null, 0L, null, 0L, null, composerImpl, 48, 0,
                    32696
                )
                var notificationsHolder = restartGroup(1849434622, composerImpl, true)
                if (notificationsHolder == empty) {
                    notificationsHolder = f0.b_2.v(false)
                    composerImpl.l0(notificationsHolder)
                }
                val notificationsEnabled = notificationsHolder as a0
                composerImpl.p(false)
                val fullWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                val centerVertically = r0.c_2.z
                val switchRowPolicy = d0_2.a(F.i_2.e, centerVertically, composerImpl, 54)
                val switchRowKeyHash = composerImpl.T
                val switchRowHash = (switchRowKeyHash xor (switchRowKeyHash ushr 32)).toInt()
                val switchRowLocals = composerImpl.l()
                val switchRowMaterialized = r0.a_2.c(composerImpl, fullWidth)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.o0()
                }
                f0.b_2.z(setMeasurePolicy, composerImpl, switchRowPolicy)
                f0.b_2.z(setLocals, composerImpl, switchRowLocals)
                if (composerImpl.S || composerImpl.P() != switchRowHash) {
                    updateNode(switchRowHash, composerImpl, switchRowHash, setKeyHash)
                }
                f0.b_2.z(setModifier, composerImpl, switchRowMaterialized)
                val labelRowPolicy = d0_2.a(F.i_2.a, rowAlignment, composerImpl, 0)
                val labelRowKeyHash = composerImpl.T
                val labelRowHash = (labelRowKeyHash xor (labelRowKeyHash ushr 32)).toInt()
                val labelRowLocals = composerImpl.l()
                val labelRowMaterialized = r0.a_2.c(composerImpl, modifierCompanion)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.o0()
                }
                f0.b_2.z(setMeasurePolicy, composerImpl, labelRowPolicy)
                f0.b_2.z(setLocals, composerImpl, labelRowLocals)
                if (composerImpl.S || composerImpl.P() != labelRowHash) {
                    updateNode(labelRowHash, composerImpl, labelRowHash, setKeyHash)
                }
                f0.b_2.z(setModifier, composerImpl, labelRowMaterialized)
                val label = a.a_2.P(2131886783, composerImpl)
                val secondaryColor = AppColors.secondary
                val typography = AppTheme.typography
                p1_2.b(label, null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, typography.l, composerImpl, 384, 3072, 57338)
                val switchModifier = androidx.compose.foundation.layout.c_2.o(
                    androidx.compose.foundation.layout.c_2.e(s2.h.q(modifierCompanion, 0.5f), 20f), 30f
                )
                val checked = notificationsEnabled.value as Boolean
                val primaryColor = AppColors.primary
                val accentColor = AppColors.accent
                val switchColors = C0_2.i(primaryColor, 0L, primaryColor, secondaryColor, AppColors.disabled, accentColor, composerImpl, 65418)
                composerImpl.a0(5004770)
                var toggleHolder = composerImpl.P()
                if (toggleHolder == empty) {
                    // Tag 14 wraps the notifications holder, again created once from the holder
                    // that never changes.
                    toggleHolder = DownloadLambda(notificationsEnabled, 14)
                    composerImpl.l0(toggleHolder)
                }
                val onCheckedChange = toggleHolder as Function1<*, *>
                composerImpl.p(false)
                androidx.compose.material3.a_2.a(checked, onCheckedChange, switchModifier, false, switchColors, composerImpl, 432, 88)
                composerImpl.p(true)
                val continueLabel = a.a_2.P(2131886736, composerImpl)
                val continueStyle = typography.l
                composerImpl.a0(-1224400529)
                val invalid = composerImpl.f(onContinue) or composerImpl.h(state)
                var continueHolder = composerImpl.P()
                if (invalid || continueHolder == empty) {
                    // Tag 4 selects the profile variant of ContinueLambda. It still receives both
                    // holders, and only onContinue or state rebuild it.
                    val continueAction = ContinueLambda(onContinue, state, username, notificationsEnabled, 4)
                    composerImpl.l0(continueAction)
                    continueHolder = continueAction
                }
                val onClick = continueHolder as Function0<*>
                composerImpl.p(false)
                MovieActionButton(
                    continueLabel, modifierCompanion, false, false, false, 0.0f, 0.0f, null, null, null, 0.0f, continueStyle, primaryColor, secondaryColor, null, null,
                    onClick, composerImpl, 48, 3456, 51196
                )
                hideKeyboard(composerImpl, true, true, true)
                return Unit
            }
            7 -> {
                val composerImpl = composer as r_2
                // The fill field is given a background from AppColors.scrim at 0.78 with shape
                // y0.o_2.a. 12 and 8 are then applied by the outer call.
                val overlayModifier = androidx.compose.foundation.layout.b_2.i(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c,
                        y0.s_2.b(0.78f, AppColors.scrim), y0.o_2.a
                    ),
                    12f, 8f
                )
                composerImpl.a0(1849434622)
                var clickHolder = composerImpl.P()
                val empty = f0.m_2.a
                if (clickHolder == empty) {
                    // IndexedAction tag 1 is created once and given to a_2.e on the panel
                    // modifier, with null and mask 15.
                    clickHolder = IndexedAction(1)
                    composerImpl.l0(clickHolder)
                }
                val overlayClick = clickHolder as Function0<*>
                composerImpl.p(false)
                val panelModifier = androidx.compose.foundation.a_2.e(overlayModifier, null, overlayClick, 15)
                val centerHorizontally = r0.c_2.C
                // onSelect comes from first as a Function3, and selection from second as an a0
                // holder read below as a SelectedItem.
                val onSelect = first as Function3<*, *, *, *>
                val selection = second as a0
                val columnPolicy = p_2.a(F.i_2.c, centerHorizontally, composerImpl, 48)
                val keyHash = composerImpl.T
                val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = composerImpl.l()
                val materialized = r0.a_2.c(composerImpl, panelModifier)
                val constructor = R0.j_2.b
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.o0()
                }
                f0.b_2.z(R0.j_2.f, composerImpl, columnPolicy)
                f0.b_2.z(R0.j_2.e, composerImpl, locals)
                val setKeyHash = R0.j_2.g
                if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                    updateNode(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                f0.b_2.z(R0.j_2.d, composerImpl, materialized)
                val closeIcon = W7.a_2.I(2131230993, composerImpl, 0)
                val end = r0.c_2.B
                val alignEnd = HorizontalAlignElement(end)
                composerImpl.a0(5004770)
                var dismissHolder = composerImpl.P()
                if (dismissHolder == empty) {
                    // StateLambda tag 23 is built only when the slot holds the sentinel, so it
                    // keeps the selection holder seen on first pass.
                    dismissHolder = StateLambda(selection, 23)
                    composerImpl.l0(dismissHolder)
                }
                val onDismiss = dismissHolder as Function0<*>
                composerImpl.p(false)
                // The close icon is aligned to the end with HorizontalAlignElement before
                // clickableRipple adds onDismiss, with mask 1572864.
                val iconModifier = clickableRipple(alignEnd, 0.0f, null, onDismiss, composerImpl, 1572864, 31)
                val mutedColor = AppColors.muted
                e0_2.a(closeIcon, null, iconModifier, mutedColor, composerImpl, 3120, 0)
                val modifierCompanion = o_2.a
                // A gap of 32 follows the close icon and a gap of 16 follows the title.
                F.d_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifierCompanion, 32f))
                val title = a.a_2.P(2131886111, composerImpl)
                val titleStyle = AppTheme.typography.g
                val selectedState: Y0_2 = selection
                p1_2.b(title, null, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 384, 0, 65530)
                F.d_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifierCompanion, 16f))
                // selectedState.value is read twice, once per field. With no selection both name
                // and description are null, and InfoPanel receives two nulls.
                val current = selectedState.value as SelectedItem?
                val name = if (current != null) current.item.title else null
                val currentAgain = selectedState.value as SelectedItem?
                val description = if (currentAgain != null) currentAgain.item.description else null
                composerImpl.a0(-1633490746)
                val callbackChanged = composerImpl.f(onSelect)
                var confirmHolder = composerImpl.P()
                // The confirm action is rebuilt only when onSelect changes. ClickLambda tag 28
                // captures the selectedState holder, so a selection change does not rebuild it.
                if (callbackChanged || confirmHolder == empty) {
                    confirmHolder = ClickLambda(selectedState, onSelect, 28)
                    composerImpl.l0(confirmHolder)
                }
                val onConfirm = confirmHolder as Function0<*>
                composerImpl.p(false)
                InfoPanel(name, description, onConfirm, composerImpl, 0)
                // Closes the panel column after InfoPanel.
                composerImpl.p(true)
                return Unit
            }
            // Body 8 needs both first and second to be Function0.
            8 -> return this.composeActionButtons(scope, composer, flags)
            // Body 9 needs first to be a Function1 and second an MbtiResult.
            9 -> return this.composeMbtiCard(scope, composer, flags)
            else -> {
                val composerImpl = composer as r_2
                composerImpl.a0(-353972293)
                // The value is built by calling b on first, with second cast to D.j_2. A new g0_2
                // element is created only when that value changes or the slot holds the sentinel.
                val indicationInstance = (first as z.e0_2).b(second as D.j_2, composerImpl)
                val instanceChanged = composerImpl.f(indicationInstance)
                var elementHolder = composerImpl.P()
                if (instanceChanged || elementHolder == f0.m_2.a) {
                    elementHolder = g0_2(indicationInstance)
                    composerImpl.l0(elementHolder)
                }
                val element = elementHolder as g0_2
                composerImpl.p(false)
                // The g0_2 element is the result. Callers of this index get an element, not Unit.
                return element
            }
        }
    }

    /**
     * Stores the values in argument order. Bodies 3, 6, 7 and 8 need this form because their first
     * is not a Function1.
     */
    constructor(first: Any?, second: Any?, index: Int) {
        this.index = index
        this.first = first
        this.second = second
    }
}
