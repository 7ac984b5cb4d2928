/*
 * A link's raw value, the text shown for it, and its LinkType.
 */
package app.detail

import app.model.LinkType

data class LinkData(
    val value: String,
    val displayValue: String,
    val type: LinkType,
)
