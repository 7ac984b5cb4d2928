/*
 * Serves two unrelated roles, chosen by the constructor. Kind 0 fills a lazy list scope with a
 * fixed sequence of entries built from click handlers, items and actions; kind 1 places measured
 * children during layout. Six generic fields hold each constructor's arguments, and invoke casts
 * them back according to kind, so the type of a field depends on which constructor ran.
 */
package app.movie.ui

import app.content.ActionButtonsContent
import app.content.ListItemContent

class LazyColumnContent : (Any?) -> Any? {
    /**
     * Set to 0 by the constructor that takes click handlers and to 1 by the one that takes
     * placeables. Any value other than 0 runs the placement branch.
     */
    val kind: Int
    val clickOrPlaceables: Any?
    val secondClickOrMeasureScope: Any?
    val items: List<*>
    /**
     * Holds the modifier for kind 0 and the width holder for kind 1.
     */
    val modifierOrWidth: Any?
    val firstActionOrHeight: Any?
    val secondActionOrAlignment: Any?

    constructor(
        onItemClick:      (Any?) -> Any?,
        onSecondaryClick: (Any?) -> Any?,
        items:            List<*>,
        modifier:         r0.r_2,
        onFirstAction:    () -> Any?,
        onSecondAction:   () -> Any?,
    ) {
        kind = 0
        clickOrPlaceables = onItemClick
        secondClickOrMeasureScope = onSecondaryClick
        this.items = items
        modifierOrWidth = modifier
        firstActionOrHeight = onFirstAction
        secondActionOrAlignment = onSecondAction
    }

    constructor(
        placeables:   Array<P0.b0_2?>,
        measurables:  List<*>,
        measureScope: P0.P_2,
        width:        kotlin.jvm.internal.A_2,
        height:       kotlin.jvm.internal.A_2,
        alignment:    F.o_2,
    ) {
        kind = 1
        clickOrPlaceables = placeables
        items = measurables
        secondClickOrMeasureScope = measureScope
        modifierOrWidth = width
        firstActionOrHeight = height
        secondActionOrAlignment = alignment
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val onItemClick = clickOrPlaceables as (Any?) -> Any?
                val onSecondaryClick = secondClickOrMeasureScope as (Any?) -> Any?
                val modifier = modifierOrWidth as r0.r_2
                val onFirstAction = firstActionOrHeight as () -> Any?
                val onSecondAction = secondActionOrAlignment as () -> Any?
                val scope = arg as H.h
                // Entries are added in call order: leadingItem, the two callback items, the list
                // of items, and then the action buttons.
                A0.d_2.x(scope, LazyColumnItems.leadingItem)
                val firstItem = CallbackItemContent(onItemClick, 1)
                A0.d_2.x(scope, n0.e_2(-1535179884, firstItem, true))
                val secondItem = CallbackItemContent(onSecondaryClick, 2)
                A0.d_2.x(scope, n0.e_2(-1291643021, secondItem, true))
                // onItemClick is shared with the first callback item, so both respond through the
                // same handler.
                val listItem = ListItemContent(items, onItemClick, 2)
                A0.d_2.x(scope, n0.e_2(-1048106158, listItem, true))
                val actionsItem = ActionButtonsContent(modifier, onFirstAction, onSecondAction, 1, false)
                A0.d_2.x(scope, n0.e_2(-804569295, actionsItem, true))
                return Unit
            }
            else -> {
                val placeables = clickOrPlaceables as Array<P0.b0_2?>
                val measureScope: P0.s_2 = secondClickOrMeasureScope as P0.P_2
                val width = modifierOrWidth as kotlin.jvm.internal.A_2
                val height = firstActionOrHeight as kotlin.jvm.internal.A_2
                val alignment = secondActionOrAlignment as F.o_2
                val placementScope = arg as P0.a0
                // Places each placeable together with the measurable at the same index
                var i = 0
                // items must have at least as many entries as placeables, and every placeable must
                // be non-null at this point; otherwise the indexing or the casts fail.
                for (placeable in placeables) {
                    // All children share width.p, height.p, alignment.a and the scope's
                    // layoutDirection; only the placeable and its measurable change with the
                    // index.
                    F.m_2.b(
                        placementScope,
                        placeable as P0.b0_2,
                        items[i] as P0.M_2,
                        measureScope.layoutDirection,
                        width.p,
                        height.p,
                        alignment.a,
                    )
                    i++
                }
                return Unit
            }
        }
    }
}
