/*
 * Holds a View weakly, so this reference does not keep the view from being garbage-collected.
 */
package app.view2;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 뷰에 대한 약한 참조.
 */
public class ViewReference extends WeakReference<View> {
    public ViewReference(View view) {
        super(view);
    }
}
