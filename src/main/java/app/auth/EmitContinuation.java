/*
 * Resumes MaxTimestampCollector.emit: invokeSuspend keeps the resumed value in value, sets the
 * sign bit of labelBits as the resumption mark, and re-enters emit with a null argument and this
 * continuation.
 */
package app.auth;

/**
 * Continuation state for {@link MaxTimestampCollector#emit}.
 */
public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MaxTimestampCollector owner;
    public int labelBits;
    public Object value;

    public EmitContinuation(MaxTimestampCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        value = result;
        labelBits |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
