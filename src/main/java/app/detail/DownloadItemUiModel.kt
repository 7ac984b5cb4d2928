/*
 * One download entry for the UI; without an explicit id, each instance gets a random UUID string.
 */
package app.detail

import java.util.UUID

data class DownloadItemUiModel(
    val id: String = UUID.randomUUID().toString(),
    val type: DownloadKind,
    val link: String,
    val quality: String,
    val size: String,
    val subtitleFa: String?,
    val subtitleEn: String? = null,
    val label: String?,
)
