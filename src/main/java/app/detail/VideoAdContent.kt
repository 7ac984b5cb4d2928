package app.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.compose.AppHelpers
import app.ui.util2.invokeComposable

/**
 * The title page's video-ad overlay: while a picked link waits behind the ad (a SuccessResult in
 * [waiting]), AdContent plays the ad; when it finishes the link is played with its subtitles.
 */
class VideoAdContent(
    private val onPlay: (Any?, Any?, Any?) -> Any?,
    private val waiting: MutableState<Any?>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) =
        composer.invokeComposable { Content() }

    @Composable
    private fun Content() {
        val ad = waiting.value as? SuccessResult ?: return
        AppHelpers.AdContent(ad.data.videoLink, ad.data.posterUrl, {
            waiting.value = null
            onPlay(ad.url, ad.dub, ad.subtitle)
        }, currentComposer, 0)
    }
}
