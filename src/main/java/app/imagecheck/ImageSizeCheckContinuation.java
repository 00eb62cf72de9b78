/*
 * Resumes a suspended ImageSizeCheckInterceptor.execute call: invokeSuspend keeps the delivered
 * result, sets label's sign bit and calls execute again with a null first argument and this
 * continuation.
 */
package app.imagecheck;

import app.coroutines.Chain;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.component.image.interceptor.ImageSizeCheckInterceptor;

public final class ImageSizeCheckContinuation
        extends ContinuationImpl {
    public final ImageSizeCheckInterceptor interceptor;
    public Chain request;
    public Object result;
    public int label;

    public ImageSizeCheckContinuation(ImageSizeCheckInterceptor imageSizeCheckInterceptor, Continuation continuation2) {
        super(continuation2);
        this.interceptor = imageSizeCheckInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the low bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.interceptor.execute(null, this);
    }
}
