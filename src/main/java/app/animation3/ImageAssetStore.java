/*
 * Holds an image folder path, the caller's map of image assets by id and the host view's
 * application context, and writes decoded bitmaps into those assets under a lock.
 */
package app.animation3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

import app.animation.ImageDelegate;
import app.animation.ImageAsset;

public class ImageAssetStore {

    /**
     * Static, so setBitmap calls on every store share this one lock.
     */
    public static final Object lock = new Object();

    public final String imageFolder;

    public final Map images;

    public final Context context;

    public ImageAssetStore(Drawable.Callback view, String imageFolder, ImageDelegate composition, Map<String, ImageAsset> images) {
        // Appends a slash only when one is missing, so "img" becomes "img/" while "img/", null and
        // empty stay as given.
        if (!TextUtils.isEmpty(imageFolder) && imageFolder.charAt(imageFolder.length() - 1) != '/') {
            imageFolder = imageFolder + '/';
        }
        this.imageFolder = imageFolder;
        this.images = images;
        if (!(view instanceof View)) {
            this.context = null;
            return;
        } else {
            this.context = ((View) view).getContext().getApplicationContext();
        }
    }

    public final void setBitmap(Bitmap bitmap, String id) {
        synchronized (lock) {
            ((ImageAsset) images.get(id)).bitmap = bitmap;
        }
    }
}
