/*
 * Saves HttpTransport.sendRequest's state across suspension. L$0 to L$2 hold a transport, a
 * ReadWriteMode and a Mutex. invokeSuspend records the result, sets label's sign bit, and
 * re-enters sendRequest with a null first argument.
 */
package transport;

import app.archive.ReadWriteMode;

public final class FirstStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public HttpTransport L$0;
    public ReadWriteMode L$1;
    public kotlinx.coroutines.sync.Mutex L$2;
    public final HttpTransport owner;
    public int label;
    public Object result;

    public FirstStepContinuation(HttpTransport httpTransport, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = httpTransport;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendRequest(null, this);
    }
}
