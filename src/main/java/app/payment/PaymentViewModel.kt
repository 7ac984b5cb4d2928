package app.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.PaymentRepository
import app.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PaymentViewModel(
    val paymentRepository: PaymentRepository,
    val userRepository: UserRepository
) : ViewModel() {

    /**
     * Starts at Emission until a lambda such as PaymentVerifyLambda writes a state.
     */
    val mutableResult = MutableStateFlow<PaymentState>(PaymentState.Emission)
    val result = mutableResult

    /**
     * Verifies the payment of the gateway's return (its authority), then refreshes the user so a
     * new subscription shows.
     */
    fun handleCallback(authority: String?) {
        if (authority == null) return
        viewModelScope.launch {
            PaymentVerifyLambda(this@PaymentViewModel, authority)()
            PaymentSyncLambda(this@PaymentViewModel)()
        }
    }
}
