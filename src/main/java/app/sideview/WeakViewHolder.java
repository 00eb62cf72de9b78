package app.sideview;

import java.lang.ref.WeakReference;

/**
 * Mutable holder whose view is weakly held, so view may come back cleared.
 */
public final class WeakViewHolder {
    public WeakReference view;
    public Integer res = 0;
    public boolean visible = false;
}
