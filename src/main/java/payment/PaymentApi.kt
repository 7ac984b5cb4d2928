/*
 * Sends payment create and verify calls as JSON POST requests through a Ktor HttpClient and
 * decodes each reply into a typed response object. Both methods build the request by hand and
 * execute it. Any Exception becomes a response object carrying the exception message, so callers
 * get a value rather than a thrown error.
 */
package payment

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.util.reflect.TypeInfo
import android.util.Log
import com.lanterex.data.api.payment.PaymentRequestDto
import com.lanterex.data.api.payment.PaymentRequestResponse
import com.lanterex.data.api.payment.PaymentVerifyRequest
import com.lanterex.data.api.payment.PaymentVerifyResponse
import kotlin.reflect.typeOf

class PaymentApi(val client: HttpClient) {

    suspend fun createPayment(dto: PaymentRequestDto?): PaymentRequestResponse {
        try {
            val httpRequestBuilder = HttpRequestBuilder()
            httpRequestBuilder.method = HttpMethod.Post
            httpRequestBuilder.url("/wp-json/myplugin/v1/payment/create")
            httpRequestBuilder.contentType(ContentType.Application.Json)
            // A null dto sends EmptyContent, while bodyType still names PaymentRequestDto.
            if (dto == null) {
                httpRequestBuilder.body = EmptyContent
                // If typeOf fails, the TypeInfo keeps only the class and a null Kotlin type
                // instead of aborting the request.
                httpRequestBuilder.bodyType = TypeInfo(
                    PaymentRequestDto::class,
                    try { typeOf<PaymentRequestDto>() } catch (e: Throwable) { null }
                )
            } else {
                httpRequestBuilder.body = dto
                httpRequestBuilder.bodyType = TypeInfo(
                    PaymentRequestDto::class,
                    try { typeOf<PaymentRequestDto>() } catch (e: Throwable) { null }
                )
            }
            httpRequestBuilder.method = HttpMethod.Post
            val response: HttpResponse = HttpStatement(httpRequestBuilder, client).execute()
            Log.i("ACETEST", "createPayment  request " + dto)
            // The raw body is read as text only for the log line; the typed decode follows.
            val result = response.bodyAsText()
            Log.i("ACETEST", "createPayment  response " + result)
            // If the body decodes to null, the cast to a non-null type throws, and the catch below
            // turns that into an error response.
            return response.call.bodyNullable(
                TypeInfo(
                    PaymentRequestResponse::class,
                    try { typeOf<PaymentRequestResponse>() } catch (e: Throwable) { null }
                )
            ) as PaymentRequestResponse
        }catch (e : Exception) {
            Log.i("ACETEST", "createPayment " + e)
            // The exception message, or network_error when the message is null, is passed as the
            // response's only constructor argument.
            return PaymentRequestResponse(e.message ?: "network_error")
        }
    }

    /**
     * Builds the same kind of request as createPayment but against the verify path, and logs
     * neither the request nor the raw response.
     */
    suspend fun verifyPayment(request: PaymentVerifyRequest?): PaymentVerifyResponse {
        try {
            val httpRequestBuilder = HttpRequestBuilder()
            httpRequestBuilder.method = HttpMethod.Post
            httpRequestBuilder.url("/wp-json/myplugin/v1/payment/verify")
            httpRequestBuilder.contentType(ContentType.Application.Json)
            if (request == null) {
                httpRequestBuilder.body = EmptyContent
                httpRequestBuilder.bodyType = TypeInfo(
                    PaymentVerifyRequest::class,
                    try { typeOf<PaymentVerifyRequest>() } catch (e: Throwable) { null }
                )
            } else {
                httpRequestBuilder.body = request
                httpRequestBuilder.bodyType = TypeInfo(
                    PaymentVerifyRequest::class,
                    try { typeOf<PaymentVerifyRequest>() } catch (e: Throwable) { null }
                )
            }
            httpRequestBuilder.method = HttpMethod.Post
            val response: HttpResponse = HttpStatement(httpRequestBuilder, client).execute()
            // A null decoded body makes this cast throw, which also ends in the catch below.
            return response.call.bodyNullable(
                TypeInfo(
                    PaymentVerifyResponse::class,
                    try { typeOf<PaymentVerifyResponse>() } catch (e: Throwable) { null }
                )
            ) as PaymentVerifyResponse
        }catch (e : Exception) {
            Log.i("ACETEST", "verifyPayment " + e)
            return PaymentVerifyResponse(e.message ?: "network_error")
        }
    }
}
