/*
 * Coroutine frame for DrmServer.fetchToken: it keeps the value delivered on resume and the state
 * label, then calls fetchToken again, passing itself as the continuation.
 */
package app.drm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.feature.player.data.drm.remote.DrmServer;

public final class DrmKeyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DrmServer server;

    public DrmKeyContinuation(DrmServer server, Continuation continuation) {
        super(continuation);

        this.server = server;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Under the Kotlin continuation convention, the set sign bit tells fetchToken that this is
        // a resumption of its own frame, not a fresh call.
        this.label = this.label | Integer.MIN_VALUE;
        return this.server.fetchToken(null, false, this);
    }
}
