package content

import androidx.activity.contextaware.OnContextAvailableListener
import android.content.Context
import app.di.ActivityComponentImpl
import com.lanterex.ui.main.MainActivity
import com.lanterex.ui.payment.PaymentActivity

/**
 * Injects an activity once its context is available: kind 0 [MainActivity] (builds its component;
 * it has no injected fields), kind 1 [PaymentActivity] (its user repository).
 */
class ContextAvailableListener(private val activity: Any, private val kind: Int) : OnContextAvailableListener {

    override fun onContextAvailable(context: Context) {
        when (kind) {
            0 -> {
                val main = activity as MainActivity
                if (!main.componentInjected) {
                    main.componentInjected = true
                    main.generatedComponent()
                }
            }
            else -> {
                val payment = activity as PaymentActivity
                if (!payment.componentInjected) {
                    payment.componentInjected = true
                    payment.userRepository = (payment.generatedComponent() as ActivityComponentImpl).singletonComponent.userRepositoryProvider.get() as app.user.UserRepository
                }
            }
        }
    }
}
