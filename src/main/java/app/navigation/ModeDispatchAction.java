/*
 * Composable callback that renders the stored label in one of two ways picked by the stored mode:
 * mode 0 calls MathUtils.showLabel, every other value calls RequestScreensKt.StatusText.
 */
package app.navigation;

import app.common.MathUtils;
import app.ui.requests.RequestScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModeDispatchAction implements Function2 {
    public final int mode;
    public final String label;

    /**
     * The first argument is not stored.
     */
    public ModeDispatchAction(int ignored, int mode, String label) {
        this.mode = mode;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        String text = this.label;
        f0.r_2 composer = (f0.r_2) composerArg;
        ((Integer) changedArg).intValue();
        // Example: mode 5 falls to the default branch and shows the label through StatusText.
        switch (mode) {
            case 0:
                MathUtils.showLabel(f0.b_2.C(1), composer, text);
                break;
            default:
                RequestScreensKt.StatusText(f0.b_2.C(1), composer, text);
                break;
        }
        return Unit.INSTANCE;
    }
}
