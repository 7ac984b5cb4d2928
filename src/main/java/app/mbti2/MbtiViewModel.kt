/*
 * Holds the questionnaire screen's state in one MutableStateFlow, exposed read-only as uiState.
 * Construction reads the gender from the navigation route and starts loading questions.
 * selectOption then adds answers one at a time, and submit or retry sends the collected answers to
 * the repository and stores the result. Each repository call sets loading around itself and turns
 * a thrown error into the error field, using the thrown message or a fixed fallback text.
 */
package app.mbti2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import app.data.MbtiRepository
import app.model.Option

import com.lanterex.ui.login.MbtiRoute

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MbtiViewModel(private val repo: MbtiRepository, savedStateHandle: SavedStateHandle) : ViewModel() {

    private val _state = MutableStateFlow(MbtiUiState(
        loading = true,
        isMale = savedStateHandle.toRoute<MbtiRoute>().gender == "مرد",
        questions = emptyList(),
        index = 0,
        answers = emptyList(),
        result = null,
        error = null
    ))

    val uiState: StateFlow<MbtiUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            _state.update { it.copy(loading = true, error = null) }
            try {
                val response = repo.getQuestions()
                _state.update {
                    it.copy(loading = false, questions = response.questions, index = 0, answers = emptyList())
                }
            } catch (throwable: Throwable) {
                _state.update { it.copy(loading = false, error = throwable.message ?: "خطا در بارگذاری") }
            }
        }
    }

    /** Records [option] as the answer to the current question and moves to the next one. */
    fun selectOption(option: Option) {
        // Once loading finishes, index and answers.size move together, so index points at the next
        // unanswered question.
        _state.update { it.copy(answers = it.answers + option, index = it.index + 1) }
    }

    /** Computes the type from the answers given. */
    fun submit() {
        retry()
    }

    fun retry(refresh: Boolean = false) {
        viewModelScope.launch {
            _state.update { it.copy(loading = true, error = null) }
            try {
                // The answers are read when the coroutine runs, not when retry is called.
                val computed = repo.computeResult(_state.value.answers, refresh)
                _state.update { it.copy(loading = false, result = computed) }
            } catch (throwable: Throwable) {
                _state.update { it.copy(loading = false, error = throwable.message ?: "خطا در محاسبه") }
            }
        }
    }

}
