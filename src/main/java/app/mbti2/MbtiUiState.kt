package app.mbti2

import app.model.MbtiCompute
import app.model.Option
import app.model.Question

/**
 * index is zero-based into questions; result stays null until computed.
 */
data class MbtiUiState(
    val loading: Boolean,
    val isMale: Boolean,
    val questions: List<Question>,
    val index: Int,
    val answers: List<Option>,
    val result: MbtiCompute?,
    val error: String?
)
