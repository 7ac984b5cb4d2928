/*
 * Exposes a Chip to accessibility services as two virtual views: id 0 for the chip body and id 1
 * for its close icon. Hit testing and the visible-view list decide when id 1 exists. The two
 * populate methods fill in each node, and clicks are routed back to the chip or to its listener.
 * All state is read from the chip field, which is passed in separately from the host view given to
 * super.
 */
package app.chip;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import app.accessibility.NodeAction;
import app.accessibility.NodeInfo;
import app.touchhelper.VirtualViewHelper;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip cpTarget, Chip view) {
        super(view);
        this.chip = cpTarget;
    }

    @Override // VirtualViewHelper
    public final int getVirtualViewAt(float x, float y) {
        Chip cpTarget = this.chip;
        Rect rect = Chip.L;
        // Returns 1 only when d() holds and the point lies inside the rectangle from Chip.a. Every
        // other point maps to 0, the body.
        if (!cpTarget.d() || !Chip.a(cpTarget).contains(x, y)) {
            return 0;
        }
        return 1;
    }

    @Override // VirtualViewHelper
    public final void getVisibleVirtualViews(ArrayList virtualViews) {
        virtualViews.add(0);
        Chip cpTarget = this.chip;
        Rect rect = Chip.L;
        boolean b = cpTarget.d();
        if (b) {
            ChipDrawable drawable = cpTarget.t;
            // Id 0 is always listed. Id 1 follows only when d() holds, t is non-null with Z set,
            // and a click listener is stored in w.
            if (drawable != null && drawable.Z && (cpTarget.w != null)) {
                virtualViews.add(1);
            }
        }
    }

    @Override // VirtualViewHelper
    public final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle args) {
        boolean z = false;
        // 16 is AccessibilityNodeInfo.ACTION_CLICK. Any other action, or a click on an unknown id,
        // returns false.
        if (action == 16) {
            Chip cpTarget = this.chip;
            if (virtualViewId == 0) {
                return cpTarget.performClick();
            }
            if (virtualViewId == 1) {
                // Close icon click: play the click sound, notify the listener and report the event
                cpTarget.playSoundEffect(0);
                View.OnClickListener listener = cpTarget.w;
                if (listener != null) {
                    listener.onClick(cpTarget);
                    // z becomes true only when a listener ran, so the result reports exactly that.
                    // The sound and the G event do not depend on it.
                    z = true;
                }
                if (cpTarget.H) {
                    cpTarget.G.sendEventForVirtualView(1, 1);
                }
            }
        }
        return z;
    }

    @Override // VirtualViewHelper
    public final void onPopulateNodeForHost(NodeInfo node) {
        AccessibilityNodeInfo infoCompat = node.info;
        Chip cpTarget = this.chip;
        boolean selectable = false;
        ChipDrawable drawable = cpTarget.t;
        // Checkable follows f0 on t. With no drawable, the node is reported as not checkable.
        if (drawable != null && drawable.f0) {
            selectable = true;
        }
        infoCompat.setCheckable(selectable);
        infoCompat.setClickable(cpTarget.isClickable());
        node.setClassName(cpTarget.getAccessibilityClassName());
        CharSequence text = cpTarget.getText();
        // From API 23 the label goes into the node's text; on older levels it goes into the
        // content description instead.
        if (Build.VERSION.SDK_INT >= 23) {
            node.setText(text);
        } else {
            node.setContentDescription(text);
        }
    }

    @Override // VirtualViewHelper
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfo node) {
        AccessibilityNodeInfo infoCompat = node.info;
        if (virtualViewId == 1) {
            Chip cpTarget = this.chip;
            CharSequence closeIconContentDescription = cpTarget.getCloseIconContentDescription();
            // An explicit close-icon description is used as it is. Otherwise a string resource is
            // formatted with the chip text, with "" standing in for null or empty text, and the
            // result is trimmed.
            if (closeIconContentDescription != null) {
                node.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = cpTarget.getText();
                Context context = cpTarget.getContext();
                Object[] objArr = new Object[1];
                objArr[0] = TextUtils.isEmpty(text) ? "" : text;
                node.setContentDescription(context.getString(2131886557, objArr).trim());
            }
            infoCompat.setBoundsInParent(Chip.b(cpTarget));
            node.addAction(NodeAction.ACTION_CLICK);
            infoCompat.setEnabled(cpTarget.isEnabled());
            return;
        }
        // Any other id, which in practice is the body, gets an empty description and Chip.L as its
        // bounds.
        node.setContentDescription("");
        infoCompat.setBoundsInParent(Chip.L);
    }

    @Override // VirtualViewHelper
    public final void onVirtualViewKeyboardFocusChanged(int virtualViewId, boolean hasFocus) {
        // Only id 1 tracks keyboard focus: the flag is stored in B and then the drawable state is
        // refreshed.
        if (virtualViewId == 1) {
            Chip cpTarget = this.chip;
            cpTarget.B = hasFocus;
            cpTarget.refreshDrawableState();
        }
    }
}
