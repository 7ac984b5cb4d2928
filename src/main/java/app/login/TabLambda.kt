@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.modifier.pressClickable
import app.ui.util2.invokeComposable

/**
 * Kinds 0 and 1 draw a tab and return Unit; they differ only in the third argument of SelectTab (1
 * or 3). Any other kind returned a drag modifier (library code, in TabLambdaOutOfBuild.kt).
 */
@OptIn(ExperimentalComposeUiApi::class)
public class TabLambda : (Any?, Composer, Int) -> Any? {
    public val kind: Int
    public val target: Any?
    public val flag: Boolean
    public val extra: Any?

    public constructor(selected: Boolean, tab: LoginTab, state: MutableState<*>, kind: Int) {
        this.kind = kind
        this.flag = selected
        this.target = tab
        this.extra = state
    }

    override fun invoke(receiver: Any?, composerState: Composer, number: Int): Any? {
        return when (kind) {
            0 -> {
                val tab = target as LoginTab
                // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer allows
                // skipping: 16 skips, 17 and 0 recompose.
                if ((number and 0x11) == 16 && composerState.skipping) {
                    composerState.skipToGroupEnd()
                } else {
                    val height = 36f
                    val base = Modifier.height(height.dp).width(100.dp)
                    val selected = flag
                    val styled = (if (selected) base.then(Modifier.shadow(3.dp, RoundedCornerShape(60))) else base)
                        .clip(RoundedCornerShape(60))
                        .background(if (selected) AppColors.Border else Color.Transparent, RectangleShape)
                    // The click handler is kept across recompositions and rebuilt only when the
                    // tab ordinal changes or nothing has been stored yet.
                    composerState.startReplaceGroup(-1633490746)
                    val tabChanged = composerState.changed(tab.ordinal)
                    val state = extra as MutableState<*>
                    var onClick = composerState.rememberedValue()
                    if (tabChanged || onClick === Composer.Empty) {
                        onClick = StateSetterAction(tab, state, 1)
                        composerState.updateRememberedValue(onClick)
                    }
                    composerState.endReplaceGroup()
                    val clickable = styled.pressClickable(onClick = onClick as () -> Unit)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val keyHash = composerState.invokeComposable { currentCompositeKeyHash }.toLong() and 0xFFFFFFFFL
                    // Folds the high 32 bits into the low 32 before narrowing, e.g. 0x1_00000002
                    // becomes 3 (this runtime's key hash is 32 bits, so it stays as it is).
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composerState.currentCompositionLocalMap
                    val materialized = composerState.materialize(clickable)
                    val factory = ComposeUiNode.Constructor
                    // A new node is created on first composition; later passes reuse the existing
                    // one.
                    composerState.startReusableNode()
                    if (composerState.inserting) {
                        composerState.createNode(factory)
                    } else {
                        composerState.useNode()
                    }
                    Updater<ComposeUiNode>(composerState).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerState).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insert or when it differs from the stored
                    // one, avoiding redundant updates.
                    if (composerState.inserting || composerState.rememberedValue() != hash) {
                        composerState.updateRememberedValue(hash)
                        composerState.apply(hash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerState).set(materialized, ComposeUiNode.SetModifier)
                    composerState.invokeComposable { Text(stringResource(tab.titleRes), Modifier, AppColors.TextPrimary,
                        style = AppTypography.bodyMedium) }
                    // endNode closes the node group opened by startReusableNode.
                    composerState.endNode()
                }
                Unit
            }
            1 -> {
                val tab = target as LoginTab
                if ((number and 0x11) == 16 && composerState.skipping) {
                    composerState.skipToGroupEnd()
                } else {
                    val height = 36f
                    val base = Modifier.height(height.dp).width(100.dp)
                    val selected = flag
                    val styled = (if (selected) base.then(Modifier.shadow(3.dp, RoundedCornerShape(60))) else base)
                        .clip(RoundedCornerShape(60))
                        .background(if (selected) AppColors.Border else Color.Transparent, RectangleShape)
                    // Same body as kind 0; only the SelectTab argument differs.
                    composerState.startReplaceGroup(-1633490746)
                    val tabChanged = composerState.changed(tab.ordinal)
                    val state = extra as MutableState<*>
                    var onClick = composerState.rememberedValue()
                    if (tabChanged || onClick === Composer.Empty) {
                        onClick = StateSetterAction(tab, state, 3)
                        composerState.updateRememberedValue(onClick)
                    }
                    composerState.endReplaceGroup()
                    val clickable = styled.pressClickable(onClick = onClick as () -> Unit)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val keyHash = composerState.invokeComposable { currentCompositeKeyHash }.toLong() and 0xFFFFFFFFL
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composerState.currentCompositionLocalMap
                    val materialized = composerState.materialize(clickable)
                    val factory = ComposeUiNode.Constructor
                    composerState.startReusableNode()
                    if (composerState.inserting) {
                        composerState.createNode(factory)
                    } else {
                        composerState.useNode()
                    }
                    Updater<ComposeUiNode>(composerState).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerState).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerState.inserting || composerState.rememberedValue() != hash) {
                        composerState.updateRememberedValue(hash)
                        composerState.apply(hash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerState).set(materialized, ComposeUiNode.SetModifier)
                    composerState.invokeComposable { Text(stringResource(tab.titleRes), Modifier, AppColors.TextPrimary,
                        style = AppTypography.bodyMedium) }
                    composerState.endNode()
                }
                Unit
            }
            // Kind 2, a drag modifier, was library code: it is in TabLambdaOutOfBuild.kt.
            else -> Unit
        }
    }
}
