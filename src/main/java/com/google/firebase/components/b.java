/*
 * Runs one deferred hand-off of a provider, chosen by kind: 0 fills an OptionalProvider once and
 * notifies its pending handler; any other kind adds the provider to a LazySet.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class b implements Runnable {

    public final int a;
    public final Provider c;
    public final Provider b;

    public b(Provider initWrapper, Provider provider, int kind) {
        this.a = kind;
        this.c = initWrapper;
        this.b = provider;
    }

    private final void a() {
        final OptionalProvider optional = (OptionalProvider) c;
        Provider toHandle = this.b;
        // Any b other than the sentinel d means a provider is already set.
        if (optional.b != OptionalProvider.d) {
            throw new IllegalStateException("provide() can be called only once.");
        }

        Deferred.DeferredHandler localHandler;
        synchronized (optional) {
            localHandler = optional.a;
            optional.a = null;
            optional.b = toHandle;
        }

        // Called after the lock is released.
        localHandler.b(toHandle);
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                a();
                break;
            default:
                LazySet lSet = (LazySet) c;
                Provider p = this.b;
                synchronized (lSet) {
                    // While b is null the provider is queued in a; afterwards its value is
                    // resolved and added directly.
                    if (lSet.b == null) {
                        lSet.a.add(p);
                    } else {
                        lSet.b.add(p.get());
                    }
                }
                break;
        }
    }
}
