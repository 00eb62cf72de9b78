/*
 * Coroutine frame for PushStateManagerImpl.refreshPermissionStatus: each resume stores the
 * delivered result, sets the sign bit of label to mark a resumption, and calls the static function
 * again with the manager and this frame. invokeSuspend never touches firstStatus or secondStatus,
 * so values placed in them before a suspension are still there afterwards.
 */
package app.push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.feature.pushnotification.data.PushStateManagerImpl;
import com.obnomex.feature.pushnotification.domain.PushPermissionStatus;

public final class PushPermissionContinuation extends ContinuationImpl {
    public PushPermissionStatus firstStatus;
    public PushPermissionStatus secondStatus;
    public Object result;
    public int label;
    public final PushStateManagerImpl manager;

    public PushPermissionContinuation(PushStateManagerImpl manager, Continuation continuation) {
        super(continuation);

        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return PushStateManagerImpl.refreshPermissionStatus(this.manager, this);
    }
}
