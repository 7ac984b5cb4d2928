/*
 * Sends one film request for the current user. While the call runs, the view model's requestState
 * is true. An image URI, if given, is turned into a file first. The server's message goes to
 * onSuccess, and any failure goes to onError with a fixed message. Every exit path sets
 * requestState back to false.
 */
package movie

import android.net.Uri
import android.util.Log
import app.navigation.TextActionHandler
import app.ui.util2.FileUtils
import kotlinx.coroutines.flow.firstOrNull
import java.io.EOFException

class CreateRequestJob(
    private val viewModel: RequestFilmViewModel,
    private val title: String,
    private val mediaType: String,
    private val releaseYear: Int,
    private val imageUri: Uri?,
    private val onSuccess: TextActionHandler,
    private val onError: TextActionHandler,
) {
    suspend fun run() {
        try {
            viewModel.requestState.value = true
            val userRepository = viewModel.userRepository
            val user = userRepository.observeUser().firstOrNull()
            // With no user the job stops quietly, and neither callback is called.
            if (user == null) {
                viewModel.requestState.value = false
                return
            }
            val file = if (imageUri != null) {
                FileUtils.getFileFromUri(userRepository.context, imageUri)
            } else {
                null
            }
            val res = userRepository.api.createRequest(user.id, title, mediaType, releaseYear, file)
            Log.i("ACETEST", "create: res ${res}")
            viewModel.requestState.value = false
            // A null server message is replaced by a fixed fallback text.
            onSuccess(res.msg ?: "خطا")
        } catch (e: EOFException) {
            viewModel.requestState.value = false
            onError("خطا در آپلود - عکس کم حجم انتخاب کنید")
            Log.i("ACETEST", "create: e ${e}")
        } catch (e: Exception) {
            viewModel.requestState.value = false
            onError("خطا در آپلود")
            Log.i("ACETEST", "create: e ${e}")
        }
    }
}
