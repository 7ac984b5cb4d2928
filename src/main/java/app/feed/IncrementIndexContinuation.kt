/*
 * Passes the owner and owner.k() increased by one to E_2.g.
 */
package app.feed

import K.E_2

suspend fun incrementIndexContinuation(owner: E_2) {
    E_2.g(owner, owner.k() + 1)
}
