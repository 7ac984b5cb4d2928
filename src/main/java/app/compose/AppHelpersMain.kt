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
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.blog.ui.ScreenContent
import app.mbti.MbtiState
import app.mbti.paging.MbtiTypes
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose.UiUtils
import app.ui.util2.invokeComposable
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType

/**
 * The main-version members of AppHelpers that the build uses, moved here from AppHelpers.kt (out of
 * the build), which holds the rest of the decompiled class: composer-level screens nothing calls
 * and copies of library internals.
 */
@Suppress("UNCHECKED_CAST")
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

        /**
         * The change-type screen: a title, a grid of type chips (4 columns in portrait, 8
         * otherwise) with the current pick marked, and a save button that hands the pick to
         * onChange. The pick starts from mbtiType and starts over whenever mbtiType changes; the
         * button spins while uiState is loading. Composer-level, as ScreenContent calls it.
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
            composer.startRestartGroup(1613431756)
            // 0x2c00 forces the modifier and options slots to read unchanged. Only mbtiType,
            // onChange and uiState decide whether the call can skip.
            val dirty = changed or (if (composer.changed(mbtiType)) 4 else 2) or (if (composer.changedInstance(onChange)) 32 else 16) or
                (if (composer.changed(uiState)) 256 else 128) or 0x2c00
            val resolvedModifier: Modifier?
            val resolvedOptions: List<*>?
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
                resolvedOptions = options
            } else {
                composer.startDefaults()
                val base: Modifier = Modifier
                val params: Int
                // The caller's modifier and options are kept only when bit 0 of changed is set and
                // the defaults are valid. In every other case they are replaced by Modifier and
                // the sixteen MbtiTypes.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    resolvedOptions = options
                    // params clears the options slot bits (0xe000) before the slot tests below.
                    params = dirty and 0xe000.inv()
                    resolvedModifier = modifier
                } else {
                    resolvedOptions = MbtiTypes.MBTI_TYPES
                    params = dirty and 0xe000.inv()
                    resolvedModifier = base
                }
                composer.endDefaults()
                val fillModifier = resolvedModifier!!.then(base.fillMaxSize())
                val background = AppColors.Background
                val rectangle = RectangleShape
                val scrollModifier = fillModifier.background(background, rectangle)
                    .verticalScroll(composer.invokeComposable { rememberScrollState() }, true)
                val padding = 12f
                val paddedModifier = scrollModifier.padding(padding.dp, padding.dp)
                val columnAlignment = Alignment.Start
                composer.invokeComposable { Column(paddedModifier, Arrangement.spacedBy(padding.dp), columnAlignment) {
                val sectionSpacing = 16f
                Spacer(base.height(sectionSpacing.dp))
                val title = stringResource(2131886159)
                val textColor = AppColors.TextPrimary
                val typography = AppTypography.typography
                Text(title, color = textColor, style = typography.titleLarge)
                val innerModifier = resolvedModifier.fillMaxWidth(1.0f).background(background, rectangle).padding(padding.dp, padding.dp)
                Column(innerModifier, Arrangement.spacedBy(padding.dp), columnAlignment) {
                Text(stringResource(2131886160), color = AppColors.TextSecondary, style = typography.bodyLarge)
                // Orientation 1 is Configuration.ORIENTATION_PORTRAIT: the grid uses four columns
                // in portrait and eight otherwise.
                val columns = if (LocalConfiguration.current.orientation == 1) 4 else 8
                composer.startReplaceGroup(5004770)
                // The selection state is recreated from mbtiType whenever mbtiType changed (slot
                // value 4), which drops any pick that has not been saved.
                val typeChanged = (params and 0xe) == 4
                var rememberedSelection = composer.rememberedValue()
                val empty = Composer.Empty
                if (typeChanged || rememberedSelection === empty) {
                    rememberedSelection = mutableStateOf(mbtiType)
                    composer.updateRememberedValue(rememberedSelection)
                }
                val selection = rememberedSelection as MutableState<String>
                composer.endReplaceGroup()
                val cells = GridCells.Fixed(columns)
                val gridModifier = base.fillMaxWidth(1.0f).heightIn(max = 800f.dp)
                val gridSpacing = 8f
                val rowSpacing = Arrangement.spacedBy(gridSpacing.dp)
                val columnSpacing = Arrangement.spacedBy(gridSpacing.dp)
                composer.startReplaceGroup(-1633490746)
                // The grid content is rebuilt when options or the selection state object changes;
                // each cell is ScreenContent's type chip (kind 2).
                val gridInvalid = composer.changedInstance(resolvedOptions) or composer.changed(selection)
                var rememberedContent = composer.rememberedValue()
                if (gridInvalid || rememberedContent === empty) {
                    rememberedContent = { grid: LazyGridScope ->
                        grid.items(resolvedOptions!!.size) { ScreenContent(resolvedOptions, selection, 2)(this, it, currentComposer, 0) }
                    }
                    composer.updateRememberedValue(rememberedContent)
                }
                val gridContent = rememberedContent as LazyGridScope.() -> Unit
                composer.endReplaceGroup()
                LazyVerticalGrid(cells, gridModifier, verticalArrangement = rowSpacing, horizontalArrangement = columnSpacing, content = gridContent)
                // isLoading is true only while uiState is MbtiState.Loading.
                val isLoading = uiState is MbtiState.Loading
                val buttonAlignment = Alignment.CenterHorizontally
                val alignElement = base.align(buttonAlignment)
                val buttonStyle = typography.bodyMedium
                val buttonPadding = PaddingValues(gridSpacing.dp, padding.dp, gridSpacing.dp, padding.dp)
                val buttonColor = AppColors.Background
                composer.startReplaceGroup(-1633490746)
                // The save callback is rebuilt when onChange changed (slot value 32) or the
                // selection state object changes.
                val saveInvalid = ((params and 0x70) == 32) or composer.changed(selection)
                var rememberedSave = composer.rememberedValue()
                if (saveInvalid || rememberedSave === empty) {
                    rememberedSave = { onChange(selection.value) }
                    composer.updateRememberedValue(rememberedSave)
                }
                val onSave = rememberedSave as () -> Unit
                composer.endReplaceGroup()
                UiUtils.AppButton("\u0630\u062e\u06cc\u0631\u0647 \u062a\u0627\u06cc\u067e \u0634\u062e\u0635\u06cc\u062a\u06cc",
                    alignElement, false, isLoading, false, sectionSpacing.dp, contentPadding = buttonPadding, textStyle = buttonStyle,
                    backgroundColor = textColor, contentColor = buttonColor, onClick = onSave)
                }
                } }
            }
            // The restart lambda gets the resolved modifier and options, so a restart keeps the
            // values chosen above.
            composer.endRestartGroup()?.updateScope { c, _ -> MbtiSelector(mbtiType, onChange, uiState, resolvedModifier, resolvedOptions, c, changed or 1) }
        }
    }
}
