/*
 * Holds the shared form and button composables, drawn in the app colours. The two text fields are
 * built on BasicTextField with a decoration box that stacks a grey placeholder under the inner
 * field. LabeledTextField and LabeledTextArea are presets of OutlinedInputField for single-line
 * and several-line use. AppButton is a row that swaps its text for a spinner while loading, and
 * PagerIndicator draws a row of dots. None of them keeps state: values come in, and edits go out
 * through onValueChange.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.modifier.pressClickable

/**
 * A rounded one-box text field; the placeholder shows while the value is empty.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    placeholder: String = "",
    textStyle: TextStyle = TextStyle.Default
) {
    // One shape serves both background and border, so both share the 12dp corners.
    val shape = RoundedCornerShape(12.dp)
    // The padding comes after background and border, so it insets the text inside the box. The
    // text colour is forced to TextPrimary, while the placeholder keeps the caller's style in
    // TextHint.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .background(AppColors.Surface, shape)
            .border(1.dp, AppColors.Border, shape)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        textStyle = textStyle.copy(color = AppColors.TextPrimary),
        singleLine = maxLines == 1,
        maxLines = maxLines,
        cursorBrush = SolidColor(AppColors.Accent),
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.CenterStart) {
                // Only an empty string shows the placeholder; a value made of spaces hides it.
                if (value.isEmpty()) {
                    Text(text = placeholder, color = AppColors.TextHint, style = textStyle)
                }
                // BasicTextField expects the inner field to be called exactly once here. It is
                // drawn after the placeholder, so it sits on top.
                innerTextField()
            }
        }
    )
}

/**
 * One dot per page; the current page's dot is wider and in the accent colour.
 */
@Composable
fun PagerIndicator(count: Int, current: Int, modifier: Modifier = Modifier) {
    // For example, count 3 with current 1 gives dots of 8, 16 and 8dp with two 6dp gaps, 44dp wide
    // in all. A current outside 0 until count highlights no dot, and count 0 draws an empty row.
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        for (index in 0 until count) {
            val selected = index == current
            Box(
                Modifier
                    .size(width = if (selected) 16.dp else 8.dp, height = 8.dp)
                    .background(if (selected) AppColors.Accent else AppColors.Border, CircleShape)
            )
        }
    }
}

/**
 * The app's button: a rounded coloured row with the text (and a spinner instead while loading).
 * shape wins over cornerRadius; a disabled button is dimmed and ignores clicks.
 */
@Composable
fun AppButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    fillMaxWidth: Boolean = false,
    cornerRadius: Dp? = null,
    shape: Shape? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
    horizontalArrangement: Arrangement.Horizontal? = null,
    iconSpacing: Dp? = null,
    textStyle: TextStyle = TextStyle.Default,
    containerColor: Color = AppColors.Accent,
    contentColor: Color = AppColors.TextPrimary,
    onClick: () -> Unit
) {
    // With neither shape nor cornerRadius given, the corners are 12dp.
    val buttonShape = shape ?: RoundedCornerShape(cornerRadius ?: 12.dp)
    // alpha covers the whole button, and clip comes before pressClickable, so whatever that
    // modifier draws is cut to the shape. Clicks are also off while loading, and the padding sits
    // inside the clickable area.
    Row(
        modifier = modifier
            .alpha(if (enabled) 1f else 0.5f)
            .background(containerColor, buttonShape)
            .clip(buttonShape)
            .pressClickable(enabled = enabled && !isLoading, onClick = onClick)
            .padding(contentPadding),
        horizontalArrangement = horizontalArrangement ?: Arrangement.spacedBy(iconSpacing ?: 6.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 24dp spinner, drawn in contentColor, replaces the text, so the button's width can
        // change while loading.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = contentColor, strokeWidth = 2.dp)
        } else {
            // fillMaxWidth is applied to the text inside the row, not to the row's modifier.
            Text(
                text = text,
                modifier = if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier,
                color = contentColor,
                style = textStyle
            )
        }
    }
}

/**
 * A rounded field with an optional leading icon and a placeholder shown while it is empty.
 */
@Composable
fun OutlinedInputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    leadingIcon: Int? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    shape: Shape = RoundedCornerShape(12.dp),
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
    containerColor: Color = AppColors.Surface,
    textStyle: TextStyle = TextStyle.Default,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    contentAlignment: Alignment = Alignment.CenterStart
) {
    // Unlike AppTextField, no padding is put on the modifier; contentPadding is applied inside the
    // decoration box, still within the border. Read-only text is drawn in TextSecondary. The
    // maxLines default is read from singleLine at the call, so passing singleLine = false alone
    // allows unlimited lines.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .background(containerColor, shape)
            .border(1.dp, AppColors.Border, shape),
        readOnly = readOnly,
        textStyle = textStyle.copy(color = if (readOnly) AppColors.TextSecondary else AppColors.TextPrimary),
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        minLines = minLines,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        cursorBrush = SolidColor(AppColors.Accent),
        decorationBox = { innerTextField ->
            Row(Modifier.padding(contentPadding), verticalAlignment = Alignment.CenterVertically) {
                // leadingIcon is a drawable resource id; the icon and its 8dp gap are left out
                // entirely when it is null.
                if (leadingIcon != null) {
                    Icon(painterResource(leadingIcon), contentDescription = null, modifier = Modifier.size(20.dp), tint = AppColors.TextHint)
                    Spacer(Modifier.width(8.dp))
                }
                // weight(1f) gives the text and placeholder the width left after the icon, and
                // contentAlignment places both within it.
                Box(Modifier.weight(1f), contentAlignment = contentAlignment) {
                    if (value.isEmpty()) {
                        Text(text = placeholder, color = AppColors.TextHint, style = textStyle)
                    }
                    innerTextField()
                }
            }
        }
    )
}

/**
 * A one-line form field with a leading icon; readOnly fields show their value greyed.
 */
@Composable
fun LabeledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    leadingIcon: Int? = null,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default
) {
    // Only a 48dp minimum height is added; the field stays single-line with the default padding,
    // shape and colours.
    OutlinedInputField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.heightIn(min = 48.dp),
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        readOnly = readOnly,
        keyboardOptions = keyboardOptions
    )
}

/**
 * A several-line form field, text starting at contentAlignment.
 */
@Composable
fun LabeledTextArea(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    minLines: Int = 3,
    maxLines: Int = 5,
    placeholder: String = "",
    contentAlignment: Alignment = Alignment.TopStart
) {
    // Sets singleLine = false with minLines 3 and maxLines 5 by default. TopStart keeps the text
    // at the top of the taller box rather than its vertical centre.
    OutlinedInputField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = placeholder,
        singleLine = false,
        minLines = minLines,
        maxLines = maxLines,
        contentAlignment = contentAlignment
    )
}
