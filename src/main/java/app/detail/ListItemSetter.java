/*
 * Moves a string state to a neighbouring item of a list. Mode 0 writes the item before index and
 * any other mode writes the item after it; nothing happens unless flag is true.
 */
package app.detail;

import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListItemSetter implements Function0 {
    public final int mode;
    public final boolean flag;
    public final List items;
    public final int index;
    public final MutableState target;

    public ListItemSetter(boolean flag, List items, int index, MutableState target, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.items = items;
        this.index = index;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                List items = this.items;
                int index = this.index;
                MutableState target = this.target;
                if (flag) {
                    // For index 0 this is -1, so get throws and the catch leaves target unchanged;
                    // any other lookup failure is swallowed the same way.
                    int flag = index - 1;

                    // An index before the first item is ignored
                    try {
                        target.setValue((String) items.get(flag));
                    } catch (Exception e) {
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                if (flag) {
                    // There is no catch here: get needs idx below items.size(), so index must not
                    // be the last position or the exception reaches the caller.
                    int idx = index + 1;
                    String item = (String) items.get(idx);
                    target.setValue(item);
                }
                return Unit.INSTANCE;
        }
    }
}
