package app.theme3;

import androidx.compose.ui.util.InlineClassHelperKt;

import androidx.compose.ui.geometry.OffsetKt;

public abstract class ColorUtils {
    /**
     * Returns the point at height {@code y} on the line through {@code start} and {@code end}.
     */
    public static final long lerpColor(float y, long start, long end) {
        float startX = InlineClassHelperKt.unpackFloat1(start);
        float startXAgain = InlineClassHelperKt.unpackFloat1(start);
        float startY = InlineClassHelperKt.unpackFloat2(start);
        float endY = InlineClassHelperKt.unpackFloat2(end);
        return OffsetKt.Offset((InlineClassHelperKt.unpackFloat1(end) - startXAgain) * (y - startY) / (endY - startY) + startX, y);
    }
}
