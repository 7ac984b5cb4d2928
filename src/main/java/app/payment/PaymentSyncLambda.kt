/*
 * Asks the user repository to refresh the profile of the first observed user, by id; it returns
 * early when that user is null.
 */
package app.payment

import kotlinx.coroutines.flow.first

class PaymentSyncLambda(private val viewModel: PaymentViewModel){
    suspend operator fun invoke() {
        try {
            val user = viewModel.userRepository.observeUser().first() ?: return

            viewModel.userRepository.refreshUserProfile(user.id)

        } catch (e: Exception) {
            // خطا نادیده گرفته می‌شود
        }
    }

}
