package app.payment

import androidx.lifecycle.ViewModel
import app.data.PaymentRepository
import app.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow

class PaymentViewModel(
    val paymentRepository: PaymentRepository,
    val userRepository: UserRepository
) : ViewModel() {

    /**
     * Starts at Emission until a lambda such as PaymentVerifyLambda writes a state.
     */
    val mutableResult = MutableStateFlow<PaymentState>(PaymentState.Emission)
    val result = mutableResult

}
