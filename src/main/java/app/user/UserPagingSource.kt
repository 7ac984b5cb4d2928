/*
 * Pages either a user's comments or their own requests from the API, using 1-based page numbers as
 * keys. Each load fetches one page, treats a page shorter than pageSize as the last, and links
 * neighbouring pages by number. Any exception becomes a LoadResult.Error rather than propagating.
 * On refresh, the key is rebuilt from the page nearest the anchor.
 */
package app.user

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.user.serializers.UserApiService
import java.io.IOException

class UserPagingSource(
    private val api: UserApiService,
    private val userId: Int,
    private val kind: Int // 0=comments
) : PagingSource<Int, Any>() {

    /**
     * This value is both the requested comment page size and the end-of-data threshold for both
     * kinds.
     */
    private val pageSize = 25

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        try {
            // A null key means the first load, which starts at page 1.
            val page = params.key ?: 1
            return when (kind) {
                0 -> {
                    val body = api.getUserComments(userId, page, pageSize)
                    val data = body.comments
                    // Example: 25 items on page 3 give nextKey 4, while 24 items give null and end
                    // paging.
                    val isEnd = data.size < pageSize
                    LoadResult.Page(
                        data = data,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (isEnd) null else page + 1
                    )
                }
                else -> { // my requests
                    val body = api.getMyRequests(userId, page)
                    val data = body.items
                    val isEnd = data.size < pageSize
                    LoadResult.Page(
                        data = data,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (isEnd) null else page + 1
                    )
                }
            }
        } catch (e: IOException) {
            return LoadResult.Error(e)
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    override val jumpingSupported: Boolean
        get() = when (kind) {
            0 -> true
            else -> true
        }
    
    /**
     * Example: an anchor in the page whose prevKey is 2 yields 3. On page 1, prevKey is null, so
     * nextKey 2 minus 1 yields 1. With no anchor, the result is null.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return when(kind) {
            0 -> {
                state.anchorPosition?.let { anchorPosition ->
                    state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                        ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                }
            }
            else -> {
                state.anchorPosition?.let { anchorPosition ->
                    state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                        ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                }
            }
        }
    }
}
