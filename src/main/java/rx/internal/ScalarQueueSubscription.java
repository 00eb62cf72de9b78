/*
 * Delivers a single value or error to an Observer, either directly or through async fusion, where
 * the value waits for poll. The inherited int is a state code: 0 initially, 2 after a direct
 * emission or error, 4 disposed, 8 fused and waiting, 16 value stored for poll, 32 value taken or
 * cleared.
 */
package rx.internal;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.core.Observer;

public class ScalarQueueSubscription extends AtomicQueueBase {
    public final Observer downstream;
    public Object value;

    public ScalarQueueSubscription(Observer observer2) {
        this.downstream = observer2;
    }

    @Override
    public final boolean isDisposed() {
        return get() == 4;
    }

    @Override
    public void dispose() {
        set(4);
        this.value = null;
    }

    @Override
    public final void clear() {
        lazySet(32);
        this.value = null;
    }

    @Override
    public final int requestFusion(int mode) {
        // Example: mode 3 returns 2 and moves to state 8; mode 1 on its own returns 0 and leaves
        // the state untouched.
        if ((mode & 2) != 0) {
            lazySet(8);
            // Async fusion (mode 2) is accepted when requested, and the state moves to fused waiting.
            return 2;
        }
        return 0;
    }

    @Override
    public final boolean isEmpty() {
        // Only state 16 holds an item, so the queue reads as empty in every other state.
        return get() != 16;
    }

    public void onError(Throwable th) {
        // Already terminated, fused-and-consumed or disposed
        if ((get() & 54) != 0) {
            RxJavaPlugins.onError(th);
            return;
        }
        lazySet(2);
        this.downstream.onError(th);
    }

    public void onSuccess(Object obj) {
        int i = get();
        // 54 combines 2, 4, 16 and 32, so a value is accepted only in state 0 or the fused state
        // 8; otherwise it is dropped without any report.
        if ((i & 54) != 0) {
            return;
        }
        Observer observer2 = this.downstream;
        // In fused mode the value is kept for poll() and a null signal is sent
        if (i == 8) {
            this.value = obj;
            lazySet(16);
            observer2.onNext(null);
        } else {
            lazySet(2);
            observer2.onNext(obj);
        }
        // Downstream may dispose during onNext, which sets 4; in that case onComplete is skipped.
        if (get() != 4) {
            observer2.onComplete();
        }
    }

    @Override
    public final Object poll() {
        if (get() == 16) {
            Object obj = this.value;
            this.value = null;
            // Moves to 32 so that a second poll returns null.
            lazySet(32);
            return obj;
        }
        return null;
    }
}
