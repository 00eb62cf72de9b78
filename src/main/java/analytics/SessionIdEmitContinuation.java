/*
 * Holds the suspended state for SessionIdRetryCollector.emit. It keeps the downstream collector,
 * the current PlaybackAction, several int fields and a done flag across suspension points. On
 * resume it stores the result, sets the sign bit of label and calls emit again with null and
 * itself.
 */
package analytics;

import playback.PlaybackAction;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionIdEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionIdRetryCollector owner;
    public FlowCollector collector;
    public PlaybackAction session;
    public int index;
    public int count;
    public int offset;
    public int size;
    public int total;
    public int position;
    public boolean done;

    public SessionIdEmitContinuation(SessionIdRetryCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
