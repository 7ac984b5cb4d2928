package app.profile

/**
 * The profile menu's actions; RouteActionHandler (kind 15) opens a page by ordinal: 1 MBTI test,
 * 4 blog, 5 contact form, 6 artists.
 */
enum class ProfileAction {
    EditProfile,
    Mbti,
    ChangeMbti,
    Logout,
    Blog,
    ConnectUs,
    Artist
}
