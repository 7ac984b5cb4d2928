package app.login

import app.click.Clicks
import app.compose.ComposeRuntime
import app.compose.ComposerState
import app.compose.Composers
import app.compose.ValueState
import app.draw.Clipping
import app.effects.Outlines
import app.gestures.Axis
import app.gestures.DefaultDragState
import app.gestures.DeltaForwarder
import app.gestures.DragState
import app.gestures.GestureLambda
import app.graphics.Colors
import app.graphics.Shapes
import app.interaction.InteractionSource
import app.layout.BoxPolicies
import app.material.Texts
import app.res.StringResources
import app.scroll.DragHandler
import app.scroll.DraggableArea
import app.shape.CornerShapes
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.Alignments
import app.ui.ModifierMaterializer
import app.ui.Modifiers
import app.ui.node.UiNodeSetters
import app.ui.platform.CompositionLocals
import app.ui.unit.Direction
import app.ui.unit.KeyHashes

/**
 * Kinds 0 and 1 draw a tab and return Unit; they differ only in the third argument of SelectTab (1
 * or 3). Any other kind returns a drag modifier.
 */
public class TabLambda : (Any?, ComposerState, Int) -> Any? {
    public val kind: Int
    public val target: Any?
    public val flag: Boolean
    public val extra: Any?

    public constructor(area: DraggableArea, enabled: Boolean, interactionSource: InteractionSource) {
        this.kind = 2
        this.target = area
        this.flag = enabled
        this.extra = interactionSource
    }

    public constructor(selected: Boolean, tab: SecurityTab, state: ValueState, kind: Int) {
        this.kind = kind
        this.flag = selected
        this.target = tab
        this.extra = state
    }

