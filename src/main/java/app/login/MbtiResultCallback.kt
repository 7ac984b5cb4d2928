package app.login

import androidx.navigation.NavController
import app.model.MbtiResult

class MbtiResultCallback(
    private val navigator: NavController
) : (MbtiResult) -> Unit {

    override fun invoke(result: MbtiResult) {
        // hand the chosen type back to the screen below, then leave
        navigator.previousBackStackEntry?.savedStateHandle?.set("type", result.type)
        // The value is written before popping so the screen below finds it. With no previous
        // entry, it is dropped.
        navigator.popBackStack()
    }
}
