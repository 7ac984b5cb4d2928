package app.store

/** A one-shot result callback: true when the action succeeded (SaveProfileCoroutine's onResult). */
typealias SingleEmitter = (Boolean) -> Unit
