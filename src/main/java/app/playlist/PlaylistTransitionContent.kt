package app.playlist

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.feed.MultiLambda
import app.callbacks.SwitchLambda
import app.model.Movie
import app.panel.PlaylistEditorState
import app.panel.PlaylistContentState
import app.panel.PlaylistEmptyState
import app.panel.PlaylistLoadingState
import app.panel.drawDetailPanel
import app.panel.drawMovieSheet
import app.panel.PlaylistUiState
import app.panel.Edit as TextEdit
import app.ui.util2.invokeComposable

/**
 * Content for an animated switch (the playlist editor's body in drawSubtitleSearch). It renders
 * one panel per PlaylistUiState and passes the stored callbacks through: the form of a list
 * (drawDetailPanel), one list's titles (drawMovieSheet) or the user's lists (drawSummaryCard rows).
 */
@Suppress("UNCHECKED_CAST")
class PlaylistTransitionContent(
    val uiState: PlaylistEditorState,
    val retryAction: Function4<*, *, *, *, *>,
    val onPlayClick: Function1<*, *>,
    val onShareClick: Function1<*, *>,
    val onRemoveClick: Function1<*, *>,
    val onEditClick: Function1<*, *>,
    val onAddClick: Function1<*, *>,
    val onMoveClick: Function1<*, *>,
    val onDismissClick: Function1<*, *>
) : Function4<AnimatedContentScope, PlaylistUiState, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        targetState: PlaylistUiState,
        composer: Composer,
        intValue: Int
    ) {
        // Every group started in a branch is ended before the branch ends. The loading branch
        // nests two groups.
        when (targetState) {
            is TextEdit -> {
                composer.startReplaceGroup(-1770529539)
                composer.invokeComposable { drawDetailPanel(uiState, retryAction as (String, String, Uri?, String) -> Unit) }
                composer.endReplaceGroup()
            }

            is PlaylistLoadingState -> {
                composer.startReplaceGroup(-1770526882)
                composer.startReplaceGroup(-1633490746)
                // targetState is checked through changed only when bits 0x70 of intValue differ from
                // 0x30 by more than 32. For example, 0x00 checks it (48), 0x20 counts as changed
                // without a check, and 0x10 counts as unchanged.
                val stateChanged = ((intValue and 0x70) xor 0x30) > 32 && composer.changed(targetState) ||
                    (intValue and 0x30) == 32
                val changed = stateChanged or composer.changed(onEditClick)
                var remembered = composer.rememberedValue()
                // The lambda is rebuilt when an input changed or the slot still holds
                // Composer.Empty. Otherwise the stored lambda is reused.
                if (changed || remembered === Composer.Empty) {
                    remembered = MultiLambda(targetState, onEditClick, 18)
                    composer.updateRememberedValue(remembered)
                }
                val onConfirm = remembered as Function0<*>
                composer.endReplaceGroup()
                composer.invokeComposable { drawMovieSheet(
                    uiState, onPlayClick as (String) -> Unit, onShareClick as (Movie) -> Unit, onRemoveClick as (Movie) -> Unit, onConfirm as () -> Unit
                ) }
                composer.endReplaceGroup()
            }

            is PlaylistEmptyState -> {
                composer.startReplaceGroup(-1770515491)
                composer.invokeComposable { drawDetailPanel(uiState, retryAction as (String, String, Uri?, String) -> Unit) }
                composer.endReplaceGroup()
            }

            is PlaylistContentState -> {
                composer.startReplaceGroup(948706291)
                val modifier = Modifier.fillMaxWidth(1.0f)
                composer.startReplaceGroup(-1224400529)
                // Using or instead of || runs all four comparisons every time rather than stopping
                // at the first change.
                val changed = composer.changedInstance(uiState) or composer.changed(onAddClick) or
                    composer.changed(onMoveClick) or composer.changed(onDismissClick)
                var remembered = composer.rememberedValue()
                if (changed || remembered === Composer.Empty) {
                    val listContent = SwitchLambda(uiState, onAddClick, onMoveClick, onDismissClick, 12)
                    composer.updateRememberedValue(listContent)
                    remembered = listContent
                }
                val content = remembered as Function1<*, *>
                composer.endReplaceGroup()
                composer.invokeComposable { LazyColumn(modifier, content = content as LazyListScope.() -> Unit) }
                composer.endReplaceGroup()
            }

            else -> {
                composer.startReplaceGroup(-1770528956)
                composer.endReplaceGroup()
                // Any other PlaylistUiState closes its group and then throws.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
