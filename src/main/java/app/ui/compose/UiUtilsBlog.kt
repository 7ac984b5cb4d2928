@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.blog.ui.BlogOption
import app.blog.ui.BlogScreenUiState
import app.model.ContentItem
import app.paging.hasResults
import app.paging.isEmptyResult
import app.paging.isLoadingResult
import app.ui.components.AppTextField
import app.theme.AppColors
import app.theme.AppTypography

// UiUtils' blog list screen, kept apart as companion extensions (callers write UiUtils.BlogScreen).

@Composable
fun UiUtils.Companion.BlogScreen(
    uiModel: BlogScreenUiState,
    modifier: Modifier,
    onItemClick: (ContentItem) -> Unit,
    onOptionChange: (BlogOption) -> Unit,
    onSearchQueryChange: (String) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.Background, RectangleShape)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Uses only the items loaded so far and drops null placeholders.
        val featured = uiModel.fixedBlog.collectAsLazyPagingItems().itemSnapshotList.toList().filterNotNull()
        FeaturedPager(featured, onItemClick = onItemClick)
        Spacer(Modifier.height(24.dp))
        AppTextField(
            value = uiModel.searchValue,
            onValueChange = onSearchQueryChange,
            modifier = Modifier.fillMaxWidth(),
            maxLines = 1,
            placeholder = stringResource(2131886717),
            textStyle = AppTypography.bodyLarge
        )
        Spacer(Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(2131230863),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                tint = AppColors.Accent
            )
            Text(
                text = stringResource(2131886387),
                modifier = Modifier.padding(start = 8.dp),
                color = AppColors.TextHint,
                style = AppTypography.titleMedium
            )
            HorizontalLine(
                modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 4.dp),
                color = AppColors.Accent
            )
            OptionDropdown(
                Modifier.width(130.dp),
                BlogOption.entries.toList(),
                uiModel.selectedOption,
                { onOptionChange(it) }
            )
        }
        Spacer(Modifier.height(24.dp))
        val posts = uiModel.blogs.collectAsLazyPagingItems()
        // Checks run in order: empty first, then loading, then results. Any other state
        // draws nothing.
        when {
            posts.isEmptyResult() -> {
                Box(Modifier.fillMaxSize()) {
                    Text(
                        text = "\u0645\u0648\u0627\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!",
                        modifier = Modifier.align(Alignment.Center),
                        color = AppColors.TextHint,
                        style = AppTypography.titleLarge
                    )
                }
            }

            posts.isLoadingResult() -> {
                Box(Modifier.fillMaxSize()) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = AppColors.Accent
                    )
                }
            }

            posts.hasResults() -> {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Null placeholders render nothing.
                    items(count = posts.itemCount) { index ->
                        posts[index]?.let { ContentCard(it, onClick = onItemClick) }
                    }
                }
            }

            else -> {}
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UiUtils.Companion.OptionDropdown(
    modifier: Modifier,
    options: List<BlogOption>,
    selectedOption: BlogOption,
    onOptionSelected: (BlogOption) -> Unit
) {
    val expandedState = remember { mutableStateOf(false) }
    val expanded = expandedState.value
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expandedState.value = it },
        modifier = modifier
    ) {
        Row(Modifier.menuAnchor(), verticalAlignment = Alignment.CenterVertically) {
            Text(text = selectedOption.name, color = AppColors.TextPrimary, style = AppTypography.bodySmall)
            ExpandIcon(expanded)
        }
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expandedState.value = false }) {
            // Choosing an option reports it and closes the menu. Labels show the enum
            // constant name.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option.name) },
                    onClick = {
                        onOptionSelected(option)
                        expandedState.value = false
                    }
                )
            }
        }
    }
}
