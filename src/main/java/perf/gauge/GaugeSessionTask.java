/*
 * Runnable that forwards its stored GaugeManager, session id and ApplicationProcessState to a
 * static GaugeManager method: d for kind 0 and a for any other kind. It does no work itself, so
 * which method runs is fixed when the task is built.
 */
package perf.gauge;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

public final class GaugeSessionTask implements Runnable {
    public final int kind;
    public final GaugeManager manager;
    public final String sessionId;
    public final ApplicationProcessState processState;

    public GaugeSessionTask(GaugeManager manager, String sessionId, ApplicationProcessState processState, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.sessionId = sessionId;
        this.processState = processState;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                GaugeManager.d(this.manager, this.sessionId, this.processState);
                return;
            default:
                GaugeManager.a(this.manager, this.sessionId, this.processState);
                return;
        }
    }
}
