/*
 * Tests whether a given set of strings is acceptable.
 */
package app.selection;

import java.util.Set;

public interface SetPredicate {

    boolean accepts(Set<String> selection);
}
