package app.movie

/**
 * "همه" (all) is prepended to the fetched country names. A failed load uses the fixed list.
 */
suspend fun AdvanceSearchViewModel.loadCountriesCoroutine() {
            try {
                val countries = repository.getCountries()

                _countriesState.value = countries.map { it.name } .toMutableList().apply {
                    add(0, "همه")
                }
            } catch (e: Exception) {
                // Fall back to a fixed default list

                _countriesState.value =
                    listOf("همه کشورها", "ایران", "آمریکا", "انگلستان")

            }

        }
