package app.mbti2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Option
import app.model.Question
import app.ui.compose.UiUtils
import app.ui.theme.AppTypography
import app.ui.theme.OnSurface
import app.ui.theme.OnSurfaceVariant
import app.ui.theme.Surface

class QuestionCardContent(
    private val index: Int,
    private val total: Int,
    private val isMale: Boolean,
    private val question: Question,
    private val onSelect: (Option) -> Unit
) {
    // Content of the surrounding Card
    @Composable
    operator fun invoke(card: ColumnScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            // index is zero-based and shown one-based, so index 0 with total 10 reads as question
            // 1 of 10.
            Text(
                "سوال ${this@QuestionCardContent.index + 1} از ${this@QuestionCardContent.total}",
                color = OnSurfaceVariant,
                style = AppTypography.bodyLarge
            )
            Spacer(Modifier.height(8.dp))
            Text(
                if (this@QuestionCardContent.isMale) this@QuestionCardContent.question.text else this@QuestionCardContent.question.textFemale ?: "",
                color = OnSurface,
                style = AppTypography.bodyMedium
            )
            Spacer(Modifier.height(12.dp))
            // Shared options win whenever non-empty. If the chosen list is null, return leaves
            // invoke with the header and question text already drawn and no buttons.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Gender-specific options are used only when the question has no shared options
                val options = (if (question.options.isNotEmpty()) question.options
                else if (isMale) question.optionsMale else question.optionsFemale) ?: return
                for (item in options) {
                    UiUtils.MovieActionButton(
                        text = item.text,
                        modifier = Modifier.fillMaxWidth(1.0f),
                        enabled = true,
                        textStyle = AppTypography.bodyMedium,
                        containerColor = Surface,
                        contentColor = OnSurface,
                        onClick = { onSelect(item) }
                    )
                }
            }
        }
    }
}
