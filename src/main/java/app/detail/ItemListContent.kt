/*
 * Draws one entry of a lazy list of play items by driving the Compose Composer by hand: a poster
 * box with a rounded border, a shadow overlay and a bottom gradient strip that holds the item's
 * part label. The invoke method reads the change bitmask to decide whether to skip. It then
 * remembers a focus handler built from the scroll values and a click handler built from the ad
 * state, the item and the callback. Finally it opens three nested layout nodes and closes them in
 * reverse order. Each handler lives in its own replace group and is reused while its inputs report
 * no change, so group starts and ends must stay paired in the order shown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)

package app.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import app.model.MovieDetail
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.modifier.ShadowSpec
import app.ui.modifier.pressClickable
import app.ui.modifier.shadowOverlay
import app.ui.util2.invokeComposable
import coil.compose.AsyncImage
import com.lanterex.data.api.movie.model.PlayItemDto
import kotlinx.coroutines.CoroutineScope

/**
 * Instances serve as the body of an indexed lazy list item, taking the item scope, the item index,
 * the Composer and the caller's change bitmask. All other inputs are fixed at construction, and
 * only itemIndex varies per call.
 */
class ItemListContent(
    private val items: List<PlayItemDto>,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val adState: DownloadState,
    private val onSelect: (String?, String?, String?) -> Unit,
    private val playbackState: MutableState<DownloadState>,
    private val movie: MovieDetail,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        itemIndex: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Past bit 0, the bitmask gives each parameter two bits: bits 1-2 for scope and bits 4-5
        // for itemIndex. In each pair, 0b01 means unchanged and 0b10 means changed, and both bits
        // clear means the composer must be asked.
        var flags = changed

        val mask = 0b110
        if (flags and mask == 0) {
            val shift = if (composer.changed(scope)) 0b100 else 0b010
            flags = flags or shift
        }

        val mask2 = 0b110000
        if (flags and mask2 == 0) {
            val shift2 = if (composer.changed(itemIndex)) 0b100000 else 0b010000
            flags = flags or shift2
        }

        // The body is skipped only when the composer is skipping and the masked flags equal
        // 0b10010010, which means bit 0 clear, bits 1 and 4 set and bit 7 set by the caller. For
        // example, changed = 0 with both arguments unchanged gives flags 0b010010, whose masked
        // value lacks bit 7, so the body runs.
        val mask3 = 0b10010011
        val skip = flags and 0b1
        val skipCheck = flags and mask3 != 0b10010010

        if (skipCheck || !composer.skipping) {
            // Throws when itemIndex falls outside items, so the caller must pass a valid index.
            val item = items[itemIndex]
            // This outer group is closed after the three endNode calls, while the two inner groups
            // below share one key and each closes before the next one opens.
            composer.startReplaceGroup(-1497274582)

            val modifier = Modifier
            val relocated = modifier.bringIntoViewRequester(bringIntoViewRequester)

            composer.startReplaceGroup(-1224400529)

            val memoA = composer.changedInstance(coroutineScope)
            val memoB = composer.changed(listState)

            // Worked values: index bits 0b10 make cmp2 true. Bits 0b01 give xor4 = 0b100000, which
            // is not above 0b100000, so both tests are false. Setting bit 6 pushes xor4 above
            // that, which forces a fresh check of itemIndex.
            val shift4 = flags and 0b1110000
            val xor4 = shift4 xor 0b110000
            val cmp1 = xor4 > 0b100000
            val cmp2 = (flags and 0b110000) == 0b100000

            // The index is only compared again when its change state is not yet known
            val memoFlag = (cmp1 && composer.changed(itemIndex)) || cmp2

            val memoD = composer.changedInstance(bringIntoViewRequester)

            // Each comparison already ran on its own line, so their slots are read in a fixed
            // order whatever the earlier results; reordering those lines would shift the slots
            // they read.
            val memoCombined = memoFlag or memoA or memoB or memoD

            // This slot follows the compared values, and Composer.Empty there means nothing has
            // been stored yet, as on first composition.
            val nextComposer = composer.rememberedValue()
            val invalidMemo = Composer.Empty

            // A new PlayItemRenderer is stored only when a flag is set or the slot holds Composer.Empty.
            // Otherwise the stored one is reused, so onFocus keeps its identity.
            val memoResult = if (memoCombined || nextComposer === invalidMemo) {
                // The action is built from exactly the four values whose change flags feed
                // memoCombined, and it is cast below to a one-argument function used as the focus
                // callback.
                val lambda = ScrollOnReadyAction(coroutineScope, listState, itemIndex, bringIntoViewRequester)
                composer.updateRememberedValue(lambda)
                lambda
            } else {
                nextComposer
            }

            @Suppress("UNCHECKED_CAST")
            val onFocus = memoResult as (Any?) -> Unit
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1224400529)

            // Only adState, item and onSelect are compared, so playbackState keeps the instance
            // captured when the action was last built.
            val memoE = composer.changed(adState)
            val memoF = composer.changed(item)
            val memoG = memoE or memoF
            val memoH = composer.changed(onSelect)
            val memoCombined2 = memoG or memoH

            val next2 = composer.rememberedValue()
            // The action is rebuilt only when the flag for adState, item or onSelect is set, or
            // when the slot holds Composer.Empty.
            val memoResult2 = if (memoCombined2 || next2 === invalidMemo) {
                val lambda2 =
                    PlayItemClickAction(
                        adState,
                        item,
                        onSelect,
                        playbackState
                    )
                composer.updateRememberedValue(lambda2)
                lambda2
            } else {
                next2
            }

            @Suppress("UNCHECKED_CAST")
            val onClick = memoResult2 as () -> Unit
            composer.endReplaceGroup()

            // The requester is attached first, then the focus callback, then the press handler,
            // and this combined modifier belongs to the outer box only.
            val resultComposable = relocated.onFocusChanged(
                onFocus
            ).pressClickable(
                onClick = onClick
            )
            // The outer box takes the minimum intrinsic height of its content and places its
            // children from the top start, with propagateMinConstraints false.
            val minIntrinsic = IntrinsicSize.Min

            val heightBox = resultComposable.height(minIntrinsic)
            val align = Alignment.TopStart
            val boxMeasure = maybeCachedBoxMeasurePolicy(align, false)

            // The key hash is folded to an Int by xoring its upper 32 bits into the lower 32, and
            // the same folding is repeated before each of the three nodes.
            val hashed = composer.compoundKeyHash.toLong()
            val shifted = hashed ushr 0x20
            val compressed = (hashed xor shifted).toInt()
            val measured = composer.currentCompositionLocalMap

            // The modifier is resolved before the node starts so that it can be set on the node
            // along with the other properties.
            val modified = composer.materialize(heightBox)


            val composeNode = ComposeUiNode.Constructor
            // A node is created on first insertion and reused on recomposition, and each start
            // here is matched by one of the endNode calls at the end.
            composer.startReusableNode()

            if (composer.inserting) {
                composer.createNode(composeNode)
            } else {
                composer.useNode()
            }

            val cancel = ComposeUiNode.SetMeasurePolicy
            // Setters run in this order: measure policy, composition locals, key hash, then
            // modifier.
            Updater<ComposeUiNode>(composer).set(boxMeasure, cancel)

            val initNode = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(measured, initNode)

            val positionUpdate = ComposeUiNode.SetCompositeKeyHash
            // The hash is kept in the slot table, so it is applied again only for a new node or a
            // hash that differs from the stored one.
            if (composer.inserting || composer.rememberedValue() != compressed) {
                composer.updateRememberedValue(compressed); composer.apply(compressed, positionUpdate)
            }

            val updatePos = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(modified, updatePos)

            // This square shape is used for the shadow overlay, which is emitted inside the poster
            // node whose modifier clips to 12dp rounded corners.
            val clipper = RoundedCornerShape(0.dp)

            // Poster box
            val sizeModifier = modifier.width(120f.dp)
            // The poster has a fixed size of 120 by 180 dp and is centred in the outer box through
            // the box scope.
            val squareModifier = sizeModifier.height(180f.dp)
            val medium = Alignment.Center
            val boxScope = BoxScopeInstance
            val boxAligned = boxScope.run { squareModifier.align(medium) }
            // The shape and the border both take RoundedCornerShape(12f.dp), so keep the two values equal.
            val shapeMod = boxAligned.clip(RoundedCornerShape(12f.dp))

            val imageBorder = shapeMod.border(
                1.0f.dp,
                AppColors.border,
                RoundedCornerShape(12f.dp)
            )

            // The second node, the poster box, is a child of the outer box and goes through the
            // same steps and setter order.
            val imageBoxMeasure = maybeCachedBoxMeasurePolicy(align, false)
            val imageHashed = composer.compoundKeyHash.toLong()
            val imageShifted = imageHashed ushr 0x20
            val imageKey = (imageHashed xor imageShifted).toInt()
            val imageLocals = composer.currentCompositionLocalMap

            val imageModifier = composer.materialize(imageBorder)

            composer.startReusableNode()

            if (composer.inserting) {
                composer.createNode(composeNode)
            } else {
                composer.useNode()
            }

            Updater<ComposeUiNode>(composer).set(imageBoxMeasure, cancel)
            Updater<ComposeUiNode>(composer).set(imageLocals, initNode)

            if (composer.inserting || composer.rememberedValue() != imageKey) {
                composer.updateRememberedValue(imageKey); composer.apply(imageKey, positionUpdate)
            }

            Updater<ComposeUiNode>(composer).set(imageModifier, updatePos)

            // The image comes from movie.coverPoster, so every entry shows the same poster
            // whatever its item, cropped to fill 120 by 180 dp.
            composer.invokeComposable { AsyncImage(
                movie.coverPoster,
                "",
                modifier.width(120f.dp).height(
                    180f.dp
                ),
                contentScale = ContentScale.Crop
            ) }

            // The overlay fills the whole poster box and is drawn on top of the image.
            val paddingMod = Modifier.fillMaxSize().shadowOverlay(
                clipper,
                ShadowSpec(15, 12f.dp, 40, Color.Black)
            )

            composer.invokeComposable { Box(
                paddingMod
            ) }

            // Title strip at the bottom of the poster
            val borderWidth = boxScope.run { modifier.align(Alignment.BottomCenter) }.height(34.0f.dp)
            // The strip is 34 dp tall and full width, with a vertical gradient from transparent to
            // AppColors.linkGradient and 8 dp padding at the sides and bottom.
            val fullWidth = borderWidth.fillMaxWidth()

            val gradientBrush = Brush.verticalGradient(
                listOf(
                    Color.Transparent,
                    AppColors.linkGradient
                )
            )
            val backgroundGradient = fullWidth.background(
                gradientBrush
            )

            val paddedBox = backgroundGradient.padding(horizontal = 8.0f.dp).padding(
                bottom = 8.0f.dp
            )

            // The third node, the strip box, is nested inside the poster node, so its bottom
            // alignment is measured against the poster's bounds.
            val boxWrapper = maybeCachedBoxMeasurePolicy(align, false)
            val flag1 = composer.compoundKeyHash.toLong()
            val hash2 = flag1 ushr 0x20
            val checkFlagMem = (flag1 xor hash2).toInt()
            val rememberFlag = composer.currentCompositionLocalMap

            val finalModifier = composer.materialize(paddedBox)

            composer.startReusableNode()

            if (composer.inserting) {
                composer.createNode(composeNode)
            } else {
                composer.useNode()
            }

            Updater<ComposeUiNode>(composer).set(boxWrapper, cancel)
            Updater<ComposeUiNode>(composer).set(rememberFlag, initNode)

            if (composer.inserting || composer.rememberedValue() != checkFlagMem) {
                composer.updateRememberedValue(checkFlagMem); composer.apply(checkFlagMem, positionUpdate)
            }

            Updater<ComposeUiNode>(composer).set(finalModifier, updatePos)

            val partModifier = boxScope.run { modifier.align(medium) }
            // A null part shows as empty text, and longer labels are cut to one centred line
            // ending in an ellipsis.
            val text = item.part ?: ""
            val dimens = AppColors.text
            val fontStyles = AppTypography.typography.bodySmall

            composer.invokeComposable { Text(
                text,
                partModifier,
                dimens,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = fontStyles
            ) }

            // These calls close the strip node, the poster node and the outer box in that order,
            // matching the three startReusableNode calls.
            composer.endNode()
            composer.endNode()
            composer.endNode()
            // This closes the outer replace group opened before the modifier chain.
            composer.endReplaceGroup()
        } else {
            // Skipping keeps the nodes and remembered handlers from the previous composition.
            composer.skipToGroupEnd()
        }
    }
}
