package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function7;
import androidx.compose.ui.Modifier;
import app.ui.screens.AuthScreens;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class MbtiScreenContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final boolean showBackButton;
    public final Function0 onBack;
    public final Function1 onToggleShowBackButton;
    public final Function7 onSubmit;
    public final Function0 onEdit;
    public final Function0 onAction;
    public final Function3 actionsMenuSlot;

    /**
     * The trailing int is not stored, and the fields are assigned in constructor order, not
     * declaration order.
     */
    public MbtiScreenContent(String title, String subtitle, Modifier modifier, boolean showBackButton,
                             Function0 onBack, Function0 onEdit,
                             Function1 onToggleShowBackButton, Function7 onSubmit,
                             Function0 onAction,
                             Function3 actionsMenuSlot,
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
        Composer state = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flag comes from the constant 1, not from the caller's value.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);

        // Argument order must match ShowAuthError: onEdit goes between onBack and
        // onToggleShowBackButton, and several of these share a type, so a swap would still
        // compile.
        AuthScreens.ShowAuthError(title,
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

        return Unit.INSTANCE;
    }
}
