/*
 * Shares one subscription to a source Completable among many observers and replays its end: the
 * first subscriber starts the source, later ones join the observer array, and anyone arriving
 * after the end gets the stored error or completion at once. The observer list is a copy-on-write
 * array in an AtomicReference, replaced by compare-and-set, and the TERMINATED sentinel marks that
 * the source has finished. OnceObserver handles take themselves out through remove when disposed.
 */
package rx.operators;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject extends io.reactivex.rxjava3.core.Completable implements io.reactivex.rxjava3.core.CompletableObserver {
    public static final OnceObserver[] EMPTY = new OnceObserver[0];
    /**
     * A zero-length array distinct from EMPTY: the code compares against TERMINATED with ==, so
     * the two must never be the same object.
     */
    public static final OnceObserver[] TERMINATED = new OnceObserver[0];
    public final AtomicBoolean once;
    public final AtomicReference observers;
    public final io.reactivex.rxjava3.core.CompletableSource source;
    /**
     * Written before observers is swapped to TERMINATED, so a subscriber that reads TERMINATED
     * through the AtomicReference also sees this error.
     */
    public Throwable error;

    public PublishSubject(io.reactivex.rxjava3.core.CompletableSource source) {
        super();
        this.source = source;
        this.observers = new AtomicReference<>(EMPTY);
        this.once = new AtomicBoolean();
    }

    @Override
    public final void onComplete() {
        // getAndSet hands this pass the final observer list and makes every later subscriber see
        // TERMINATED; handles already disposed are skipped.
        for (OnceObserver observer : (OnceObserver[]) this.observers.getAndSet(TERMINATED)) {
            if (!observer.get()) {
                observer.downstream.onComplete();
            }
        }
    }

    /**
     * The upstream Disposable is dropped, so disposing subscribers only removes them and never
     * cancels the shared source.
     */
    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void subscribeActual(io.reactivex.rxjava3.core.CompletableObserver observer) {
        OnceObserver inner = new OnceObserver(this, observer);
        // The handle reaches the observer before it joins the array, so a dispose made during
        // onSubscribe is caught by the inner.get() check after the add.
        observer.onSubscribe(inner);
        while (true) {
            AtomicReference observers = this.observers;
            OnceObserver[] current = (OnceObserver[]) observers.get();
            if (current == TERMINATED) {
                Throwable error = this.error;
                if (error != null) {
                    observer.onError(error);
                    return;
                }
                observer.onComplete();
                return;
            }
            int length = current.length;
            OnceObserver[] next = new OnceObserver[length + 1];
            System.arraycopy(current, 0, next, 0, length);
            next[length] = inner;
            // If the compare-and-set fails because another thread changed the array, the outer
            // loop rebuilds next from the new array; with 2 handles next has 3, and after a
            // concurrent add it is rebuilt with 4.
            do {
                if (observers.compareAndSet(current, next)) {
                    // A dispose that ran before the add found nothing to remove, so the removal is
                    // repeated here.
                    if (inner.get()) {
                        remove(inner);
                    }
                    // The source is subscribed only by the first observer.
                    if (this.once.compareAndSet(false, true)) {
                        ((io.reactivex.rxjava3.core.Completable) this.source).subscribe(this);
                    }
                    return;
                }
            } while (observers.get() == current);
        }
    }

    /**
     * Removes one handle by identity with copy-on-write and retries on contention; an empty array,
     * TERMINATED (also length 0) or a missing handle makes it return without change.
     */
    public final void remove(OnceObserver inner) {
        while (true) {
            AtomicReference observers = this.observers;
            OnceObserver[] current = (OnceObserver[]) observers.get();
            int length = current.length;
            if (length == 0) {
                return;
            }
            int index = 0;
            while (true) {
                if (index >= length) {
                    index = -1;
                    break;
                }
                if (current[index] == inner) {
                    break;
                }
                index++;
            }
            if (index < 0) {
                return;
            }
            OnceObserver[] next;
            // Removing the last handle yields EMPTY, so removal never produces TERMINATED;
            // otherwise taking index 1 from [A, B, C] copies A, then C, giving [A, C].
            if (length == 1) {
                next = EMPTY;
            } else {
                next = new OnceObserver[length - 1];
                System.arraycopy(current, 0, next, 0, index);
                System.arraycopy(current, index + 1, next, index, length - index - 1);
            }
            do {
                if (observers.compareAndSet(current, next)) {
                    return;
                }
            } while (observers.get() == current);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        this.error = throwable;
        for (OnceObserver observer : (OnceObserver[]) this.observers.getAndSet(TERMINATED)) {
            if (!observer.get()) {
                observer.downstream.onError(throwable);
            }
        }
    }
}
