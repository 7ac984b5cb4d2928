/*
 * Keeps the signed-in user's profile in a Preferences DataStore and loads account data through the
 * API service. Calls that return user data (login, register and the profile refresh) pass it to
 * saveUser, which writes each field as a string under the companion keys. observeUser reads those
 * same keys back into a flow of UserModel. getDashboard, getPlans, generateCaptcha and
 * resetPassword only map responses and store nothing, while changePersonality, syncSubscription
 * and updateProfile each write their own set of keys directly.
 */
package app.user

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.compose.uriToFile
import app.ui.compose.UiUtils.Companion.toUserModel
import app.model.Dashboard
import app.model.DashboardCountsEntity
import app.model.DashboardLinks
import app.model.DashboardMeta
import app.model.DashboardUser
import app.model.DashboardVip
import app.model.UserModel
import app.user.serializers.UserApiService
import com.lanterex.data.api.user.ChangePersonalityResponseDto
import com.lanterex.data.api.user.EditProfileRequest
import com.lanterex.data.api.user.PlanDto
import com.lanterex.data.api.user.LoginRequest
import com.lanterex.data.api.user.LoginResponse
import com.lanterex.data.api.user.RegisterRequest
import com.lanterex.data.api.user.RegisterResponse
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The class holds no state of its own beyond its constructor values; the DataStore is the shared
 * state, so any observeUser flow sees writes made by any method here.
 */
