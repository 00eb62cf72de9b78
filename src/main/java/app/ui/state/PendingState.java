/*
 * Mutable state: a selected index that starts at -1, a ColorSet builder, and two flags that start
 * false.
 */
package app.ui.state;

public final class PendingState {
    public int selectedIndex = -1;
    public final ColorSet.Builder history = new ColorSet.Builder();
    public boolean isShown;
    public boolean isDismissed;
}
