/*
 * Feeds Paging with CommentModel pages whose keys are page numbers from 1. Each API item is
 * converted by toModel, and userId is passed on whichever route is used.
 */
package com.lanterex.data.repository.movie

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model.CommentModel
import app.model.UserModel
import app.movie.api.MovieApi
import com.lanterex.data.api.movie.model.CommentItem

/**
 * Pages the comments of one post: by slug (android-comments-slug) when one is given, otherwise by
 * post id (android-comments3). The response has no total, so a short page is the last one.
 */
class CommentPagingSource(
    private val api: MovieApi,
    private val postId: Int?,
    private val userId: Int?,
    private val slug: String?,
    private val pageSize: Int = 25
) : PagingSource<Int, CommentModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommentModel> {
        val page = params.key ?: 1
        return try {
            val response = if (slug != null) {
                api.getCommentsBySlug(page, pageSize, userId, slug)
            } else {
                // When there is neither a slug nor a postId, 0 is sent as the post id.
                api.getComments(postId ?: 0, page, pageSize, userId)
            }
            val comments = response.items.map { it.toModel() }
            // With pageSize 25, a full page of 25 always gets a next key, even when it is the last
            // one. That costs one more request, which comes back shorter or empty and then ends
            // the list.
            LoadResult.Page(
                data = comments,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (comments.size < pageSize) null else page + 1
            )
        } catch (e: Exception) {
            // Failures are returned as an error result, so the comment list shows a load error
            // instead of throwing.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CommentModel>): Int? {
        // Refresh restarts near the anchor: one past the previous key, or one before the next key
        // on the first page.
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

    /**
     * A missing authorId becomes user id 0 with an empty email. A blank replyToUser becomes null,
     * and an empty dateAgo falls back to the raw date.
     */
    private fun CommentItem.toModel(): CommentModel = CommentModel(
        id,
        UserModel(id = authorId ?: 0, profileUrl = avatarUrl, email = "", name = author),
        replyToUser.ifBlank { null },
        null,
        postId,
        content,
        dateAgo.ifEmpty { date },
        likeCount,
        spoil,
        dislikeCount,
        userAction
    )
}
