/*
 * Copies a link from a download item to the clipboard and confirms with a toast. Mode 0 copies
 * item.link, percent-encoding it unless it already holds an escape. Any other mode copies dlSub,
 * falling back to subtitle.
 */
package app.detail

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.lanterex.data.api.movie.model.DlItemDto
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.regex.Pattern

/**
 * Despite its name, uriHandler is a clipboard; its only use is setText.
 */
class DownloadLinkAction(
    private val item: DlItemDto,
    private val uriHandler: ClipboardManager,
    private val context: Context,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // A null link does nothing: no copy and no toast.
                item.link?.let { url ->
                    // Links that already contain a percent-escape are treated as encoded
                    val fixed: String? = if (Pattern.compile("%[0-9A-Fa-f]{2}").matcher(url).find()) {
                        url
                    } else {
                        try {
                            // Passing the parts through the multi-argument URI constructor quotes
                            // illegal characters, and toASCIIString escapes non-ASCII ones, so a
                            // path like "/a b.mkv" becomes "/a%20b.mkv".
                            val parsed = URL(url)
                            URI(
                                parsed.protocol, parsed.userInfo, parsed.host, parsed.port,
                                parsed.path, parsed.query, parsed.ref
                            ).toASCIIString()
                        } catch (e: URISyntaxException) {
                            // A URISyntaxException, or a MalformedURLException from URL caught
                            // below, yields null, so nothing is copied and no toast shows.
                            e.printStackTrace()
                            null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    fixed?.let {
                        Log.i("clickableRipple", "fixUrl: it $url")
                        Log.i("clickableRipple", "fixUrl: fixed $fixed")
                        val annotated =
                            AnnotatedString(it)
                        uriHandler.setText(annotated)
                        Toast.makeText(context, "لینک کپی شد!", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            else -> {
                val primary = item.dlSub
                // dlSub is tried first, then subtitle. Blank counts as missing, and if both
                // are missing the method returns before copying or showing a toast.
                val link = if (!primary.isNullOrBlank()) {
                    primary
                } else {
                    val fallback = item.subtitle
                    if (fallback.isNullOrBlank()) {
                        return
                    }
                    fallback
                }
                val annotated =
                    AnnotatedString(link)
                uriHandler.setText(annotated)
                Toast.makeText(context, "لینک کپی شد!", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
