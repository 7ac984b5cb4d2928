package app.mbti

/** State of changing one's MBTI type: nothing sent yet, sending, or the server's answer. */
sealed class MbtiState {
    object Idle : MbtiState()
    object Loading : MbtiState()
    data class Result(val success: Boolean, val message: String) : MbtiState()
}
