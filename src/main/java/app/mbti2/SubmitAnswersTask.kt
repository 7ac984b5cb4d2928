package app.mbti2

import app.model.Option
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched when an option's score map is chosen: records it as the current question's answer
 * (the compute request sends the chosen options' score maps).
 */
class SubmitAnswersTask(
    private val viewModel: MbtiViewModel,
    private val scores: Map<*, *>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectOption(Option("", scores))
    }
}
