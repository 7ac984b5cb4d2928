package app.work

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.feed.HomeScreenUiState
import app.model.Banner
import app.profile.ProfileViewModel
import app.profile.SaveProfileCoroutine
import com.lanterex.ui.section.mbtitype.MbtiType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's kinds of the merged DispatchLambda (DispatchLambda.kt, whose other kinds are library
 * internals and stay out of the build): kind 12 marks the main screen as shown, on the main thread;
 * kind 13 saves the edited profile, once the two new passwords match; any other kind gives the home
 * slider's banner on the pager's current page (null when there is none). Kind 5 is a tap on the MBTI
 * type list's card: it hands [target] the card's type.
 */
class DispatchLambda(val target: Any?, val argument: Any?, val kind: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        if (kind == 5) {
            (target as (Any?) -> Any?).invoke(argument as MbtiType)
            return Unit
        }
        if (kind == 13) {
            val vm = this.target as ProfileViewModel
            val context = argument as Context
            val onResult: (Boolean) -> Unit = { saved ->
                Toast.makeText(context, if (saved) "پروفایل ذخیره شد" else "ذخیره پروفایل انجام نشد", Toast.LENGTH_SHORT).show()
            }
            val userProfile = vm.uiState.value as app.profile.ProfileUiState
            // A password mismatch reports false at once and never starts the save coroutine.
            if (userProfile.password1 != userProfile.password2) {
                onResult(false)
            } else {
                vm.viewModelScope.launch { SaveProfileCoroutine(vm, userProfile, onResult)() }
            }
            return Unit
        }
        if (kind == 12) {
            val scope = this.target as CoroutineScope
            val flag = argument as MutableState<Any?>
            scope.launch(Dispatchers.Main) { flag.value = true }
            return Unit
        }
        val uiState = this.target as HomeScreenUiState
        val pagerState = this.argument as PagerState
        val banners = uiState.banners
        return banners.getOrNull(pagerState.currentPage) as Banner?
    }
}
