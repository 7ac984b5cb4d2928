/*
 * Creates a server payment when opened with a plan id and exposes the outcome as a state flow. On
 * construction it moves from loading to requesting, reads the current user, posts the user id and
 * plan id, and publishes either the returned URL and authority or an error code. It also mirrors
 * the observed user and records the web view's gateway callback once.
 */
package app.payment

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.PaymentRepository
import app.user.UserRepository
import com.lanterex.data.api.payment.PaymentRequestDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PaymentRequestViewModel(
    private val repository: PaymentRepository,
    private val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * planId from the navigation route is sent as the product id. Only a PaymentNavRoute entry has
     * one; the web view's PaymentRoute entry reuses this view model without it and creates no
     * payment.
     */
    val productId = savedStateHandle.get<Int>("planId")
    private val _state = MutableStateFlow<RequestState>(RequestState.LoadingState)
    val state: StateFlow<RequestState> = _state

    /**
     * Started eagerly, so the user is collected from construction; the value is null until the
     * first emission.
     */
    val user =
        userRepository.observeUser()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val authState = MutableStateFlow<AuthResult?>(null)

    init {
        if (productId != null) viewModelScope.launch(Dispatchers.IO) {
            try {
                _state.value = RequestState.RequestingState
                val user = userRepository.observeUser().first()
                // With no user signed in, the request is sent with id 0.
                val userID = user?.id ?: 0
                val response = repository.api.createPayment(
                    PaymentRequestDto(userID, productId)
                )

                // On success the url and authority are asserted present; if either is null, the
                // throw goes to the catch below and the state stays RequestingState.
                if (response.success) {
                    _state.value = PaymentReady(
                        url = response.url!!,
                        authority = response.authority!!
                    )
                } else {
                    // A failed response without an error code is reported as code "-1".
                    _state.value = RequestError(response.errorCode ?: "-1")
                }
            } catch (e: Exception) {
                Log.i("ACETEST","start e $e")
            }
        }
    }

    /**
     * The web view's callback: the gateway has finished, whatever it answered.
     */
    fun onPaymentResult(result: String) {
        // compareAndSet lets only the first callback set done; later calls leave it unchanged.
        authState.compareAndSet(null, AuthResult.done)
        Log.i("ACETEST", "onCallback")
    }
}
