// Stand-in for the app's backend (the real backend can't be had here): a small multipart/form-data
// parser for the uploads the app sends (profile photo, playlist cover, film request file).
package stubs

class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray) {
    val text get() = bytes.toString(Charsets.UTF_8)
}

object Multipart {
    private val nameRe = Regex("""(?:^|[;,\s])name\s*=\s*(?:"([^"]*)"|([^;,\s]+))""", RegexOption.IGNORE_CASE)
    private val fileRe = Regex("""filename\s*=\s*(?:"([^"]*)"|([^;,\s]+))""", RegexOption.IGNORE_CASE)

    fun boundary(contentType: String): String? =
        Regex("""boundary\s*=\s*(?:"([^"]+)"|([^;\s]+))""", RegexOption.IGNORE_CASE).find(contentType)
            ?.let { it.groupValues[1].ifEmpty { it.groupValues[2] } }

    fun parse(body: ByteArray, boundary: String): List<Part> {
        val delim = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val parts = ArrayList<Part>()
        var pos = indexOf(body, delim, 0)
        while (pos >= 0) {
            var start = pos + delim.size
            if (start + 1 < body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
            if (start + 1 < body.size && body[start] == '\r'.code.toByte()) start += 2 else if (start < body.size && body[start] == '\n'.code.toByte()) start += 1
            // Any occurrence of --boundary in the bytes counts as the next delimiter, even
            // mid-line or inside file content. RFC 2046 recognises a delimiter only at the start
            // of a line, so such bytes would split a part here.
            val next = indexOf(body, delim, start)
            if (next < 0) break
            var end = next
            if (end >= 2 && body[end - 2] == '\r'.code.toByte()) end -= 2 else if (end >= 1 && body[end - 1] == '\n'.code.toByte()) end -= 1
            parsePart(body, start, end)?.let { parts += it }
            pos = next
        }
        return parts
    }

    private fun parsePart(body: ByteArray, start: Int, end: Int): Part? {
        var split = indexOf(body, "\r\n\r\n".toByteArray(), start)
        var sepLen = 4
        if (split < 0 || split > end) { split = indexOf(body, "\n\n".toByteArray(), start); sepLen = 2 }
        if (split < 0 || split > end) return null
        val headers = String(body, start, split - start, Charsets.UTF_8).lines()
        var disposition = ""; var type: String? = null
        for (h in headers) {
            val i = h.indexOf(':'); if (i < 0) continue
            val k = h.substring(0, i).trim().lowercase(); val v = h.substring(i + 1).trim()
            if (k == "content-disposition") disposition += ";$v" else if (k == "content-type") type = v
        }
        val name = nameRe.find(disposition)?.let { it.groupValues[1].ifEmpty { it.groupValues[2] } } ?: return null
        val file = fileRe.find(disposition)?.let { it.groupValues[1].ifEmpty { it.groupValues[2] } }
        return Part(name, file, type, body.copyOfRange(split + sepLen, end))
    }

    private fun indexOf(hay: ByteArray, needle: ByteArray, from: Int): Int {
        outer@ for (i in from..hay.size - needle.size) {
            for (j in needle.indices) if (hay[i + j] != needle[j]) continue@outer
            return i
        }
        return -1
    }
}
