package app.http.form

import io.ktor.http.Headers

class FormBuilder {
    /**
     * Parts keep insertion order, and duplicate names are kept as separate parts.
     */
    val parts = ArrayList<FormPart>()

    fun addFile(name: String, bytes: ByteArray, contentType: Headers) {
        parts.add(FormPart(name, bytes, contentType))
    }

    companion object {
        @JvmStatic
        fun addField(builder: FormBuilder, name: String, value: String) {
            // Every text field gets Headers.Empty, while files keep the caller's contentType.
            builder.parts.add(FormPart(name, value, Headers.Empty))
        }
    }
}
