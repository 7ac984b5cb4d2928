package app.mbti2

import app.model.ContentItem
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
) {
    /** The computed type as a card: its picture, code, similar character and description. */
    val featured: ContentItem?
        get() = result?.let {
            ContentItem(it.mbtiTypeDetails?.icon.orEmpty(), it.mbti, it.mbtiCharacter?.name.orEmpty(), it.mbtiTypeDetails?.description.orEmpty())
        }
}
