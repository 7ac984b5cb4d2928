/*
 * Turns playlist actions into REST calls under /wp-json on a shared Ktor HttpClient. Each suspend
 * method builds one GET or POST request, sends it and deserializes the response body into the DTO
 * or list its signature declares. The class keeps no state of its own, so the calls may run in any
 * order. Creation is the only branched path: it sends multipart form data when an image is given
 * and JSON otherwise.
 */
package app.playlist.api

import android.util.Log
import com.lanterex.data.api.movie.model.PagedResponse
import com.lanterex.data.api.playlist.CreatePlaylistResponseDto
import com.lanterex.data.api.playlist.DeletePlaylistRequest
import com.lanterex.data.api.playlist.DeletePlaylistResponseDto
import com.lanterex.data.api.playlist.PlaylistDetailResponseDto
import com.lanterex.data.api.playlist.ToggleLikeResponseDto
import com.lanterex.data.api.playlist.UpdateItemsRequest
import com.lanterex.data.api.playlist.UpdateItemsResponseDto
import com.lanterex.data.api.playlist.UserPlaylistResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import java.io.File

/**
 * Every request goes through the injected client, so any base URL, serializer or authentication
 * the client has applies to all these calls.
 */
class PlaylistService(private val client: HttpClient) {

    // ---------------------------------------------------------
    // Create Playlist
    // ---------------------------------------------------------
    suspend fun createPlaylist(
        userId: Int,
        title: String?,
        content: String?,
        visibility: String?,
        image: File?
    ): CreatePlaylistResponseDto {

        // The image decides the encoding, and both branches post to the same create path.
        val response =
            if (image != null) {
                val formData = formData {
                    // orEmpty turns a null field into an empty form value, because form parts need
                    // text.
                    append("title", title.orEmpty())
                    append("content", content.orEmpty())
                    append("visibility", visibility.orEmpty())
                    // The user id travels as a number form value, while the JSON branch below
                    // converts it to a string.
                    append("user_id", userId)

                    // The MIME type comes only from the lowercased file extension. For example,
                    // "Cover.PNG" gives image/png, and an unlisted extension such as gif falls
                    // back to image/jpeg.
                    val mime = when (image.extension.lowercase()) {
                        "jpg", "jpeg" -> "image/jpeg"
                        "png" -> "image/png"
                        "webp" -> "image/webp"
                        else -> "image/jpeg"
                    }

                    // readBytes loads the whole file into memory before the request is built.
                    append(
                        key = "image",
                        value = image.readBytes(),
                        headers = Headers.build {
                            append(HttpHeaders.ContentType, mime)
                            // The original file name goes into the Content-Disposition header of
                            // this part.
                            append(HttpHeaders.ContentDisposition, "filename=\"${image.name}\"")
                        }
                    )
                }

                val multipartResponse = client.post("/wp-json/myplugin/v1/android-userlist/create") {
                    setBody(MultiPartFormDataContent(formData))
                }
                Log.i("ACETEST", "save:createPlayList  response $multipartResponse" )
                multipartResponse
            } else {
                // Without an image, the fields go as a JSON map. Nulls are not replaced with empty
                // strings here, and the visibility value is sent under the key "type".
                client.post("/wp-json/myplugin/v1/android-userlist/create") {
                    contentType(ContentType.Application.Json)
                    setBody(
                        mapOf(
                            "user_id" to userId.toString(),
                            "title" to title,
                            "content" to content,
                            "type" to visibility
                        )
                    )
                }
            }

        // body() deserializes into CreatePlaylistResponseDto, whichever branch produced the
        // response.
        return response.body()
    }

    // ---------------------------------------------------------
    // Delete Playlist
    // ---------------------------------------------------------
    suspend fun deletePlaylist(id: Int): DeletePlaylistResponseDto {
        // Deletion posts a DeletePlaylistRequest holding only the id, and asks for a JSON reply.
        val response = client.post("/wp-json/myplugin/v1/android-userlist/update-items2") {
            contentType(ContentType.Application.Json)
            setBody(DeletePlaylistRequest(id))
            accept(ContentType.Application.Json)
        }

        return response.body()
    }

    // ---------------------------------------------------------
    // Playlist Details
    // ---------------------------------------------------------
    suspend fun getPlaylistDetail(id: Int): PlaylistDetailResponseDto {
        // The id is sent as the list_id query parameter of a GET.
        val response = client.get("/wp-json/myplugin/v1/playlist-detail") {
            parameter("list_id", id)
            accept(ContentType.Application.Json)
        }

        return response.body()
    }

    // ---------------------------------------------------------
    // User Playlists
    // ---------------------------------------------------------
    suspend fun getUserPlaylistsPaging(
        page: Int,
        limit: Int,
        userId: Int?,
        order: String?
    ): List<UserPlaylistResponse> {
        val response = client.get("/wp-json/myplugin/v1/android-get_user_playlists_paging") {
            // Ktor's parameter skips null values, so a null userId or order is left out of the
            // query.
            parameter("user_id", userId)
            parameter("page", page)
            parameter("limit", limit)
            parameter("order", order)
            accept(ContentType.Application.Json)
        }

        return response.body()
    }
    /**
     * This differs from the method above in its path, in the query key userId (not user_id), and
     * in returning a paged wrapper instead of a bare list.
     */
    suspend fun getUserPlaylistsPaging2(
        page: Int,
        limit: Int,
        userId: Int?,
        order: String?
    ): PagedResponse<UserPlaylistResponse> {

        val response = client.get("/wp-json/myplugin/v1/android-get_user_playlists_paging2") {
            parameter("userId", userId)
            parameter("page", page)
            parameter("limit", limit)
            parameter("order", order)
            accept(ContentType.Application.Json)
        }

        return response.body()
    }

    suspend fun getUserPlaylists(): List<UserPlaylistResponse> {
        // No parameters are sent, so which user's lists come back is up to the server side.
        val response = client.get("/wp-json/myplugin/v1/android-get_user_playlists")
        return response.body()
    }

    // ---------------------------------------------------------
    // Like Toggle
    // ---------------------------------------------------------
    suspend fun toggleLike(userId: Int, playlistId: Int, like: Boolean): ToggleLikeResponseDto {
        // All inputs go in the query string of a POST without a body. The boolean is sent as the
        // text true or false.
        val response = client.post("/wp-json/myplugin/v1/toggle-like") {
            parameter("userId", userId)
            parameter("userlistId", playlistId)
            parameter("like", like)
            accept(ContentType.Application.Json)
        }

        return response.body()
    }

    // ---------------------------------------------------------
    // Update Playlist Items
    // ---------------------------------------------------------
    suspend fun updateItems(
        id: Int,
        items: List<Int>,
        userId: Int
    ): UpdateItemsResponseDto {
        val response =
            client.post("/wp-json/myplugin/v1/android-userlist/update-items2") {
                contentType(ContentType.Application.Json)
                // The playlist id, the user and the full list of post ids are sent together in one
                // UpdateItemsRequest.
                setBody(
                    UpdateItemsRequest(
                        listId = id,
                        userId = userId,
                        postIds = items
                    )
                )
                accept(ContentType.Application.Json)
            }

        return response.body()
    }
}
