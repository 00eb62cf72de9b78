/*
 * Provider whose get returns a value chosen by kind: a single-thread scheduled executor for 0, the
 * results of GaugeManager.c and GaugeManager.b for 1 and 2, Collections.EMPTY_SET for 4, and null
 * for 3 and any other kind.
 */
package perf.gauge;

import com.google.android.gms.common.util.DefaultClock;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.Collections;
import java.util.concurrent.Executors;

public final class GaugeProvider implements Provider {
    public final int kind;

    public GaugeProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // A new executor is built on every call to get; nothing is cached.
                return Executors.newSingleThreadScheduledExecutor();
            case 1:
                return GaugeManager.c();
            case 2:
                return GaugeManager.b();
            case 3: {
                DefaultClock clock = RemoteConfigComponent.j;
                return null;
            }
            case 4:
                return Collections.EMPTY_SET;
            default:
                return null;
        }
    }
}
