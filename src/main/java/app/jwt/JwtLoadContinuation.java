package app.jwt;

import app.wrapper2.TypedWrapper;

import Ws.d_2;

import Ys.c_2;

import com.obnomex.component.jwt.data.DefaultJwtRepository;

/**
 * Holds the suspended state of awaitToken across suspension.
 */
public final class JwtLoadContinuation extends c_2 {
    public bv.b session;
    public DefaultJwtRepository repository;
    public Object result;
    public int state;
    public final TypedWrapper service;

    public JwtLoadContinuation(TypedWrapper service, d_2 completion) {
        this.service = service;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so awaitToken continues from the saved state rather
        // than restarting.
        this.state |= Integer.MIN_VALUE;
        return this.service.awaitToken(this);
    }
}
