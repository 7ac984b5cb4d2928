/*
 * Calls E_2.g with the owner and the value of owner.k() plus one.
 */
package app.feed

import K.E_2

suspend fun advanceIndexContinuation(owner: E_2) {
    E_2.g(owner, owner.k() + 1)
}
