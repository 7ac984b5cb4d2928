/*
 * Callable that renders the security register section. Its invoke casts the first argument to r_2
 * and passes it, together with the ten captured values, to AppHelpers2.SecurityRegisterSection.
 */
package app.login;

import G7.F_2;
import U7.a_2;
import U7.d_2;
import U7.f_2;
import U7.g_2;
import U7.k_2;
import app.compose.AppHelpers2;
import f0.b_2;
import f0.r_2;

/**
 * The fields are declared in a different order from the constructor and the call: in both the
 * constructor and the call, onEdit comes directly after onBack.
 */
public final class MbtiScreenContent implements f_2 {
    public final String title;
    public final String subtitle;
    public final r0.r_2 modifier;
    public final boolean showBackButton;
    public final a_2 onBack;
    public final d_2 onToggleShowBackButton;
    public final k_2 onSubmit;
    public final a_2 onEdit;
    public final a_2 onAction;
    public final g_2 actionsMenuSlot;

    /**
     * onBack, onEdit and onAction are all of type a_2, so mixing them up compiles without error.
     * The constructor order must match the argument list of SecurityRegisterSection.
     */
    public MbtiScreenContent(String title, String subtitle, r0.r_2 modifier, boolean showBackButton,
                             a_2 onBack, a_2 onEdit,
                             d_2 onToggleShowBackButton, k_2 onSubmit,
                             a_2 onAction,
                             g_2 actionsMenuSlot,
                             int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.showBackButton = showBackButton;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.onToggleShowBackButton = onToggleShowBackButton;
        this.onSubmit = onSubmit;
        this.onAction = onAction;
        this.actionsMenuSlot = actionsMenuSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 state = (r_2) obj;
        ((Integer) obj2).getClass();
        // This is always b_2.C(1), independent of the int passed in obj2.
        int changed2 = b_2.C(1);

        AppHelpers2.SecurityRegisterSection(title,
                subtitle,
                modifier,
                showBackButton,
                onBack,
                onEdit,
                onToggleShowBackButton,
                onSubmit,
                onAction,
                actionsMenuSlot,
                state,
                changed2);

        return F_2.a;
    }
}
