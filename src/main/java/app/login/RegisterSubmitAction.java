package app.login;

import G7.F_2;
import U7.a_2;
import U7.k_2;
import android.content.Context;
import android.widget.Toast;
import c8.l;
import f0.a0;

public final class RegisterSubmitAction implements a_2 {
    public final String mbtiType;
    public final Context context;
    public final k_2 submitAction;
    public final a0 nameState;
    public final a0 emailState;
    public final a0 passwordState;
    public final a0 phoneState;
    public final a0 birthState;
    public final a0 genderState;

    public RegisterSubmitAction(String mbtiType, Context context, k_2 submitAction,
                                a0 nameState, a0 emailState,
                                a0 passwordState, a0 phoneState,
                                a0 birthState, a0 genderState) {
        this.mbtiType = mbtiType;
        this.context = context;
        this.submitAction = submitAction;
        this.nameState = nameState;
        this.emailState = emailState;
        this.passwordState = passwordState;
        this.phoneState = phoneState;
        this.birthState = birthState;
        this.genderState = genderState;
    }

    @Override
    public final Object invoke() {
        String mbti = mbtiType;

        // A missing MBTI result is checked first, so its toast replaces the missing-field toast
        // and nothing is submitted.
        if (mbti == null) {
            Context uiContext = context;
            String toastMessage = "ابتدا باید آزمون MBTI را انجام دهید!";

            Toast.makeText(uiContext, toastMessage, Toast.LENGTH_SHORT).show();
        } else {
            String userName = (String) nameState.getValue();
            String userEmail = (String) emailState.getValue();
            String userPassword = (String) passwordState.getValue();
            String userPhone = (String) phoneState.getValue();
            String userBirth = (String) birthState.getValue();

            // All five text fields must pass; gender is a Boolean and always counts as filled.
            if (!l.F0(userName) &&
                    !l.F0(userEmail) &&
                    !l.F0(userPassword) &&
                    !l.F0(userPhone) &&
                    !l.F0(userBirth)) {

                String name = (String) nameState.getValue();
                String email = (String) emailState.getValue();
                String password = (String) passwordState.getValue();
                String birth = (String) birthState.getValue();
                String gender = "زن";

                // genderState must hold a non-null Boolean or unboxing throws; true picks the
                // second label, false keeps the first.
                if (((Boolean) genderState.getValue()).booleanValue()) {
                    gender = "مرد";
                }

                String phone = (String) phoneState.getValue();

                // Every argument but gender is a String, so a reordered call would still compile
                // and send values to the wrong slots; phone goes last, after mbti.
                submitAction.f(name, email, password, birth, gender, mbti, phone);
            } else {
                Context uiContext = context;
                String toastMessage = "پر کردن تمام موارد الزامی است!";

                Toast.makeText(uiContext, toastMessage, Toast.LENGTH_SHORT).show();
            }
        }

        return F_2.a;
    }
}
