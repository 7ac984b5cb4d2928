/*
 * Wraps one HttpClient in suspend calls to routes under /wp-json/myplugin/v1 for sign-in, captcha,
 * profile, subscription, request, contact and comment features. Each method builds a single
 * request (a JSON POST, a GET with query parameters, or a multipart form when a file goes along)
 * and decodes the reply into its DTO with body(). The class keeps no state besides the client, and
 * nothing here enforces an order between calls. Several GETs add a uniq parameter built from
 * System.nanoTime, so repeated calls produce distinct URLs. Some methods also write request fields
 * or response text to Logcat.
 */
package app.user.serializers

import android.util.Log
import com.lanterex.data.api.user.CaptchaResponse
import com.lanterex.data.api.user.ChangePersonalityResponseDto
import com.lanterex.data.api.user.ChangeTypeRequest
import com.lanterex.data.api.user.CreateRequestResponseDto
import com.lanterex.data.api.user.DashboardDto
import com.lanterex.data.api.user.EditProfileRequest
import com.lanterex.data.api.user.LoginRequest
import com.lanterex.data.api.user.LoginResponse
import com.lanterex.data.api.user.MyRequestsResponse
import com.lanterex.data.api.user.PlansResponse
import com.lanterex.data.api.user.RegisterRequest
import com.lanterex.data.api.user.RegisterResponse
import com.lanterex.data.api.user.ResetPasswordRequest
import com.lanterex.data.api.user.ResetPasswordResponse
import com.lanterex.data.api.user.SubscriptionConfigDto
import com.lanterex.data.api.user.UpdateProfileResponseDto
import com.lanterex.data.api.user.UserCommentsResponse
import com.lanterex.data.api.user.UserProfileDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import java.io.File

/**
 * The paths below are relative, so the HttpClient passed in must supply the host and be able to
 * serialize and decode JSON bodies.
 */
