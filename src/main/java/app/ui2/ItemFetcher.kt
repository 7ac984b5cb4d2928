package app.ui2

import kotlinx.coroutines.flow.first

/**
 * اولین مقدار کاربر را می‌گیرد و اگر null نباشد، پروفایلش را تازه می‌کند؛ خطاها نادیده گرفته می‌شوند.
 */
class ItemFetcher(private val dependencies: WelcomeViewModel) {
    suspend fun fetch() {
        val repository = dependencies.userRepository
        try {
            // first() suspends until the flow emits. Only that first value is used, and later
            // emissions are ignored.
            val user = repository.observeUser().first()
            if (user == null) return
            repository.refreshUserProfile(user.id)
        } catch (e: Exception) {
        }
    }
}
