/*
 * Check box that can tint its button from theme colors. It builds a four-state tint list once and
 * reuses it. On attach, it reapplies that list when the option is on and no other tint is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.lorrafen.block.puzzle.games.R;

public final class ThemedCheckBox extends CompatCheckBox {
    /**
     * Four state sets, matched by index to the four colors built in
     * getMaterialThemeColorsTintList.
     */
    public static final int[][] CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -16842912}, new int[]{-16842910, android.R.attr.state_checked}, new int[]{-16842910, -16842912}};
    public ColorStateList cachedThemeTintList;
    public boolean useMaterialThemeColors;

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built on first use and then cached in cachedThemeTintList.
        ColorStateList colorStateList = this.cachedThemeTintList;
        if (colorStateList != null) {
            return colorStateList;
        }
        int activatedColor = FlowUtilsKt.resolveThemeColor(R.attr.colorControlActivated, this);
        int onSurfaceColor = FlowUtilsKt.resolveThemeColor(R.attr.colorOnSurface, this);
        int surfaceColor = FlowUtilsKt.resolveThemeColor(R.attr.colorSurface, this);
        int[] iArr = new int[4];
        // Index 0 mixes the surface and activated colors at 1.0, index 1 mixes surface and
        // onSurface at 0.54, and indices 2 and 3 mix that same pair at 0.38.
        iArr[0] = FlowUtilsKt.blendColors(1.0f, surfaceColor, activatedColor);
        iArr[1] = FlowUtilsKt.blendColors(0.54f, surfaceColor, onSurfaceColor);
        iArr[2] = FlowUtilsKt.blendColors(0.38f, surfaceColor, onSurfaceColor);
        iArr[3] = FlowUtilsKt.blendColors(0.38f, surfaceColor, onSurfaceColor);
        this.cachedThemeTintList = new ColorStateList(CHECKED_STATES, iArr);
        return this.cachedThemeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are reapplied only when enabled and while the button tint is still unset,
        // so a tint set explicitly survives attach.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Turning the option off clears any button tint, including one set elsewhere.
            setButtonTintList(null);
        }
    }

    public ThemedCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
