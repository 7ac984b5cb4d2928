package app.feed

import androidx.compose.ui.input.key.Key

// The D-pad keys that page the banner slider. The app is right-to-left, so the next banner lies
// to the left.
val FORWARD_MOVE = Key.DirectionLeft
val BACK_MOVE = Key.DirectionRight
