/*
 * Serializable holder for a list of domain strings, empty when the field is absent.
 */
package com.lanterex.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DomainsDto(
    val domains: List<String> = emptyList()
)
