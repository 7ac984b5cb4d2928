/*
 * Packs several unrelated handlers into one zero-argument function object: an integer branch picks
 * the handler, and its inputs sit in four untyped slots. Each branch casts the slots to the types
 * it expects, reads the MutableState values at call time, and then calls a callback, writes state
 * or launches a coroutine. Branches 0, 3 and 4 submit text and a flag together with a model.
 * Branches 5 and 6 choose play, dub and subtitle links from a download result, 7 runs a two-step
 * selection, and 8 validates an email before sending it.
 */
package app.movie.ui2

import android.content.Context
import android.util.Patterns
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.actions.ContextCallback
import app.auth.LoginViewModel
import app.detail.DownloadState
import app.detail.SuccessResult
import app.model.CommentModel
import app.model.ContentItem
import app.model.MovieDetail
import app.navigation.TextActionHandler
import com.lanterex.data.api.movie.model.PlayItemDto
import com.lanterex.data.api.movie.model.PlayLinkDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Several small actions share this class; branch selects which one runs.
class MultiActionLambda private constructor(val branch: Int, val callback: Any?, val stateA: Any?, val stateB: Any?, val stateC: Any?) : () -> Any? {
    /**
     * Fixes branch 7: stateA is the selecting flag, stateB the expanded flag and stateC the flag
     * that picks the string.
     */
    constructor(callback: (String) -> Unit, stateA: MutableState<*>, stateB: MutableState<*>, stateC: MutableState<*>)
            : this(7, callback, stateA, stateB, stateC)
    /**
     * The argument order is rotated: stateAArg lands in stateC, stateBArg in stateA and stateCArg
     * in stateB, so for branch 0 the movie goes in stateAArg, the text state in stateBArg and the
     * flag state in stateCArg.
     */
    constructor(callbackArg: Any?, stateAArg: Any?, stateBArg: Any?, stateCArg: Any?, branch: Int)
            : this(branch, callbackArg, stateBArg, stateCArg, stateAArg)
    /**
     * Used by branches 5 and 6; the slots are stored by name, with stateB holding the DTO.
     */
    constructor(stateC: DownloadState, stateB: Any?, callback: (String, String?, String?) -> Unit, stateA: MutableState<*>, branch: Int)
            : this(branch, callback, stateA, stateB, stateC)

