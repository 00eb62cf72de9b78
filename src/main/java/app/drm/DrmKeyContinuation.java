package app.drm;

import coroutines.Continuation2;

import com.obnomex.feature.player.data.drm.remote.DrmServer;

public final class DrmKeyContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final DrmServer server;

    public DrmKeyContinuation(DrmServer server, Continuation2 continuation) {
        super(continuation);

        this.server = server;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, so fetchToken re-enters its state machine
        // instead of starting a new call.
        this.label = this.label | Integer.MIN_VALUE;
        return this.server.fetchToken(null, false, this);
    }
}
