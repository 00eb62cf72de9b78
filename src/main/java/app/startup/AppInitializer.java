/*
 * Runs app startup initializers found in a metadata bundle, building each component after its
 * dependencies and caching results per class. A process-wide instance is created lazily under a
 * lock. discoverInitializers collects matching classes into a shared set and then calls
 * initializeComponent for each one. That method recurses depth first through getDependencies and
 * uses a per-call set of classes under construction to detect cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    // Lock for synchronization on shared mutable state `instance`.
    public static final Object lock = new Object();
    /**
     * Holds the application context derived from the constructor argument; this is what each
     * initializer's create receives.
     */
    public final Context appContext;
    /**
     * Initializer classes found so far. The set persists across calls, so a second discovery run
     * also iterates earlier finds.
     */
    public final HashSet discovered;
    /**
     * Maps each initializer class to its created component; a class present here is returned from
     * the cache instead of being created again.
     */
    public final HashMap results;
    public static volatile AppInitializer instance;

    public AppInitializer(Context context) {
        appContext = context.getApplicationContext();
        discovered = new HashSet();
        results = new HashMap();
    }

    // Thread safe (according to the double-check locking pattern) way of getting a singleton
    // instance.
    public static AppInitializer getInstance(Context context) {
        // Once an instance exists, the context passed by later callers is ignored.
        if (instance == null) {
            Object lock;
            lock = AppInitializer.lock;
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    // Initializes all components that were discovered from the metadata bundle.
    public final void discoverInitializers(Bundle metadata) {
        String str = appContext.getString(2132017300);
        if (metadata == null) {
            return;
        }
        try {
            // One cycle-tracking set is shared across all discovered roots; each class is removed
            // from it after its component is created.
            HashSet initializing = new HashSet();
            Iterator<String> iter = metadata.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                // A key names an initializer class when its value matches the marker string.
                if (str.equals(metadata.getString(key, null))) {
                    Class typeClass = Class.forName(key);
                    if (Initializer.class.isAssignableFrom(typeClass)) {
                        discovered.add(typeClass);
                    }
                }
            }
            for (Class typeClass : (HashSet<Class>) discovered) {
                initializeComponent(typeClass, initializing);
            }
        } catch (ClassNotFoundException exception) {
            throw new StartupException(exception);
        }
    }

    // Initializes a particular component and all of its dependencies, depth first.
    // Throws when a dependency cycle is detected.
    public final Object initializeComponent(Class component, HashSet cycleCheckSet) {
        HashMap results = this.results;
        boolean hasTrace = Trace.isEnabled();
        Object result;
        try {
            if (hasTrace) {
                Trace.beginSection(component.getSimpleName());
            }
            // A class still in the set is being built further up the call chain. With A depending
            // on B and B on A, building A adds A, recurses into B, adds B, then reaches A again
            // and throws.
            if (cycleCheckSet.contains(component)) {
                String msg = "Cannot initialize " + component.getName() + ". Cycle detected.";
                throw new IllegalStateException(msg);
            }
            if (!results.containsKey(component)) {
                cycleCheckSet.add(component);
                // Any failure here, including a cycle error or a StartupException from a nested
                // dependency, is rewrapped in a StartupException.
                try {
                    Initializer initializer = (Initializer) component.getDeclaredConstructor(null).newInstance(null);
                    List deps = initializer.getDependencies();
                    if (!deps.isEmpty()) {
                        for (Class dep : (List<Class>) deps) {
                            if (!results.containsKey(dep)) {
                                initializeComponent(dep, cycleCheckSet);
                            }
                        }
                    }
                    result = initializer.create(appContext);
                    cycleCheckSet.remove(component);
                    results.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = results.get(component);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }
}
