package app.login

import com.lanterex.R

/** The two tabs of the auth card, in tab order: login, then register. */
enum class LoginTab(val titleRes: Int) {
    Login(R.string.login_title),
    Register(R.string.register_title)
}