class UserRepository(
    val dataStore: DataStore<Preferences>,
    val api: UserApiService,
    val context: Context
) {
    /**
     * Overwrites the stored user with the server profile. Null text fields become "" and null VIP
     * counts become 0. The model built here has no session_token, so saveUser keeps the token
     * already stored.
     */
    suspend fun refreshUserProfile(userId: Int) {
        val response = api.getUserProfile(userId)

        val updatedUser = UserModel(
            id = response.userId,
            name = response.userLogin ?: "",
            email = response.email ?: "",
            profileUrl = response.avatarUrl ?: "",
            mbti = response.personalityType ?: "",
            lastName = response.lastName ?: "",
            realName = response.firstName ?: "",
            displayName = response.displayName ?: "",
            city = response.city ?: "",
            phoneNumber = response.phone ?: "",
            bio = response.bio ?: "",
            vipActive = response.vipActive,
            vipRemaining = response.vipRemaining ?: 0,
            vipTotal = response.vipTotal ?: 0
        )
        saveUser(updatedUser)
    }


    /**
     * Exceptions from the API call propagate to the caller; only a missing question is turned into
     * "".
     */
    suspend fun generateCaptcha(loginOrEmail: String): String {
        val response = api.generateCaptcha(loginOrEmail)
        Log.i("ACETEST", "generateCaptcha: response $response")
        return response.question?: ""
    }

    suspend fun getDashboard(userId: Int): Dashboard? {
        val response = api.getDashboard(userId)

        // Blank or non-numeric values count as 0
        val lists = response.counts?.lists
            ?.takeIf { it.isNotBlank() }
            ?.let {
                // Trimming lets padded numbers parse: " 12 " gives 12, while "12a" throws and
                // falls back to 0. An empty string never reaches this point because takeIf has
                // already turned it into null.
                try {
                    it.trim().toInt()
                } catch (e: Exception) {
                    0
                }
            } ?: 0

        // Each nested section becomes its model only when the response has it, otherwise null.
        // lists is the only value converted; every other field is copied as it is.
        return Dashboard(
            success = response.success,
            user = response.user?.let {
                DashboardUser(
                    id = it.id,
                    displayName = it.displayName,
                    email = it.email,
                    avatar = it.avatar,
                    ip = it.ip
                )
            },
            counts = response.counts?.let {
                DashboardCountsEntity(
                    requests = it.requests,
                    watchlist = it.watchlist,
                    lists = lists,
                    comments = it.comments
                )
            },
            vip = response.vip?.let {
                DashboardVip(
                    access = it.access,
                    status = it.status,
                    expire = it.expire,
                    expirePercent = it.expirePercent
                )
            },
            meta = response.meta?.let {
                DashboardMeta(
                    registeredAt = it.registeredAt,
                    lastLoginAt = it.lastLoginAt,
                    personalityType = it.personalityType
                )
            },
            links = response.links?.let {
                DashboardLinks(
                    panelRequests = it.panelRequests,
                    panelWatchlist = it.panelWatchlist,
                    panelLists = it.panelLists,
                    panelComments = it.panelComments
                )
            }
        )
    }


    /**
     * Plans are returned as the server sent them and are not cached or stored.
     */
    suspend fun getPlans(): List<PlanDto> {
        val response = api.getSubscriptionPlans()
        return response.plans
    }

    suspend fun login(request: LoginRequest): LoginResponse {
        val response = api.login(request)
        // Save user after successful login
        response.user?.let { dto ->
            val userModel = toUserModel(dto, response.sessionToken)
            // The token from the response goes into the model through toUserModel and is stored
            // here first. The profile refresh that follows builds a model without a token, so this
            // token stays. Any failure of that refresh is swallowed, which leaves the stored user
            // with only the login data while login still returns.
            saveUser(userModel)
            // The login answer carries no plan: the stored user gets it from the profile, as at start.
            runCatching { refreshUserProfile(userModel.id) }
        }
        Log.i("ACETEST", "login:resp ${response} ")
        return response
    }

    /**
     * Emits on every DataStore change, null while no user is stored. Missing or unparseable values
     * become 0, "" or false. The token stays null until one has been saved.
     */
    fun observeUser() = dataStore.data.map { prefs ->
        if (prefs[userIdKey] == null) return@map null
        // Only the presence of the id key decides null. A stored id that does not parse still
        // gives a user, with id 0.
        UserModel(
            id = prefs[userIdKey]?.toIntOrNull() ?: 0,
            name = prefs[userNameKey] ?: "",
            email = prefs[emailKey] ?: "",
            profileUrl = prefs[userAvatarKey] ?: "",
            mbti = prefs[mbtiKey] ?: "",
            lastName = prefs[lastNameKey] ?: "",
            session_token = prefs[tokenKey],
            realName = prefs[realNameKey] ?: "",
            displayName = prefs[displayNameKey] ?: "",
            city = prefs[cityKey] ?: "",
            phoneNumber = prefs[phoneNumberKey] ?: "",
            bio = prefs[bioKey] ?: "",
            vipActive = prefs[vipActiveKey]?.toBoolean() ?: false,
            vipRemaining = prefs[vipRemainingKey]?.toIntOrNull() ?: 0,
            vipTotal = prefs[vipTotalKey]?.toIntOrNull() ?: 0
        )
    }



    /**
     * Only id, name, email, avatar and mbti come from the response; the other fields take
     * UserModel's defaults. A missing userId is saved as "0", and because the id key then exists,
     * observeUser emits a user with id 0 rather than null.
     */
    suspend fun register(request: RegisterRequest): RegisterResponse {
        val response = api.register(request)

        // Save user to DataStore
        val userModel = UserModel(
            id = response.userId ?: 0,
            name = response.username ?: "",
            email = response.email ?: "",
            profileUrl = response.profile?.avatar ?: "",
            mbti = response.mbtiType ?: ""
        )

        saveUser(userModel)

        return response
    }

    suspend fun changePersonality(userId: Int, type: String): ChangePersonalityResponseDto {
        val response = api.changePersonality(userId, type)
        // The stored type changes only when the server accepted the new one.
        if (response.success) dataStore.edit { prefs -> prefs[mbtiKey] = type }
        // The response is returned whether or not it succeeded, so callers see a rejection from
        // the server.
        return response
    }

    /**
     * Exceptions from the API call propagate; on success, the server's message text is passed back
     * unchanged.
     */
    suspend fun resetPassword(email: String): String {
        val response = api.resetPassword(email)
        return response.message
    }

    suspend fun saveUser(user: UserModel ) {
      // All fields are written in one edit, so observers see the whole user change at once rather
      // than field by field.
      dataStore.edit { prefs ->
          prefs[userIdKey] = user.id.toString()
          prefs[userNameKey] = user.name
          prefs[emailKey] = user.email
          prefs[userAvatarKey] = user.profileUrl
          prefs[mbtiKey] = user.mbti
          prefs[lastNameKey] = user.lastName
          // A null token leaves the stored token in place rather than removing it. This is what
          // lets register and refreshUserProfile save a user and keep the session.
          user.session_token?.let { prefs[tokenKey] = it }
          prefs[realNameKey] = user.realName
          prefs[displayNameKey] = user.displayName
          prefs[cityKey] = user.city
          prefs[phoneNumberKey] = user.phoneNumber
          prefs[bioKey] = user.bio
          // Booleans and counts are stored as text, such as "true" or "5", and observeUser parses
          // them back with toBoolean and toIntOrNull.
          prefs[vipActiveKey] = user.vipActive.toString()
          prefs[vipRemainingKey] = user.vipRemaining.toString()
          prefs[vipTotalKey] = user.vipTotal.toString()
      }
    }

    suspend fun syncSubscription() {
        try {
            val response = api.getSubscriptionConfig()

            val enabled = response.enabled
            // The two values are written in separate edits, so an observer can briefly see the new
            // enabled flag with the old dialog.
            dataStore.edit { prefs -> prefs[subscriptionEnabledKey] = enabled.toString() }
            val dialog = response.dialog
            dataStore.edit { prefs -> prefs[dialogKey] = dialog }

        } catch (e: Throwable) {
            // Failures are only logged and otherwise ignored
            Log.w("SubscriptionRepo", "sync failed", e)


        }
    }

    /**
     * The annotation declares the exception for Java callers. The suspend function itself does not
     * catch it, so it reaches Kotlin callers too.
     */
    @Throws(FileNotFoundException::class)
    suspend fun updateProfile(
        profileRequest: EditProfileRequest,
        imageUri: Uri?
    ): Boolean {

        // With no uri, photo is sent as null and only the text fields of the request go to the
        // server.
        val imageFile = imageUri?.let { uriToFile(context, it) }

        val response = api.updateProfile(
            req = profileRequest,
            photo = imageFile
        )
        // Stored in the background; the result is returned without waiting for it
        GlobalScope.launch(Dispatchers.IO) {
            // When the response has no user, this edit runs and changes nothing. The user's name
            // is written to both the name and display-name keys, while last name, mbti, token and
            // VIP keys keep their old values.
            dataStore.edit { prefs ->
                response.user?.let { user ->
                    prefs[userIdKey] = user.userId.toString()
                    Log.i("ACETEST", "userId  in Datastore ${user.userId} ")
                    prefs[userNameKey] = user.name
                    prefs[realNameKey] = user.firstName ?: ""
                    prefs[displayNameKey] = user.name
                    prefs[emailKey] = user.email ?: ""
                    prefs[cityKey] = user.city ?: ""
                    prefs[userAvatarKey] = user.profileUrl ?: ""
                    prefs[phoneNumberKey] = user.phone ?: ""
                    prefs[bioKey] = user.bio ?: ""
                }
            }
        }

        Log.i("ACETEST", "response:  $response")
        // Only the success flag is returned. Because the store is written in the background, a
        // caller that reads the store at once may still see the old profile.
        return response.success
    }


    /**
     * Every key is a string key, including id, counts and flags, so each reader must parse the
     * value and choose a fallback.
     */
    companion object {
        val userIdKey = stringPreferencesKey("user_id")
        val vipRemainingKey = stringPreferencesKey("vip_remaining")
        val vipTotalKey = stringPreferencesKey("vip_total")
        val userNameKey = stringPreferencesKey("user_name")

        val tokenKey = stringPreferencesKey("token")
        val emailKey = stringPreferencesKey("email")
        val mbtiKey = stringPreferencesKey("mbti")
        val userAvatarKey = stringPreferencesKey("user_avatar")
        val lastNameKey = stringPreferencesKey("last_name")
        val realNameKey = stringPreferencesKey("real_name")
        val displayNameKey = stringPreferencesKey("display_name")
        val cityKey = stringPreferencesKey("city")
        val phoneNumberKey = stringPreferencesKey("phone_number")
        val bioKey = stringPreferencesKey("bio")
        /**
         * dialogKey and subscriptionEnabledKey hold the subscription settings written by
         * syncSubscription; they are not part of userKeys.
         */
        val dialogKey = stringPreferencesKey("dialog")
        val subscriptionEnabledKey=stringPreferencesKey("subscription_enabled")

        val vipActiveKey=stringPreferencesKey("vip_active")

        /** The signed-in user's keys (those saveUser writes): log out removes them, and only them. */
        val userKeys get() = listOf(userIdKey, vipRemainingKey, vipTotalKey, userNameKey, tokenKey, emailKey, mbtiKey,
            userAvatarKey, lastNameKey, realNameKey, displayNameKey, cityKey, phoneNumberKey, bioKey, vipActiveKey)
    }


}
