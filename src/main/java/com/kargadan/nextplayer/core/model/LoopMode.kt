package com.kargadan.nextplayer.core.model

import kotlinx.serialization.Serializable

/** What the player does at the end of the playlist: stop, repeat the item, or repeat the list. */
@Serializable
enum class LoopMode {
    OFF,
    ONE,
    ALL,
}
