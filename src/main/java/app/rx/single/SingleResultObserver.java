/*
 * Feeds a single result into a Ks.c_2 built on an Sv.b downstream and tracks progress in the
 * inherited int state. onSuccess acts only on states 0, 2 and 8.
 */
package app.rx.single;

public final class SingleResultObserver extends Ks.c_2 implements io.reactivex.rxjava3.core.SingleObserver {
    public io.reactivex.rxjava3.disposables.Disposable upstream;

    public SingleResultObserver(Sv.b downstream) {
        super(downstream);
    }

    @Override
    public final void c(io.reactivex.rxjava3.disposables.Disposable disposable) {
        if (ys.b.g(this.upstream, disposable)) {
            this.upstream = disposable;
            a.g(this);
        }
    }

    @Override
    public final void cancel() {
        // Assumes c has already stored upstream; cancelling earlier would dereference null.
        super.cancel();
        this.upstream.a();
    }

    @Override
    public final void onError(Throwable error) {
        a.onError(error);
    }

    @Override
    public final void onSuccess(Object value) {
        // From state 8 the value is stored, the state becomes 16, and f(null) runs, followed by
        // b() unless the state is then 4. From 2 the state becomes 3 and f(value) runs, followed
        // by b() unless 4. From 0 the value is stored and the state is moved to 1, retrying on a
        // race and dropping the value if the state became 4.
        int state = get();
        while (true) {
            Sv.b downstream = this.a;
            if (state == 8) {
                this.b_4 = value;
                lazySet(16);
                downstream.f(null);
                if (get() != 4) {
                    downstream.b();
                    return;
                }
                return;
            }
            // (state & ~2) != 0 is false only for 0 and 2. For example, state 6 gives 4, so the
            // value is ignored.
            if ((state & ~2) != 0) {
                return;
            }
            if (state == 2) {
                lazySet(3);
                downstream.f(value);
                if (get() != 4) {
                    downstream.b();
                    return;
                }
                return;
            }
            this.b_4 = value;
            if (compareAndSet(0, 1)) {
                break;
            }
            state = get();
            if (state == 4) {
                this.b_4 = null;
                return;
            }
        }
    }
}
