/*
 * Singleton IColorsProvider holding one fixed five-stop LinearGradientBrush, built once during
 * class initialisation.
 */
package ui.theme;

import gradient.IColorsProvider;

import app.theme2.LinearGradientBrush;


import app.graphics2.ColorKt;

import kotlin.Pair;
import androidx.compose.ui.graphics.Color;

public final class GradientPalette implements IColorsProvider {
    /**
     * Created before the static block runs, which is harmless because the implicit constructor
     * reads no gradient field.
     */
    public static final GradientPalette instance = new GradientPalette();
    public static final LinearGradientBrush defaultGradient;
    public static final LinearGradientBrush currentGradient;

    static {
        // Five colour stops spread evenly from 0 to 1
        Float offset0 = 0.0F;
        // Each stop pairs a Float offset with a Color boxed from the packed long returned by
        // ColorKt.Color, the Pair form passed to the brush constructor.
        long color0 = ColorKt.Color(4288085916L);
        Color boxed0 = new Color(color0);
        Pair stop0 = new Pair(offset0, boxed0);
        Float offset1 = 0.25F;
        long color1 = ColorKt.Color(4286250928L);
        Color boxed1 = new Color(color1);
        Pair stop1 = new Pair(offset1, boxed1);
        Float offset2 = 0.5F;
        long color2 = ColorKt.Color(4281925593L);
        Color boxed2 = new Color(color2);
        Pair stop2 = new Pair(offset2, boxed2);
        Float offset3 = 0.75F;
        long color3 = ColorKt.Color(4279238650L);
        Color boxed3 = new Color(color3);
        Pair stop3 = new Pair(offset3, boxed3);
        Float offset4 = 1.0F;
        long color4 = ColorKt.Color(4278255615L);
        Color boxed4 = new Color(color4);
        Pair[] stops = {stop0, stop1, stop2, stop3, new Pair(offset4, boxed4)};
        // currentGradient receives this same instance, so getCurrentGradient and
        // getDefaultGradient always return one identical brush.
        defaultGradient = new LinearGradientBrush(stops, 0, 125.0F, true, true, 2, null);
        currentGradient = defaultGradient;
    }

    @Override
    public final LinearGradientBrush getDefaultGradient() {
        return defaultGradient;
    }

    @Override
    public final LinearGradientBrush getCurrentGradient() {
        return currentGradient;
    }
}
