/*
 * Two callbacks: one for a changed TrackSelection, one for a loaded raw List.
 */
package listeners;

import java.util.List;

public interface ContentListener {
    void onSelectionChanged(TrackSelection selection);
    void onItemsLoaded(List list);
}
