/*
 * Packs several composable bodies into one three-argument function object, and the kind field
 * picks the branch that invoke runs. Kind 0 is a labeled field followed by a menu driven by an
 * expanded flag. Kind 1 builds a modifier that may add a draw callback, kind 2 calls cabecera,
 * kind 3 is a pager box with a title and indicator overlay, kind 4 calls onNavigateToRegister, and
 * any other kind is a three-row form card. The four Any? fields carry each branch's inputs and are
 * cast on every call, so the constructor and kind used must agree with that branch's casts or
 * invoke throws ClassCastException. Callbacks inside the branches are built lazily: a value from
 * P() is compared with the empty marker and any change checks, and only then is it recreated and
 * handed to l0.
 */
package app.blog.ui

import app.components.TitleText
import app.feed.HomeComposables
import app.feed.HomeScreenUiState
import app.feed.PageChangeEffect
import app.feed.PagerKeyHandler
import app.forms.FormState
import app.inputs.ValueChangeLambda
import app.menus.ExpandedStateLambda
import app.model.PageItem
import app.pages.PageStateLambda
import app.pageviews.PageContentLambda
import app.screens.PageCountLambda
import app.sections.SectionContentLambda
import app.theme.AppColors
import app.theme.AppTypography
import app.widgets.PageIndicator
import app.widgets.cabecera
import app.widgets.onNavigateToRegister
import B.g0_2
import F.f0_2
import K.I_2
import O.c0_2
import O.d0_2
import O.r0_2
import P0.N_2
import S0.K0_2
import S0.u0_2
import Z.v0_2
import Z.w0_2
import c0.D_2
import c0.Q_2
import c0.Y_2
import c0.Z0_2
import c0.e1_2
import c0.j1_2
import c0.p1_2
import c0.v1_2
import app.geometry.L_2
import app.geometry.M_2
import f0.V_2
import f0.Y0_2
import f0.a0
import f0.n0_2
import f8.B_2
import y0.O_2

/**
 * Composable content lambdas; [kind] selects which content is emitted.
 */
class ComposeContentLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke. The values 0 to 4 each have their own branch, and every other
     * value, negatives included, falls to the form card branch. The first constructor always sets
     * 4; the other two take kind as an argument.
     */
    @JvmField
    val kind: Int

    /**
     * owner, holder, content and action hold branch inputs untyped, and the type each must have
     * depends on kind. For kind 0, owner must be an Item, holder an a0, action a List and content
     * a Function1.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val holder: Any?

    @JvmField
    val content: Any?

    @JvmField
    val action: Any?

    constructor(onClick: Function0<*>, state: HomeScreenUiState, onChange: Function1<*, *>, focusRequester: w0.o_2) {
        // Fixes kind to 4. That branch casts owner to Function0, holder to HomeScreenUiState,
        // content to Function1 and action to w0.o_2, which matches how these four parameters are
        // stored here.
        kind = 4
        this.owner = onClick
        this.holder = state
        this.content = onChange
        this.action = focusRequester
    }

    /**
     * Note the parameter order: owner, content, holder, action, kind. This differs from the next
     * constructor's owner, holder, action, content, kind, so a call moved between them must
     * reorder its arguments.
     */
    constructor(owner: Any?, content: Function1<*, *>, holder: G7.f_2, action: G7.f_2, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.content = content
        this.holder = holder
        this.action = action
    }

    /**
     * Stores values without checks. For kind 3, pass owner as the HomeScreenUiState, holder as the
     * w0.o_2, action as the B_2 and content as the Function1, since that branch casts them that
     * way.
     */
    constructor(owner: Any?, holder: Any?, action: Any?, content: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.holder = holder
        this.action = action
        this.content = content
    }

    /**
     * Every branch casts p2 to f0.r_2, and p3, where read, to Number. Only kinds 0 and 1 read p1.
     * The result is Unit except for kind 1, which returns the r0.r_2 it builds.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Both values are read on every call. emptySlot is the marker that P() results are
        // compared against, and modifier is the starting r0.r_2 that kinds 0, 1, 3 and the form
        // branch build on.
        val emptySlot: V_2 = f0.m_2.a
        val modifier: r0.r_2 = r0.o_2.a
        when (kind) {
            0 -> {
                val scope = p1 as Y_2
                val composer = p2 as f0.r_2
                var changed = (p3 as Number).toInt()
                val expanded = holder as a0
                // When changed and 6 is 0, one probe of scope ORs in 4 if it reports true and 2
                // otherwise. Bit 8 chooses h over f as the probe. Example: changed 0 with f(scope)
                // true becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.f(scope) else composer.h(scope)) 4 else 2)
                }
                // V() replaces all content only when changed and 0x13 equals 18 and E() is true.
                // Example: changed 18 gives 18 and 6 = 2, so no probe runs, and 18 and 0x13 = 18,
                // so the skip applies if E() holds. Changed 4 gives 4 and 0x13 = 0 and never
                // skips.
                if ((changed and 0x13) == 18 && composer.E()) {
                    composer.V()
                } else {
                    // The label comes from owner, which must be an Item. The field's shape is
                    // built with 16f, and its text style comes from typography.l with
                    // AppColors.TextPrimary.
                    val label = (owner as Item).label
                    val shape = N.e_2.a(16f)
                    val textStyle: M_2 = M_2.a(AppTypography.typography.l, AppColors.TextPrimary, 0L, null, null, 0L, 0L, null, 16777214)
                    Q_2.a
                    // containerColor fills both the focused and unfocused container slots, and
                    // transparent fills both indicator slots. Neither changes with focus unless it
                    // equals 16L and falls back to defaults.
                    val containerColor = AppColors.FieldBackground
                    val transparent = y0.s_2.h
                    // Each token is read from c0.F_2.d with an e0.f_2 key, and disabled ones are
                    // then passed with a second key through y0.s_2.b. Both container tokens share
                    // containerKey. The focused, unfocused and error placeholder, prefix and
                    // suffix tokens all share placeholderKey.
                    val focusedTextToken = c0.F_2.d(e0.f_2.t, composer)
                    val unfocusedTextToken = c0.F_2.d(e0.f_2.x, composer)
                    val disabledTextBase = c0.F_2.d(e0.f_2.i, composer)
                    val disabledTextToken = y0.s_2.b(e0.f_2.b, disabledTextBase)
                    val errorTextToken = c0.F_2.d(e0.f_2.p, composer)
                    val containerKey = e0.f_2.g
                    val disabledContainerToken = c0.F_2.d(containerKey, composer)
                    val errorContainerToken = c0.F_2.d(containerKey, composer)
                    val cursorToken = c0.F_2.d(e0.f_2.f, composer)
                    val errorCursorToken = c0.F_2.d(e0.f_2.o, composer)
                    // selectionColors may be null. It is later replaced by defaults.k through ?:
                    // instead of being compared with 16L.
                    val selectionColors = composer.j(w0_2.a) as v0_2?
                    val disabledIndicatorBase = c0.F_2.d(e0.f_2.h, composer)
                    val disabledIndicatorToken = y0.s_2.b(e0.f_2.a, disabledIndicatorBase)
                    val errorIndicatorToken = c0.F_2.d(e0.f_2.n, composer)
                    val focusedLeadingIconToken = c0.F_2.d(e0.f_2.v, composer)
                    val unfocusedLeadingIconToken = c0.F_2.d(e0.f_2.z, composer)
                    val disabledLeadingIconBase = c0.F_2.d(e0.f_2.k, composer)
                    val disabledLeadingIconToken = y0.s_2.b(e0.f_2.c, disabledLeadingIconBase)
                    val errorLeadingIconToken = c0.F_2.d(e0.f_2.r, composer)
                    val focusedTrailingIconToken = c0.F_2.d(e0.f_2.w, composer)
                    val unfocusedTrailingIconToken = c0.F_2.d(e0.f_2.B, composer)
                    val disabledTrailingIconBase = c0.F_2.d(e0.f_2.m, composer)
                    val disabledTrailingIconToken = y0.s_2.b(e0.f_2.e, disabledTrailingIconBase)
                    val errorTrailingIconToken = c0.F_2.d(e0.f_2.s, composer)
                    val focusedLabelToken = c0.F_2.d(e0.f_2.u, composer)
                    val unfocusedLabelToken = c0.F_2.d(e0.f_2.y, composer)
                    val disabledLabelToken = c0.F_2.d(e0.f_2.j, composer)
                    val errorLabelToken = c0.F_2.d(e0.f_2.q, composer)
                    val placeholderKey = e0.f_2.A
                    val focusedPlaceholderToken = c0.F_2.d(placeholderKey, composer)
                    val unfocusedPlaceholderToken = c0.F_2.d(placeholderKey, composer)
                    val disabledPlaceholderKey = e0.f_2.l
                    val disabledPlaceholderBase = c0.F_2.d(disabledPlaceholderKey, composer)
                    val disabledAlpha = e0.f_2.d
                    val disabledPlaceholderToken = y0.s_2.b(disabledAlpha, disabledPlaceholderBase)
                    val errorPlaceholderToken = c0.F_2.d(placeholderKey, composer)
                    val focusedPrefixToken = c0.F_2.d(placeholderKey, composer)
                    val unfocusedPrefixToken = c0.F_2.d(placeholderKey, composer)
                    val disabledPrefixToken = y0.s_2.b(disabledAlpha, c0.F_2.d(disabledPlaceholderKey, composer))
                    val errorPrefixToken = c0.F_2.d(placeholderKey, composer)
                    val focusedSuffixToken = c0.F_2.d(placeholderKey, composer)
                    val unfocusedSuffixToken = c0.F_2.d(placeholderKey, composer)
                    val disabledSuffixToken = y0.s_2.b(disabledAlpha, c0.F_2.d(disabledPlaceholderKey, composer))
                    val errorSuffixToken = c0.F_2.d(placeholderKey, composer)
                    e1_2.a
                    // This one value fills all four supporting slots: focused, unfocused, disabled
                    // and error.
                    val unspecified = y0.s_2.i
                    // The scheme comes from j(c0.F_2.a) cast to D_2. Its field O is the defaults
                    // cache that is read here and written just below.
                    val colorScheme = composer.j(c0.F_2.a) as D_2
                    var defaults: Z0_2? = colorScheme.O
                    // The null check and build of defaults sit between a0(27085453) and the
                    // following p(false), so that pair must move together with the block.
                    composer.a0(27085453)
                    // The scheme's default colors are built once and cached on the scheme
                    if (defaults == null) {
                        // Each entry is either c0.F_2.c(colorScheme, n) or such a read passed with
                        // 0.38f through y0.s_2.b. Arguments follow the same Z0_2 slot order as the
                        // resolved colors built below, so each default sits in the position its
                        // slot has there.
                        defaults = Z0_2(c0.F_2.c(colorScheme, 18), c0.F_2.c(colorScheme, 18), y0.s_2.b(0.38f, c0.F_2.c(colorScheme, 18)),
                                c0.F_2.c(colorScheme, 18), c0.F_2.c(colorScheme, 39), c0.F_2.c(colorScheme, 39), c0.F_2.c(colorScheme, 39),
                                c0.F_2.c(colorScheme, 39), c0.F_2.c(colorScheme, 26), c0.F_2.c(colorScheme, 2), composer.j(w0_2.a) as v0_2,
                                c0.F_2.c(colorScheme, 26), c0.F_2.c(colorScheme, 19), y0.s_2.b(0.38f, c0.F_2.c(colorScheme, 18)),
                                c0.F_2.c(colorScheme, 2), c0.F_2.c(colorScheme, 19), c0.F_2.c(colorScheme, 19),
                                y0.s_2.b(0.38f, c0.F_2.c(colorScheme, 18)), c0.F_2.c(colorScheme, 19), c0.F_2.c(colorScheme, 19),
                                c0.F_2.c(colorScheme, 19), y0.s_2.b(0.38f, c0.F_2.c(colorScheme, 18)), c0.F_2.c(colorScheme, 2),
                                c0.F_2.c(colorScheme, 26), c0.F_2.c(colorScheme, 19), y0.s_2.b(0.38f, c0.F_2.c(colorScheme, 18)),
                                c0.F_2.c(colorScheme, 2), c0.F_2.c(colorScheme, 19), c0.F_2.c(colorScheme, 19),
                                y0.s_2.b(0.38f, c0.F_2.c(colorScheme, 18)), c0.F_2.c(colorScheme, 19), c0.F_2.c(colorScheme, 19),
                                c0.F_2.c(colorScheme, 19), y0.s_2.b(0.38f, c0.F_2.c(colorScheme, 18)), c0.F_2.c(colorScheme, 2),
                                c0.F_2.c(colorScheme, 19), c0.F_2.c(colorScheme, 19), y0.s_2.b(0.38f, c0.F_2.c(colorScheme, 19)),
                                c0.F_2.c(colorScheme, 19), c0.F_2.c(colorScheme, 19), c0.F_2.c(colorScheme, 19),
                                y0.s_2.b(0.38f, c0.F_2.c(colorScheme, 19)), c0.F_2.c(colorScheme, 19))
                        // Later passes that get the same D_2 find O non-null and skip this build.
                        colorScheme.O = defaults
                    }
                    composer.p(false)
                    // 16L is the unspecified color; such entries fall back to the scheme defaults
                    val focusedText = if (focusedTextToken != 16L) focusedTextToken else defaults.a
                    val unfocusedText = if (unfocusedTextToken != 16L) unfocusedTextToken else defaults.b
                    val disabledText = if (disabledTextToken != 16L) disabledTextToken else defaults.c
                    val errorText = if (errorTextToken != 16L) errorTextToken else defaults.d
                    val focusedContainer = if (containerColor != 16L) containerColor else defaults.e
                    val unfocusedContainer = if (containerColor != 16L) containerColor else defaults.f
                    val disabledContainer = if (disabledContainerToken != 16L) disabledContainerToken else defaults.g
                    val errorContainer = if (errorContainerToken != 16L) errorContainerToken else defaults.h
                    val cursor = if (cursorToken != 16L) cursorToken else defaults.i
                    val errorCursor = if (errorCursorToken != 16L) errorCursorToken else defaults.j
                    // Here ?: is used instead of the 16L test, because the fallback depends on
                    // null rather than on a color value.
                    val resolvedSelectionColors = selectionColors ?: defaults.k
                    val focusedIndicator = if (transparent != 16L) transparent else defaults.l
                    val unfocusedIndicator = if (transparent != 16L) transparent else defaults.m
                    val disabledIndicator = if (disabledIndicatorToken != 16L) disabledIndicatorToken else defaults.n
                    val errorIndicator = if (errorIndicatorToken != 16L) errorIndicatorToken else defaults.o
                    val focusedLeadingIcon = if (focusedLeadingIconToken != 16L) focusedLeadingIconToken else defaults.p
                    val unfocusedLeadingIcon = if (unfocusedLeadingIconToken != 16L) unfocusedLeadingIconToken else defaults.q
                    val disabledLeadingIcon = if (disabledLeadingIconToken != 16L) disabledLeadingIconToken else defaults.r
                    val errorLeadingIcon = if (errorLeadingIconToken != 16L) errorLeadingIconToken else defaults.s
                    val focusedTrailingIcon = if (focusedTrailingIconToken != 16L) focusedTrailingIconToken else defaults.t
                    val unfocusedTrailingIcon = if (unfocusedTrailingIconToken != 16L) unfocusedTrailingIconToken else defaults.u
                    val disabledTrailingIcon = if (disabledTrailingIconToken != 16L) disabledTrailingIconToken else defaults.v
                    val errorTrailingIcon = if (errorTrailingIconToken != 16L) errorTrailingIconToken else defaults.w
                    val focusedLabel = if (focusedLabelToken != 16L) focusedLabelToken else defaults.x
                    val unfocusedLabel = if (unfocusedLabelToken != 16L) unfocusedLabelToken else defaults.y
                    val disabledLabel = if (disabledLabelToken != 16L) disabledLabelToken else defaults.z
                    val errorLabel = if (errorLabelToken != 16L) errorLabelToken else defaults.A
                    val focusedPlaceholder = if (focusedPlaceholderToken != 16L) focusedPlaceholderToken else defaults.B
                    val unfocusedPlaceholder = if (unfocusedPlaceholderToken != 16L) unfocusedPlaceholderToken else defaults.C
                    val disabledPlaceholder = if (disabledPlaceholderToken != 16L) disabledPlaceholderToken else defaults.D
                    val errorPlaceholder = if (errorPlaceholderToken != 16L) errorPlaceholderToken else defaults.E
                    val focusedSupporting = if (unspecified != 16L) unspecified else defaults.F
                    val unfocusedSupporting = if (unspecified != 16L) unspecified else defaults.G
                    val disabledSupporting = if (unspecified != 16L) unspecified else defaults.H
                    val errorSupporting = if (unspecified != 16L) unspecified else defaults.I
                    val focusedPrefix = if (focusedPrefixToken != 16L) focusedPrefixToken else defaults.J
                    val unfocusedPrefix = if (unfocusedPrefixToken != 16L) unfocusedPrefixToken else defaults.K
                    val disabledPrefix = if (disabledPrefixToken != 16L) disabledPrefixToken else defaults.L
                    val errorPrefix = if (errorPrefixToken != 16L) errorPrefixToken else defaults.M
                    val focusedSuffix = if (focusedSuffixToken != 16L) focusedSuffixToken else defaults.N
                    val unfocusedSuffix = if (unfocusedSuffixToken != 16L) unfocusedSuffixToken else defaults.O
                    val disabledSuffix = if (disabledSuffixToken != 16L) disabledSuffixToken else defaults.P
                    val errorSuffix = if (errorSuffixToken != 16L) errorSuffixToken else defaults.Q
                    // The resolved colors are built in the same argument order as the defaults,
                    // with one value per slot. This Z0_2 is built on every pass, unlike the
                    // defaults, which are cached.
                    val colors = Z0_2(focusedText, unfocusedText, disabledText, errorText, focusedContainer,
                            unfocusedContainer, disabledContainer, errorContainer, cursor, errorCursor,
                            resolvedSelectionColors, focusedIndicator, unfocusedIndicator, disabledIndicator, errorIndicator,
                            focusedLeadingIcon, unfocusedLeadingIcon, disabledLeadingIcon, errorLeadingIcon,
                            focusedTrailingIcon, unfocusedTrailingIcon, disabledTrailingIcon, errorTrailingIcon,
                            focusedLabel, unfocusedLabel, disabledLabel, errorLabel, focusedPlaceholder,
                            unfocusedPlaceholder, disabledPlaceholder, errorPlaceholder, focusedSupporting,
                            unfocusedSupporting, disabledSupporting, errorSupporting, focusedPrefix, unfocusedPrefix,
                            disabledPrefix, errorPrefix, focusedSuffix, unfocusedSuffix, disabledSuffix, errorSuffix)
                    // The field's modifier comes from Y_2.b on the scope passed in p1. The menu
                    // below is opened through that same scope.
                    val anchorModifier = Y_2.b(scope, modifier)
                    composer.a0(1849434622)
                    // The ValueChangeLambda(7) is created only while P() returns emptySlot and is
                    // then handed to l0. There is no change check, so nothing here makes a new one
                    // once P() stops returning the marker.
                    var valueChangeSlot = composer.P()
                    if (valueChangeSlot === emptySlot) {
                        valueChangeSlot = ValueChangeLambda(7)
                        composer.l0(valueChangeSlot)
                    }
                    val onValueChange = valueChangeSlot as Function1<*, *>
                    composer.p(false)
                    // The trailing slot wraps TrailingIconLambda(expanded, 0) through n0.j_2.e, so
                    // it reads the same expanded state the menu uses. Shape and colors are the
                    // values built above.
                    j1_2.a(label, onValueChange, anchorModifier, false, true, textStyle, n0.j_2.e(1358383600, TrailingIconLambda(expanded, 0), composer), null, null,
                            null, 0, 0, shape, colors, composer, 805330992)
                    val menuColor = AppColors.MenuBackground
                    // expanded.value is cast to Boolean on every pass, so holder must hold a
                    // Boolean value for kind 0.
                    val isExpanded = expanded.value as Boolean
                    composer.a0(5004770)
                    var dismissSlot = composer.P()
                    // ExpandedStateLambda(expanded, 3) is built only when P() returns emptySlot,
                    // with no change check, and becomes the dismiss argument of scope.a.
                    if (dismissSlot === emptySlot) {
                        dismissSlot = ExpandedStateLambda(expanded, 3)
                        composer.l0(dismissSlot)
                    }
                    val onDismiss = dismissSlot as Function0<*>
                    composer.p(false)
                    // Menu items come from MenuItemsLambda over action as a List, content as a
                    // Function1, and expanded. The second flags argument carries changed's low
                    // bits: 6 or ((changed shl 3) and 0x70). For changed 4 it is 6 or 32 = 38, and
                    // for changed 2 it is 6 or 16 = 22.
                    scope.a(isExpanded, onDismiss, null, null, false, null, menuColor, 0.0f, 0.0f,
                            n0.j_2.e(1938234699, MenuItemsLambda(action as List<*>, content as Function1<*, *>, expanded, 0), composer), composer, 1572912,
                            6 or ((changed shl 3) and 0x70), 956)
                }
                return Unit
            }
            1 -> {
                // Kind 1 reads p1 as the receiver modifier. owner is the brush, holder a d0_2 and
                // action an h1.x_2 whose b is the selection. p3 is never read.
                val receiver = p1 as r0.r_2
                val composer = p2 as f0.r_2
                val state = holder as d0_2
                val brush = owner as y0.o_2
                val textValue = action as h1.x_2
                val selection = textValue.b
                var result: r0.r_2 = modifier
                composer.a0(-84507373)
                val blinkEnabled = composer.j(u0_2.w) as Boolean
                // A new X.k_2 is built when g(blinkEnabled) reports a change or the slot is still
                // emptySlot, so a flip of the u0_2.w value replaces it.
                val blinkChanged = composer.g(blinkEnabled)
                var animationSlot = composer.P()
                if (blinkChanged || animationSlot === emptySlot) {
                    animationSlot = X.k_2(blinkEnabled)
                    composer.l0(animationSlot)
                }
                val cursorAnimation = animationSlot as X.k_2
                // A solid brush of the unspecified color draws nothing
                val hasVisibleBrush = !(brush is O_2 && brush.e == 16L)
                // All four checks must hold before the draw modifier is added: K0_2.a.value is
                // true, state.b() is true, L_2.c(selection) is true, and the brush is visible by
                // the test above. When any of them fails, only the a0(-705473241)/p(false) pair
                // runs and result stays modifier, so receiver is not part of the returned value.
                if ((composer.j(u0_2.t) as K0_2).a.value as Boolean && state.b() && L_2.c(selection) && hasVisibleBrush) {
                    composer.a0(-707487962)
                    val text = textValue.a
                    // The effect is keyed on text and the wrapped selection. Its r0_2 over the
                    // cursor animation is rebuilt whenever h(cursorAnimation) reports a change.
                    val selectionKey = L_2(selection)
                    val animationChanged = composer.h(cursorAnimation)
                    var effectSlot = composer.P()
                    if (animationChanged || effectSlot === emptySlot) {
                        effectSlot = r0_2(cursorAnimation, null)
                        composer.l0(effectSlot)
                    }
                    f0.b_2.g(text, selectionKey, effectSlot as Function2<*, *, *>, composer)
                    val offsetMapping = content as h1.q_2
                    // Using or instead of || makes all five checks run on every pass, so the
                    // sequence of h and f calls stays the same no matter which input changed.
                    val inputsChanged = composer.h(cursorAnimation) or composer.h(offsetMapping) or composer.f(textValue) or composer.h(state) or composer.f(brush)
                    var drawSlot = composer.P()
                    if (inputsChanged || drawSlot === emptySlot) {
                        // g0_2 captures all five inputs, which is why a change in any of them
                        // rebuilds it. The result is passed with receiver to a_2.c and becomes the
                        // return value.
                        drawSlot = g0_2(cursorAnimation, offsetMapping, textValue, state, brush, 2)
                        composer.l0(drawSlot)
                    }
                    result = androidx.compose.ui.draw.a_2.c(receiver, drawSlot as Function1<*, *>)
                    composer.p(false)
                } else {
                    composer.a0(-705473241)
                    composer.p(false)
                }
                // Closes the a0(-84507373) opened at the start of this branch, on both paths.
                composer.p(false)
                return result
            }
            2 -> {
                val composer = p2 as f0.r_2
                val flags = (p3 as Number).toInt()
                // The skip applies when flags and 0x11 is 16 and E() is true. Flags 16 can skip;
                // flags 17 or 0 never do.
                if ((flags and 0x11) == 16 && composer.E()) {
                    composer.V()
                } else {
                    // owner must be a HomeScreenUiState, of which only header is passed. content
                    // must be a Function1, holder a Function2 and action a Function0.
                    cabecera((owner as HomeScreenUiState).header, null, content as Function1<*, *>, holder as Function2<*, *, *>, action as Function0<*>, composer, 0)
                }
                return Unit
            }
            3 -> {
                val composer = p2 as f0.r_2
                val flags = (p3 as Number).toInt()
                // Kind 3 inputs: owner is the HomeScreenUiState, and holder is the w0.o_2 used by
                // the focus modifier and by each page. action is the B_2 given to the key handler,
                // and content is the Function1 given to each page.
                val scope = action as B_2
                val focusRequester = holder as w0.o_2
                val uiState = owner as HomeScreenUiState
                if ((flags and 0x11) == 16 && composer.E()) {
                    composer.V()
                } else {
                    composer.a0(5004770)
                    // PageCountLambda(29, uiState) is rebuilt when f(uiState) reports a change, so
                    // the count callback always captures the uiState of that pass.
                    val stateChanged = composer.f(uiState)
                    var pageCountSlot = composer.P()
                    if (stateChanged || pageCountSlot === emptySlot) {
                        pageCountSlot = PageCountLambda(29, uiState)
                        composer.l0(pageCountSlot)
                    }
                    val pageCount = pageCountSlot as Function0<*>
                    composer.p(false)
                    // I_2.b receives 0 and the count callback. Its result is the pagerState shared
                    // by the pager, the key handler, the indicator and the page-change effect.
                    val pagerState = I_2.b(0, pageCount, composer, 0, 3)
                    val pages = uiState.pages
                    val currentPage = pagerState.k()
                    composer.a0(-1633490746)
                    // The item state from f0.b_2.o over PageStateLambda is rebuilt when pages or
                    // the k() value report a change. Its value later supplies the title.
                    val pageInputsChanged = composer.f(pages) or composer.d(currentPage)
                    var currentItemSlot = composer.P()
                    if (pageInputsChanged || currentItemSlot === emptySlot) {
                        currentItemSlot = f0.b_2.o(PageStateLambda(uiState, pagerState, 29))
                        composer.l0(currentItemSlot)
                    }
                    val currentItemState = currentItemSlot as Y0_2
                    var interactionSlot = y2.g_2.e(1849434622, composer, false)
                    // A D.j_2 is made only when y2.g_2.e returns emptySlot, and is then handed to
                    // l0. This one interactionSource feeds both j4.a_2.r for the scale and a_2.i
                    // in the pager modifier.
                    if (interactionSlot === emptySlot) {
                        interactionSlot = D.j_2()
                        composer.l0(interactionSlot)
                    }
                    val interactionSource = interactionSlot as D.j_2
                    composer.p(false)
                    // The target is 1.3f while j4.a_2.r(...).value is true and 1.0f otherwise,
                    // passed through x.g_2.b. Its value is read as a Float when the pager modifier
                    // is built.
                    val scale: Y0_2 = x.g_2.b(if (j4.a_2.r(interactionSource, composer, 6).value as Boolean) 1.3f else 1.0f, composer)
                    // The modifier is chained in this order: focus requester first, then a_2.g,
                    // then the key handler, then a_2.i with the interaction source, and s2.h.q
                    // with the scale last.
                    val focusableModifier = androidx.compose.foundation.a_2.g(androidx.compose.ui.focus.a_2.a(modifier, focusRequester))
                    composer.a0(-1746271574)
                    val keyInputsChanged = composer.f(pagerState) or composer.f(uiState) or composer.h(scope)
                    var keyHandlerSlot = composer.P()
                    if (keyInputsChanged || keyHandlerSlot === emptySlot) {
                        // PagerKeyHandler is rebuilt when pagerState, uiState or scope report a
                        // change, so a change in any of them yields a new handler.
                        keyHandlerSlot = PagerKeyHandler(pagerState, uiState, scope, 0)
                        composer.l0(keyHandlerSlot)
                    }
                    val onKeyEvent = keyHandlerSlot as Function1<*, *>
                    composer.p(false)
                    val pagerModifier = s2.h.q(androidx.compose.foundation.a_2.i(androidx.compose.ui.input.key.a_2.b(focusableModifier,
                            onKeyEvent), interactionSource, 1), (scale.value as Number).toFloat())
                    val onPageAction = content as Function1<*, *>
                    val boxPolicy: N_2 = F.m_2.d(r0.c_2.p, false)
                    val boxHash = composer.T
                    // The composite key is T xor (T ushr 32), narrowed with toInt(). o1.i_2.u is
                    // called with it only when S is true or P() differs from it.
                    val boxKey = (boxHash xor (boxHash ushr 32)).toInt()
                    val boxLocals: n0_2 = composer.l()
                    val boxModifier = r0.a_2.c(composer, pagerModifier)
                    val nodeFactory = R0.j_2.b
                    // Nodes are emitted in this order: e0(), then k(nodeFactory) when S is true or
                    // o0() otherwise, then the measure policy, locals, composite key and modifier
                    // setters. A later p(true) closes the node after its children.
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = R0.j_2.f
                    f0.b_2.z(setMeasurePolicy, composer, boxPolicy)
                    val setLocals = R0.j_2.e
                    f0.b_2.z(setLocals, composer, boxLocals)
                    val setCompositeKey = R0.j_2.g
                    if (composer.S || composer.P() != boxKey) {
                        o1.i_2.u(boxKey, composer, boxKey, setCompositeKey)
                    }
                    val setModifier = R0.j_2.d
                    f0.b_2.z(setModifier, composer, boxModifier)
                    // The pager gets modifier widened by 1.0f through c_2.c. Each page renders
                    // through PageContentLambda over uiState, the focus requester and
                    // onPageAction.
                    j4.a_2.f(pagerState, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), null, null, 0.0f, null, null,
                            false, null, null, null, null, n0.j_2.e(2001777037, PageContentLambda(uiState, focusRequester, onPageAction, 3), composer), composer,
                            48, 24576, 16380)
                    val bottomCenter = r0.c_2.w
                    // The overlay is aligned with r0.c_2.w inside the box and sized with 1.0f and
                    // 42f. Its background comes from y0.n_2.a over three colors: transparent, the
                    // scrim passed with 0.8f through y0.s_2.b, and the full scrim. b_2.j then
                    // applies 12f.
                    val overlayModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.a.a(modifier,
                            bottomCenter), 1.0f), 42f)
                    val transparent = y0.s_2.h
                    val transparentColor = y0.s_2(transparent)
                    val scrim = AppColors.Scrim
                    val fadedScrim = y0.s_2.b(0.8f, scrim)
                    val overlayBackground = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.a_2.a(overlayModifier,
                            y0.n_2.a(6, listOf(transparentColor, y0.s_2(fadedScrim), y0.s_2(scrim)))), 12f, 0.0f, 2)
                    val smallSpacing = 4f
                    // b_2.k gets 0f in the first three positions and smallSpacing in the fourth.
                    val columnModifier = androidx.compose.foundation.layout.b_2.k(overlayBackground, 0.0f, 0.0f, 0.0f, smallSpacing, 7)
                    val centerHorizontally = r0.c_2.C
                    val spacing = 16f
                    // Children are spaced with F.i_2.h(16f) and aligned with r0.c_2.C, and the
                    // column node is emitted with the same sequence as the box.
                    val columnPolicy = F.p_2.a(F.i_2.h(spacing), centerHorizontally, composer, 54)
                    val columnHash = composer.T
                    val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
                    val columnLocals: n0_2 = composer.l()
                    val columnNodeModifier = r0.a_2.c(composer, columnModifier)
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(setMeasurePolicy, composer, columnPolicy)
                    f0.b_2.z(setLocals, composer, columnLocals)
                    if (composer.S || composer.P() != columnKey) {
                        o1.i_2.u(columnKey, composer, columnKey, setCompositeKey)
                    }
                    f0.b_2.z(setModifier, composer, columnNodeModifier)
                    // The children come in this order: F.d_2.c with c_2.e(modifier, 16f), the
                    // TitleText, F.d_2.c with c_2.e(modifier, 4f), and the PageIndicator.
                    F.d_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
                    // A null PageItem gives a null title, which is passed to TitleText as is.
                    val currentItem = currentItemState.value as PageItem?
                    val title = if (currentItem != null) currentItem.title else null
                    val titleModifier = androidx.compose.animation.c_2.a(modifier, null, 3)
                    HomeComposables.defaultContent
                    TitleText(title, titleModifier, null, null, composer, 24576)
                    F.d_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, smallSpacing))
                    // k() is read again here instead of reusing currentPage, so the indicator gets
                    // the value at this point of the pass.
                    PageIndicator(uiState.pages.size, pagerState.k(), null, composer, 0, 4)
                    // The column, then the box, end after their children.
                    composer.p(true)
                    composer.p(true)
                    // The size of uiState.entries is boxed as Int?. Together with pagerState, it
                    // forms the two keys of the page-change effect.
                    val entryCount: Int? = uiState.entries.size
                    composer.a0(-1633490746)
                    val effectInputsChanged = composer.f(uiState) or composer.f(pagerState)
                    var effectSlot = composer.P()
                    // PageChangeEffect is rebuilt when uiState or pagerState report a change.
                    // f0.b_2.g then gets it with entryCount and pagerState, the same call shape
                    // kind 1 uses with text and selection.
                    if (effectInputsChanged || effectSlot === emptySlot) {
                        effectSlot = PageChangeEffect(uiState, pagerState, null)
                        composer.l0(effectSlot)
                    }
                    val onPageChange = effectSlot as Function2<*, *, *>
                    composer.p(false)
                    f0.b_2.g(entryCount, pagerState, onPageChange, composer)
                }
                return Unit
            }
            4 -> {
                val composer = p2 as f0.r_2
                val flags = (p3 as Number).toInt()
                // Same skip rule as kind 2: flags 16 with E() true skips, and any flags whose and
                // 0x11 is not 16 emits.
                if ((flags and 0x11) == 16 && composer.E()) {
                    composer.V()
                } else {
                    // owner must be a Function0 and is passed straight on. holder, content and
                    // action are wrapped with 1 into SectionContentLambda, which becomes the body
                    // through n0.j_2.e.
                    onNavigateToRegister(2131886395, 2131231213, null, owner as Function0<*>,
                            n0.j_2.e(-41656975, SectionContentLambda(holder as HomeScreenUiState, content as Function1<*, *>, action as w0.o_2, 1), composer), composer, 24576)
                }
                return Unit
            }
            else -> {
                // Every kind other than 0 to 4 lands here: a column card holding three rows, each
                // with a label and an input. owner must be a FormState, and content, holder and
                // action are the change callbacks for the primary, secondary and tertiary fields
                // in that order. p1 and p3 are not read, so this branch has no skip check.
                val composer = p2 as f0.r_2
                // The same boxed zero is passed in the same position to all three fields.
                val boxedZero: Int? = 0
                val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val corner = 12f
                // The card fills width 1.0f and gets s7.f_2.d with a 12f corner shape. Next comes
                // a background of AppColors.CardBackground, passed with 0.7f through y0.s_2.b, in
                // the same shape. b_2.h with 16f is applied last.
                val cardModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.a_2.b(s7.f_2.d(fullWidth,
                        N.e_2.a(corner)), y0.s_2.b(0.7f, AppColors.CardBackground), N.e_2.a(corner)), 16f)
                // The 12f corner value also spaces the card's rows through F.i_2.h.
                val cardArrangement = F.i_2.h(corner)
                val form = owner as FormState
                val onPrimaryChange = content as Function1<*, *>
                val onSecondaryChange = holder as Function1<*, *>
                val onTertiaryChange = action as Function1<*, *>
                val columnPolicy = F.p_2.a(cardArrangement, r0.c_2.B, composer, 6)
                // Uses the same key and node sequence as the pager box. This column stays open
                // until the final p(true), and each row is opened and closed inside it.
                val columnHash = composer.T
                val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
                val columnLocals: n0_2 = composer.l()
                val columnModifier = r0.a_2.c(composer, cardModifier)
                val nodeFactory = R0.j_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                val setMeasurePolicy = R0.j_2.f
                f0.b_2.z(setMeasurePolicy, composer, columnPolicy)
                val setLocals = R0.j_2.e
                f0.b_2.z(setLocals, composer, columnLocals)
                val setCompositeKey = R0.j_2.g
                if (composer.S || composer.P() != columnKey) {
                    o1.i_2.u(columnKey, composer, columnKey, setCompositeKey)
                }
                val setModifier = R0.j_2.d
                f0.b_2.z(setModifier, composer, columnModifier)
                val rowSpacing = 32f
                // Each row is spaced by 32f and aligned with r0.c_2.z. The second and third rows
                // build their own F.i_2.h(rowSpacing) instead of reusing this one.
                val rowArrangement = F.i_2.h(rowSpacing)
                val centerVertically = r0.c_2.z
                val firstRowPolicy: f0_2 = F.d0_2.a(rowArrangement, centerVertically, composer, 54)
                val firstRowHash = composer.T
                val firstRowKey = (firstRowHash xor (firstRowHash ushr 32)).toInt()
                val firstRowLocals: n0_2 = composer.l()
                val firstRowModifier = r0.a_2.c(composer, modifier)
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                f0.b_2.z(setMeasurePolicy, composer, firstRowPolicy)
                f0.b_2.z(setLocals, composer, firstRowLocals)
                if (composer.S || composer.P() != firstRowKey) {
                    o1.i_2.u(firstRowKey, composer, firstRowKey, setCompositeKey)
                }
                f0.b_2.z(setModifier, composer, firstRowModifier)
                // Each row's label is a string from a.a_2.P with a fixed id, drawn by p1_2.b in
                // AppColors.TextPrimary with typography.k.
                val primaryLabel = a.a_2.P(2131886625, composer)
                val textColor = AppColors.TextPrimary
                val typography: v1_2 = AppTypography.typography
                p1_2.b(primaryLabel, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.k, composer, 384, 0, 65530)
                val primaryText = form.primaryText
                val fieldStyle: M_2 = typography.l
                val primaryFieldModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                // A new h1.r_2 is made for each field on every pass. The first field gets
                // typography.l as its style, while the other two pass null there along with a
                // different final flags value.
                val primaryTransformation = h1.r_2()
                r2.d_2.a(primaryText, onPrimaryChange, primaryFieldModifier, 0, 0, null, null, boxedZero, 0L, 0L, false, null, c0_2(7, 123), 0L, primaryTransformation, 0L,
                        fieldStyle, composer, 12583296, 384, 44920)
                // Closes the first row, so the next row opens as its sibling inside the column.
                composer.p(true)
                val secondRowPolicy: f0_2 = F.d0_2.a(F.i_2.h(rowSpacing), centerVertically, composer, 54)
                val secondRowHash = composer.T
                val secondRowKey = (secondRowHash xor (secondRowHash ushr 32)).toInt()
                val secondRowLocals: n0_2 = composer.l()
                val secondRowModifier = r0.a_2.c(composer, modifier)
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                f0.b_2.z(setMeasurePolicy, composer, secondRowPolicy)
                f0.b_2.z(setLocals, composer, secondRowLocals)
                if (composer.S || composer.P() != secondRowKey) {
                    o1.i_2.u(secondRowKey, composer, secondRowKey, setCompositeKey)
                }
                f0.b_2.z(setModifier, composer, secondRowModifier)
                p1_2.b(a.a_2.P(2131886611, composer), null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.k, composer, 384, 0,
                        65530)
                val secondaryText = form.secondaryText
                val secondaryFieldModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val secondaryTransformation = h1.r_2()
                // onSecondaryChange is holder cast to Function1, so holder must be one whenever
                // this branch runs.
                r2.d_2.a(secondaryText, onSecondaryChange, secondaryFieldModifier, 0, 0, null, null, boxedZero, 0L, 0L, false, null, c0_2(7, 123), 0L, secondaryTransformation,
                        0L, null, composer, 12583296, 384, 110456)
                composer.p(true)
                val thirdRowPolicy: f0_2 = F.d0_2.a(F.i_2.h(rowSpacing), centerVertically, composer, 54)
                val thirdRowHash = composer.T
                val thirdRowKey = (thirdRowHash xor (thirdRowHash ushr 32)).toInt()
                val thirdRowLocals: n0_2 = composer.l()
                val thirdRowModifier = r0.a_2.c(composer, modifier)
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                f0.b_2.z(setMeasurePolicy, composer, thirdRowPolicy)
                f0.b_2.z(setLocals, composer, thirdRowLocals)
                if (composer.S || composer.P() != thirdRowKey) {
                    o1.i_2.u(thirdRowKey, composer, thirdRowKey, setCompositeKey)
                }
                f0.b_2.z(setModifier, composer, thirdRowModifier)
                p1_2.b(a.a_2.P(2131886697, composer), null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.k, composer, 384, 0,
                        65530)
                val tertiaryText = form.tertiaryText
                val tertiaryFieldModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val tertiaryTransformation = h1.r_2()
                // onTertiaryChange is action cast to Function1, with the same field settings as
                // the secondary row.
                r2.d_2.a(tertiaryText, onTertiaryChange, tertiaryFieldModifier, 0, 0, null, null, boxedZero, 0L, 0L, false, null, c0_2(7, 123), 0L, tertiaryTransformation,
                        0L, null, composer, 12583296, 384, 110456)
                // This p(true) ends the third row, and the next one ends the column, balancing the
                // four e0 calls of this branch.
                composer.p(true)
                composer.p(true)
                return Unit
            }
        }
    }
}
