/*
 * A (String) -> Unit callback that maps the caseIndex fixed at construction to one of eighteen
 * coroutine tasks, each built from the held context and the text passed to invoke. Calling it
 * launches the chosen task in scope and returns at once. The Job is dropped, so the only way to
 * stop a task is to cancel the whole scope. Indexes 0 through 16 each select their own task, and
 * any other value falls to the last one. ReactionHandler creates instances with index 1 or 3.
 */
package app.navigation

import android.content.Context
import app.login.ErrorToast
import app.login.ErrorToastAlt
import app.login.ErrorToastBeta
import app.login.ErrorToastGamma
import app.panel.ShowErrorToastCoroutine
import app.panel.ShowToastCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TextActionHandler(
    @JvmField val scope: CoroutineScope,
    @JvmField val context: Context,
    @JvmField val caseIndex: Int
) : (String) -> Unit {

    override fun invoke(text: String) {
        // Each case launches its task in scope on the main dispatcher with the default start.
        when (caseIndex) {
            // Every task receives null as its third argument and is cast to a suspend
            // CoroutineScope receiver lambda, the type that launch's block parameter takes.
            0  -> scope.launch(Dispatchers.Main, block = ShowToast(context, text, null) as suspend CoroutineScope.() -> Unit)
            1  -> scope.launch(Dispatchers.Main, block = ShowToastMessage(context, text, null) as suspend CoroutineScope.() -> Unit)
            2  -> scope.launch(Dispatchers.Main, block = ShowReplyResultToast(context, text, null) as suspend CoroutineScope.() -> Unit)
            3  -> scope.launch(Dispatchers.Main, block = ShowToastMessageAlt(context, text, null) as suspend CoroutineScope.() -> Unit)
            4  -> scope.launch(Dispatchers.Main, block = ShowToastMessageExtra(context, text, null) as suspend CoroutineScope.() -> Unit)
            5  -> scope.launch(Dispatchers.Main, block = ShowToastMessageSecond(context, text, null) as suspend CoroutineScope.() -> Unit)
            6  -> scope.launch(Dispatchers.Main, block = ShowToastMessageThird(context, text, null) as suspend CoroutineScope.() -> Unit)
            7  -> scope.launch(Dispatchers.Main, block = ToastEffect(context, text, null) as suspend CoroutineScope.() -> Unit)
            8  -> scope.launch(Dispatchers.Main, block = ToastEffectTwo(context, text, null) as suspend CoroutineScope.() -> Unit)
            9  -> scope.launch(Dispatchers.Main, block = ToastEffectThree(context, text, null) as suspend CoroutineScope.() -> Unit)
            10 -> scope.launch(Dispatchers.Main, block = ToastEffectFour(context, text, null) as suspend CoroutineScope.() -> Unit)
            11 -> scope.launch(Dispatchers.Main, block = ToastEffectFive(context, text, null) as suspend CoroutineScope.() -> Unit)
            // Cases 12 through 15 use tasks imported from app.login, and case 16 and the default
            // use tasks from app.panel. The unimported tasks above resolve in this package.
            12 -> scope.launch(Dispatchers.Main, block = ErrorToastBeta(context, text, null) as suspend CoroutineScope.() -> Unit)
            13 -> scope.launch(Dispatchers.Main, block = ErrorToastGamma(context, text, null) as suspend CoroutineScope.() -> Unit)
            14 -> scope.launch(Dispatchers.Main, block = ErrorToastAlt(context, text, null) as suspend CoroutineScope.() -> Unit)
            15 -> scope.launch(Dispatchers.Main, block = ErrorToast(context, text, null) as suspend CoroutineScope.() -> Unit)
            // For example, caseIndex 17 or -1 matches no numbered branch and runs
            // ShowErrorToastCoroutine.
            16 -> scope.launch(Dispatchers.Main, block = ShowToastCoroutine(context, text, null) as suspend CoroutineScope.() -> Unit)
            else -> scope.launch(Dispatchers.Main, block = ShowErrorToastCoroutine(context, text, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
