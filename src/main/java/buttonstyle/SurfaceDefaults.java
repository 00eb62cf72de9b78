/*
 * Holds the shared ripple defaults: the composition local carrying the ripple configuration, two
 * reusable RippleStyle instances and three RippleAlpha sets. createPadding returns a shared style
 * when radius and color are both unspecified. createDefaultPadding$default turns a bit mask of
 * omitted arguments into defaults before calling it.
 */
package buttonstyle;

import androidx.compose.runtime.ProvidableCompositionLocal;

import units.Arrangement;


import app.ui.bigbutton.ServiceFactory;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.CompositionLocalKt;

public abstract class SurfaceDefaults {
    public static final ProvidableCompositionLocal DefaultShapeLocal = CompositionLocalKt.staticCompositionLocalOf(new ServiceFactory(13));
    public static final RippleStyle filledPadding;
    public static final RippleStyle outlinedPadding;
    public static final RippleAlpha smallPadding;
    public static final RippleAlpha mediumPadding;
    public static final RippleAlpha largePadding;

    static {
        Arrangement.Companion.getClass();
        float radius = Arrangement.UNSPECIFIED;
        Color.Companion.getClass();
        long color = Color.UNSPECIFIED;
        filledPadding = new RippleStyle(true, radius, color, false, 8, null);
        outlinedPadding = new RippleStyle(false, radius, color, false, 8, null);
        // Alpha sets in (dragged, focused, hovered, pressed) order, picked by the ripple alpha
        // logic from the theme and content luminance.
        smallPadding = new RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f);
        mediumPadding = new RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f);
        largePadding = new RippleAlpha(0.08f, 0.3f, 0.04f, 0.3f);
    }

    public static final RippleStyle createPadding(boolean enabled, float radius, long color, boolean bounded) {
        Arrangement.Companion.getClass();
        // Both radius and color must be unspecified to reuse a shared instance; any custom value
        // allocates a new RippleStyle.
        if (Arrangement.areEqual(radius, Arrangement.UNSPECIFIED)) {
            Color.Companion.getClass();
            if (Color.areEqual(color, Color.UNSPECIFIED)) {
                if (enabled) {
                    return filledPadding;
                }
                return SurfaceDefaults.outlinedPadding;
            }
        }
        return new RippleStyle(enabled, radius, color, bounded, null);
    }

    public static RippleStyle createDefaultPadding$default(float radius, int mask, long color) {
        boolean bounded = false;
        // Mask bits: 1 sets enabled, 2 resets radius, 4 resets color, and 8 makes bounded false
        // (clear means true). For example, mask 15 gives createPadding(true, unspecified,
        // unspecified, false), which returns filledPadding.
        boolean enabled = (mask & 1) != 0;
        if ((mask & 2) != 0) {
            Arrangement.Companion.getClass();
            radius = Arrangement.UNSPECIFIED;
        }
        if ((mask & 4) != 0) {
            Color.Companion.getClass();
            color = Color.UNSPECIFIED;
        }
        return createPadding(enabled, radius, color, (mask & 8) == 0 ? true : bounded);
    }
}
