/*
 * Click handler for registration that checks two preconditions before calling a seven-argument
 * submit function. First it requires an MBTI result, then it requires five text fields held in
 * separate MutableStates to be non-blank. If either check fails, a short Persian toast is shown
 * and nothing is submitted. On success it reads the states, turns the Boolean gender state into a
 * Persian word and hands everything to submitAction.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function7;
import android.content.Context;
import android.widget.Toast;
import kotlin.text.StringsKt;
import androidx.compose.runtime.MutableState;

public final class RegisterSubmitAction implements Function0 {
    public final String mbtiType;
    public final Context context;
    public final Function7 submitAction;
    public final MutableState nameState;
    public final MutableState emailState;
    public final MutableState passwordState;
    public final MutableState captchaState;
    public final MutableState confirmPasswordState;
    public final MutableState genderState;

    public RegisterSubmitAction(String mbtiType, Context context, Function7 submitAction,
                                MutableState nameState, MutableState emailState,
                                MutableState passwordState, MutableState captchaState,
                                MutableState confirmPasswordState, MutableState genderState) {
        this.mbtiType = mbtiType;
        this.context = context;
        this.submitAction = submitAction;
        this.nameState = nameState;
        this.emailState = emailState;
        this.passwordState = passwordState;
        this.captchaState = captchaState;
        this.confirmPasswordState = confirmPasswordState;
        this.genderState = genderState;
    }

    @Override
    public final Object invoke() {
        String mbti = mbtiType;

        // A null mbtiType makes the toast ask the user to take the MBTI test first, and no field
        // state is read.
        if (mbti == null) {
            Context uiContext = context;
            String toastMessage = "ابتدا باید آزمون MBTI را انجام دهید!";

            Toast.makeText(uiContext, toastMessage, Toast.LENGTH_SHORT).show();
        } else {
            String userName = (String) nameState.getValue();
            String userEmail = (String) emailState.getValue();
            String userPassword = (String) passwordState.getValue();
            String userCaptcha = (String) captchaState.getValue();
            String userConfirmPassword = (String) confirmPasswordState.getValue();

            // Gender is left out of this check because it is a Boolean. Example: an email of " "
            // is blank, so the check fails and the all-fields-required toast is shown even when
            // the other four fields are filled.
            if (!StringsKt.isBlank(userName) &&
                    !StringsKt.isBlank(userEmail) &&
                    !StringsKt.isBlank(userPassword) &&
                    !StringsKt.isBlank(userCaptcha) &&
                    !StringsKt.isBlank(userConfirmPassword)) {

                // The states are read again here, and these second reads are the values that get
                // submitted.
                String name = (String) nameState.getValue();
                String email = (String) emailState.getValue();
                String password = (String) passwordState.getValue();
                String confirmPassword = (String) confirmPasswordState.getValue();
                String gender = "زن";

                // true gives the Persian word for man; false keeps the word for woman.
                if (((Boolean) genderState.getValue()).booleanValue()) {
                    gender = "مرد";
                }

                String captcha = (String) captchaState.getValue();

                // Every argument but gender is a String, so a reordered call would still compile
                // and send values to the wrong slots; captcha goes last, after mbti.
                submitAction.invoke(name, email, password, confirmPassword, gender, mbti, captcha);
            } else {
                Context uiContext = context;
                String toastMessage = "پر کردن تمام موارد الزامی است!";

                Toast.makeText(uiContext, toastMessage, Toast.LENGTH_SHORT).show();
            }
        }

        return Unit.INSTANCE;
    }
}
