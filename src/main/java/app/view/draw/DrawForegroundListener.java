/*
 * Callback invoked with the Canvas to draw foreground content on.
 */
package app.view.draw;

import android.graphics.Canvas;

public interface DrawForegroundListener {
    void onDrawForeground(Canvas canvas);
}
