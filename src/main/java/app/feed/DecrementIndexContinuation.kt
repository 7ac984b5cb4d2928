/*
 * Calls E_2.g with the owner and the value of owner.k() minus one.
 */
package app.feed

import K.E_2

suspend fun decrementIndexContinuation(owner: E_2) {
    E_2.g(owner, owner.k() - 1)
}
