/*
 * Runnable that picks one of several actions by an integer code fixed at construction, so one
 * class can be posted for unrelated steps. Code 0 checks that the activation flag on Zq.a_2.a is
 * set and then calls dr.a_2.f.b(). Codes 2 to 4 each call one static method, and any other code
 * calls PayloadController.b().
 */
package app.ad.omid;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.newrelic.agent.android.TaskQueue;
import com.newrelic.agent.android.instrumentation.InstrumentationDelegate;
import com.newrelic.agent.android.payload.PayloadController;

public final class DeferredTask implements Runnable {
    /**
     * Action code; negative values and values above 4 fall to the default branch.
     */
    public final int taskType;

    public DeferredTask(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                Zq.a_2.a.getClass();
                if (!Zq.a_2.a.a) {
                    // The flag is set by StartupTask code 0, so this fires if that task has not
                    // run first.
                    throw new IllegalStateException("Method called before OM SDK activation");
                }
                dr.a_2.f.b();
                return;
            case 1:
                {
                    // Reading the field loads the receiver class.
                    int receiverValue = AlarmManagerSchedulerBroadcastReceiver.a;
                    return;
                }
            case 2:
                TaskQueue.a();
                return;
            case 3:
                InstrumentationDelegate.a();
                return;
            case 4:
                PayloadController.a();
                return;
            default:
                PayloadController.b();
                return;
        }
    }
}
