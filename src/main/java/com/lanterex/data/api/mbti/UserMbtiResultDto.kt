/*
 * Decodes a user's MBTI result, reusing the movie CollectionItemDto for the suggested movies.
 */
package com.lanterex.data.api.mbti

import com.lanterex.data.api.movie.model.CollectionItemDto
import kotlinx.serialization.Serializable

/**
 * With every key absent, decoding yields success and hasResult false, an empty mbti string, and no
 * type details, character or movies.
 */
@Serializable
data class UserMbtiResultDto(
    val success:         Boolean              = false,
    val hasResult:       Boolean              = false,
    val mbti:            String               = "",
    val canEdit:         Boolean              = false,
    val mbtiTypeDetails: MbtiTypeDetails?     = null,
    val mbtiCharacter:   MbtiCharacter?       = null,
    val mbtiMovies:      List<CollectionItemDto> = emptyList(),
    val msg:             String?              = null
)
