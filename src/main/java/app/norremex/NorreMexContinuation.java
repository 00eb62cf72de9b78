package app.norremex;

import com.obnomex.feature.norremex.data.api.NorreMexServer;

/**
 * Continuation of {@link NorreMexServer#fetchNorreMex}.
 */
public final class NorreMexContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    /** Server reference kept across a suspension. */
    public NorreMexServer savedServer;

    /** Coroutine label; the sign bit marks a resumed call. */
    public int stateFlags;

    /** Result passed in on resumption. */
    public Object lastResult;

    public final NorreMexServer server;

    public NorreMexContinuation(NorreMexServer server, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.server = server;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The result is stored before the sign bit is set, so the re-entered call finds both in
        // place. The first argument is passed as null on re-entry.
        this.lastResult = result;
        this.stateFlags |= 0x80000000;
        // Re-enters the suspend method with this continuation.
        return server.fetchNorreMex(null, this);
    }
}
