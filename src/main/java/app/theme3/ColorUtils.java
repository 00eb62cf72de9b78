package app.theme3;

import app.geometry.e_2;

import Xu.m_2;

public abstract class ColorUtils {
    /**
     * Returns the point at height {@code y} on the line through {@code start} and {@code end}.
     */
    public static final long lerpColor(float y, long start, long end) {
        float startX = e_2.d(start);
        float startXAgain = e_2.d(start);
        float startY = e_2.e(start);
        float endY = e_2.e(end);
        return m_2.e((e_2.d(end) - startXAgain) * (y - startY) / (endY - startY) + startX, y);
    }
}
