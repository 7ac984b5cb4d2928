/*
 * Holds a subtitle's optional name, its Uri and a selected flag.
 */
package app.subtitle

import android.net.Uri

data class Subtitle(val name: String?, val uri: Uri, val isSelected: Boolean) {
    override fun toString(): String {
        return "Subtitle(name=$name, uri=$uri, isSelected=$isSelected)"
    }
}
