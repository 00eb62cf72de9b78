/*
 * A c_2 that also exposes a Drawable and an Android View.
 */
package presenter;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.image4.c_2;

public interface PresenterView extends c_2 {
    Drawable getDrawable();

    View getView();
}
