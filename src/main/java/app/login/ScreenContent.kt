/*
 * When invoked, opens the MBTI route built for the given gender.
 */
package app.login

import androidx.navigation.NavController
import com.lanterex.ui.login.MbtiRoute

class ScreenContent(

    private val navigator : NavController
) :(String)-> Unit {

    override fun invoke(gender: String) {


        navigator.navigate(MbtiRoute(gender))
    }


}
