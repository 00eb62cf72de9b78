/*
 * Wraps a LinkedHashMap, so iteration follows insertion order.
 */
package flow.animation;

import java.util.LinkedHashMap;

public final class LinkedCache {

    public final LinkedHashMap cache = new LinkedHashMap<>();
}
