/*
 * Wraps an HttpClient with two suspending calls to the MBTI endpoints: one fetches the question
 * set, and the other posts answers for scoring.
 */
package app.mbti

import com.lanterex.data.api.mbti.ComputeRequest
import com.lanterex.data.api.mbti.ComputeResponse
import com.lanterex.data.api.mbti.QuestionsResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class MbtiApi(private val client: HttpClient) {
    suspend fun fetchQuestions(): QuestionsResponse {
        return client.get("/wp-json/myplugin/v1/mbti/android-questions").body()
    }

    suspend fun compute(answers: List<Map<String, Int>>, save: Boolean): ComputeResponse {
        // The explicit JSON content type lets the client's body conversion encode ComputeRequest
        // as JSON; answers and save are passed through unchanged.
        return client.post("/wp-json/myplugin/v1/mbti/android-compute") {
            contentType(ContentType.Application.Json)
            setBody(ComputeRequest(answers, save))
        }.body()
    }
}
