/*
 * On resume, invokeSuspend stores the value in result, sets the sign bit of labelBits to mark
 * resumption, and calls impl.getSdk again with this object. The session and savedInt fields give
 * getSdk a GigyaSession and an int to hold across a suspension.
 */
package gigya.continuation;

import com.obnomex.plugin.gigya.common.GigyaSdkProviderImpl;

import gigya.session.GigyaSession;

/** Continuation state for {@link GigyaSdkProviderImpl#getSdk}. */
public final class GigyaSdkContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final GigyaSdkProviderImpl impl;
    public Object result;
    public int labelBits;
    public GigyaSession session;
    public int savedInt;

    public GigyaSdkContinuation(GigyaSdkProviderImpl impl, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.impl = impl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return impl.getSdk(this);
    }
}
