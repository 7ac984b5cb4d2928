package app.http.form

import h7.p_2

/**
 * value is a String for fields and a ByteArray for files.
 */
data class FormPart(
    val key: String,
    val value: Any,
    val headers: p_2
)
