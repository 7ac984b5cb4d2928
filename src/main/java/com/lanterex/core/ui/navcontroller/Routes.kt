/*
 * Declares each destination as a @Serializable type so that type-safe navigation can encode it.
 * Objects are screens without arguments, and a data class's constructor fields become that route's
 * arguments.
 */
package com.lanterex.core.ui.navcontroller

import com.lanterex.data.repository.movie.MovieTypeRequest
import kotlinx.serialization.Serializable

// The typed routes of the main NavHost (built by app.movie.ui2.NavContentLambda kind 1) and of the
// nested MBTI graph, with the fields their navigate() callers and toRoute() readers use.

@Serializable
object Splash

@Serializable
object Main

@Serializable
object LoginRoute

@Serializable
object EditProfileRoute

/**
 * Both fields default to null, so a caller may pass an id, a slug or both, and the reader has to
 * handle either one being absent.
 */
@Serializable
data class DetailRoute(val id: Int? = null, val slug: String? = null)

@Serializable
object SubscriptionRoute

@Serializable
data class PaymentNavRoute(val planId: Int)

@Serializable
data class PaymentRoute(val url: String)

@Serializable
data class ActorDetailRoute(val id: Int? = null, val slug: String? = null, val type: String? = null)

@Serializable
data class PagingRoute(val type: MovieTypeRequest)

@Serializable
data class SearchPagingRoute(val search: String, val type: MovieTypeRequest)

@Serializable
data class PagingGenrRoute(val type: MovieTypeRequest)

@Serializable
object ChangeMbtiRoute

/**
 * Here type is optional, unlike in PagingRoute and PagingGenrRoute, so this route can be opened
 * with no list type at all.
 */
@Serializable
data class PagingSeriesRoute(val type: MovieTypeRequest? = null)

@Serializable
data class PagingTop250(val type: MovieTypeRequest)

@Serializable
object MbtiNavRoute

@Serializable
data class PagingMbtiRoute(val type: String)

@Serializable
object BlogRoute

@Serializable
object ArtistRoute

@Serializable
object AdvanceRoute

@Serializable
data class BlogDetailRoute(val id: Int)

@Serializable
object ConnectUsRoute

@Serializable
data class PlayListPagingRoute(val type: String)

@Serializable
data class PlayListDetailRoute(val id: Int)

/**
 * The login package declares a different MbtiRoute data class that takes a gender, so the imports
 * decide which one a file uses.
 */
@Serializable
object MbtiRoute
