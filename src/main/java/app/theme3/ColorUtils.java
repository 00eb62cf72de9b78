package app.theme3;

import app.geometry.e_2;

import androidx.compose.ui.geometry.OffsetKt;

public abstract class ColorUtils {
    /**
     * Returns the point at height {@code y} on the line through {@code start} and {@code end}.
     */
    public static final long lerpColor(float y, long start, long end) {
        float startX = e_2.d(start);
        float startXAgain = e_2.d(start);
        float startY = e_2.e(start);
        float endY = e_2.e(end);
        return OffsetKt.Offset((e_2.d(end) - startXAgain) * (y - startY) / (endY - startY) + startX, y);
    }
}
