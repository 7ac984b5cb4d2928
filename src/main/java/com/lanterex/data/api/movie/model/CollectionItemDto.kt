/*
 * Serializable summary of one post shown in a collection listing.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * Ratings are nullable strings; likePercent is nullable yet defaults to 0.0, so an absent key
 * gives 0.0 while an explicit JSON null gives null.
 */
@Serializable
data class CollectionItemDto(
    val postId      : Int     = 0,
    val postType    : String  = "",
    val title       : String  = "",
    val year        : String  = "",
    val permalink   : String  = "",
    val thumbnail   : String  = "",
    val imdbRate    : String? = null,
    val malRate     : String? = null,
    val likePercent : Double? = 0.0,
    val isDubbed    : Boolean = false,
    val isSubbed    : Boolean = false
)
