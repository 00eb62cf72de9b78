/*
 * Single that, for each subscriber, wraps the SingleObserver in a new CodecWrapper given this
 * operator and subscribes that wrapper to the Completable source; the operator passed along
 * carries mapper and completionValue.
 */
package rx.operators;

import player.codec.CodecWrapper;

public final class SingleObserve extends io.reactivex.rxjava3.core.Single {
    public final io.reactivex.rxjava3.core.CompletableSource source;
    public final Object completionValue;
    public final io.reactivex.rxjava3.functions.Supplier mapper;

    public SingleObserve(io.reactivex.rxjava3.core.CompletableSource source, io.reactivex.rxjava3.functions.Supplier mapper, Object completionValue) {
        this.source = source;
        this.completionValue = completionValue;
        this.mapper = mapper;
    }

    @Override
    public final void k(io.reactivex.rxjava3.core.SingleObserver observer) {
        CodecWrapper wrapper = new CodecWrapper(5, this, observer, false);
        ((io.reactivex.rxjava3.core.Completable) this.source).subscribe(wrapper);
    }
}
