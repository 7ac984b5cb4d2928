/*
 * Moves a slider pager one page per key-down of FORWARD_MOVE or BACK_MOVE and picks one of three
 * handlers from the screen mode. Every handler uses the same bounds: forward only while targetPage
 * is below the last index of pageList, back only while targetPage is above zero. The Home and
 * default handlers animate the pager by one page themselves. The Update handler launches
 * incrementIndex or decrementIndex on the pager state. Each returns true once its coroutine is
 * launched, before the page changes, and false for key-up events, other keys and presses at either
 * end.
 */
package app.feed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * mode is typed Any, so invoke matches it by equality; any value that is neither
 * ScreenModeType.Home nor ScreenModeType.Update, including values of other types, falls to
 * handleDefaultKey.
 */
class PageKeyHandler(
    private val mode: Any,
    private val pagerState: PagerState,
    private val pageList: List<SliderDto>,
    private val coroutinesScope: CoroutineScope
) : Function1<KeyEvent, Boolean> {
    /**
     * Handles both directions; its body matches handleDefaultKey, so Home mode and the default
     * path move the pager the same way.
     */
    fun IncrementIndex(keyEvent: KeyEvent) =
        when (keyEvent.type) {
            KeyEventType.KeyDown -> when {
                keyEvent.key == FORWARD_MOVE -> {
                    // Bounds come from pageList, not the pager's own page count; with 3 slides
                    // forward is accepted at target 0 or 1, and with an empty list size.dec() is
                    // -1, so forward is never accepted.
                    if (pagerState.targetPage < pageList.size.dec()) {
                        try {
                            coroutinesScope.launch {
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
                                coroutinesScope.launch {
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

    /**
     * Checks the same bounds as the other handlers but hands the move to incrementIndex or
     * decrementIndex, passing the pager state.
     */
    fun handleUpdateKey(keyEvent: KeyEvent) =
        when (keyEvent.type) {
            KeyEventType.KeyDown -> when {
                keyEvent.key == FORWARD_MOVE -> {
                    if (pagerState.targetPage < pageList.size.dec()) {
                        try {
                            coroutinesScope.launch {
                                incrementIndex(pagerState = pagerState)
                            }
                        }catch ( e: Exception){}
                        true
                    } else false
                }

                keyEvent.key == BACK_MOVE -> {
                    when {
                        pagerState.targetPage > 0 -> {
                            try {
                                coroutinesScope.launch {
                                    decrementIndex(pagerState = pagerState)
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

    /**
     * Used for every mode other than Home and Update.
     */
    fun handleDefaultKey(keyEvent: KeyEvent) =
        when (keyEvent.type) {
            KeyEventType.KeyDown -> when {
                keyEvent.key == FORWARD_MOVE -> {
                    if (pagerState.targetPage < pageList.size.dec()) {
                        try {
                            coroutinesScope.launch {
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
                                coroutinesScope.launch {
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

    /**
     * Dispatches one event to exactly one handler, and that handler's result is returned unchanged
     * as the consumed flag.
     */
    override fun invoke(keyEvent: KeyEvent): Boolean {
        return when(mode){
            ScreenModeType.Home -> IncrementIndex(keyEvent)
            ScreenModeType.Update -> handleUpdateKey(keyEvent)
            else -> handleDefaultKey(keyEvent)
        }
    }
}
