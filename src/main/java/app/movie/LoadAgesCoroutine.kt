package app.movie

/**
 * An empty result throws on this[0] and falls back to the default list. Otherwise the first
 * fetched name is overwritten, not prepended.
 */
suspend fun AdvanceSearchViewModel.loadAgesCoroutine() {
            try {
                val ages = repository.fetchAges()

                _agesState.value = ages.map { it.name } .toMutableList().apply {
                    this[0] = "همه"
                }
            } catch (e: Exception) {
                // Fall back to a fixed default list

                _agesState.value =
                    listOf("همه ژانرها", "اکشن", "درام", "کمدی")

            }
        }
