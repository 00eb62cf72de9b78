/*
 * The object is itself an AtomicReference: kinds 0 to 2 pass this to the ys.b calls in a() and
 * c(), while kind 3 also uses the separate AtomicReference kept in extra. Kinds 0 and 1 start a
 * second source once the first completes; kinds 2 and 3 forward onNext, onError and completion
 * straight to an Observer. onSuccess takes one path for every kind, mapping the value to a new
 * source and subscribing this object to it.
 */
package rx.operators;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicReference;

import player.codec.CodecWrapper;

/**
 * Observer and disposable shared by several operators; {@code kind} selects the behaviour.
 */
public final class ObserverDisposable extends AtomicReference implements io.reactivex.rxjava3.core.CompletableObserver, io.reactivex.rxjava3.disposables.Disposable, io.reactivex.rxjava3.core.Observer, io.reactivex.rxjava3.core.SingleObserver {
    /**
     * 0 pairs a CompletableObserver, 1 a MaybeObserver, and 2 or 3 an Observer as downstream; the
     * one-argument constructor always sets 3.
     */
    public final int kind;
    public final Object downstream;
    /**
     * Holds the next CompletableSource for kind 0, the next MaybeSource for kind 1, a fresh
     * AtomicReference for kind 3, and the mapper Function that onSuccess casts it to.
     */
    public final Object extra;

    public ObserverDisposable(io.reactivex.rxjava3.core.Observer downstream) {
        super();
        this.kind = 3;
        this.downstream = downstream;
        // This reference is separate from the object's own, so kind 3 keeps two: a() hands both to
        // ys.b.b, and c() hands only this one to ys.b.f.
        this.extra = new AtomicReference<>();
    }

    public ObserverDisposable(int kind, Object downstream, Object extra) {
        super();
        this.kind = kind;
        this.downstream = downstream;
        this.extra = extra;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0: {
                ys.b.b(this);
                return;
            }
            case 1: {
                ys.b.b(this);
                return;
            }
            case 2: {
                ys.b.b(this);
                return;
            }
            default: {
                ys.b.b((AtomicReference) this.extra);
                ys.b.b(this);
                return;
            }
        }
    }

    /**
     * For kinds 0 and 1 completion is not forwarded; the source in extra is subscribed with a new
     * CodecWrapper given this and downstream, so the first source's completion only starts the
     * second.
     */
    @Override
    public final void b() {
        switch (this.kind) {
            case 0: {
                io.reactivex.rxjava3.core.CompletableSource next = (io.reactivex.rxjava3.core.CompletableSource) this.extra;
                CodecWrapper wrapper = new CodecWrapper(2, this, (io.reactivex.rxjava3.core.CompletableObserver) this.downstream);
                ((io.reactivex.rxjava3.core.Completable) next).subscribe(wrapper);
                return;
            }
            case 1: {
                io.reactivex.rxjava3.core.MaybeSource next = (io.reactivex.rxjava3.core.MaybeSource) this.extra;
                CodecWrapper wrapper = new CodecWrapper(9, this, (io.reactivex.rxjava3.core.MaybeObserver) this.downstream);
                ((io.reactivex.rxjava3.core.Maybe) next).subscribe(wrapper);
                return;
            }
            case 2: {
                ((io.reactivex.rxjava3.core.Observer) this.downstream).onComplete();
                return;
            }
            default: {
                ((io.reactivex.rxjava3.core.Observer) this.downstream).onComplete();
                return;
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (this.kind) {
            case 0: {
                ((io.reactivex.rxjava3.core.CompletableObserver) this.downstream).onError(throwable);
                return;
            }
            case 1: {
                ((io.reactivex.rxjava3.core.MaybeObserver) this.downstream).onError(throwable);
                return;
            }
            case 2: {
                ((io.reactivex.rxjava3.core.Observer) this.downstream).onError(throwable);
                return;
            }
            default: {
                ((io.reactivex.rxjava3.core.Observer) this.downstream).onError(throwable);
                return;
            }
        }
    }

    @Override
    public void f(Object value) {
        switch (this.kind) {
            case 2: {
                ((io.reactivex.rxjava3.core.Observer) this.downstream).onNext(value);
                return;
            }
            default: {
                ((io.reactivex.rxjava3.core.Observer) this.downstream).onNext(value);
                return;
            }
        }
    }

    /**
     * Kinds 0 and 1 call downstream.onSubscribe(this) only when ys.b.f returns true; kinds 2 and 3
     * never call downstream.onSubscribe here.
     */
    @Override
    public final void c(io.reactivex.rxjava3.disposables.Disposable disposable) {
        switch (this.kind) {
            case 0: {
                if (ys.b.f(this, disposable)) {
                    ((io.reactivex.rxjava3.core.CompletableObserver) this.downstream).onSubscribe(this);
                }
                return;
            }
            case 1: {
                if (ys.b.f(this, disposable)) {
                    ((io.reactivex.rxjava3.core.MaybeObserver) this.downstream).onSubscribe(this);
                }
                return;
            }
            case 2: {
                ys.b.d(this, disposable);
                return;
            }
            default: {
                ys.b.f((AtomicReference) this.extra, disposable);
                return;
            }
        }
    }

    /**
     * Requires extra to be a Function and downstream an Observer, whatever the kind.
     */
    @Override
    public void onSuccess(Object value) {
        io.reactivex.rxjava3.core.ObservableSource publisher;
        // A throwing mapper and a null result both end in the catch; for null, requireNonNull
        // throws a NullPointerException with the message "The mapper returned a null Publisher",
        // which reaches downstream.onError after Xu.f_2.W.
        try {
            Object mapped = ((io.reactivex.rxjava3.functions.Function) this.extra).apply(value);
            Objects.requireNonNull(mapped, "The mapper returned a null Publisher");
            publisher = (io.reactivex.rxjava3.core.ObservableSource) mapped;
        } catch (Throwable throwable) {
            Xu.f_2.W(throwable);
            ((io.reactivex.rxjava3.core.Observer) this.downstream).onError(throwable);
            return;
        }
        // The mapped source is subscribed only when ys.b.c returns false for the Disposable this
        // object holds, and this object is its observer, so that source's signals come back
        // through f, onError and b.
        if (!ys.b.c((io.reactivex.rxjava3.disposables.Disposable) this.get())) {
            ((io.reactivex.rxjava3.core.Observable) publisher).subscribe(this);
        }
    }
}
