/*
 * Draws the paged request at index with RequestDetails; an item that is still null draws nothing.
 */
package app.login

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.ui.requests.RequestDetails
import com.lanterex.data.api.user.MyRequestItemDto

@Composable
fun LazyItemScope.MyRequestRow(requests: LazyPagingItems<MyRequestItemDto>, index: Int) {
    val dto = requests[index]
    if (dto != null) {
        RequestDetails(dto)
    }
}
