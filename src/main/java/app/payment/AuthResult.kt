package app.payment

/**
 * The end of the gateway's web view: done once it has answered.
 */
enum class AuthResult { done }
