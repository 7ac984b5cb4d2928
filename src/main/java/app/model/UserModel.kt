/*
 * Holds a user's profile. Only id, profileUrl, email and name are required, and the rest default
 * to empty strings, false, zero or null.
 */
package app.model

data class UserModel(
    val id: Int,
    val profileUrl: String,
    val mbti: String = "",
    val email: String,
    val name: String,
    val lastName: String = "",
    val session_token: String? = null,
    val realName: String = "",
    val displayName: String = "",
    val city: String = "",
    val phoneNumber: String = "",
    val bio: String = "",
    val vipActive: Boolean = false,
    val vipRemaining: Int = 0,
    val vipTotal: Int = 0
)
