/*
 * Renders one questionnaire question as the body of a card: a position header, the question text
 * in its gendered form, and a full-width button for each option. The constructor captures
 * everything the card needs, and invoke draws it. Tapping a button hands that option to onSelect,
 * whose signature matches MbtiViewModel.selectOption.
 */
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
import app.theme.AppColors
import app.theme.AppTypography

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
            // index is zero-based, so index 0 with total 10 displays as question 1 of 10.
            Text(
                "سوال ${this@QuestionCardContent.index + 1} از ${this@QuestionCardContent.total}",
                color = AppColors.TextSecondary,
                style = AppTypography.bodyLarge
            )
            Spacer(Modifier.height(8.dp))
            // Male readers see question; everyone else sees qFemale, or an empty text when it is
            // null.
            Text(
                if (this@QuestionCardContent.isMale) this@QuestionCardContent.question.question else this@QuestionCardContent.question.qFemale ?: "",
                color = AppColors.TextPrimary,
                style = AppTypography.bodyMedium
            )
            Spacer(Modifier.height(12.dp))
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Gender-specific options are used only when the question has no shared options
                @Suppress("UNCHECKED_CAST")
                val options = (if (question.options.isNotEmpty()) question.options as List<Option>
                else if (isMale) question.optionsMale else question.optionsFemale) ?: return
                for (item in options) {
                    // Each button is always enabled and passes its own item to onSelect.
                    UiUtils.MovieActionButton(
                        text = item.text,
                        modifier = Modifier.fillMaxWidth(1.0f),
                        enabled = true,
                        textStyle = AppTypography.bodyMedium,
                        containerColor = AppColors.Surface,
                        contentColor = AppColors.TextPrimary,
                        onClick = { onSelect(item) }
                    )
                }
            }
        }
    }
}
