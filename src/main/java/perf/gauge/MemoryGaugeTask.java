/*
 * Runnable that calls the MemoryGaugeCollector's c with the stored Timer and adds the returned
 * AndroidMemoryReading to the collector's b when it is not null. Both kind branches are identical,
 * so kind has no effect on what runs.
 */
package perf.gauge;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;

public final class MemoryGaugeTask implements Runnable {
    public final int kind;
    public final MemoryGaugeCollector collector;
    public final Timer timer;

    public MemoryGaugeTask(MemoryGaugeCollector collector, Timer timer, int kind) {
        this.kind = kind;
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MemoryGaugeCollector collector = this.collector;
                Timer timer = this.timer;
                AndroidLogger logger = MemoryGaugeCollector.f;
                // A null reading is dropped, so a run may add nothing; the task keeps no state
                // between runs, so the same instance can be run repeatedly with its timer.
                AndroidMemoryReading reading = collector.c(timer);
                if (reading != null) {
                    collector.b.add(reading);
                    return;
                }
                return;
            default:
                MemoryGaugeCollector collector2 = this.collector;
                Timer timer2 = this.timer;
                AndroidLogger logger2 = MemoryGaugeCollector.f;
                AndroidMemoryReading reading2 = collector2.c(timer2);
                if (reading2 != null) {
                    collector2.b.add(reading2);
                    return;
                }
                return;
        }
    }
}
