package rx.internal;

import disposables.Event2;

import app.util3.ComposeSupportKt;

import fuseable.Queue2;

import fuseable.QueueSubscription2;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.core.Observer;

/**
 * The queue is null unless the upstream implements Queue2. In that case clear and isEmpty cannot
 * be used.
 */
public abstract class BasicFuseableSubscriber implements Observer, Queue2 {
    public boolean done;
    public final Observer downstream;
    public Queue2 queue;
    public Event2 upstream;
    public int sourceMode;

    public BasicFuseableSubscriber(Observer observer2) {
        this.downstream = observer2;
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final void onComplete() {
        // Once done is set, terminal signals reach the downstream at most once.
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public final void onSubscribe(Event2 event2) {
        if (DisposableHelper.validate(this.upstream, event2)) {
            this.upstream = event2;
            if (event2 instanceof Queue2) {
                this.queue = (Queue2) event2;
            }
            // The downstream receives this object rather than the upstream, so its fusion requests
            // pass through requestFusion.
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void clear() {
        this.queue.clear();
    }

    @Override
    public int requestFusion(int i) {
        QueueSubscription2 queue2 = this.queue;
        // Bit 4 marks a boundary request, which is not fused
        if (queue2 == null || (i & 4) != 0) {
            return 0;
        }
        int mode = queue2.requestFusion(i);
        // A refused fusion (0) leaves the previously recorded sourceMode unchanged.
        if (mode != 0) {
            this.sourceMode = mode;
        }
        return mode;
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final boolean offer(Object obj) {
        // Values only leave this queue. Nothing may be pushed into it.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onError(Throwable th) {
        // An error arriving after termination goes to the global handler, not the downstream.
        if (this.done) {
            ComposeSupportKt.reportUnhandledError(th);
            return;
        }
        this.done = true;
        this.downstream.onError(th);
    }
}
