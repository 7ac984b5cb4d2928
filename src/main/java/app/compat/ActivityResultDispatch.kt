package app.compat

import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.lanterex.ui.main.MainActivity

/**
 * The app's activity-result callbacks of the merged DispatchAdapter (DispatchAdapter.kt, whose
 * other kinds are media3 internals and stay out of the build): kind 21, MainActivity's
 * notification-permission answer.
 */
class DispatchAdapter(val kind: Int, val target: Any?) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        // The target is the MainActivity, or the cast throws.
        val activity = target as MainActivity
        val isGranted = result
        if (isGranted) {
            Log.i("PERMISSION", "Notification permission granted")
        } else {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(
                activity,
                "\u0628\u0631\u0627\u06cc \u0639\u0645\u0644\u06cc\u0627\u062a \u062f\u0627\u0646\u0644\u0648\u062f \u0628\u0647 \u0627\u06cc\u0646 \u0645\u062c\u0648\u0632 \u0646\u06cc\u0627\u0632 \u062f\u0627\u0631\u06cc\u062f.",
                0
            ).show()
        }
    }
}
