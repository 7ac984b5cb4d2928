package app.navigation

import android.net.Uri
import app.profile.ProfileViewModel

/**
 * Writes input into one ProfileViewModel field chosen by index. Index 3 expects a Uri (null when
 * the picker is cancelled) and the others a String. A wrongly typed input fails the cast, and
 * every index above 11 sets city.
 */
class ViewModelFieldSetter(val viewModel: ProfileViewModel, val index: Int): (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (index) {
            0 -> viewModel.name.value = input as String
            1 -> viewModel.lastName.value = input as String
            2 -> viewModel.username.value = input as String
            3 -> viewModel.uri.value = input as Uri?
            4 -> viewModel.email.value = input as String
            5 -> viewModel.phoneNumber.value = input as String
            6 -> viewModel.type.value = input as String
            7 -> viewModel.displayName.value = input as String
            8 -> viewModel.bio.value = input as String
            9 -> viewModel.oldPassword.value = input as String
            10 -> viewModel.password1.value = input as String
            11 -> viewModel.password2.value = input as String
            else -> viewModel.city.value = input as String

        }
    }
}
