/*
 * Turns a string into an outside action chosen by a fixed action code. Code 0 opens it as a link
 * in a viewer app, and the other codes share it to a messaging or social app through the activity.
 */
package app.ui2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.lanterex.ui.main.MainActivity

/**
 * action 0: لینک را با ACTION_VIEW باز می‌کند؛
 * 1 تا 4: متن را در تلگرام، واتساپ، توییتر یا فیسبوک به اشتراک می‌گذارد.
 */
class SocialShareHandler(
    private val activity: MainActivity,
    private val action: Int
) : (String) -> Unit {
    override fun invoke(s: String) {
        // Any code other than 0 to 3 goes to Facebook, so out-of-range values behave like 4.
        when (action) {
            0 -> {
                val uri = Uri.parse(s)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // NEW_TASK lets the viewer start in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                Log.i("ACETEST", "onCreate:it $s ")
            }
            1 -> MainActivity.shareToApp(activity, s, "org.telegram.messenger")
            2 -> MainActivity.shareToApp(activity, s, "com.whatsapp")
            3 -> MainActivity.shareToApp(activity, s, "com.twitter.android")
            else -> MainActivity.shareToApp(activity, s, "com.facebook.katana")
        }
    }
}
