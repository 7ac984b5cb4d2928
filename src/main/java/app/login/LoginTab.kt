package app.login

/** The two tabs of the auth card, in tab order: login, then register. */
enum class LoginTab(val titleRes: Int) {
    Login(2131886414),
    Register(2131886689)
}
