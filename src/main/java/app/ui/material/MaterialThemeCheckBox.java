/*
 * Check box that can tint its button with colors taken from the theme. The four-argument
 * constructor reads styled attributes: index 0 sets a button tint directly, and index 1 records
 * whether theme colors are wanted. The theme tint is applied on attach or through
 * setUseMaterialThemeColors, and the derived list is built once and cached.
 */
package app.ui.material;



import androidx.core.widget.CompoundButtonCompat;
import com.google.android.material.color.MaterialColors;
import resources.b;

import app.helpers.t_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class MaterialThemeCheckBox extends t_2 {
    /**
     * Rows pair with the colors array by position: enabled checked, enabled unchecked, disabled
     * checked, disabled unchecked. A negative attribute requires that state to be absent, so each
     * state set matches exactly one row.
     */
    public static final int[][] STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialThemeCheckBox(Context context) {
        this(context, null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built on first use and reused afterwards, so the three theme colors are read
        // only once per view.
        if (this.materialTintList == null) {
            int[] colors = new int[4];
            int checkedColor = MaterialColors.getColor(this, 2130968897);
            int uncheckedColor = MaterialColors.getColor(this, 2130968916);
            int baseColor = MaterialColors.getColor(this, 2130968939);
            // Each entry layers a color over baseColor at an alpha. Enabled checked uses the first
            // color at full strength, enabled unchecked uses the second at 0.54, and both disabled
            // rows use the second at 0.38, so disabled checked and unchecked look the same.
            colors[0] = MaterialColors.layer(baseColor, checkedColor, 1.0f);
            colors[1] = MaterialColors.layer(baseColor, uncheckedColor, 0.54f);
            colors[2] = MaterialColors.layer(baseColor, uncheckedColor, 0.38f);
            colors[3] = MaterialColors.layer(baseColor, uncheckedColor, 0.38f);
            this.materialTintList = new ColorStateList(STATES, colors);
        }
        return this.materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor only stores the flag. The theme tint is applied here on attach, and only
        // when CompoundButtonCompat.getButtonTintList(this) returns null.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Passing false clears any button tint, including one set from attribute index 0.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    public MaterialThemeCheckBox(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 2130970217);
    }

    public MaterialThemeCheckBox(Context context, AttributeSet attributeSet, int i) {
        // The context passes through Sp.a_2.a with the attribute set and style values before
        // reaching the superclass, and the attributes below are read against getContext() rather
        // than the argument.
        super(Sp.a_2.a(context, attributeSet, i, 2132084147), attributeSet, i);
        Context themedContext = getContext();
        int[] extraAttrs = new int[0];
        TypedArray attributes = Ep.v_2.k(themedContext, attributeSet, b.z, i, 2132084147, extraAttrs);
        if (attributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, q4.a_2.w(0, themedContext, attributes));
        }
        // The flag is only stored here, so a non-null tint already set from index 0 is left in
        // place by onAttachedToWindow.
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }
}
