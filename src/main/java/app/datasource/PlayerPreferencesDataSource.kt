package app.datasource

import androidx.datastore.core.DataStore
import com.kargadan.nextplayer.core.model.PlayerPreferences
import kotlinx.coroutines.flow.Flow

/**
 * The player preferences store (DI id 17). The component sets both fields after construction;
 * [source] is the flow it was given.
 */
class PlayerPreferencesDataSource {

    lateinit var preferencesDataStore: DataStore<PlayerPreferences>

    lateinit var preferencesFlow: Flow<PlayerPreferences>

    val source: Flow<PlayerPreferences> get() = preferencesFlow

    suspend fun update(transform: (PlayerPreferences) -> PlayerPreferences) {
        preferencesDataStore.updateData(transform)
    }
}
