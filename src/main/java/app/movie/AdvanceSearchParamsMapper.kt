package app.movie

import advancesearch.AdvanceSearchParams

/**
 * The option lists start with "همه" (all), which means no filter; the IMDb bounds are typed as
 * text and sent as numbers.
 */
fun AdvanceSearchUiState.toAdvanceSearchParams(): AdvanceSearchParams = AdvanceSearchParams(
    type = type.orAll(),
    genre = genre.orAll(),
    hasDub = hasDub,
    country = country.orAll(),
    age = age.orAll(),
    fromYear = fromYear,
    toYear = toYear,
    fromImdb = fromImdb?.toDoubleOrNull(),
    toImdb = toImdb?.toDoubleOrNull()
)

private fun String?.orAll(): String? = this?.takeUnless { it.isBlank() || it == "همه" }
