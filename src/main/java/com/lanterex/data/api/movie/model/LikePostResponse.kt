/*
 * Decodes a reply made of a success flag, a msg text and an optional data value.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable
import movie.serializers.LikeDataSerializer

/**
 * data is decoded by LikeDataSerializer instead of the default serializer, and it stays null when
 * the key is absent.
 */
@Serializable
data class LikePostResponse(
    val success: Boolean,
    val msg: String,
    @Serializable(with = LikeDataSerializer::class)
    val data: LikeData? = null
)
