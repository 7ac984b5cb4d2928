/*
 * Download failure state holding a message; it prints as Error(message=...).
 */
package app.detail

data class ErrorResult(val message: String) : DownloadState() {
    override fun toString(): String {
        return "Error(message=$message)"
    }
}
