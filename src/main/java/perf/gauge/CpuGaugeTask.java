/*
 * Runnable that calls the CpuGaugeCollector's b with the stored Timer and adds the returned
 * CpuMetricReading to the collector's a when it is not null. Both kind branches are identical, so
 * kind has no effect on what runs.
 */
package perf.gauge;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;

public final class CpuGaugeTask implements Runnable {
    public final int kind;
    public final CpuGaugeCollector collector;
    public final Timer timer;

    public CpuGaugeTask(CpuGaugeCollector collector, Timer timer, int kind) {
        this.kind = kind;
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CpuGaugeCollector collector = this.collector;
                Timer timer = this.timer;
                AndroidLogger logger = CpuGaugeCollector.g;
                // A null reading is dropped, so a run may add nothing; the task keeps no state
                // between runs, so the same instance can be run repeatedly with its timer.
                CpuMetricReading reading = collector.b(timer);
                if (reading != null) {
                    collector.a.add(reading);
                    return;
                }
                return;
            default:
                CpuGaugeCollector collector2 = this.collector;
                Timer timer2 = this.timer;
                AndroidLogger logger2 = CpuGaugeCollector.g;
                CpuMetricReading reading2 = collector2.b(timer2);
                if (reading2 != null) {
                    collector2.a.add(reading2);
                    return;
                }
                return;
        }
    }
}
