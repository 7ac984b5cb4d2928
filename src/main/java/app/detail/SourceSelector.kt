/*
 * Draws one entry, chosen by index, from a list of labeled groups, in one of two layouts picked by
 * variant. Variant 0 draws a collapsible section: a clickable header row with the label and an
 * arrow, above a DownloadLambda body that AnimatedVisibility shows while a remembered expanded
 * flag is true. Any other variant looks up the label in groups as a map and lists its keys in a
 * styled LazyColumn built by a remembered ListItemsContent. Nodes, groups and remembered slots are
 * handled directly on the Composer, so their start and end calls must stay paired and in order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.download.ui.DownloadLambda
import app.ui.util2.invokeComposable
import app.lists.ListItemsContent
import app.theme.AppColors
import app.theme.AppTypography
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import app.ui.modifier.pressClickable
import com.lanterex.R

/**
 * labels is read at the given index, groups maps each label to its data, and onSelect is passed on
 * to the item content.
 */
class SourceSelector(private val labels: List<String?>, private val groups: Map<String, Any?>, private val onSelect: (Any?) -> Any?, private val variant: Int) : (Any, Int, Composer, Int) -> Unit {
    override fun invoke(scope: Any, index: Int, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                var `$dirty`: Int
                // Builds the dirty bits from the caller's changed flags. If scope's bits (mask 6)
                // are unset, the composer is asked and 4 (changed) or 2 (unchanged) is stored;
                // index's bits (mask 0x30) get 32 or 16 the same way.
                if ((changed and 6) == 0) {
                    `$dirty` = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    `$dirty` = changed
                }
                if ((changed and 0x30) == 0) {
                    `$dirty` = `$dirty` or (if (composer.changed(index)) 32 else 16)
                }
                // The body is skipped only when dirty masked with 0x93 equals 146 and the composer
                // allows skipping. For example, changed 0 with both arguments unchanged gives
                // dirty 18, which masks to 18, so the body runs.
                if ((`$dirty` and 0x93) != 146 || !composer.skipping) {
                    // This branch indexes labels directly, so an index out of range throws
                    // IndexOutOfBoundsException.
                    val label = labels[index]
                    composer.startReplaceableGroup(-1657775581)

                    // Column with a clickable header and the expandable group below it.
                    val columnPolicy = composer.invokeComposable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    // Same node set-up as the other nodes: key hash, locals and modifier are
                    // captured first, then the node is created or reused. Policy and locals are
                    // set next, the key hash is refreshed only when inserting or changed, and the
                    // modifier comes last.
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(Modifier)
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

                    // The expanded flag starts false and is created only while the slot is empty,
                    // so the section keeps its open or closed state across recompositions until
                    // toggled.
                    composer.startReplaceableGroup(1849434622)
                    var rememberedState = composer.rememberedValue()
                    if (rememberedState == Composer.Empty) {
                        rememberedState = mutableStateOf(false)
                        composer.updateRememberedValue(rememberedState)
                    }
                    val expanded = rememberedState as MutableState<Boolean>
                    composer.endReplaceableGroup()
                    val cornerRadius = 12.dp
                    // The header spans the full width, with a fixed background color clipped to
                    // 12dp rounded corners.
                    val headerBackground = Modifier.fillMaxWidth(1f).background(Color(0xFF0D121E), RoundedCornerShape(cornerRadius))
                    // The toggle lambda is remembered once and captures the remembered state
                    // object, so flipping expanded.value triggers recomposition without replacing
                    // the lambda.
                    composer.startReplaceableGroup(5004770)
                    var onToggle = composer.rememberedValue()
                    if (onToggle == Composer.Empty) {
                        onToggle = { expanded.value = !expanded.value }
                        composer.updateRememberedValue(onToggle)
                    }
                    composer.endReplaceableGroup()
                    // Taps go through pressClickable, and the horizontal padding reuses the 12dp
                    // corner radius.
                    val headerModifier = headerBackground.pressClickable(onClick = onToggle as () -> Unit)
                            .padding(horizontal = cornerRadius)

                    // The header row centres its children horizontally and aligns them to the top.
                    val rowPolicy = composer.invokeComposable { rowMeasurePolicy(Arrangement.Center, Alignment.Top) }
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materialize(headerModifier)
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
                    // A null label shows as empty text.
                    val text = label ?: ""
                    val style = AppTypography.typography.bodyMedium
                    val contentColor = AppColors.TextPrimary
                    composer.invokeComposable { Text(text, color = contentColor, style = style) }
                    // Arrow icon reflects whether the group is expanded.
                    composer.invokeComposable { Icon(painterResource(if (!expanded.value) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up), "", tint = contentColor) }
                    // Closes the header row; the animated body below is the row's sibling inside
                    // the column.
                    composer.endNode()

                    // Reading the state here subscribes this composition, so a toggle recomposes
                    // and passes the new flag to AnimatedVisibility, which animates the body in or
                    // out.
                    val isExpanded = expanded.value
                    // The body is DownloadLambda variant 3, built from groups, this label and
                    // onSelect, and held in a remembered composable lambda under a fixed key.
                    val group = composer.invokeComposable { rememberComposableLambda(-1341448116, true, DownloadLambda(groups, label, onSelect, 3)) }
                    composer.invokeComposable { AnimatedVisibility(isExpanded, content = { group(this, currentComposer, 0) }) }
                    // Closes the column node and then the replaceable group opened before it.
                    composer.endNode()
                    composer.endReplaceableGroup()
                } else {
                    // When skipping, the composer jumps past this group and keeps the previous
                    // output.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // An index out of range or a null label draws nothing.
                val label = labels.getOrNull(index)
                if (label != null) {
                    // The label's entry must be a Map or absent; absent or null becomes empty, so
                    // the list shows no items.
                    val map = groups[label] as Map<String, Any?>? ?: emptyMap()
                    val list = map.keys.toList()
                    // The list card has a fixed background color, 12dp rounded corners and 16dp
                    // inner padding, with items spaced 8dp apart.
                    val listModifier = Modifier.background(Color(0xFF1C212C), RoundedCornerShape(12.dp)).padding(16.dp)
                    val spacing = Arrangement.spacedBy(8.dp)
                    // The LazyColumn content is rebuilt when the key list instance, the map
                    // instance or onSelect changes.
                    composer.startReplaceableGroup(-1746271574)
                    val invalid = composer.changedInstance(list) or composer.changedInstance(map) or composer.changed(onSelect)
                    var content = composer.rememberedValue()
                    if (invalid || content == Composer.Empty) {
                        content = ListItemsContent(list, map, onSelect, 15)
                        composer.updateRememberedValue(content)
                    }
                    composer.endReplaceableGroup()
                    composer.invokeComposable { LazyColumn(listModifier, verticalArrangement = spacing, content = content as LazyListScope.() -> Unit) }
                }
            }
        }
    }
}
