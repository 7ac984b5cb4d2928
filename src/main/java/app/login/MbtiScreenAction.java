/*
 * Callable that renders the MBTI security section. Its invoke casts the first argument to r_2 and
 * forwards all seven captured values, plus that object, to AppHelpers2.MbtiSecuritySection.
 */
package app.login;

import G7.F_2;
import U7.a_2;
import U7.d_2;
import U7.f_2;
import U7.k_2;
import app.compose.AppHelpers2;
import f0.b_2;
import f0.r_2;

public final class MbtiScreenAction implements f_2 {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final a_2 onClick;
    public final a_2 onBack;
    public final d_2 onChange;
    public final k_2 onSubmit;

    /**
     * onClick and onBack have the same type, a_2, so swapping them still compiles; they must be
     * passed here in the order MbtiSecuritySection expects.
     */
    public MbtiScreenAction(boolean enabled, String title, String subtitle, a_2 onClick,
                            a_2 onBack, d_2 onChange, k_2 onSubmit,
                            int i) {
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.onBack = onBack;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 state = (r_2) obj;
        ((Integer) obj2).getClass();
        // The last argument is always b_2.C(1), whatever int arrives in obj2.
        int changed2 = b_2.C(1);

        AppHelpers2.MbtiSecuritySection(enabled,
                title,
                subtitle,
                onClick,
                onBack,
                onChange,
                onSubmit,
                state,
                changed2);

        return F_2.a;
    }
}
