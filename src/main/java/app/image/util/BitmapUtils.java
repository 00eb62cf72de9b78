package app.image.util;

import android.graphics.Bitmap;

/**
 * Bitmap helpers of the image memory caches.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The number of bytes the bitmap's pixels take in memory, which the caches count against
     * their size.
     */
    public static int getBitmapByteCount(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
