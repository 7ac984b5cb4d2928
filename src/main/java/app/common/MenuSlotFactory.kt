package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log

/**
 * The scaffold's play slot (kind 5): opens the player with the picked link and its subtitle
 * links. The subtitle links go with the MX-player style extras "subs" / "subs.enable" that the
 * player reads.
 */
class MenuSlotFactory(@JvmField val kind: Int, @JvmField val activity: Activity) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(url: Any?, second: Any?, third: Any?) {
        when (kind) {
            5 -> {
                val link = url as String? ?: return
                val subtitles = listOfNotNull(second as String?, third as String?).distinct().map(Uri::parse)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    .setClassName(activity, PLAYER_ACTIVITY)
                    .putExtra("subs", subtitles.toTypedArray())
                    .putExtra("subs.enable", subtitles.firstOrNull())
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.i("ACETEST", "play: e $e")
                }
            }
        }
    }

    companion object {
        const val PLAYER_ACTIVITY = "com.kargadan.nextplayer.feature.player.PlayerActivity"
    }
}
