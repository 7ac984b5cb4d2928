/*
 * Turns a request form's name, type, year and optional Uri into a createRequest call. The call
 * runs on the IO dispatcher in the view model's scope and is given success and error handlers.
 */
package app.panel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.navigation.TextActionHandler
import movie.RequestFilmViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("UnusedVariable", "VariableNaming", "LocalVariableName", "UNREACHABLE_CODE")
class MediaSubmitHandler(
    private val viewModel: RequestFilmViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
  ) : (String, String, String, Uri?) -> Unit {
  @Suppress("UnusedVariable", "VariableNaming", "LocalVariableName")
  override fun invoke(
    name: String,
    type: String,
    year: String,
    uri: Uri?,
  ) {
    // Only an exact match of the type label maps to "movie"; any other string, including an empty
    // one, becomes "serie".
    val mediaType = if (type == "فیلم") "movie" else "serie"
    // A year that isn't a plain integer, such as "", "abc" or " 2020", falls back to 2025.
    val releaseYear = year.toIntOrNull() ?: 2025
    val onSuccess = TextActionHandler(scope, context, 16)
    val onError = TextActionHandler(scope, context, 17)
    viewModel.viewModelScope.launch(Dispatchers.IO) {
      viewModel.createRequest(name, mediaType, releaseYear, uri, onSuccess, onError)
    }
  }
}
