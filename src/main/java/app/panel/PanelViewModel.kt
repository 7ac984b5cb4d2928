package app.panel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Dashboard
import app.model.UserModel
import app.ui.compose.UiUtils.Companion.toPersianDate
import app.user.UserRepository
import com.lanterex.data.repository.movie.MovieRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn

/**
 * The panel dashboard of the signed-in user: the account (accountState) and, from
 * android-dashboard, the name, type, dates (Persian calendar) and the four count cards; the plan
 * (status, days left and total) is the stored user's. The dashboard is fetched again each time it
 * is shown (reload) and when the stored user changes.
 */
class PanelViewModel(
    private val userRepository: UserRepository,
    private val movieRepository: MovieRepository
) : ViewModel() {

    val accountState: StateFlow<UserModel?> =
        userRepository.observeUser().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val shown = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Called each time the dashboard is shown, so its counts follow what the user did elsewhere. */
    fun reload() { shown.tryEmit(Unit) }

    val uiState: StateFlow<PanelScreenUiState> = combine(accountState.filterNotNull(), shown) { user, _ -> user }
        .mapNotNull { user ->
            try {
                userRepository.getDashboard(user.id)?.toPanelUiState(
                    user,
                    movieRepository.getPaginatedFavoriteMovie(user.id),
                    userRepository.api.getSubscriptionConfig().enabled
                )
            } catch (e: Exception) {
                Log.i("ACETEST", "getDashboard: $e")
                null
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, PanelScreenUiState())

    private fun Dashboard.toPanelUiState(user: UserModel, favorites: Flow<*>, subscriptions: Boolean) = PanelScreenUiState(
        panels = listOf(
            FilmRequestItem(value = counts?.requests ?: 0, type = ""),
            FavoriteItem(value = counts?.watchlist ?: 0, favorites = favorites),
            PlayListEvent(value = counts?.lists ?: 0),
            CommentsItem(value = counts?.comments ?: 0),
        ),
        // The account card's name entry (the first commit's mapping puts the name in this slot).
        ip = this.user?.displayName ?: user.name,
        mbtiType = meta?.personalityType ?: user.mbti,
        lastActivity = toPersianDate(meta?.lastLoginAt ?: ""),
        registerDate = toPersianDate(meta?.registeredAt ?: ""),
        // The subscription card shows while subscriptions are sold (subscription-config).
        subscriptionEnabled = subscriptions,
        vipStatus = user.vipActive,
        vipRemaining = user.vipRemaining,
        vipTotalDays = user.vipTotal,
    )
}