    /**
     * Every branch returns Unit. Arguments that don't match the branch fail the casts with
     * ClassCastException.
     */
    override fun invoke(): Any? {
        when (branch) {
            // The state values are read when invoke runs, so the latest text and flag are
            // submitted, not the values present at construction.
            0 -> { @Suppress("UNCHECKED_CAST") val onSubmit = callback as (MovieDetail, String, Boolean) -> Unit; val movie = stateC as MovieDetail; @Suppress("UNCHECKED_CAST") val textState = stateA as MutableState<String>; @Suppress("UNCHECKED_CAST") val flagState = stateB as MutableState<Boolean>; onSubmit(movie, textState.value, flagState.value); return Unit }
            // Same as branch 0, but with a CommentModel.
            3 -> { @Suppress("UNCHECKED_CAST") val onSubmit = callback as (CommentModel, String, Boolean) -> Unit; val comment = stateC as CommentModel; @Suppress("UNCHECKED_CAST") val textState = stateA as MutableState<String>; @Suppress("UNCHECKED_CAST") val flagState = stateB as MutableState<Boolean>; onSubmit(comment, textState.value, flagState.value); return Unit }
            // Same as branch 0, but with a ContentItem.
            4 -> { @Suppress("UNCHECKED_CAST") val onSubmit = callback as (ContentItem, String, Boolean) -> Unit; val item = stateC as ContentItem; @Suppress("UNCHECKED_CAST") val textState = stateA as MutableState<String>; @Suppress("UNCHECKED_CAST") val flagState = stateB as MutableState<Boolean>; onSubmit(item, textState.value, flagState.value); return Unit }
            5 -> { val downloadState = stateC as DownloadState
                val item = stateB as PlayItemDto
                val type = item.typeLink
                // The locals follow the DTO's fields, as branch 6 and PlayItemClickAction read them:
                // link starts as the English subtitle and fasubLink, the Persian one, overrides it.
                var link = item.ensubLink
                val fasubLink = item.fasubLink
                val playLink = item.playLink
                @Suppress("UNCHECKED_CAST") val onLinks = callback as (String, String?, String?) -> Unit
                @Suppress("UNCHECKED_CAST") val readyState = stateA as MutableState<DownloadState>
                var subLink: String? = null
                // The is-check smart-casts downloadState, which lets the code read data and call
                // copy.
                if (downloadState is SuccessResult) {
                    if (fasubLink != null) link = fasubLink
                    // subLink is set only for type "sub"; for any other type the link goes out as
                    // the dub.
                    if (type == "sub") subLink = link
                    // When the ad has a video, only readyState changes and onLinks is not called:
                    // the link waits behind the ad.
                    if (downloadState.data.videoLink != null) readyState.value = downloadState.copy(url = playLink, subtitle = subLink, dub = if (type == "sub") null else link) else onLinks(playLink, if (type == "sub") null else link, subLink)
                } else {
                    // Without a success result, onLinks is always called directly: type "dub",
                    // ensubLink "a" and fasubLink null give onLinks(playLink, "a", null).
                    if (fasubLink != null) link = fasubLink
                    val isSub = type == "sub"
                    onLinks(playLink, if (!isSub) link else subLink, if (isSub) link else null)
                }
                return Unit }
            // Same link selection as branch 5, but it reads a PlayLinkDto, and a null playLink is
            // passed on as "".
            6 -> { val downloadState = stateC as DownloadState
                val linkDto = stateB as PlayLinkDto
                val type = linkDto.typeLink
                var link = linkDto.ensubLink
                val fasubLink = linkDto.fasubLink
                val playLink = linkDto.playLink
                @Suppress("UNCHECKED_CAST") val onLinks = callback as (String, String?, String?) -> Unit
                @Suppress("UNCHECKED_CAST") val readyState = stateA as MutableState<DownloadState>
                // nonSubLink carries the dub link; it stays null for type "sub".
                var nonSubLink: String? = null
                if (downloadState is SuccessResult) {
                    if (fasubLink != null) link = fasubLink
                    val isSub = type == "sub"
                    val subLink = if (isSub) link else null
                    if (!isSub) nonSubLink = link
                    // Example: type "sub", ensubLink "a" and fasubLink "b" give subtitle "b" and
                    // dub null.
                    if (downloadState.data.videoLink != null) readyState.value = downloadState.copy(url = playLink, subtitle = subLink, dub = nonSubLink) else onLinks(playLink ?: "", nonSubLink, subLink)
                } else {
                    if (fasubLink != null) link = fasubLink
                    val isSub = type == "sub"
                    // A missing play link reaches onLinks as an empty string.
                    onLinks(playLink ?: "", if (!isSub) link else nonSubLink, if (isSub) link else null)
                }
                return Unit }
            7 -> { @Suppress("UNCHECKED_CAST") val onSelect = callback as (String) -> Unit
                @Suppress("UNCHECKED_CAST") val selectingState = stateA as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST") val expandedState = stateB as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST") val maleState = stateC as MutableState<Boolean>
                // The first call only sets expanded and selecting. Nothing here clears selecting,
                // so every later call passes onSelect one of two fixed strings, chosen by
                // maleState.
                if (!selectingState.value) { expandedState.value = true; selectingState.value = true } else { onSelect(if (!maleState.value) "زن" else "مرد") }; return Unit }
            8 -> { val viewModel = callback as LoginViewModel
                val scope = stateC as CoroutineScope
                val context = stateA as Context
                val navigator = stateB as NavHostController
                // Both helpers are built anew on each call from the scope, context and navigator
                // held in the slots.
                val contextCallback = ContextCallback(scope, context, navigator, 19)
                val textAction = TextActionHandler(scope, context, 12)
                val email = viewModel.emailState.value.text.trim()
                // Only the first failed check shows a message. The send runs in viewModelScope,
                // not the passed scope, so it lives as long as the ViewModel.
                if (email.isBlank()) textAction("لطفاً ایمیل را وارد کنید")
                else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) textAction("فرمت ایمیل صحیح نیست")
                else viewModel.viewModelScope.launch { viewModel.sendEmail(email, contextCallback, textAction) }
                return Unit }
        }
        // Reached for branches 1, 2 and any value without a case; nothing runs.
        return Unit
    }

}
