/*
 * Holds a spacing constant that is set once when the class is first initialised; the class is
 * abstract, so it is never instantiated directly.
 */
package app.atom;

import androidx.compose.ui.unit.Dp;
import androidx.compose.animation.core.SpringSpec;

public abstract class ComposeDimens {
    public static final float DefaultSpacing;

    static {
        Dp.Companion baseValue = Dp.Companion;
        DefaultSpacing = 4;
        new SpringSpec(1.0f, 50.0f, Float.valueOf(0.001f));
    }
}
