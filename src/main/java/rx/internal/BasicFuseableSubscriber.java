/*
 * Base observer that sits between an upstream Disposable and a downstream Observer. It hands
 * itself downstream as the Disposable and, when the upstream supports it, as a fusable queue.
 * onSubscribe stores the upstream and its queue view, requestFusion negotiates with that queue,
 * and onComplete and onError share the done flag so that only the first terminal signal reaches
 * downstream. Subclasses supply onNext and poll.
 */
package rx.internal;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.operators.QueueDisposable;

import io.reactivex.rxjava3.operators.QueueFuseable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.core.Observer;

/**
 * The queue is null unless the upstream implements QueueDisposable. In that case clear and isEmpty cannot
 * be used.
 */
public abstract class BasicFuseableSubscriber implements Observer, QueueDisposable {
    /**
     * Set by the first terminal signal; later onComplete calls are dropped, and later onError
     * calls go to RxJavaPlugins.
     */
    public boolean done;
    public final Observer downstream;
    public QueueDisposable queue;
    public Disposable upstream;
    /**
     * Mode granted by the upstream queue; it stays 0 until requestFusion gets a non-zero answer.
     */
    public int sourceMode;

    public BasicFuseableSubscriber(Observer observer2) {
        this.downstream = observer2;
    }

    @Override
    public final void dispose() {
        // Requires onSubscribe to have run first, because upstream is null until then.
        this.upstream.dispose();
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public final void onSubscribe(Disposable event2) {
        // validate rejects a second subscription while upstream is already set, so the first
        // upstream stays in place.
        if (DisposableHelper.validate(this.upstream, event2)) {
            this.upstream = event2;
            if (event2 instanceof QueueDisposable) {
                this.queue = (QueueDisposable) event2;
            }
            // Runs last so that downstream, if it calls requestFusion at this point, already finds
            // the queue set.
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void clear() {
        this.queue.clear();
    }

    @Override
    public int requestFusion(int i) {
        QueueFuseable queue2 = this.queue;
        // Bit 4 marks a boundary request, which is not fused
        if (queue2 == null || (i & 4) != 0) {
            return 0;
        }
        // Example: i = 3 with a queue that answers 2 stores sourceMode 2 and returns 2; i = 7
        // returns 0 without asking the queue, because bit 4 is set.
        int mode = queue2.requestFusion(i);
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
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onError(Throwable th) {
        if (this.done) {
            RxJavaPlugins.onError(th);
            return;
        }
        this.done = true;
        this.downstream.onError(th);
    }
}
