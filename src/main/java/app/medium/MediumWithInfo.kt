/*
 * Bundles one media record with optional details and extras plus audio and subtitle stream lists.
 */
package app.medium

import app.database.MediaDetails
import app.database.MediaExtras
import app.database.MediaRecord

data class MediumWithInfo(
    val mediumEntity: MediaRecord,
    val mediumStateEntity: MediaDetails?,
    val videoStreamInfo: MediaExtras?,
    val audioStreamsInfo: List<Any>,
    val subtitleStreamsInfo: List<Any>,
)
