package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose.UiUtils
import app.ui.modifier.pressClickable
import app.mbti.MbtiState
import app.ui.util2.invokeComposable
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType

/**
 * The main-version members of AppHelpers that the build uses (MbtiSelector rewritten from its
 * composer-level form). AppHelpers.kt (out of the build) holds the decompiled class whole: these
 * members, composer-level screens nothing calls, and copies of library internals.
 */
abstract class AppHelpers {
    companion object {

        @JvmStatic
        fun setContentType(builder: HttpRequestBuilder, type: ContentType) {
            val headers = builder.headers
            val value = type.toString()
            // Existing Content-Type values are cleared, so exactly one remains even if the header
            // was repeated.
            headers.set("Content-Type", value)
        }

        /** The sixteen MBTI types the selector offers by default. */
        @JvmField
        val MbtiTypes: List<String> = listOf(
            "INTJ", "INTP", "ENTJ", "ENTP", "INFJ", "INFP", "ENFJ", "ENFP",
            "ISTJ", "ISFJ", "ESTJ", "ESFJ", "ISTP", "ISFP", "ESTP", "ESFP"
        )

        /**
         * The change-MBTI screen: a title, a grid of types (4 columns in portrait, 8 otherwise) with the
         * current pick highlighted, and a save button that hands the pick to onChange. The pick starts
         * from mbtiType and starts over whenever mbtiType changes. The button spins while uiState is
         * loading. Called with the composer by the route content (composer-level signature).
         */
        @JvmStatic
        fun MbtiSelector(
            mbtiType: String,
            onChange: (String) -> Unit,
            uiState: MbtiState,
            modifier: Modifier?,
            options: List<*>?,
            composer: Composer,
            changed: Int
        ) {
            composer.invokeComposable { MbtiSelectorContent(mbtiType, onChange, uiState, modifier, options) }
        }

        @Composable
        private fun MbtiSelectorContent(mbtiType: String, onChange: (String) -> Unit, uiState: MbtiState, modifier: Modifier?, options: List<*>?) {
            val resolvedModifier = modifier ?: Modifier
            val resolvedOptions = options?.map { it.toString() } ?: MbtiTypes
            Column(
                resolvedModifier
                    .fillMaxSize()
                    .background(AppColors.Background, RectangleShape)
                    .verticalScroll(rememberScrollState(), true)
                    .padding(12.dp, 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(16.dp))
                Text(stringResource(2131886159), color = AppColors.TextPrimary, style = AppTypography.titleLarge)
                Column(
                    resolvedModifier.fillMaxWidth().background(AppColors.Background, RectangleShape).padding(12.dp, 12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(stringResource(2131886160), color = AppColors.TextSecondary, style = AppTypography.bodyLarge)
                    val columns = if (LocalConfiguration.current.orientation == 1) 4 else 8
                    val selection = remember(mbtiType) { mutableStateOf(mbtiType) }
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(columns),
                        modifier = Modifier.fillMaxWidth().heightIn(max = 800.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        items(resolvedOptions) { type ->
                            val selected = selection.value.equals(type, ignoreCase = true)
                            Text(
                                type,
                                Modifier
                                    .background(if (selected) AppColors.Accent else AppColors.Surface, RoundedCornerShape(8.dp))
                                    .pressClickable(onClick = { selection.value = type })
                                    .padding(vertical = 10.dp),
                                color = if (selected) AppColors.OnAccent else AppColors.TextPrimary,
                                textAlign = TextAlign.Center,
                                style = AppTypography.bodyMedium
                            )
                        }
                    }
                    UiUtils.AppButton(
                        text = "\u0630\u062e\u06cc\u0631\u0647 \u062a\u0627\u06cc\u067e \u0634\u062e\u0635\u06cc\u062a\u06cc",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        isLoading = uiState is MbtiState.Loading,
                        iconSize = 16.dp,
                        contentPadding = PaddingValues(8.dp, 12.dp, 8.dp, 12.dp),
                        textStyle = AppTypography.bodyMedium,
                        backgroundColor = AppColors.TextPrimary,
                        contentColor = AppColors.Background,
                        onClick = { onChange(selection.value) }
                    )
                }
            }
        }
    }
}
