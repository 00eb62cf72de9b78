/*
 * Observable over a single source: each observer triggers a fresh subscription to the source
 * through a K_2 built from that observer and 1.
 */
package app.rx.single;

import Es.K_2;

public final class MaybeFlattener extends io.reactivex.rxjava3.core.Observable {
    public final io.reactivex.rxjava3.core.SingleSource source;

    public MaybeFlattener(io.reactivex.rxjava3.core.SingleSource source) {
        this.source = source;
    }

    @Override
    public final void m(io.reactivex.rxjava3.core.Observer observer) {
        ((io.reactivex.rxjava3.core.Single) this.source).subscribe(new K_2(observer, 1));
    }
}
