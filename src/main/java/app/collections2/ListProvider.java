package app.collections2;

import java.util.List;

public interface ListProvider {
    /**
     * Raw List; callers must know the element type themselves.
     */
    List getItems();
}
