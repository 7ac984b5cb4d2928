/*
 * Builds one of two Compose UI trees by hand against a Composer passed as the second argument, and
 * the mode field picks which tree. Mode 2 lays out a reply box: a circular avatar beside a column
 * that holds a text field with a cancel label and a row with a spoiler checkbox and a send button.
 * Every other mode lays out a padded column of download items taken from one key of a map. Each
 * layout node follows the same steps: measure policy, folded key hash, composition locals,
 * materialized modifier, start or reuse the node, set those four values, emit the children, then
 * end the node. Every startReusableNode must be closed by exactly one endNode. The suppressions
 * let the file call Compose members such as materialize and maybeCachedBoxMeasurePolicy, which are
 * not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.download.ui

import android.util.Log
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.AppHelpers
import app.model.CommentModel
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose.UiUtils
import app.ui.components.AppTextField
import app.ui.modifier.ShadowSpec
import app.ui.modifier.pressClickable
import app.ui.modifier.shadowOverlay
import app.ui.util2.invokeComposable
import coil.compose.AsyncImage
import com.lanterex.data.api.movie.model.DlItemDto
import com.lanterex.R

/**
 * Several composable lambda bodies held by one class; [mode] selects the body that runs.
 */
class DownloadLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Roles of the three fields depend on mode. For 0, value gives the label, onChange the content
     * and onClick the action. For 1, value is the icons modifier, onClick the first icon and
     * onChange the second. For 2, value is the CommentModel, onClick the state and onChange the
     * submit callback. For any other mode, value is the map, onChange the key and onClick the item
     * callback. The bodies of modes 0 and 1 stand out of the build, in DownloadLambdaOutOfBuild.kt
     * (another screen's action button and icon row): nothing in this version constructs them.
     */
    val mode: Int
    val value: Any?
    val onChange: Any?
    val onClick: Any?

    constructor(value: Any?, onChange: Any?, onClick: Function<*>, mode: Int) {
        // Stores each argument in the field of the same name.
        this.mode = mode
        this.value = value
        this.onChange = onChange
        this.onClick = onClick
    }

    /**
     * Works like the first constructor except that the second and third arguments are stored
     * crossed: the onClick argument goes into onChange and the onChange argument into onClick.
     */
    constructor(value: Any?, onChange: Any?, onClick: Function<*>, mode: Int, flag: Boolean) {
        this.mode = mode
        this.value = value
        this.onChange = onClick
        this.onClick = onChange
    }

    /**
     * Both branches return Unit. In each branch the casts throw ClassCastException if p2 is not a
     * Composer or p3 is not a Number.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any mode other than 2 runs the download row branch.
        return when (mode) {
            2 -> {
                // The converted p3 value is discarded, so that cast only enforces the argument's
                // type.
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The MutableState and function casts are unchecked generic casts, so a value of
                // the wrong shape fails only when it is used, not here.
                val message = value as CommentModel
                val comment = onClick as MutableState<Any?>
                val onDelete = onChange as (Any?, Any?, Any?) -> Any?
                val topArrangement = Arrangement.Start
                val startAlignment = Alignment.Top

                // Outer column
                val outerPolicy = composer.invokeComposable { rowMeasurePolicy(topArrangement, startAlignment) }
                // Folds the 64-bit compound key hash into an Int by XOR-ing its high and low
                // halves. For example, 0x0000000100000002 becomes 2 xor 1 = 3.
                val outerHashLong = composer.compoundKeyHash.toLong()
                val outerHash = (outerHashLong xor (outerHashLong ushr 32)).toInt()
                val outerLocals = composer.currentCompositionLocalMap
                val modifier = Modifier
                // Resolves composed modifier elements against this composer before the result is
                // set on the node.
                val outerModifier = composer.materialize(modifier)
                val constructor = ComposeUiNode.Constructor
                // On first composition the node is created. On recomposition useNode moves to the
                // node already in the tree, so state and layout are reused instead of rebuilt.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                // Updater.set writes the value to the node only when it is inserting or the value
                // differs from the one stored last time.
                Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is kept in the slot table, so it is only re-applied to the node
                // when it changes.
                if (composer.inserting || composer.rememberedValue() != outerHash) {
                    composer.updateRememberedValue(outerHash); composer.apply(outerHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)

                // Avatar box
                val noPadding = 0f
                // A zero-radius rounded shape, used only as the outline for the avatar's shadow
                // overlay.
                val squareShape = RoundedCornerShape(noPadding.dp)
                val avatarSize = 36f
                val sized = modifier.size(avatarSize.dp)
                val circle = CircleShape
                // Clipping before the border keeps both the content and the 1dp border on the
                // circle.
                val avatarFrame = sized.clip(circle).border(1f.dp, AppColors.border, circle)
                // Box policy with top-start alignment that does not pass minimum constraints to
                // its children.
                val avatarPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val avatarHashLong = composer.compoundKeyHash.toLong()
                val avatarHash = (avatarHashLong xor (avatarHashLong ushr 32)).toInt()
                val avatarLocals = composer.currentCompositionLocalMap
                val avatarModifier = composer.materialize(avatarFrame)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(avatarPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(avatarLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != avatarHash) {
                    composer.updateRememberedValue(avatarHash); composer.apply(avatarHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(avatarModifier, setModifier)
                // Loads the user's profile image, cropped to fill the 36dp circle. The content
                // description is left empty.
                composer.invokeComposable { AsyncImage(
                    message.user.profileUrl, "",
                    modifier.size(avatarSize.dp).clip(circle),
                    contentScale = ContentScale.Crop
                ) }
                // A full-size box drawn over the image carries the shadow overlay, using the
                // square shape.
                composer.invokeComposable { Box(
                    Modifier.fillMaxSize().shadowOverlay(squareShape, ShadowSpec(15, 12.dp, 40, Color.Black))
                ) }
                // Closes the avatar node. The outer row is still open and receives the content
                // column next.
                composer.endNode()

                // Input row
                val spacing = 8f
                // The content column stacks the input row and the option row with 8dp between
                // them.
                val rowPolicy = composer.invokeComposable { columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Start) }
                val rowHashLong = composer.compoundKeyHash.toLong()
                val rowHash = (rowHashLong xor (rowHashLong ushr 32)).toInt()
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash); composer.apply(rowHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                composer.startReplaceGroup(1849434622)
                // On the first pass the slot holds Composer.Empty, so a new state holding an empty
                // string is stored. Later passes get the same state back, so typed text survives
                // recomposition.
                var textRemembered: Any? = composer.rememberedValue()
                val empty = Composer.Empty
                if (textRemembered === empty) {
                    textRemembered = mutableStateOf("")
                    composer.updateRememberedValue(textRemembered)
                }
                val textState = textRemembered as MutableState<String>
                composer.endReplaceGroup()

                // Input column
                val inputPolicy = composer.invokeComposable { rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), startAlignment) }
                val inputHashLong = composer.compoundKeyHash.toLong()
                val inputHash = (inputHashLong xor (inputHashLong ushr 32)).toInt()
                val inputLocals = composer.currentCompositionLocalMap
                val inputModifier = composer.materialize(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(inputPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(inputLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != inputHash) {
                    composer.updateRememberedValue(inputHash); composer.apply(inputHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(inputModifier, setModifier)
                // The weight is the literal 1.0, so this guard never throws.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // Weight 1 with fill makes the field take all the width the cancel label leaves,
                // and its height matches the 36dp avatar.
                val fieldModifier = Modifier.then(LayoutWeightElement(1.0f, true)).height(avatarSize.dp).padding(
                    noPadding.dp
                )
                val text = textState.value
                val placeholder = composer.invokeComposable { stringResource(R.string.comment_hint) }
                // The change handler only writes into the remembered text state, so it is created
                // once and reused.
                composer.startReplaceGroup(5004770)
                var onTextRemembered: Any? = composer.rememberedValue()
                if (onTextRemembered === empty) {
                    onTextRemembered = { newText: String -> textState.value = newText }
                    composer.updateRememberedValue(onTextRemembered)
                }
                val onTextChange = onTextRemembered as (String) -> Unit
                composer.endReplaceGroup()
                // The field is controlled: it shows textState's value, and each edit goes back
                // through onTextChange.
                composer.invokeComposable { AppTextField(
                    text, onTextChange, fieldModifier, placeholder = placeholder
                ) }
                composer.startReplaceGroup(5004770)
                var onCancelRemembered: Any? = composer.rememberedValue()
                if (onCancelRemembered === empty) {
                    // Created once. Cancelling closes the reply box by clearing the state passed in
                    // through onClick.
                    onCancelRemembered = { comment.value = false }
                    composer.updateRememberedValue(onCancelRemembered)
                }
                val onCancel = onCancelRemembered as () -> Unit
                composer.endReplaceGroup()
                // Tapping the cancel label runs the remembered onCancel.
                val cancelModifier = modifier.pressClickable(onClick = onCancel)
                val cancelText = composer.invokeComposable { stringResource(R.string.cancel) }
                val accent = AppColors.accent
                val typography = AppTypography.typography
                composer.invokeComposable { Text(
                    cancelText, cancelModifier, accent, style = typography.bodyMedium
                ) }
                // Ends the input row. The content column stays open for the option row.
                composer.endNode()

                // Option column
                val centerHorizontally = Alignment.CenterVertically
                // The option row centers the spoiler label, checkbox and send button vertically,
                // with 8dp spacing.
                val optionPolicy = composer.invokeComposable { rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), centerHorizontally) }
                val optionHashLong = composer.compoundKeyHash.toLong()
                val optionHash = (optionHashLong xor (optionHashLong ushr 32)).toInt()
                val optionLocals = composer.currentCompositionLocalMap
                val optionModifier = composer.materialize(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(optionPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(optionLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != optionHash) {
                    composer.updateRememberedValue(optionHash); composer.apply(optionHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(optionModifier, setModifier)
                val optionText = composer.invokeComposable { stringResource(R.string.spoiler) }
                val textPrimary = AppColors.TextPrimary
                // The spoiler label is limited to a single line.
                composer.invokeComposable { Text(
                    optionText, color = textPrimary, maxLines = 1, style = typography.bodySmall
                ) }
                composer.startReplaceGroup(1849434622)
                // Checkbox state starts unchecked on first composition and is kept across
                // recompositions like the text state.
                var checkedRemembered: Any? = composer.rememberedValue()
                if (checkedRemembered === empty) {
                    checkedRemembered = mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(checkedRemembered)
                }
                val checkedState = checkedRemembered as MutableState<Boolean>
                composer.endReplaceGroup()
                // Scaling draws the checkbox at half size, while layout still reserves a box 30dp
                // wide and 20dp tall.
                val checkboxModifier = modifier.scale(0.5f).height(20.dp).width(
                    30.dp
                )
                val checked = checkedState.value
                val primary = AppColors.Primary
                val muted = AppColors.TextSecondary
                // Positional colors: primary for checked, secondary text color for unchecked,
                // primary text color for the checkmark.
                val checkboxColors = composer.invokeComposable { CheckboxDefaults.colors(primary, muted, textPrimary) }
                composer.startReplaceGroup(5004770)
                var onCheckedRemembered: Any? = composer.rememberedValue()
                if (onCheckedRemembered === empty) {
                    onCheckedRemembered = { isChecked: Boolean -> checkedState.value = isChecked }
                    composer.updateRememberedValue(onCheckedRemembered)
                }
                val onCheckedChange = onCheckedRemembered as (Boolean) -> Unit
                composer.endReplaceGroup()
                composer.invokeComposable { Checkbox(
                    checked, onCheckedChange, checkboxModifier, colors = checkboxColors
                ) }
                val submitText = composer.invokeComposable { stringResource(R.string.send_comment) }
                val submitStyle = typography.bodySmall
                composer.startReplaceGroup(-1224400529)
                // Uses non-short-circuit or so that both changed calls run on every pass. Each
                // call consumes a slot, and skipping one would shift the slots that follow.
                val inputsChanged = composer.changed(onDelete) or composer.changed(message)
                var submitRemembered: Any? = composer.rememberedValue()
                // The submit lambda is rebuilt only when the callback or the comment model
                // changes. Otherwise the stored one is reused.
                if (inputsChanged || submitRemembered === empty) {
                    // The state is read when the lambda runs, not when it is built. With "hi"
                    // typed and the box ticked, a click calls onDelete(message, "hi", true).
                    val submit = { onDelete(message, textState.value, checkedState.value) }
                    composer.updateRememberedValue(submit)
                    submitRemembered = submit
                }
                val onSubmit = submitRemembered as () -> Any?
                composer.endReplaceGroup()
                // The send button passes clicks through to the remembered submit lambda.
                composer.invokeComposable { UiUtils.AppButton(
                    submitText, modifier, textStyle = submitStyle,
                    backgroundColor = primary, contentColor = textPrimary, onClick = { onSubmit() }
                ) }
                // Closes the option row, the content column and the outer row, in that order.
                composer.endNode(); composer.endNode(); composer.endNode()
                Unit
            }
            else -> {
                // Same argument rules as mode 2: p2 must be the Composer and p3 a Number.
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The column gets 8dp of vertical padding, and its children are spaced 12dp apart.
                val padded = Modifier.padding(vertical = 8f.dp)
                val rowArrangement = Arrangement.spacedBy(12f.dp)
                // The map and callback casts are unchecked, so the wrong element types fail only
                // when an item or the callback is used.
                val message = value as Map<String, List<DlItemDto>>
                val comment = onChange as String
                val onDelete = onClick as (Any?) -> Any?

                // Row node
                val rowPolicy = composer.invokeComposable { columnMeasurePolicy(rowArrangement, Alignment.Start) }
                val rowHashLong = composer.compoundKeyHash.toLong()
                val rowHash = (rowHashLong xor (rowHashLong ushr 32)).toInt()
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(padded)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash); composer.apply(rowHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
                // A key missing from the map gives an empty list, so the column is emitted with no
                // children.
                val dlList = message[comment] ?: emptyList()

                // The replace group lets the number of emitted items change from one recomposition
                // to the next.
                composer.startReplaceGroup(809077930)
                // Each item is logged at info level. Its type is turned into a flag that is true
                // only when the type is exactly "sub", and a null quality or dlCapacity becomes an
                // empty string.
                dlList.forEach { dlItem ->
                    Log.i("ACETEST", "DownloadContainerForSeries: dlItem $dlItem")
                    AppHelpers.DownloadItem(
                        dlItem.type == "sub",
                        dlItem.quality ?: "",
                        dlItem.dlCapacity ?: "",

                        dlItem,
                        null,
                        onDelete,
                        composer,
                        0
                    )
                }
                composer.endReplaceGroup()
                // Closes the column node opened for the download list.
                composer.endNode()
                // The branch's result, matching mode 2.
                Unit
            }
        }
    }
}
