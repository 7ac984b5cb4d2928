package app.feed

/** A home tab, titled by a string resource. */
data class FeedTab(val titleRes: Int)
