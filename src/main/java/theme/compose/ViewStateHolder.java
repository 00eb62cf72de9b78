/*
 * Holds a mutable ItemsState that starts out wrapping Kotlin's EmptyList.
 */
package theme.compose;

import kotlin.collections.EmptyList;

public final class ViewStateHolder {
    public ItemsState items = new ItemsState(EmptyList.INSTANCE);
}
