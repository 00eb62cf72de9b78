/*
 * Runs coroutine work that passes the event source to a tracker's sink. invoke builds a fresh
 * instance through create, with the same tracker and event source, then drives it straight through
 * invokeSuspend with Unit and returns Unit. invokeSuspend first rethrows any failure carried in
 * the result it is resumed with. It then casts the event source to NotAllowed and hands it to the
 * sink, so it completes without suspending.
 */
package app.heartbeat4;

import app.heartbeat5.EventSource;
import app.heartbeat5.NotAllowed;

public final class ForwardEventAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HeartbeatTracker tracker;
    public final EventSource eventSource;

    public ForwardEventAction(HeartbeatTracker tracker, EventSource eventSource, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.tracker = tracker;
        this.eventSource = eventSource;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ForwardEventAction(this.tracker, this.eventSource, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is only cast, not kept: create ignores its value argument and copies the
        // captured tracker and source.
        ForwardEventAction action = (ForwardEventAction) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // hand the error of the rejected event over to the tracker
        this.tracker.getSink().invoke((NotAllowed) this.eventSource);
        return kotlin.Unit.INSTANCE;
    }
}
