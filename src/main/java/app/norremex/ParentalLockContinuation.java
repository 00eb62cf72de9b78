package app.norremex;

import com.obnomex.feature.norremex.data.api.NorreMexServer;

/**
 * Continuation of {@link NorreMexServer#updateNorreMex}.
 */
public final class ParentalLockContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    /** Coroutine label; the sign bit marks a resumed call. */
    public int stateFlags;

    /** Result passed in on resumption. */
    public Object result;

    public final NorreMexServer server;

    public ParentalLockContinuation(NorreMexServer server, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.server = server;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // This follows the same resumption order as the fetch continuation: store the result, set
        // the sign bit, then re-enter with null and false as the arguments.
        this.stateFlags |= 0x80000000;
        return server.updateNorreMex(null, false, this);
    }
}
