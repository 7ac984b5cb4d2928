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
        // Every kind requires a non-null callback, since !! throws otherwise.
        0, 1      -> { callback!!(value as MovieTypeRequest); Unit }
        2         -> { callback!!(value as BlogOption); Unit }
        3         -> { callback!!(value as MbtiType); Unit }
        // Kinds 4, 15 and 24 of this merged class were library code (navigation transitions,
        // paging load states, snapshots), moved to CallbackAdapterOutOfBuild.kt (out of the build).
        // The artist's page link (CastDto.link), for the link opener.
        5         -> { callback!!((value as CastDto).link); Unit }
        6, 7, 8, 9 -> { callback!!((value as BlogDetail).title); Unit }
        10        -> { callback!!((value as String).orEmpty()); Unit }
        // The person's profile link, for the link opener; the button shows only when it is set.
        11        -> { callback!!((value as PersonDetailUiState).imbdProfile ?: ""); Unit }
        12, 13    -> { callback!!(value as Movie); Unit }
        14        -> {
            val uri = value as Uri?
            if (uri != null) callback!!(uri)
            Unit
        }
        16, 17, 18, 19, 20, 22, 23 -> { callback!!((value as String).orEmpty()); Unit }
        21        -> { callback!!(value as Boolean); Unit }
        else      -> callback!!(value as Long)
    }
}
