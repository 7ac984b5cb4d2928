package app.feed

import app.model.Banner

/** A tap on a slider banner: hands the banner to the page's open callback. */
class BannerClickAction(
    private val onClick: (Banner) -> Unit,
    private val banner: Banner,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        onClick(banner)
    }
}
