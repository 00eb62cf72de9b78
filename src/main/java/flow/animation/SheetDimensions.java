/*
 * Holds a default elevation of 16, the raw float behind a Dp.
 */
package flow.animation;

import androidx.compose.ui.unit.Dp;

public abstract class SheetDimensions {

    public static final float defaultElevation;

    static {
        Dp.Companion companion = Dp.Companion;
        defaultElevation = 16;
    }
}
