// Stand-in for the Gigya (SAP Customer Data Cloud) sign-in SDK, not served by any registry here:
// the SDK's component registry. The stand-in binds no components (it has no encryption keys), so
// lookups answer null.
package com.gigya.android.sdk.containers;

import java.util.HashMap;
import java.util.Map;

public class IoCContainer {

    private final Map<Class<?>, Object> components = new HashMap<>();

    public synchronized <V> V get(Class<V> type) {
        return type.cast(components.get(type));
    }
}
