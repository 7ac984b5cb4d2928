// The first commit's CallbackAdapter kinds 4, 15 and 24, moved here unchanged: library code of the merged
// class (navigation transitions, paging load states, snapshots). The built kinds stand in
// CallbackAdapter.kt. Out of the build.
package app.movie.ui

class CallbackAdapterOutOfBuild(
    val callback: ((Any?) -> Any?)?,
    val kind:     Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        // Most kinds require a non-null callback, since !! throws otherwise. Kinds 4 and 15
        // tolerate a missing callback.
        4         -> {
            val transitionScope = value as w.q_2
            val destination = (transitionScope.c() as H3.j_2).q
            val composeDestination = destination as I3.h
            // Visits every destination in the hierarchy; nothing is read from either type
            for (node in a.a_2.F(composeDestination)) {
                val current = node as H3.v_2
                if (current is I3.h) {
                    continue
                }
                if (current is I3.f_2) {
                }
            }
            // Returns the callback's result, or null when there is no callback.
            callback?.invoke(transitionScope) as w.Y_2?
        }
        15        -> {
            val state = value as m4.h?
            if (state !is m4.f_2 && state !is m4.g_2) {
                if (state is m4.e_2) {
                    callback?.invoke(state)
                } else if (state !is m4.d_2) {
                    throw NoWhenBranchMatchedException()
                }
            }
            Unit
        }
        24        -> {
            val snapshot = callback!!(value as p0.j_2) as p0.f_2
            // The read-modify-write of p0.k_2.d is done under the p0.k_2.c lock, so concurrent
            // callers cannot lose an update.
            synchronized(p0.k_2.c) {
                p0.k_2.d = p0.k_2.d.g(snapshot.g())
            }
            snapshot
        }
        else      -> null
    }
}
