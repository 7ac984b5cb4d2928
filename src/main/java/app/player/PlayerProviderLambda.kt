package app.player

import com.kargadan.nextplayer.feature.player.PlayerActivity

class PlayerProviderLambda(
    val `activity`: PlayerActivity,
    val `kind`: Int
) : Function0<Any?> {
    // kind picks which of the activity's values is handed out
    override fun invoke(): Any? = when (kind) {
        // Any kind other than 0 or 1 falls through to the creation extras.
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
