/*
 * Works as a Function0 whose result depends on $r8$classId. Id 0 yields the list size as an
 * Integer, and any other id yields getValue of the first item, cast to PlaybackAction.
 */
package compose.tornado;

import action.PlaybackAction;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class ListItemProvider implements Function0<Object> {
    public final int $r8$classId;
    public final List items;

    public ListItemProvider(List list, int i) {
        this.$r8$classId = i;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        // the class id selects which value this provider yields
        switch (this.$r8$classId) {
            case 0:
                return Integer.valueOf(this.items.size());
            case 1:
                // The list must be non-empty and hold PlaybackAction values; an empty list makes
                // get(0) throw IndexOutOfBoundsException.
                return ((PlaybackAction) this.items.get(0)).getValue();
            default:
                return ((PlaybackAction) this.items.get(0)).getValue();
        }
    }
}
