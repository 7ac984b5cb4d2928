/*
 * Exception for Content-Type errors; with kind 3 the given text is the whole message, and any
 * other kind wraps it in a format error.
 */
package app.compat

open class ContentTypeException : Exception {

    constructor(contentType: String, kind: Int) : super(
        when (kind) {
            3 -> contentType
            else -> "Bad Content-Type format: $contentType"
        }
    )

    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
