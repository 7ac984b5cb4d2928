/*
 * Holds one form entry: its name, its text or bytes, and headers.
 */
package app.http.form

import io.ktor.http.Headers

data class FormPart(
    val key: String,
    val value: Any,
    val headers: Headers
)
