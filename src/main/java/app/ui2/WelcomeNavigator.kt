package app.ui2

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavHostController
import kotlinx.coroutines.delay

/**
 * پس از [onStart] و ۱۵۰ میلی‌ثانیه مکث، به home می‌رود و پیام ورود به اکانت را نشان می‌دهد.
 */
class WelcomeNavigator(
    private val onStart: () -> Unit,
    private val navHost: NavHostController,
    private val context: Context
) {

    suspend fun start() {
        onStart.invoke()
        // If the coroutine is cancelled during this pause, neither navigation nor the toast
        // happens.
        delay(150L)
        navHost.navigate("home") { }
        // The toast is shown after navigate has been called.
        Toast.makeText(context, "باید وارد اکانت شوید", Toast.LENGTH_SHORT).show()
    }
}
