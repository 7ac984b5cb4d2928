package app.movie

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.AppHelpers2
import app.modifier.scaleClickable
import app.theme.HeaderBackground
import app.ui.util2.invokeComposable

/**
 * Holds every callback and list so the instance can serve as lazy item content. The state is a
 * fixed snapshot, so showing a newer state needs a new instance.
 */
class AdvanceSearchItem(
    private val onBackClick: () -> Unit,
    private val state: AdvanceSearchUiState,
    private val genres: List<String>,
    private val onGenreSelected: (String) -> Unit,
    private val onCountrySelected: (String) -> Unit,
    private val countries: List<String>,
    private val onAgeSelected: (String) -> Unit,
    private val ages: List<String>,
    private val onFromYearChanged: (String) -> Unit,
    private val onToYearChanged: (String) -> Unit,
    private val onFromImdbChanged: (String) -> Unit,
    private val onToImdbChanged: (String) -> Unit,
    private val onHasDubChanged: (Boolean) -> Unit,
    private val onSearchClick: () -> Unit,
    private val sortOptions: List<String>,
    private val onSortSelected: (String) -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {
    // The body runs through the composer it is handed, as DialogContent does.
    override fun invoke(item: LazyItemScope, itemHost: Composer, i: Int) = itemHost.invokeComposable {
            // The body runs unless the composer is skipping and the masked bits of i equal 0x10. In
            // that case skipToGroupEnd keeps the earlier output and the slot table in step.
            if (!itemHost.skipping || i and 0x11 != 0x10) {
                Spacer(Modifier.height(60.dp))
                // The title has weight 1f, so it takes all the width the close button leaves. The text
                // is centred within that span, not across the whole row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .background(HeaderBackground.copy(alpha = 0.9f))
                        .padding(4.dp),
                    verticalAlignment = Alignment.z
                ) {
                    Text(
                        "جستجوی پیشرفته",
                        modifier = Modifier.weight(1f),
                        color = Color.c,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.v,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.width(8.dp))
                    // Tapping anywhere in the 44dp pink box calls onBackClick. The icon is centred
                    // inside the box.
                    Box(
                        modifier = Modifier
                            .scaleClickable(1.2f) { onBackClick() }
                            .size(44.dp)
                            .background(Color(0xFFEA2E92), RoundedCornerShape(10.dp)),
                        contentAlignment = Alignment.t
                    ) {
                        Icon(
                            AppHelpers2.closeIcon(), contentDescription = "بستن",
                            tint = Color.c,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                // Equal 12dp gaps on both sides of the thin divider separate the header from the form.
                HorizontalDivider(modifier = Modifier, thickness = 0.5.dp)
                Spacer(modifier = Modifier.height(12.dp))

                // The card only frames the form. The state, lists and callbacks are passed to
                // ReviewFormContent unchanged.
                Card(
                    modifier = Modifier.fillMaxWidth(1f),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.outlinedCardColors(
                        containerColor = Color.h
                    )
                ) {
                    ReviewFormContent(
                        state = state,
                        genres = genres,
                        onGenreSelected = onGenreSelected,
                        onCountrySelected = onCountrySelected,
                        countries = countries,
                        onAgeSelected = onAgeSelected,
                        ages = ages,
                        onFromYearChanged = onFromYearChanged,
                        onToYearChanged = onToYearChanged,
                        onFromImdbChanged = onFromImdbChanged,
                        onToImdbChanged = onToImdbChanged,
                        onHasDubChanged = onHasDubChanged,
                        onSearchClick = onSearchClick,
                        sortOptions = sortOptions,
                        onSortSelected = onSortSelected
                    )
                }
            } else {
                // Required when skipping, so composition moves past this group without running it.
                itemHost.skipToGroupEnd()
            }
        }
    }
}
