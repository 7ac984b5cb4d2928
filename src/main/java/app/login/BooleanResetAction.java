package app.login;

import G7.F_2;
import U7.a_2;
import f0.a0;

public final class BooleanResetAction implements a_2 {
    /**
     * Chosen at construction and never changed, so each instance always writes the same boolean.
     */
    public final int offset;
    public final a0 value;

    public BooleanResetAction(a0 layout, int resource) {
        this.offset = resource;
        this.value = layout;
    }

    @Override
    public final Object invoke() {
        // Only modes 2 and 4 set true; every other mode, including negative ones and values above
        // 5, sets false.
        switch (offset) {
            case 0:
                value.setValue(Boolean.FALSE);
                break;

            case 1:
                value.setValue(Boolean.FALSE);
                break;

            case 2:
                value.setValue(Boolean.TRUE);
                break;

            case 3:
                value.setValue(Boolean.FALSE);
                break;

            case 4:
                value.setValue(true);
                break;

            case 5:
                value.setValue(false);
                break;

            default:
                value.setValue(false);
                break;
        }

        return F_2.a;
    }
}
