/*
 * Continuation that records where a suspended ProfileServer.feedProfileChannel call stopped; when
 * resumed, it stores the result and calls back into that function, passing itself.
 */
package app.profile2;

import com.obnomex.feature.profile.data.api.ProfileServer;

public final class ProfileServerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    /**
     * The low bits hold the resume point, and the sign bit set in invokeSuspend marks that this is
     * a resumption.
     */
    public int state;
    public final ProfileServer server;

    /**
     * The given continuation is the caller's, which receives the final result.
     */
    public ProfileServerContinuation(ProfileServer server, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.server = server;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        return this.server.feedProfileChannel(this);
    }
}
