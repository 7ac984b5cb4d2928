/*
 * Passes the owner and owner.k() decreased by one to E_2.g.
 */
package app.feed

import K.E_2

suspend fun retreatIndexContinuation(owner: E_2) {
    E_2.g(owner, owner.k() - 1)
}
