/*
 * Renders the test screen from one MbtiUiState snapshot. While the first questions load it shows
 * only a centered spinner. Otherwise it shows a scrolling column with the title, any error text,
 * any featured card, and then either the current question or the result button. Every user action
 * goes out through the three callbacks. The scroll position is the only state the composable
 * keeps.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.mbti2.MbtiUiState
import app.mbti2.QuestionCardContent
import app.model.ContentItem as FeaturedItem
import app.model.Option
import app.ui.components.AppButton
import app.ui.compose.UiUtils.Companion.ContentCard as FeaturedItemContent
import app.theme.AppColors.CardBackground
import app.theme.AppColors.Primary
import app.theme.AppColors.TextPrimary
import app.theme.AppTypography as Typography
import com.lanterex.R

@Composable
fun ComposeScreenContent(
	state: MbtiUiState,
	onSelect: (Option) -> Unit,
	onShowResult: () -> Unit,
	onFeaturedClick: (FeaturedItem) -> Unit,
) {
	// The spinner replaces the screen only before any question has arrived, so a reload that
	// already has questions keeps showing them.
	if (state.loading && state.questions.isEmpty()) {
		Box(
			Modifier.fillMaxSize(),
			contentAlignment = Alignment.Center
		) { CircularProgressIndicator() }
	} else {
		Column(
			Modifier
				.fillMaxSize()
				.padding(16.dp)
				.verticalScroll(rememberScrollState())
		) {
			Text(stringResource(R.string.mbti_test), color = TextPrimary, style = Typography.titleLarge)
			Spacer(Modifier.height(12.dp))

			// The error is copied to a local so that the null check smart-casts, and featured
			// below is copied for the same reason.
			val error = state.error
			if (error != null) {
				Text(error, color = TextPrimary)
			}

			val featured = state.featured
			if (featured != null) {
				Card(
					Modifier.fillMaxWidth(),
					colors = CardDefaults.cardColors(containerColor = CardBackground)
				) { FeaturedItemContent(featured, onClick = onFeaturedClick) }
			}

			val index = state.index
			// An index past the last question means every question is answered, so with 3
			// questions an index of 3 shows the result button. An empty list that has finished
			// loading also ends up here.
			if (index < state.questions.size) {
				// The call returns a block, and that block is then applied to this Column's scope.
				QuestionCardContent(
					index,
					state.questions.size,
					state.isMale,
					state.questions[index],
					onSelect,
				)(this)
			} else {
				Spacer(Modifier.height(8.dp))
				AppButton(
					text = "\u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u062a\u06cc\u062c\u0647",
					modifier = Modifier.fillMaxWidth(),
					enabled = true,
					contentPadding = PaddingValues(12.dp, 8.dp, 12.dp, 8.dp),
					textStyle = Typography.bodyMedium.copy(textAlign = TextAlign.Center),
					containerColor = Primary,
					contentColor = TextPrimary,
					onClick = { onShowResult() },
				)
			}
		}
	}
}
