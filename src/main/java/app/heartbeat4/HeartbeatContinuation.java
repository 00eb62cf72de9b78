/*
 * Holds the resume state for a suspended LocalHeartbeatSessionManager.updateSession call. When
 * resumed, it saves the result, sets the top bit of label (label 1 becomes -2147483647) and
 * re-enters updateSession with null and zero arguments plus itself, so the manager can read its
 * saved label and result.
 */
package app.heartbeat4;

import com.obnomex.feature.heartbeat.domain.manager.LocalHeartbeatSessionManager;

public final class HeartbeatContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final LocalHeartbeatSessionManager manager;
    public int label;
    public Object result;

    public HeartbeatContinuation(LocalHeartbeatSessionManager manager, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed before re-entering the suspend call
        this.label = this.label | Integer.MIN_VALUE;
        return this.manager.updateSession(null, 0, 0L, 0L, 0L, 0L, 0, this);
    }
}
