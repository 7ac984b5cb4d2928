package app.mbti

import androidx.compose.runtime.State

/** The change-type screen's save callback: sends the chosen type (the user's state is re-read from the store). */
class MbtiChangeCallback(private val viewModel: MbtiViewModel, userState: State<*>, kind: Int) : (String) -> Unit {
    override fun invoke(type: String) {
        viewModel.changeType(type)
    }
}
