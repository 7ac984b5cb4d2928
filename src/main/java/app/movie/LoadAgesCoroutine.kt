package app.movie

/**
 * "همه" (all) is prepended to the fetched names. A failed load falls back to the default list.
 */
suspend fun AdvanceSearchViewModel.loadAgesCoroutine() {
            try {
                val ages = repository.fetchAges()

                _agesState.value = ages.map { it.name } .toMutableList().apply {
                    add(0, "همه")
                }
            } catch (e: Exception) {
                // Fall back to a fixed default list

                _agesState.value =
                    listOf("همه ژانرها", "اکشن", "درام", "کمدی")

            }
        }
