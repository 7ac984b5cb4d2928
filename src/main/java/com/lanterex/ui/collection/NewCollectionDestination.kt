package com.lanterex.ui.collection

import kotlinx.serialization.Serializable

/**
 * New Navigation Destination for Collection Screen using Type-Safe Navigation
 * @param id The ID of the collection to load.
 */
@Serializable
data class NewCollectionDestination(
    val id: Int,
    val name: String = ""
)
