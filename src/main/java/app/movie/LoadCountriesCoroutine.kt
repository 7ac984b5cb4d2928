package app.movie

/**
 * The first fetched country name is overwritten, not kept. An empty result throws on this[0], so
 * the fixed list is used.
 */
suspend fun AdvanceSearchViewModel.loadCountriesCoroutine() {
            try {
                val countries = repository.getCountries()

                _countriesState.value = countries.map { it.name } .toMutableList().apply {
                    this[0] = "همه"
                }
            } catch (e: Exception) {
                // Fall back to a fixed default list

                _countriesState.value =
                    listOf("همه کشورها", "ایران", "آمریکا", "انگلستان")

            }

        }
