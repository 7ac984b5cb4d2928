/*
 * Check box that can tint its button from theme colors. When useMaterialThemeColors is on, a
 * ColorStateList built once from three resolved theme colors is installed as the button tint, and
 * turning the flag off clears the tint. onAttachedToWindow reapplies the themed tint if the flag
 * is set and no button tint is present.
 */
package checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import widget.CompoundButtonBase;

import app.ui.util2.ComposeUtils;

public final class MaterialCheckBox extends CompoundButtonBase {

    /**
     * Row i pairs with colors[i]; ColorStateList uses the first row that matches, and a negated
     * attribute means that state must be absent, so the order of rows matters.
     */
    public static final int[][] stateSets = {
        new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built lazily and cached, so later theme changes are not picked up: enabled checked uses
        // primaryColor at alpha 1.0, enabled unchecked uses onSurfaceColor at 0.54, and both
        // disabled rows use onSurfaceColor at 0.38.
        if (materialTintList == null) {
            int[] colors = new int[stateSets.length];
            int surfaceColor = ComposeUtils.resolveViewDimension(this, 2130968833);
            int onSurfaceColor = ComposeUtils.resolveViewDimension(this, 2130968852);
            int primaryColor = ComposeUtils.resolveViewDimension(this, 2130968874);
            colors[0] = ComposeUtils.blendColorWithAlpha(1.0f, primaryColor, surfaceColor);
            colors[1] = ComposeUtils.blendColorWithAlpha(0.54f, onSurfaceColor, surfaceColor);
            colors[2] = ComposeUtils.blendColorWithAlpha(0.38f, onSurfaceColor, surfaceColor);
            colors[3] = ComposeUtils.blendColorWithAlpha(0.38f, onSurfaceColor, surfaceColor);
            materialTintList = new ColorStateList(stateSets, colors);
        }
        return materialTintList;
    }

    @Override public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }
}
