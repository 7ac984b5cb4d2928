package app.movie

/**
 * "همه" (all) is prepended to the fetched genre names. A failed load uses the defaults.
 */
suspend fun AdvanceSearchViewModel.loadGenresCoroutine()  {
            try {
                val genres = repository.getAllGenres()

                _genresState.value = genres.map { it.name } .toMutableList().apply {
                    add(0, "همه")
                }
            } catch (e: Exception) {
                // Fall back to a fixed default list

                _genresState.value =
                    listOf("همه ژانرها", "اکشن", "درام", "کمدی")

            }

        }
