/*
 * Holds the login screen's captcha session and loading flag, and starts login and registration
 * requests on the IO dispatcher. Construction picks a session id and loads a captcha for it at
 * once. loginCoroutine reads sessionId for its request and then calls loadCaptcha(null) to move to
 * a new session. loadingState is set true here before each launch and cleared by the login or
 * register coroutine, which receive the view model and write the public flow directly; the UI
 * observes the read-only views.
 */
package app.login

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AuthViewModel(

    private val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel()  {

    private val type: String? = savedStateHandle["type"]

    /**
     * This is only a starting id; init passes it to loadCaptcha, which fetches a captcha for it.
     */
    var sessionId: Int = System.getProperties().hashCode() + hashCode()

    /**
     * Holds an empty string until a captcha question has been set; captchaQuestion is its
     * read-only view.
     */
    val captchaQuestionState =  MutableStateFlow("")
    val captchaQuestion: StateFlow<String> = captchaQuestionState.asStateFlow()

    /**
     * Stays false until login or register starts; isLoading exposes it read-only.
     */
    val loadingState =  MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()

    /**
     * Kotlin runs initializers in declaration order, so sessionId and both flows already exist
     * when this block runs loadCaptcha.
     */
    init {
        loadCaptcha(sessionId)
    }

    /**
     * A null argument makes an id from the hash codes of this object and the system properties,
     * summed with Int wrap-around. The id is stored in sessionId before the launch, so a login
     * started right afterwards reads the new id even while the captcha fetch is still running.
     */
    fun loadCaptcha(sessionId: Int?) {
        val id = sessionId ?: (hashCode() + System.getProperties().hashCode())
        this.sessionId = id

        viewModelScope.launch(Dispatchers.IO) {
            loadCaptchaCoroutine(this@AuthViewModel , userRepository, id)

        }
    }








    /**
     * onSuccess and onError are invoked from the coroutine on the IO dispatcher, not on the main
     * thread.
     */
    fun login(
        username: String,
        password: String,
        captcha: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        // Loading is set before the launch, and loginCoroutine clears it on every path.
        loadingState.value = true
        viewModelScope.launch(Dispatchers.IO) {
            loginCoroutine(this@AuthViewModel, userRepository, username, password, captcha, onSuccess, onError)
        }
    }

    fun register(
        name: String,
        email: String,
        password: String,
        passwordConfirmation: String,
        gender: String,
        mbtiType: String,
        securityCode: String,

        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {

        // The try covers only setting the flag and launching. Failures during the request are
        // handled inside registerCoroutine, which reports them through onError itself.
        try {
            loadingState.value = (true)

            viewModelScope.launch(Dispatchers.IO) {

                app.login.registerCoroutine(
                    this@AuthViewModel,
                    userRepository,
                    name,
                    email,
                    password,
                    passwordConfirmation,
                    mbtiType,
                    securityCode,
                    gender,
                    onSuccess,
                    onError
                )
            }



        }catch (e :Exception){
            onError(e.toString())
            Log.i("ACETEST", "register: ${e}")
        }

    }


}
