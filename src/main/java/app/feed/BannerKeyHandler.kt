/*
 * Moves a banner pager one page per key press: on key-down, FORWARD_MOVE goes to the next page
 * while one remains in state.banners, and BACK_MOVE goes to the previous page while above page
 * zero. It returns true when it starts a scroll, so the caller can treat the key as consumed. It
 * returns false for other keys, key-up events and presses at either end. The animation is launched
 * in coroutineScope, so the result comes back before the scroll ends.
 */
package app.feed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BannerKeyHandler(
    private val state: HomeScreenUiState,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope
) : Function1<KeyEvent, Boolean> {
    override operator fun invoke(keyEvent: KeyEvent) =
        when (keyEvent.type) {
            KeyEventType.KeyDown -> when {
                keyEvent.key == FORWARD_MOVE -> {
                    // Bounds use targetPage, the page any running scroll is heading to; with 4
                    // banners, forward is accepted at target 0 to 2.
                    if (pagerState.targetPage < state.banners.size.dec()) {
                        try {
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(pagerState.targetPage.inc())
                            }
                        }catch ( e: Exception){}
                        true
                    } else false
                }

                keyEvent.key == BACK_MOVE -> {
                    when {
                        pagerState.targetPage > 0 -> {
                            try {
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(pagerState.targetPage.dec())
                                }
                            }catch ( e: Exception){}
                            true
                        }
                        else -> false
                    }
                }

                else -> false
            }
            else -> false
        }

}
