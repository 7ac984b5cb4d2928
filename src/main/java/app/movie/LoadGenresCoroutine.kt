package app.movie

/**
 * Writing this[0] replaces the first genre's name rather than adding a label. An empty response
 * throws, so the defaults are used.
 */
suspend fun AdvanceSearchViewModel.loadGenresCoroutine()  {
            try {
                val genres = repository.getAllGenres()

                _genresState.value = genres.map { it.name } .toMutableList().apply {
                    this[0] = "همه"
                }
            } catch (e: Exception) {
                // Fall back to a fixed default list

                _genresState.value =
                    listOf("همه ژانرها", "اکشن", "درام", "کمدی")

            }

        }
