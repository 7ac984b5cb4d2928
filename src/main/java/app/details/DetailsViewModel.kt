package app.details

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.plans.PlansUiModel
import app.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The subscription plans (SubscriptionRoute): [details] is null until the plans have loaded.
 */
class DetailsViewModel(private val userRepository: UserRepository) : ViewModel() {

    private val state = MutableStateFlow<PlansUiModel?>(null)
    val details: StateFlow<PlansUiModel?> = state.asStateFlow()

    init {
        viewModelScope.launch {
            try {
                state.value = PlansUiModel(userRepository.getPlans())
            } catch (e: Exception) {
                // The screen keeps its loading box when the plans can't be had.
                Log.w("DetailsViewModel", "plans failed", e)
            }
        }
    }
}
