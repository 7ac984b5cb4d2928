package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's one preferences store (the signed-in user and the subscription flags of
 * UserRepository). The delegate keeps a single instance per process.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")
