package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;
import app.common.SecurityCardsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class MbtiScreenAction implements Function2 {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final Function0 onBack;
    public final Function1 onChange;
    public final Function7 onSubmit;

    /**
     * The trailing int is not stored; only the seven UI values are kept.
     */
    public MbtiScreenAction(boolean enabled, String title, String subtitle, Function0 onClick,
                            Function0 onBack, Function1 onChange, Function7 onSubmit,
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
        Composer state = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);

        // Argument order must match MbtiSecuritySection; onClick and onBack share a type, so
        // swapping them would still compile.
        SecurityCardsKt.MbtiSecuritySection(enabled,
                title,
                subtitle,
                onClick,
                onBack,
                onChange,
                onSubmit,
                state,
                changed2);

        return Unit.INSTANCE;
    }
}
