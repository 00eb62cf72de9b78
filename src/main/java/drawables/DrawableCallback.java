/*
 * Single-method callback through which a Drawable is handed to the implementer.
 */
package drawables;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {

    void onDrawableLoaded(Drawable drawable);
}
