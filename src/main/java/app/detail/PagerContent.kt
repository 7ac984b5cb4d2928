/*
 * Renders one page of a tabbed horizontal pager, with the layout picked by variant. Each call maps
 * the page index to a tab name and looks up that tab's value in tracksByTab. Variant 0 treats the
 * value as a list and shows it in a LazyColumn built by a remembered ListItemsContent. Any other
 * variant treats the value as a map: its keys become a row of chips above a nested HorizontalPager
 * whose pages SourceSelector variant 1 draws, and a chip click goes to PageSelectAction. Nodes,
 * groups and remembered slots are driven directly on the Composer, so each start call must stay
 * paired with its end call in the same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.lists.ListItemsContent
import app.mbti.paging.ListSizeSupplier
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose.UiUtils
import app.ui.util2.invokeComposable
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * tabs gives the tab name for each page position, tracksByTab holds each tab's data, onSelect is
 * handed on to the item content, and variant picks the branch in invoke.
 */
class PagerContent(private val tabs: List<String?>, private val tracksByTab: LinkedHashMap<String, Any?>, private val onSelect: (Any?) -> Any?, private val variant: Int) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(pager: PagerScope, page: Int, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // A page index past the end of tabs, or a null tab name, emits nothing, so that
                // page stays blank.
                val tab = tabs.getOrNull(page)
                if (tab != null) {
                    // The value must be a List or absent; absent or null becomes an empty list,
                    // and any other type makes the cast throw ClassCastException.
                    val tracks = tracksByTab[tab] as List<Any?>? ?: emptyList()
                    val spacing = Arrangement.spacedBy(8.dp)
                    // The content object in this group is rebuilt when the tracks instance, the
                    // tab name or onSelect differs from the last composition; otherwise the same
                    // object is reused.
                    composer.startReplaceableGroup(-1746271574)
                    val invalid = composer.changedInstance(tracks) or composer.changed(tab) or composer.changed(onSelect)
                    var content = composer.rememberedValue()
                    if (invalid || content == Composer.Empty) {
                        content = ListItemsContent(tracks, tab, onSelect, 14)
                        composer.updateRememberedValue(content)
                    }
                    composer.endReplaceableGroup()
                    // The remembered content is cast back to the LazyListScope receiver lambda
                    // that LazyColumn expects, and items are spaced 8dp apart.
                    composer.invokeComposable { LazyColumn(verticalArrangement = spacing, content = content as LazyListScope.() -> Unit) }
                }
            }
            else -> {
                val tab = tabs.getOrNull(page)
                if (tab != null) {
                    // Here the tab's value must be a Map or absent, where absent or null becomes
                    // empty; its keys drive both the chips and the nested pages.
                    val map = tracksByTab[tab] as Map<String, Any?>? ?: emptyMap()
                    val list = map.keys.toList()
                    // With no keys, neither the chips nor the nested pager are drawn.
                    if (list.isNotEmpty()) {
                        // The page-count supplier is remembered and replaced only when the key
                        // list instance changes; rememberPagerState uses it as its page-count
                        // function.
                        composer.startReplaceableGroup(5004770)
                        val listChanged = composer.changedInstance(list)
                        var pageCount = composer.rememberedValue()
                        if (listChanged || pageCount == Composer.Empty) {
                            pageCount = ListSizeSupplier(5, list)
                            composer.updateRememberedValue(pageCount)
                        }
                        composer.endReplaceableGroup()
                        // The nested pager starts on page 0 with zero offset.
                        val pagerState = composer.invokeComposable { rememberPagerState(0, 0f, pageCount as () -> Int) }
                        // The coroutine scope is created only while this slot is empty, then kept
                        // across recompositions; each chip's click action receives it.
                        var rememberedScope = composer.rememberedValue()
                        if (rememberedScope == Composer.Empty) {
                            rememberedScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                            composer.updateRememberedValue(rememberedScope)
                        }
                        val coroutineScope = rememberedScope as CoroutineScope

                        // Column holding the row of source chips and the pager below it.
                        val columnPolicy = composer.invokeComposable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                        // Node set-up: capture the key hash, the locals and the materialized
                        // modifier, then create the node on first insertion or reuse it. Next set
                        // the measure policy and locals, and write the key hash only when
                        // inserting or when it differs from the remembered one. The modifier is
                        // set last.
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

                        // The row nests inside the column node opened above and repeats the same
                        // set-up, with chips spaced 8dp apart and centred vertically.
                        val rowPolicy = composer.invokeComposable { rowMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.CenterVertically) }
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowModifier = composer.materialize(Modifier)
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

                        // One chip per key, in list order, all inside a single replaceable group.
                        composer.startReplaceableGroup(-842432072)
                        val size = list.size
                        for (index in 0 until size) {
                            var label: String? = list[index]
                            // The keys "sub" and "dub" display fixed strings instead of the raw
                            // key, a null key shows empty text, and any other key shows as is.
                            if (label == "sub") {
                                label = "\u0646\u0633\u062e\u0647 \u0632\u06cc\u0631\u0646\u0648\u06cc\u0633"
                            } else if (label == "dub") {
                                label = "\u0646\u0633\u062e\u0647 \u062f\u0648\u0628\u0644\u0647"
                            } else if (label == null) {
                                label = ""
                            }
                            val style = AppTypography.typography.bodySmall
                            val contentColor = AppColors.TextPrimary
                            // Reading currentPage ties the highlight to the nested pager: only the
                            // chip whose index equals the current page gets the accent background.
                            // For example, on page 1 only the second chip is highlighted.
                            val background = if (pagerState.currentPage == index) AppColors.Accent else Color.Transparent
                            // Each chip's click action is rebuilt only when the scope, the pager
                            // state or the index changes, so the button keeps a stable callback.
                            composer.startReplaceableGroup(-1746271574)
                            val invalid = composer.changedInstance(coroutineScope) or composer.changed(pagerState) or composer.changed(index)
                            var onClick = composer.rememberedValue()
                            if (invalid || onClick == Composer.Empty) {
                                onClick = PageSelectAction(coroutineScope, pagerState, index, 2)
                                composer.updateRememberedValue(onClick)
                            }
                            composer.endReplaceableGroup()
                            composer.invokeComposable { UiUtils.AppButton(label, textStyle = style, backgroundColor = background, contentColor = contentColor,
                                    onClick = onClick as () -> Unit) }
                        }
                        // Ends the chip group and then the row node; the pager that follows is the
                        // row's sibling inside the column.
                        composer.endReplaceableGroup()
                        composer.endNode()
                        // SourceSelector variant 1 is wrapped in a remembered composable lambda
                        // under a fixed key, so every nested page is drawn from the same key list,
                        // map and onSelect.
                        val pages = composer.invokeComposable { rememberComposableLambda(129245858, true, SourceSelector(list, map, onSelect, 1)) }
                        // The pager fills the width and is capped at 600dp tall; each page calls
                        // the remembered lambda with the current composer and zero changed flags.
                        composer.invokeComposable { HorizontalPager(pagerState, Modifier.fillMaxWidth(1f).heightIn(max = 600.dp),
                                pageContent = { pages(this, it, currentComposer, 0) }) }
                        // Closes the column node; this must match the first startReusableNode
                        // above.
                        composer.endNode()
                    }
                }
            }
        }
    }
}
