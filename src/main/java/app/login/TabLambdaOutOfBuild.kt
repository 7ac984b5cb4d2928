/*
 * Builds a drag modifier for a DraggableArea inside a composition and keeps its helpers in the
 * composer's remembered slots. invoke opens a replace group and reads the layout direction. It
 * then remembers three things in a fixed order: the delta callback, rebuilt when the area changes;
 * a drag state made once around a forwarder that reads that callback through an updated state; and
 * a drag handler, rebuilt when the state or the area changes. The group is closed before the
 * modifier is returned, and the slot order has to stay the same on every composition.
 */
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
 * TabLambda's library kind (a drag modifier: draggable with a delta state), moved unchanged out of
 * TabLambda.kt; the tab kinds 0 and 1 are built there.
 */
public class TabLambdaOutOfBuild : (Any?, ComposerState, Int) -> Any? {
    /**
     * The only constructor sets kind 2, and invoke sends every kind through its single else
     * branch; receiver and number are not read.
     */
    public constructor(area: DraggableArea, enabled: Boolean, interactionSource: InteractionSource) {
        this.kind = 2
        this.target = area
        this.flag = enabled
        this.extra = interactionSource
    }

    override fun invoke(receiver: Any?, composerState: ComposerState, number: Int): Any? {
        return when (kind) {
            else -> {
                val area = target as DraggableArea
                val orientation = area.orientation
                composerState.startReplaceGroup(805428266)
                val direction = composerState.consume(CompositionLocals.layoutDirection)
                val isRtl = direction == Direction.Rtl
                // The drag is reversed for a vertical area or a left-to-right layout, so only a
                // horizontal area in a right-to-left layout keeps its direction.
                val reverseDirection = orientation.value as Axis == Axis.Vertical || !isRtl
                val areaChanged = composerState.changed(area)
                var onDelta = composerState.rememberedValue()
                val empty = Composers.EMPTY
                // Composers.EMPTY marks a slot that is not filled yet, so the callback is built on
                // the first composition and again whenever changed reports a new area.
                if (areaChanged || onDelta === empty) {
                    onDelta = GestureLambda(20, area)
                    composerState.updateRememberedValue(onDelta)
                }
                // The drag state is made only once, so it reaches the callback through this
                // updated state, whose value follows each rebuilt callback instead of keeping the
                // first one.
                val deltaState = ComposeRuntime.rememberUpdatedState(onDelta as Function1<*, *>, composerState)
                var dragState = composerState.rememberedValue()
                if (dragState === empty) {
                    val forwarder = DeltaForwarder(deltaState, 0)
                    val created = DefaultDragState(forwarder)
                    composerState.updateRememberedValue(created)
                    dragState = created
                }
                val state = dragState as DragState
                // Uses or rather than || so both changed calls run every time; each call records
                // its value in a slot, and skipping one would shift the slots read after it.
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
                modifier
            }
        }
    }
}
