package app.mbti2

import androidx.lifecycle.SavedStateHandle
import app.data.MbtiRepository
import app.model.Option
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import lists.StandInApp

/** The registration MBTI test: every question answered, then the type the stand-in computes. */
@RunWith(RobolectricTestRunner::class)
class MbtiQuizTest {
    private val app = StandInApp()

    @After
    fun tearDown() = app.stop()

    @Test
    fun answeringAllQuestionsGivesTheComputedType() {
        val repository = app.component.mbtiRepositoryProvider.get() as MbtiRepository
        val vm = MbtiViewModel(repository, SavedStateHandle(mapOf("gender" to "زن")))
        app.await("questions") { vm.uiState.value.questions.isNotEmpty() }
        assertEquals(false, vm.uiState.value.isMale)
        val scores = mutableMapOf<String, Int>()
        vm.uiState.value.questions.forEachIndexed { i, question ->
            // Alternate between the first and the last option.
            val options = question.options.filterIsInstance<Option>()
            val chosen = if (i % 2 == 0) options.first() else options.last()
            chosen.scores.forEach { (k, v) -> scores[k.toString()] = (scores[k.toString()] ?: 0) + (v as Number).toInt() }
            vm.selectOption(chosen)
        }
        assertEquals(vm.uiState.value.questions.size, vm.uiState.value.index)
        vm.submit()
        app.await("result") { vm.uiState.value.result != null }
        val expected = listOf("E" to "I", "S" to "N", "T" to "F", "J" to "P")
            .joinToString("") { (a, b) -> if ((scores[a] ?: 0) >= (scores[b] ?: 0)) a else b }
        assertEquals(expected, vm.uiState.value.result!!.mbti)
    }
}
