/*
 * Coroutine frame for ImageLoader.load: it keeps the owning loader, a state word and slots for
 * values held across a suspension, and it re-enters load when resumed.
 */
package imageloading;

import android.graphics.Bitmap;

import app.lifecycle.observer.DispatchEntry;
import app.lifecycle.observer.LifecycleDisposer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public LifecycleDisposer cache;
    public ImageLoader config;
    public LoaderFactory target;
    public final ImageLoader owner;
    public Bitmap bitmap;
    public DispatchEntry request;
    public Object result;
    public int state;

    public LoadContinuation(ImageLoader imageLoader, Continuation continuation) {
        super(continuation);
        this.owner = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing Integer.MIN_VALUE sets only the sign bit, so the lower bits of state stay as they
        // were.
        this.state |= Integer.MIN_VALUE;
        return ImageLoader.load(this.owner, null, 0, this);
    }
}
