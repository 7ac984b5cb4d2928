package com.lanterex.data.repository.movie

import app.detail.DownloadItemUiModel
import app.detail.DownloadKind

/**
 * One tab of the download sheet: a download box or a season's play group, its items split by kind.
 */
data class DownloadTab(
    val id: String,
    val title: String,
    val byType: Map<DownloadKind, List<DownloadItemUiModel>>
)
