package app.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mbti2.MbtiUiState
import app.mbti2.QuestionCardContent
import app.model.MbtiResult
import app.model.Option
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ScreenBackground
import com.lanterex.R

/**
 * The MBTI test: one question at a time; once all are answered a button computes the type; the
 * result (type, description, character) can then be handed back with [onResult].
 */
@Composable
fun MbtiScreen(
    state: MbtiUiState,
    onSubmit: () -> Unit,
    onResult: (MbtiResult) -> Unit,
    onSelectOption: (Option) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().background(ScreenBackground).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(stringResource(2131886523), color = AppColors.TextPrimary, style = AppTypography.titleLarge)
        val error = state.error
        if (error != null) {
            Text(error, color = AppColors.TextPrimary, style = AppTypography.bodyMedium)
        }
        val result = state.result
        when {
            state.loading -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = AppColors.Accent)
            }
            result != null -> {
                Text(result.mbti, color = AppColors.Accent, style = AppTypography.titleLarge)
                result.mbtiTypeDetails?.description?.let { Text(it, color = AppColors.TextPrimary, style = AppTypography.bodyMedium) }
                result.mbtiCharacter?.let {
                    Text(stringResource(2131886776, it.name), color = AppColors.TextSecondary, style = AppTypography.bodyMedium)
                }
                ActionButton(stringResource(R.string.mbti_use_type)) { onResult(MbtiResult(result.mbti)) }
            }
            state.index < state.questions.size -> Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = AppColors.Surface)
            ) {
                QuestionCardContent(state.index, state.questions.size, state.isMale, state.questions[state.index], onSelectOption)(this)
            }
            state.questions.isNotEmpty() -> ActionButton(stringResource(R.string.mbti_show_result), onSubmit)
        }
    }
}

@Composable
private fun ActionButton(text: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent, contentColor = AppColors.Background)
    ) { Text(text) }
}
