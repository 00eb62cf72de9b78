/*
 * Emitter handed to a SingleOnSubscribe callback. The inherited reference holds a resource or the
 * DISPOSED marker. success and error each swap in DISPOSED, so at most one terminal signal reaches
 * downstream, and afterwards a() is called on the previously held resource.
 */
package app.rx.single;

import java.util.concurrent.atomic.AtomicReference;

import app.helpers.M_2;

public final class SingleCreateEmitter extends AtomicReference implements io.reactivex.rxjava3.core.SingleEmitter, io.reactivex.rxjava3.disposables.Disposable {
    public final io.reactivex.rxjava3.core.SingleObserver downstream;

    public SingleCreateEmitter(io.reactivex.rxjava3.core.SingleObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void a() {
        ys.b.b(this);
    }

    public final void success(Object obj) {
        Object current = get();
        ys.b disposed = ys.b.DISPOSED;
        // The plain read skips the atomic swap once the emitter is finished, and the getAndSet
        // below settles races between concurrent callers.
        if (current == disposed) {
            return;
        }
        io.reactivex.rxjava3.disposables.Disposable andSet = (io.reactivex.rxjava3.disposables.Disposable) getAndSet(disposed);
        if (andSet == disposed) {
            return;
        }
        io.reactivex.rxjava3.core.SingleObserver observer = this.downstream;
        try {
            if (obj == null) {
                // A null value is turned into an error signal instead of a success.
                observer.onError(Ls.f_2.a("onSuccess called with a null value."));
            } else {
                observer.onSuccess(obj);
            }
        } finally {
            // Runs in finally, so the previous resource gets its a() call even when downstream
            // throws.
            if (andSet != null) {
                andSet.a();
            }
        }
    }

    /**
     * Returns true only when this call delivered the error. false means the emitter had already
     * finished and the caller must route the throwable elsewhere, as SingleCreate does.
     */
    public final boolean error(Throwable throwable) {
        if (throwable == null) {
            throwable = Ls.f_2.a("onError called with a null Throwable.");
        }
        Object current = get();
        ys.b disposed = ys.b.DISPOSED;
        if (current == disposed) {
            return false;
        }
        io.reactivex.rxjava3.disposables.Disposable andSet = (io.reactivex.rxjava3.disposables.Disposable) getAndSet(disposed);
        if (andSet == disposed) {
            return false;
        }
        try {
            this.downstream.onError(throwable);
            return true;
        } finally {
            if (andSet != null) {
                andSet.a();
            }
        }
    }

    @Override
    public final String toString() {
        return M_2.p(SingleCreateEmitter.class.getSimpleName(), "{", super.toString(), "}");
    }
}
