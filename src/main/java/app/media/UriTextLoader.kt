/*
 * Returns a URI whose text is UTF-8. When the given or detected charset differs, the text is
 * copied to cache in converted form; otherwise the original URI is returned.
 */
package app.media

import android.content.Context
import android.net.Uri
import app.compose.AppHelpers2
import java.net.URL
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 * اگر charset متن [uri] (داده‌شده یا تشخیص‌داده‌شده) UTF-8 نباشد، نسخهٔ تبدیل‌شده را برمی‌گرداند؛
 * وگرنه، یا در صورت خطا، همان [uri].
 */
class UriTextLoader(
    private val uri: Uri,
    private val charset: Charset?,
    private val context: Context
) {
    suspend fun load(): Uri {
        return try {
            val scheme = uri.scheme
            if (scheme != null && listOf("http", "https", "ftp").contains(scheme)) {
                val url = URL(uri.toString())
                // Detection reads the remote stream once, and the download opens it again.
                val cs = charset ?: url.openStream().use { AppHelpers2.detectCharset(it) }
                if (cs != StandardCharsets.UTF_8) {
                    AppHelpers2.downloadToCache(context, url, cs)
                } else {
                    uri
                }
            } else {
                // A null stream falls back to UTF-8, so the original URI is returned.
                val cs = charset ?: context.contentResolver.openInputStream(uri)
                    ?.use { AppHelpers2.detectCharset(it) } ?: StandardCharsets.UTF_8
                if (cs != StandardCharsets.UTF_8) AppHelpers2.copyUriToCache(context, uri, cs) else uri
            }
        } catch (e: Exception) {
            // Any failure, whether network or parsing, yields the original URI.
            e.printStackTrace()
            uri
        }
    }

}
