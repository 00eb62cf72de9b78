/*
 * Continuation frame for DefaultJwtServer.fetchJwt; on resume it stores the result and re-enters
 * fetchJwt with itself so the call continues.
 */
package app.jwt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.component.jwt.data.DefaultJwtServer;

public final class JwtServerContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final DefaultJwtServer server;

    public JwtServerContinuation(DefaultJwtServer defaultJwtServer, ContinuationImpl completion) {
        super(completion);
        this.server = defaultJwtServer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the frame as resumed so fetchJwt reuses it instead of creating another.
        this.state |= Integer.MIN_VALUE;
        return this.server.fetchJwt(this);
    }
}
