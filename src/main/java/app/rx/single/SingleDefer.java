package app.rx.single;

import j$.util.Objects;

public final class SingleDefer extends us.s_2 {
    public final xs.h_2 supplier;

    public SingleDefer(xs.h_2 supplier) {
        this.supplier = supplier;
    }

    @Override
    public final void k(us.u_2 observer) {
        us.w_2 source;
        try {
            // The supplier runs once per subscription, so each observer gets a source of its own.
            Object obj = this.supplier.get();
            // A null or throwing supplier errors the observer, and nothing is subscribed.
            Objects.requireNonNull(obj, "The singleSupplier returned a null SingleSource");
            source = (us.w_2) obj;
        } catch (Throwable throwable) {
            Xu.f_2.W(throwable);
            ys.c_2.f(throwable, observer);
            return;
        }
        ((us.s_2) source).j(observer);
    }
}
