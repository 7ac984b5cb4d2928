package app.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.expand.GroupContent
import app.lists.ListItemsContent
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.lists.ItemColumn
import app.ui.modifier.pressClickable

/**
 * Draws one entry of labels. Variant 0 shows a header that toggles an expandable group. Any other
 * variant lists the keys of the group stored under the label.
 */
class SourceSelector(private val labels: List<String?>, private val groups: Map<String, Any?>, private val onSelect: (Any?) -> Unit, private val variant: Int) : (Any, Int, Composer, Int) -> Unit {
    override fun invoke(scope: Any, index: Int, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                var `$dirty`: Int
                // Dirty bits follow a fixed layout: 4 means scope changed and 2 means same; 32
                // means index changed and 16 means same. A comparison is made here only when the
                // caller left those bits at zero.
                if ((changed and 6) == 0) {
                    `$dirty` = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    `$dirty` = changed
                }
                if ((changed and 0x30) == 0) {
                    `$dirty` = `$dirty` or (if (composer.changed(index)) 32 else 16)
                }
                // Masked with 0x93, a value of 146 (2 + 16 + 128) marks both arguments as
                // unchanged. In that case the body may be skipped and jumps to the group end.
                if (composer.shouldExecute((`$dirty` and 0x93) != 146, `$dirty` and 1)) {
                    // Index must lie within labels. This variant has no getOrNull guard.
                    val label = labels[index]
                    composer.startReplaceableGroup(-1657775581)

                    // Column with a clickable header and the expandable group below it.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = materializeModifier(composer, Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)

                    composer.startReplaceableGroup(1849434622)
                    // The expanded flag starts false and is kept across recompositions of this
                    // entry.
                    var rememberedState = composer.rememberedValue()
                    if (rememberedState == Composer.Empty) {
                        rememberedState = mutableStateOf(false)
                        composer.updateRememberedValue(rememberedState)
                    }
                    val expanded = rememberedState as MutableState<Boolean>
                    composer.endReplaceableGroup()
                    val cornerRadius = 12.dp
                    val headerBackground = Modifier.fillMaxWidth(1f).background(Color(0xFF0D121E), RoundedCornerShape(cornerRadius))
                    composer.startReplaceableGroup(5004770)
                    var onToggle = composer.rememberedValue()
                    // The toggle is created once. It holds the same state object for its whole
                    // life, so it never needs rebuilding.
                    if (onToggle == Composer.Empty) {
                        onToggle = ToggleAction(0, expanded)
                        composer.updateRememberedValue(onToggle)
                    }
                    composer.endReplaceableGroup()
                    // Padding comes after the click modifier, so the whole rounded header,
                    // including its 12dp side insets, reacts to presses.
                    val headerModifier = pressClickable(headerBackground, 0f, null, onToggle as () -> Unit, composer, 1572864, 31)
                            .padding(horizontal = cornerRadius)

                    // The header row centres the label and arrow horizontally.
                    val rowPolicy = rowMeasurePolicy(Arrangement.Center, Alignment.Top, composer, 6)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = materializeModifier(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
                    val text = label ?: ""
                    val style = AppTypography.typography.bodyMedium
                    val contentColor = AppColors.TextPrimary
                    Text(text, null, contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 384, 0, 65530)
                    // Arrow icon reflects whether the group is expanded.
                    Icon(painterResource(if (!expanded.value) 2131230851 else 2131230861, composer, 0), "", null, contentColor, composer, 3120, 4)
                    composer.endNode()

                    val isExpanded = expanded.value
                    // The group body is composed only while expanded. It gets the full groups map
                    // plus this label.
                    AnimatedVisibility(isExpanded, null, null, null, null,
                            rememberComposableLambda(-1341448116, true, GroupContent(groups, label, onSelect, 3), composer), composer, 1572870, 30)
                    // This closes the column that holds the header and the group.
                    composer.endNode()
                    composer.endReplaceableGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Unknown indices or null labels draw nothing.
                val label = labels.getOrNull(index)
                if (label != null) {
                    // A missing or null group gives an empty map, and so an empty list.
                    val map = groups[label] as Map<String, Any?>? ?: emptyMap()
                    val list = map.keys.toList()
                    val listModifier = Modifier.background(Color(0xFF1C212C), RoundedCornerShape(12.dp)).padding(16.dp)
                    val spacing = Arrangement.spacedBy(8.dp)
                    composer.startReplaceableGroup(-1746271574)
                    // `or` keeps every changed() call running. The content is rebuilt when the
                    // list, map or onSelect differs.
                    val invalid = composer.changedInstance(list) or composer.changedInstance(map) or composer.changed(onSelect)
                    var content = composer.rememberedValue()
                    if (invalid || content == Composer.Empty) {
                        content = ListItemsContent(list, map, onSelect, 15)
                        composer.updateRememberedValue(content)
                    }
                    composer.endReplaceableGroup()
                    // Items sit 8dp apart inside a rounded background padded by 16dp.
                    ItemColumn(listModifier, null, null, spacing, null, null, false, null, content as (Any?) -> Unit, composer, 24576, 494)
                }
            }
        }
    }
}
