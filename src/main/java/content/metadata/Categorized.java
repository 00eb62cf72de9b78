/*
 * Contract for objects that expose a list of categories.
 */
package content.metadata;

import java.util.List;

public interface Categorized {
    List getCategories();
}
