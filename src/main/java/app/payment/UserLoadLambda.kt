/*
 * Suspends until the activity's user repository emits, then returns that first user value, which
 * may be null.
 */
package app.payment

import com.lanterex.ui.payment.PaymentActivity
import kotlinx.coroutines.flow.first

class UserLoadLambda(private val activity: PaymentActivity) {

    suspend operator fun invoke() =
        activity.userRepository.observeUser().first()
}
