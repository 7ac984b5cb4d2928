package com.kargadan.nextplayer.core.model

import kotlinx.serialization.Serializable

/** The media browser's settings: sort key and order, hidden folders, and the view mode. */
@Serializable
data class ApplicationPreferences(
    val sortKey: Sort.By = Sort.By.TITLE,
    val sortOrder: Sort.Order = Sort.Order.ASCENDING,
    val hidden: ArrayList<String> = ArrayList(),
    val viewMode: MediaViewMode = MediaViewMode.FOLDERS,
)

object Sort {
    @Serializable
    enum class By { TITLE, LENGTH, PATH, SIZE, DATE }

    @Serializable
    enum class Order { ASCENDING, DESCENDING }
}

@Serializable
enum class MediaViewMode { FOLDERS, VIDEOS }