    override fun invoke(receiver: Any?, composerState: ComposerState, number: Int): Any? {
        return when (kind) {
            0 -> {
                val tab = target as SecurityTab
                // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer allows
                // skipping: 16 skips, 17 and 0 recompose.
                if ((number and 0x11) == 16 && composerState.isSkipping()) {
                    composerState.skipToGroupEnd()
                } else {
                    val height = 36f
                    val base = androidx.compose.foundation.layout.c_2.o(
                        androidx.compose.foundation.layout.c_2.e(Modifiers.EMPTY, height), 100)
                    val selected = flag
                    val styled = androidx.compose.foundation.a_2.b(
                        Clipping.clip(
                            if (selected) base.then(Outlines.outline(base, 3, CornerShapes.rounded(60))) else base,
                            CornerShapes.rounded(60)),
                        if (selected) AppColors.selectedTabBackground else Colors.transparent, Shapes.rectangle)
                    // The click handler is kept across recompositions and rebuilt only when the
                    // tab ordinal changes or nothing has been stored yet.
                    composerState.startReplaceGroup(-1633490746)
                    val tabChanged = composerState.changedInt(tab.ordinal)
                    val state = extra as ValueState
                    var onClick = composerState.rememberedValue()
                    if (tabChanged || onClick === Composers.EMPTY) {
                        onClick = SelectTab(tab, state, 1)
                        composerState.updateRememberedValue(onClick)
                    }
                    composerState.end(false)
                    val clickable = Clicks.clickable(styled, 0.0f, null, onClick as () -> Unit, composerState, 0, 31)
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.center, false)
                    val keyHash = composerState.compoundKeyHash
                    // Folds the high 32 bits into the low 32 before narrowing, e.g. 0x1_00000002
                    // becomes 3.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composerState.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composerState, clickable)
                    val factory = UiNodeSetters.nodeFactory
                    // A new node is created on first composition; later passes reuse the existing
                    // one.
                    composerState.startReusableNode()
                    if (composerState.inserting) {
                        composerState.createNode(factory)
                    } else {
                        composerState.useNode()
                    }
                    ComposeRuntime.set(UiNodeSetters.setMeasurePolicy, composerState, measurePolicy)
                    ComposeRuntime.set(UiNodeSetters.setLocals, composerState, locals)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written only on insert or when it differs from the stored
                    // one, avoiding redundant updates.
                    if (composerState.inserting || composerState.rememberedValue() != hash) {
                        KeyHashes.applyHash(hash, composerState, hash, setKeyHash)
                    }
                    ComposeRuntime.set(UiNodeSetters.setModifier, composerState, materialized)
                    Texts.text(StringResources.string(tab.titleRes, composerState), null, AppColors.tabText, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, AppTypography.styles.tabLabel, composerState, 384, 0, 65530)
                    // true closes the node group opened by startReusableNode.
                    composerState.end(true)
                }
                Unit
            }
            1 -> {
                val tab = target as SecurityTab
                if ((number and 0x11) == 16 && composerState.isSkipping()) {
                    composerState.skipToGroupEnd()
                } else {
                    val height = 36f
                    val base = androidx.compose.foundation.layout.c_2.o(
                        androidx.compose.foundation.layout.c_2.e(Modifiers.EMPTY, height), 100)
                    val selected = flag
                    val styled = androidx.compose.foundation.a_2.b(
                        Clipping.clip(
                            if (selected) base.then(Outlines.outline(base, 3, CornerShapes.rounded(60))) else base,
                            CornerShapes.rounded(60)),
                        if (selected) AppColors.selectedTabBackground else Colors.transparent, Shapes.rectangle)
                    // Same body as kind 0; only the SelectTab argument differs.
                    composerState.startReplaceGroup(-1633490746)
                    val tabChanged = composerState.changedInt(tab.ordinal)
                    val state = extra as ValueState
                    var onClick = composerState.rememberedValue()
                    if (tabChanged || onClick === Composers.EMPTY) {
                        onClick = SelectTab(tab, state, 3)
                        composerState.updateRememberedValue(onClick)
                    }
                    composerState.end(false)
                    val clickable = Clicks.clickable(styled, 0.0f, null, onClick as () -> Unit, composerState, 0, 31)
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.center, false)
                    val keyHash = composerState.compoundKeyHash
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composerState.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composerState, clickable)
                    val factory = UiNodeSetters.nodeFactory
                    composerState.startReusableNode()
                    if (composerState.inserting) {
                        composerState.createNode(factory)
                    } else {
                        composerState.useNode()
                    }
                    ComposeRuntime.set(UiNodeSetters.setMeasurePolicy, composerState, measurePolicy)
                    ComposeRuntime.set(UiNodeSetters.setLocals, composerState, locals)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    if (composerState.inserting || composerState.rememberedValue() != hash) {
                        KeyHashes.applyHash(hash, composerState, hash, setKeyHash)
                    }
                    ComposeRuntime.set(UiNodeSetters.setModifier, composerState, materialized)
                    Texts.text(StringResources.string(tab.titleRes, composerState), null, AppColors.tabText, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, AppTypography.styles.tabLabel, composerState, 384, 0, 65530)
                    composerState.end(true)
                }
                Unit
            }
            else -> {
                val area = target as DraggableArea
                val orientation = area.orientation
                composerState.startReplaceGroup(805428266)
                val direction = composerState.consume(CompositionLocals.layoutDirection)
                val isRtl = direction == Direction.Rtl
                // False only for a horizontal axis in a right-to-left layout; vertical or
                // left-to-right gives true.
                val reverseDirection = orientation.value as Axis == Axis.Vertical || !isRtl
                val areaChanged = composerState.changed(area)
                var onDelta = composerState.rememberedValue()
                val empty = Composers.EMPTY
                // The delta lambda is rebuilt when the area changes.
                if (areaChanged || onDelta === empty) {
                    onDelta = GestureLambda(20, area)
                    composerState.updateRememberedValue(onDelta)
                }
                // The drag state is created once, so it reads the latest delta lambda through this
                // state instead of keeping the first one.
                val deltaState = ComposeRuntime.rememberUpdatedState(onDelta as Function1<*, *>, composerState)
                var dragState = composerState.rememberedValue()
                // Created only when the slot is empty; a change of area alone does not replace it.
                if (dragState === empty) {
                    val forwarder = DeltaForwarder(deltaState, 0)
                    val created = DefaultDragState(forwarder)
                    composerState.updateRememberedValue(created)
                    dragState = created
                }
                val state = dragState as DragState
                // The handler is rebuilt when either the drag state or the area changes.
                val handlerChanged = composerState.changed(state) or composerState.changed(area)
                var handler = composerState.rememberedValue()
                if (handlerChanged || handler === empty) {
                    handler = DragHandler(state, area)
                    composerState.updateRememberedValue(handler)
                }
                // Dragging is only enabled when requested and the area has a non-zero extent.
                val modifier = androidx.compose.foundation.gestures.a_2.b(handler as DragHandler, orientation.value as Axis,
                    flag && area.bounds.extent() != 0.0f, reverseDirection, extra as InteractionSource)
                composerState.end(false)
                // This branch returns the modifier, unlike the tab branches.
                modifier
            }
        }
    }
}
