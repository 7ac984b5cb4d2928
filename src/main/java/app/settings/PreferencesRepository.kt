package app.settings

import app.datasource.AppPreferencesDataSource
import app.datasource.PlayerPreferencesDataSource

/** The application and the player preference stores, as the player's view model reads them. */
class PreferencesRepository(
    val appSource: AppPreferencesDataSource,
    val source: PlayerPreferencesDataSource,
)
