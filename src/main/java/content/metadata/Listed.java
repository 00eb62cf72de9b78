/*
 * Contract for objects that expose an untyped list of items.
 */
package content.metadata;

import java.util.List;

public interface Listed {
    List getItems();
}
