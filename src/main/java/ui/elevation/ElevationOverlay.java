/*
 * Tints a surface colour according to elevation. The Context constructor reads an enable flag and
 * three colours from theme attributes, along with screen density. compositeWithElevation blends
 * the overlay colour, and optionally a faint accent, over backgrounds that match the surface
 * colour.
 */
package ui.elevation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialAttributes;

import androidx.core.graphics.ColorUtils;

public class ElevationOverlay {
    /**
     * Math.round yields 5, which becomes the alpha of the accent colour layered over the blend.
     */
    public static final int ROUNDING_OFFSET = (int) Math.round(5.1000000000000005d);
    public final int accentColor;
    public final int overlayColor;
    public final int surfaceColor;
    public final float density;
    public final boolean enabled;

    public ElevationOverlay(Context context) {
        // Theme values fill enabled, overlayColor, accentColor and surfaceColor in that order,
        // falling back to false and 0 as defaults.
        this(MaterialAttributes.resolveBoolean(context, 2130969126, false), MaterialColors.getColor(context, 2130969125, 0), MaterialColors.getColor(context, 2130969124, 0), MaterialColors.getColor(context, 2130968939, 0), context.getResources().getDisplayMetrics().density);
    }

    public final int compositeWithElevation(float elevation, int backgroundColor) {
        // Alpha is forced to 255 before the comparison, so a translucent background whose opaque
        // colour equals surfaceColor still qualifies; any other colour is returned unchanged.
        if (this.enabled && ColorUtils.setAlphaComponent(backgroundColor, 255) == this.surfaceColor) {
            float f2 = this.density;
            // Overlay strength grows logarithmically with elevation, capped at 1
            float min = (f2 <= 0.0f || elevation <= 0.0f) ? 0.0f : Math.min(((((float) Math.log1p(elevation / f2)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
            int alpha = Color.alpha(backgroundColor);
            int blendColorWithAlpha = MaterialColors.layer(ColorUtils.setAlphaComponent(backgroundColor, 255), this.overlayColor, min);
            // The accent is added only when some overlay was applied and accentColor is non-zero.
            if (min > 0.0f && this.accentColor != 0) {
                blendColorWithAlpha = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.accentColor, ROUNDING_OFFSET), blendColorWithAlpha);
            }
            // Restores the original alpha, because the blend was computed on the opaque colour.
            return ColorUtils.setAlphaComponent(blendColorWithAlpha, alpha);
        }
        return backgroundColor;
    }

    public ElevationOverlay(boolean enabled, int overlayColor, int accentColor, int surfaceColor, float density) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }
}
