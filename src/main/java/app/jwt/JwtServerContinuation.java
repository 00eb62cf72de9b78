package app.jwt;

import Ys.c_2;

import com.obnomex.component.jwt.data.DefaultJwtServer;

/**
 * Holds the suspended state of fetchJwt.
 */
public final class JwtServerContinuation extends c_2 {
    public Object result;
    public int state;
    public final DefaultJwtServer server;

    public JwtServerContinuation(DefaultJwtServer defaultJwtServer, c_2 completion) {
        this.server = defaultJwtServer;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so fetchJwt picks up from the saved state.
        this.state |= Integer.MIN_VALUE;
        return this.server.fetchJwt(this);
    }
}
