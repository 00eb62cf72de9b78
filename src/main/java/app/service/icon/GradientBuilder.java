package app.service.icon;

import kotlin.Pair;


import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/* Builds gradient stops that fade the base color's alpha out to transparent. */
public final class GradientBuilder {
    public final List stops;

    public GradientBuilder(int baseColor) {
        // Stops must stay in ascending position order from 0 to 1. Alpha falls to 20% at 0.68 and
        // reaches transparent 0 at 1.0.
        this.stops = kotlin.collections.CollectionsKt.listOf(new Pair[]{
                new Pair(Float.valueOf(0.0f), Integer.valueOf(baseColor)),
                new Pair(Float.valueOf(0.68f), scaleAlpha(0.2f, baseColor)),
                new Pair(Float.valueOf(0.76f), scaleAlpha(0.12f, baseColor)),
                new Pair(Float.valueOf(0.84f), scaleAlpha(0.05f, baseColor)),
                new Pair(Float.valueOf(0.92f), scaleAlpha(0.02f, baseColor)),
                new Pair(Float.valueOf(1.0f), 0)
        });
    }

    public static int scaleAlpha(float factor, int color) {
        // Scales alpha. For example, alpha 255 with factor 0.2 gives 51.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, kotlin.math.MathKt.roundToInt(Color.alpha(color) * factor));
    }

    public final GradientRotateDrawable createGradient(float rotation, float r) {
        List list = this.stops;
        ArrayList positions = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        // Positions scale by r, the fraction of the length where the fade ends, so r stays within
        // 0..1. For example, r = 0.5 puts the 0.68 stop at 0.34.
        for (Object o : list) positions.add(((Number) ((Pair) o).getFirst()).floatValue() * r);
        List list2 = this.stops;
        ArrayList colors = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (Object o : list2) colors.add(((Number) ((Pair) o).getSecond()).intValue());
        return new GradientRotateDrawable(colors, rotation, positions);
    }
}
