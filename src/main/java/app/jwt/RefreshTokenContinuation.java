/*
 * Continuation frame for the repository's refresh suspend call, with slots for a refreshing flag,
 * a mutex and a counter; each resume stores the result and calls refresh again.
 */
package app.jwt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.component.jwt.data.DefaultJwtRepository;

public final class RefreshTokenContinuation extends ContinuationImpl {
    public boolean refreshing;
    public kotlinx.coroutines.sync.Mutex session;
    public int state;
    public int count;
    public Object result;
    public int flags;
    public final DefaultJwtRepository repository;

    public RefreshTokenContinuation(DefaultJwtRepository defaultJwtRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = defaultJwtRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The resume marker goes into flags rather than state. refresh is re-entered with false as
        // its first argument on every resume.
        this.flags |= Integer.MIN_VALUE;
        return this.repository.refresh(false, this);
    }
}
