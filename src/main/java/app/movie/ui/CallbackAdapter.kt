package app.movie.ui

import android.net.Uri
import app.blog.ui.BlogOption
import app.model.BlogDetail
import app.model.Movie
import ui.actordetail.PersonDetailUiState
import com.lanterex.data.api.movie.model.CastDto
import com.lanterex.data.repository.movie.MovieTypeRequest
import com.lanterex.ui.section.mbtitype.MbtiType

/**
 * kind decides the type value is cast to before it is forwarded. A value of another type throws
 * ClassCastException.
 */
class CallbackAdapter(
    val callback: ((Any?) -> Any?)?,
    val kind:     Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        // Most kinds require a non-null callback, since !! throws otherwise. Kinds 4 and 15
        // tolerate a missing callback.
        0, 1      -> { callback!!(value as MovieTypeRequest); Unit }
        2         -> { callback!!(value as BlogOption); Unit }
        3         -> { callback!!(value as MbtiType); Unit }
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
        // A missing cast name is forwarded as an empty string.
        5         -> { callback!!((value as CastDto).name ?: ""); Unit }
        6, 7, 8, 9 -> { callback!!((value as BlogDetail).title); Unit }
        10        -> { callback!!((value as String).orEmpty()); Unit }
        11        -> { callback!!((value as PersonDetailUiState).name ?: ""); Unit }
        12, 13    -> { callback!!(value as Movie); Unit }
        14        -> {
            val uri = value as Uri?
            if (uri != null) callback!!(uri)
            Unit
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
        16, 17, 18, 19, 20, 22, 23 -> { callback!!((value as String).orEmpty()); Unit }
        21        -> { callback!!(value as Boolean); Unit }
        24        -> {
            val snapshot = callback!!(value as p0.j_2) as p0.f_2
            // The read-modify-write of p0.k_2.d is done under the p0.k_2.c lock, so concurrent
            // callers cannot lose an update.
            synchronized(p0.k_2.c) {
                p0.k_2.d = p0.k_2.d.g(snapshot.g())
            }
            snapshot
        }
        else      -> callback!!(value as Long)
    }
}
