/*
 * Adds the search filter content to a lazy list as a single item. ReviewListBuilder is a Function1
 * over LazyListScope, so it can stand in for a lazy list content lambda. Each time it is invoked,
 * it wraps its stored values and callbacks in a StateOwner and emits one item that calls it.
 */
package app.movie

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Only stores values; nothing is built until invoke runs. onClose is used only by passing it on to
 * StateOwner.
 */
class ReviewListBuilder(
    private val onClose: () -> Unit,
    private val info: AdvanceSearchUiState,
    private val titles: List<String>,
    private val onTitleChange: (String) -> Unit,
    private val onSubtitleChange: (Boolean) -> Unit,
    private val tags: List<String>,
    private val onTagChange: (String) -> Unit,
    private val genres: List<String>,
    private val onGenreChange: (String) -> Unit,
    private val onYearChange: (String) -> Unit,
    private val onRatingChange: (String) -> Unit,
    private val onCommentChange: (String) -> Unit,
    private val onScoreChange: (String) -> Unit,
    private val onSearchClick: () -> Unit,
    private val actors: List<String>,
    private val onItemSelect: (String) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // A new StateOwner is created on each invoke. Named arguments keep each callback matched
        // to its parameter, whatever order StateOwner declares them in.
        val content = StateOwner(
            onClose = onClose,
            info = info,
            titles = titles,
            onTitleChange = onTitleChange,
            onSubtitleChange = onSubtitleChange,
            tags = tags,
            onTagChange = onTagChange,
            genres = genres,
            onGenreChange = onGenreChange,
            onYearChange = onYearChange,
            onRatingChange = onRatingChange,
            onCommentChange = onCommentChange,
            onScoreChange = onScoreChange,
            onSearchClick = onSearchClick,
            actors = actors,
            onItemSelect = onItemSelect
        )
        // The whole form is one lazy item, so it is composed or dropped as a unit. Calling
        // content() requires StateOwner to provide an invoke operator.
        scope.item { content() }
    }
}
