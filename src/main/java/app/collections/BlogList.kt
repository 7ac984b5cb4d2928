package app.collections

import androidx.paging.PagingData
import app.model.ContentItem
import kotlinx.coroutines.flow.Flow

/** A paged list of blog cards. */
typealias BlogList = Flow<PagingData<ContentItem>>
