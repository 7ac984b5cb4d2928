package app.datasource

import androidx.datastore.core.DataStore
import com.kargadan.nextplayer.core.model.ApplicationPreferences
import kotlinx.coroutines.flow.Flow

/** The application preferences store (DI id 15): its current value and its updates. */
class AppPreferencesDataSource(private val dataStore: DataStore<ApplicationPreferences>) {

    val preferences: Flow<ApplicationPreferences> = dataStore.data

    suspend fun update(transform: (ApplicationPreferences) -> ApplicationPreferences) {
        dataStore.updateData(transform)
    }
}
