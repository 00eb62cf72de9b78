/*
 * Single built from a SingleOnSubscribe callback, which receives a SingleCreateEmitter wrapping
 * the subscriber.
 */
package app.rx.single;

public final class SingleCreate extends io.reactivex.rxjava3.core.Single {
    public final io.reactivex.rxjava3.core.SingleOnSubscribe source;

    public SingleCreate(io.reactivex.rxjava3.core.SingleOnSubscribe source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(io.reactivex.rxjava3.core.SingleObserver observer) {
        SingleCreateEmitter singleCreateEmitter = new SingleCreateEmitter(observer);
        // The emitter reaches the observer before the callback runs, so the observer can dispose
        // before any result arrives.
        observer.onSubscribe(singleCreateEmitter);
        try {
            this.source.subscribe(singleCreateEmitter);
        } catch (Throwable throwable) {
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(throwable);
            // A non-fatal throw from the callback becomes the error signal; if the emitter has
            // already finished, error returns false and the throwable goes to
            // RxJavaPlugins.onError instead.
            if (!singleCreateEmitter.error(throwable)) {
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(throwable);
            }
        }
    }
}
