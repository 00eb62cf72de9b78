/*
 * Holds two shared static maps that keep insertion order, one by key and one by name.
 */
package registry;

import java.util.LinkedHashMap;

public abstract class Registry {
    public static final LinkedHashMap registeredByKey = new LinkedHashMap();
    public static final LinkedHashMap registeredByName = new LinkedHashMap();
}
