package app.player

import androidx.lifecycle.ViewModel
import app.settings.PreferencesRepository

/** The player screen's view model: the application and player preference stores. */
class PlayerViewModel(val preferencesRepository: PreferencesRepository) : ViewModel()
