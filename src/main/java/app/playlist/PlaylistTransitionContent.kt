package app.playlist

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.ui.Modifier
import app.feed.MultiLambda
import app.callbacks.SwitchLambda
import app.panel.PlayListEvent
import app.panel.PlaylistContentState
import app.panel.PlaylistEmptyState
import app.panel.PlaylistLoadingState
import app.panel.PlaylistScreens
import app.panel.PlaylistUiState
import app.panel.TextEdit

/**
 * Content for an animated switch. It renders one panel per PlaylistUiState and passes the stored
 * callbacks through.
 */
class PlaylistTransitionContent(
    val uiState: PlayListEvent,
    val retryAction: Function4<*, *, *, *, *>,
    val onPlayClick: Function1<*, *>,
    val onShareClick: Function1<*, *>,
    val onRemoveClick: Function1<*, *>,
    val onEditClick: Function1<*, *>,
    val onAddClick: Function1<*, *>,
    val onMoveClick: Function1<*, *>,
    val onDismissClick: Function1<*, *>
) : Function4<AnimatedContentScope, PlaylistUiState, f0.r_2, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        targetState: PlaylistUiState,
        composer: f0.r_2,
        intValue: Int
    ) {
        // Every a0 call in a branch is matched by a p(false) before the branch ends. The loading
        // branch nests two groups.
        when (targetState) {
            is TextEdit -> {
                composer.a0(-1770529539)
                PlaylistScreens.ContentPanel(uiState, retryAction, composer, 0)
                composer.p(false)
            }

            is PlaylistLoadingState -> {
                composer.a0(-1770526882)
                composer.a0(-1633490746)
                // targetState is checked through f only when bits 0x70 of intValue differ from
                // 0x30 by more than 32. For example, 0x00 checks it (48), 0x20 counts as changed
                // without a check, and 0x10 counts as unchanged.
                val stateChanged = ((intValue and 0x70) xor 0x30) > 32 && composer.f(targetState) ||
                    (intValue and 0x30) == 32
                val changed = stateChanged or composer.f(onEditClick)
                var remembered = composer.P()
                // The lambda is rebuilt when an input changed or the slot still holds f0.m_2.a.
                // Otherwise the stored lambda is reused.
                if (changed || remembered === f0.m_2.a) {
                    remembered = MultiLambda(targetState, onEditClick, 18)
                    composer.l0(remembered)
                }
                val onConfirm = remembered as Function0<*>
                composer.p(false)
                PlaylistScreens.ActionPanel(
                    uiState, onPlayClick, onShareClick, onRemoveClick, onConfirm, composer, 0
                )
                composer.p(false)
            }

            is PlaylistEmptyState -> {
                composer.a0(-1770515491)
                PlaylistScreens.ContentPanel(uiState, retryAction, composer, 0)
                composer.p(false)
            }

            is PlaylistContentState -> {
                composer.a0(948706291)
                val modifier = androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                composer.a0(-1224400529)
                // Using or instead of || runs all four comparisons every time rather than stopping
                // at the first change.
                val changed = composer.h(uiState) or composer.f(onAddClick) or
                    composer.f(onMoveClick) or composer.f(onDismissClick)
                var remembered = composer.P()
                if (changed || remembered === f0.m_2.a) {
                    val listContent = SwitchLambda(uiState, onAddClick, onMoveClick, onDismissClick, 12)
                    composer.l0(listContent)
                    remembered = listContent
                }
                val content = remembered as Function1<*, *>
                composer.p(false)
                J0.c_2.b(modifier, null, null, null, null, null, false, null, content, composer, 6, 510)
                composer.p(false)
            }

            else -> {
                composer.a0(-1770528956)
                composer.p(false)
                // Any other PlaylistUiState closes its group and then throws.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
