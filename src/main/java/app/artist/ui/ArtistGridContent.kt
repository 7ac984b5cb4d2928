/*
 * Feeds a paged item source into a grid scope. The variant picks one key function and one
 * ArtistGridItems renderer, and both branches pass the item count, the keyed lookup and a
 * ContentLambda wrapping the renderer to ApiCallsKt.gridItems.
 */
package app.artist.ui

import app.api.ApiCallsKt
import app.composition.ContentLambda
import app.geometry.ItemKeyFunction
import app.grid.ViewState
import app.lambdas.KeySelectorFunction
import app.math.MathUtils
import app.paging.ItemSource

class ArtistGridContent(val variant: Int, val items: ItemSource, val onItemClick: (Any?) -> Any?, val onItemAction: (Any?) -> Any?) : (ViewState) -> Unit {
    override fun invoke(scope: ViewState) {
        val switching = variant
        // Variant 0 uses ItemKeyFunction(16) with renderer variant 0, and any other value uses
        // KeySelectorFunction(28) with renderer variant 1.
        if (switching == 0) {
            var count = items.count()
            var key = MathUtils.keyed(items, ItemKeyFunction(16))
            var content = ArtistGridItems(0, items, onItemClick, onItemAction)
            ApiCallsKt.gridItems(scope, count, key, ContentLambda(859598464, content, true))
        }
        else {
            var count = items.count()
            var key = MathUtils.keyed(items, KeySelectorFunction(28))
            var content = ArtistGridItems(1, items, onItemClick, onItemAction)
            ApiCallsKt.gridItems(scope, count, key, ContentLambda(-2100610966, content, true))
        }
    }
}
