package app.account

import app.profile.ProfileAction

/**
 * A section-tab button: hands [callback] the profile action it opens (index 0 the MBTI section,
 * 1 the blog), which RouteActionHandler (kind 15) turns into navigation.
 */
class RouteAction(private val callback: Function1<*, *>, private val index: Int) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?).invoke(if (index == 0) ProfileAction.Mbti else ProfileAction.Blog)
    }
}
