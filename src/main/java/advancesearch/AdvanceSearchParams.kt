package advancesearch

/**
 * The filters of one advanced search; a null filter is left out of the query.
 */
data class AdvanceSearchParams(
    val type: String?,
    val genre: String?,
    val hasDub: Boolean?,
    val country: String?,
    val age: String?,
    val fromYear: Int?,
    val toYear: Int?,
    val fromImdb: Double?,
    val toImdb: Double?
)
