package app.jwt;

import Ys.c_2;

import com.obnomex.component.jwt.data.DefaultJwtRepository;

/**
 * Holds the suspended state of refresh between suspension points.
 */
public final class RefreshTokenContinuation extends c_2 {
    public boolean refreshing;
    public bv.a_2 session;
    public int state;
    public int count;
    public Object result;
    public int flags;
    public final DefaultJwtRepository repository;

    public RefreshTokenContinuation(DefaultJwtRepository defaultJwtRepository, c_2 completion) {
        this.repository = defaultJwtRepository;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells refresh it is being resumed, so it reuses this saved state
        // instead of starting over.
        this.flags |= Integer.MIN_VALUE;
        return this.repository.refresh(false, this);
    }
}
