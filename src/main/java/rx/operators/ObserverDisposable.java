package rx.operators;

import j$.util.Objects;

import java.util.concurrent.atomic.AtomicReference;

import player.codec.CodecWrapper;

/**
 * Observer and disposable shared by several operators; {@code kind} selects the behaviour.
 */
public final class ObserverDisposable extends AtomicReference implements us.c_2, vs.b, us.p_2, us.u_2 {
    public final int kind;
    public final Object downstream;
    public final Object extra;

    /**
     * Builds kind 3. extra is a fresh AtomicReference acting as a second disposable slot beside
     * this one.
     */
    public ObserverDisposable(us.p_2 downstream) {
        super();
        this.kind = 3;
        this.downstream = downstream;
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
                // Kind 3 clears both slots, extra first and then this.
                ys.b.b((AtomicReference) this.extra);
                ys.b.b(this);
                return;
            }
        }
    }

    @Override
    public final void b() {
        switch (this.kind) {
            case 0: {
                // Completion of the first source does not reach the downstream here. Instead, the
                // source in extra is subscribed with a wrapper around this and the downstream.
                us.e_2 next = (us.e_2) this.extra;
                CodecWrapper wrapper = new CodecWrapper(2, this, (us.c_2) this.downstream);
                ((us.a_2) next).h(wrapper);
                return;
            }
            case 1: {
                us.l_2 next = (us.l_2) this.extra;
                CodecWrapper wrapper = new CodecWrapper(9, this, (us.j_2) this.downstream);
                ((us.h_2) next).c(wrapper);
                return;
            }
            case 2: {
                ((us.p_2) this.downstream).b();
                return;
            }
            default: {
                ((us.p_2) this.downstream).b();
                return;
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (this.kind) {
            case 0: {
                ((us.c_2) this.downstream).onError(throwable);
                return;
            }
            case 1: {
                ((us.j_2) this.downstream).onError(throwable);
                return;
            }
            case 2: {
                ((us.p_2) this.downstream).onError(throwable);
                return;
            }
            default: {
                ((us.p_2) this.downstream).onError(throwable);
                return;
            }
        }
    }

    @Override
    public void f(Object value) {
        switch (this.kind) {
            case 2: {
                ((us.p_2) this.downstream).f(value);
                return;
            }
            default: {
                ((us.p_2) this.downstream).f(value);
                return;
            }
        }
    }

    @Override
    public final void c(vs.b disposable) {
        switch (this.kind) {
            case 0: {
                // The downstream receives this only when ys.b.f returns true. Otherwise it is
                // never told about the subscription.
                if (ys.b.f(this, disposable)) {
                    ((us.c_2) this.downstream).c(this);
                }
                return;
            }
            case 1: {
                if (ys.b.f(this, disposable)) {
                    ((us.j_2) this.downstream).c(this);
                }
                return;
            }
            case 2: {
                ys.b.d(this, disposable);
                return;
            }
            default: {
                // Kind 3 keeps the upstream disposable in extra, leaving this slot for the mapped
                // publisher.
                ys.b.f((AtomicReference) this.extra, disposable);
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object value) {
        us.o_2 publisher;
        try {
            // A mapper that throws or returns null sends the error downstream, and no publisher is
            // subscribed.
            Object mapped = ((xs.f_2) this.extra).apply(value);
            Objects.requireNonNull(mapped, "The mapper returned a null Publisher");
            publisher = (us.o_2) mapped;
        } catch (Throwable throwable) {
            Xu.f_2.W(throwable);
            ((us.p_2) this.downstream).onError(throwable);
            return;
        }
        if (!ys.b.c((vs.b) this.get())) {
            ((us.m_2) publisher).l(this);
        }
    }
}
