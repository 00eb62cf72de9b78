/*
 * Resumes a suspended resolveAndroidPath call on the remote data source: invokeSuspend stores the
 * delivered result, sets label's sign bit, and calls resolveAndroidPath again with a null first
 * argument and this continuation.
 */
package app.soldator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.component.brilebex.data.BrileBexConverterRemoteDataSource;

public final class BrileBexConvertContinuation
        extends ContinuationImpl {
    public final BrileBexConverterRemoteDataSource source;
    public Object result;
    public int label;

    public BrileBexConvertContinuation(BrileBexConverterRemoteDataSource brileBexConverterRemoteDataSource, Continuation continuation) {
        super(continuation);
        this.source = brileBexConverterRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE leaves the low bits, so label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return this.source.resolveAndroidPath(null, this);
    }
}
