package app.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose.UiUtils
import app.ui.util2.invokeComposable

/**
 * The body of VisibilityContent's dialog (variants 1 and 3): a card whose button closes it by
 * clearing [visible].
 */
class DialogContent(private val visible: MutableState<Boolean>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.invokeComposable {
        UiUtils.AppButton("بستن", Modifier.background(AppColors.Surface, RoundedCornerShape(12.dp)).padding(12.dp),
            textStyle = AppTypography.bodyMedium, contentColor = AppColors.Background, onClick = { visible.value = false })
    }
}
