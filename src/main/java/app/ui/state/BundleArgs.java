/*
 * Static holders: a shared LookupMap cache and a type array whose only entry is Bundle.
 */
package app.ui.state;

import android.os.Bundle;

import collections.scatter.LookupMap;

public abstract class BundleArgs {
    public static final LookupMap typeCache = new LookupMap();

    public static final Class<?>[] bundleTypes = new Class<?>[]{
            Bundle.class
    };
}