class UserApiService(
    private val client: HttpClient
) {

    // ---------------- Auth ----------------

    suspend fun register(req: RegisterRequest?): RegisterResponse =
        client.post("/wp-json/myplugin/v1/android-register") {
            // Declaring JSON here makes the client serialize the request object rather than send
            // it as plain text; the same pattern repeats in each JSON POST.
            contentType(ContentType.Application.Json)
            setBody(req)
        }.body()

    suspend fun login(req: LoginRequest): LoginResponse =

        client.post("/wp-json/myplugin/v1/auth/login_new_version") {

            // This log runs while the request is being built, before anything is sent.
            Log.i(
                "ACETEST",
                "login:  key ${req.captchaCode}"
            )
            contentType(ContentType.Application.Json)
            setBody(req)
        }.also { response ->
            // The login response carries credentials, so only the status is logged
            Log.i(
                "ACETEST",
                "login: " +
                        " response ${response.status}"
            )
        }.body()

    suspend fun resetPassword(email: String): ResetPasswordResponse =
        client.post("/wp-json/myplugin/v1/reset-password") {
            contentType(ContentType.Application.Json)
            setBody(ResetPasswordRequest(email))
        }.body()


    /**
     * The key goes out as a query parameter, and the reply is logged as raw text before it is
     * decoded.
     */
    suspend fun generateCaptcha(key: String): CaptchaResponse =
        client.get("/wp-json/myplugin/v1/auth/android-captcha1") {
            Log.i(
                "ACETEST",
                "generateCaptcha: " +
                        " key $key"
            )
            parameter("key", key)
        }.also { response ->
            Log.i(
                "ACETEST",
                "generateCaptcha: " +
                        "response ${response.bodyAsText()}"
            )
        }.body()


    // ---------------- Profile & personality ----------------

    suspend fun getUserProfile(userId: Int): UserProfileDto =
        client.get("/wp-json/myplugin/v1/user-profile") {
            parameter("user_id", userId)
            // The value joins the user id and the current nanosecond clock, so user 42 sends 42_
            // followed by a fresh digit string on every call. This gives each call a different
            // URL, so a cache keyed on the URL cannot answer it with an earlier response.
            parameter("uniq", "${userId}_${System.nanoTime()}")
            accept(ContentType.Application.Json)
        }.body()

    suspend fun updateProfile(
        req: EditProfileRequest?,
        photo: File?
    ): UpdateProfileResponseDto {
        // Both branches call the same route. A null photo sends req as JSON; a photo switches to
        // multipart.
        if (photo == null) {
            return client.post("/wp-json/myplugin/v1/android-user-update") {


                contentType(ContentType.Application.Json)
                setBody(req)

            }.body()
        } else {
            // With a photo the profile is sent as multipart form data
            return client.submitFormWithBinaryData(
                "/wp-json/myplugin/v1/android-user-update",
                formData = formData {
                    if (req != null) {
                        // The form carries the request's toString text under data, and it is left
                        // out entirely when req is null.
                        append("data", req.toString())
                    }
                    // The whole file is read into memory, and a read failure throws before any
                    // request is sent; the part keeps the file's own name.
                    append("photo", photo.readBytes(), Headers.build {
                        append(HttpHeaders.ContentDisposition, "filename=\"${photo.name}\"")
                    })
                }
            ).body()
        }
    }

    suspend fun changePersonality(
        userId: Int,
        type: String
    ): ChangePersonalityResponseDto =
        client.post("/wp-json/myplugin/v1/change-personality") {
            contentType(ContentType.Application.Json)
            setBody(ChangeTypeRequest(userId, type))
        }.body()

    // ---------------- Subscriptions / plans ----------------

    suspend fun getSubscriptionConfig(): SubscriptionConfigDto =
        client.get("/wp-json/myplugin/v1/subscription-config") {

            // Unlike the per-user GETs, this uniq has no user id, only the clock value.
            parameter("uniq", System.nanoTime().toString())
        }.body()

    suspend fun getSubscriptionPlans(
    ): PlansResponse {

        val resp = client.get("/wp-json/myplugin/v1/subscription-plans") {
            parameter("uniq", System.nanoTime().toString())
        }
        // This logs the response object itself, not its decoded body, which body() reads on the
        // next line.
        Log.i("ACETEST", resp.toString())
        return resp.body()

    }
    // ---------------- Requests ----------------

    suspend fun getMyRequests(userId: Int, page: Int): MyRequestsResponse =
        client.get("/wp-json/myplugin/v1/my-requests") {
            parameter("user_id", userId)
            // The page size is always 25.
            parameter("page", page)
            parameter("per_page", 25)
            // With this fixed page size, each page value picks the next block of 25 items as the
            // server numbers them.
            parameter("uniq", "${userId}_${System.nanoTime()}")
        }.body()


    suspend fun getDashboard(userId: Int): DashboardDto =
        client.get("/wp-json/myplugin/v1/android-dashboard?user_id=$userId") {
            parameter("uniq", "${userId}_${System.nanoTime()}")
        }.body()

    suspend fun createRequest(
        userId: Int,
        title: String,
        type: String,
        release: Int,
        imageFile: File?
    ): CreateRequestResponseDto {

        // The four text fields are always sent; only the file part is optional.
        val response=client.submitFormWithBinaryData(
            "/wp-json/myplugin/v1/create-request",
            formData = formData {
                // The user id is sent under the field name h.
                append("h", userId)
                append("title", title)
                append("type", type)
                append("release", release)
                // Every upload is labelled video.mp4, whatever imageFile is actually called; a request
                // without an image sends no file part.
                if (imageFile != null) append("file", imageFile.readBytes(), Headers.build { append(HttpHeaders.ContentDisposition, "filename=\"video.mp4\"") })
            }
        )

        Log.i("aCETEST", "createRequest: h $userId" +
                " title $title" +
                " type $type" +
                " release $release"
        )
        // The raw reply text is logged before the same response is decoded below.
        Log.i("aCETEST", "createRequest: h ${response.bodyAsText()}")


        return response.body()
    }

    // The contact form's message: its four fields as a JSON body.
    suspend fun sendContact(phone: String, name: String, email: String, address: String): CreateRequestResponseDto =
        client.post("/wp-json/myplugin/v1/android-contact") {
            contentType(ContentType.Application.Json)
            // The map is serialized as a JSON object with these four keys, and the reply reuses
            // the create-request response type.
            setBody(mapOf("phone" to phone, "name" to name, "email" to email, "address" to address))
        }.body()

    // ---------------- Comments ----------------

    suspend fun getUserComments(
        userId: Int,
        page: Int,
        perPage: Int
    ): UserCommentsResponse =
        client.get("/wp-json/myplugin/v1/user/comments") {
            parameter("user_id", userId)
            parameter("page", page)
            // Here the caller chooses the page size, whereas getMyRequests always sends 25.
            parameter("per_page", perPage)
            parameter("uniq", "${userId}_${System.nanoTime()}")
        }.body()
}
