package app.collections2;

import java.util.List;

public interface ListProvider<T> {
    /**
     * The items this provider lists.
     */
    List<T> getItems();
}
