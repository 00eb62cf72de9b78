/*
 * Continuation frame for the token wrapper's awaitToken suspend call, with slots for a mutex and
 * repository; on resume it records the result and calls awaitToken again with itself.
 */
package app.jwt;

import app.wrapper2.TypedWrapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.component.jwt.data.DefaultJwtRepository;

public final class JwtLoadContinuation extends ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex session;
    public DefaultJwtRepository repository;
    public Object result;
    public int state;
    public final TypedWrapper service;

    public JwtLoadContinuation(TypedWrapper service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells awaitToken this frame is being resumed rather than freshly entered.
        this.state |= Integer.MIN_VALUE;
        return this.service.awaitToken(this);
    }
}
