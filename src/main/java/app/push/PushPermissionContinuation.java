package app.push;

import coroutines.Continuation2;

import com.obnomex.feature.pushnotification.data.PushStateManagerImpl;
import com.obnomex.feature.pushnotification.domain.PushPermissionStatus;

public final class PushPermissionContinuation extends Continuation2 {
    /**
     * Status values kept across suspension points of refreshPermissionStatus.
     */
    public PushPermissionStatus firstStatus;
    public PushPermissionStatus secondStatus;
    public Object result;
    public int label;
    public final PushStateManagerImpl manager;

    public PushPermissionContinuation(PushStateManagerImpl manager, Continuation2 continuation) {
        super(continuation);

        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption; the static method is given the manager explicitly and
        // this continuation last.
        this.label = this.label | Integer.MIN_VALUE;
        return PushStateManagerImpl.refreshPermissionStatus(this.manager, this);
    }
}
