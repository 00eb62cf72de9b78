package app.sideview;

import java.lang.ref.WeakReference;

/**
 * Mutable holder whose view is weakly held, so viewRef may come back cleared.
 */
public final class WeakViewHolder {
    public WeakReference viewRef;
    public int version = 0;
    public boolean pending = false;
}
