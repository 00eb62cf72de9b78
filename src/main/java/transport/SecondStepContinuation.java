/*
 * Saves HttpTransport.fetch's state across suspension, with a RetryableHost and a Mutex in L$0 and
 * L$1. invokeSuspend records the result, sets label's sign bit, and re-enters the static fetch
 * with the owner and two null arguments.
 */
package transport;

import app.archive.RetryableHost;

public final class SecondStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RetryableHost L$0;
    public kotlinx.coroutines.sync.Mutex L$1;
    public final HttpTransport owner;
    public int label;
    public Object result;

    public SecondStepContinuation(HttpTransport httpTransport, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = httpTransport;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HttpTransport.fetch(this.owner, null, null, this);
    }
}
