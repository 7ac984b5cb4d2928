package app.feed

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class KeyEventHandler(val kind: Int, val action: () -> Unit) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // Only key-down events for Key.DirectionDown are consumed. Key-up events and other keys
        // return false and pass on.
        if (keyEvent.type != KeyEventType.KeyDown || keyEvent.key != Key.DirectionDown) {
            return false
        }
        // The action runs at most once per matching event.
        action()
        return true
    }
}
