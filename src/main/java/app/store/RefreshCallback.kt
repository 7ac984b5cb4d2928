package app.store

import android.content.Context
import android.widget.Toast
import androidx.datastore.dataStoreFile

/**
 * Callbacks that need only a context, chosen by kind: 1 tells that a playlist was deleted, 2 that
 * saving a playlist failed; 3 and 4 name the files of the player's and the application's
 * preference stores.
 */
class RefreshCallback(private val context: Context, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        1 -> Toast.makeText(context, "با موفقیت حذف شد!", Toast.LENGTH_SHORT).show()
        2 -> Toast.makeText(context, "خطا در ذخیره لیست", Toast.LENGTH_SHORT).show()
        3 -> context.dataStoreFile("player_preferences.json")
        4 -> context.dataStoreFile("app_preferences.json")
        else -> throw IllegalArgumentException("RefreshCallback kind $kind")
    }
}
