/*
 * Receives layout interaction callbacks: actions on items, bag changes and bag requests, item and
 * concurrent-block clicks, navigation entries, tracked events, retry and close. Several methods
 * take the Layout and Block involved, so one listener can serve more than one layout.
 */
package layout4;

import com.obnomex.component.layout.domain.core.model.Action;
import com.obnomex.component.layout.domain.core.model.Bag;
import com.obnomex.component.layout.domain.core.model.Block;
import com.obnomex.component.layout.domain.core.model.ConcurrentBlock;
import com.obnomex.component.layout.domain.core.model.Item;
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry;

import content.metadata.Layout;

public interface LayoutActionListener {
    void onActionTriggered(Block block, Item item, Action action);

    void onBagChanged(String key, Bag bag);

    void onBagRequested(Bag bag, String name, String value, boolean enabled);

    void onClose3();

    void onConcurrentBlockClicked(Layout layout, Block block, ConcurrentBlock concurrentBlock);

    void onEventTracked(Layout layout, String category, String action, String label, long timestamp);

    void onItemClicked(Layout layout, Block block, Item item);

    void onNavigationEntry(NavigationEntry navigationEntry);

    void onRetry();
}
