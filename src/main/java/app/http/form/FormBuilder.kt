package app.http.form

import h7.j_2
import h7.r_2

class FormBuilder {
    /**
     * Parts keep insertion order, and duplicate names are kept as separate parts.
     */
    val parts = ArrayList<FormPart>()

    fun addFile(name: String, bytes: ByteArray, contentType: r_2) {
        parts.add(FormPart(name, bytes, contentType))
    }

    companion object {
        @JvmStatic
        fun addField(builder: FormBuilder, name: String, value: String) {
            // Every text field gets j_2.c, while files keep the caller's contentType.
            builder.parts.add(FormPart(name, value, j_2.c))
        }
    }
}
