package rx.operators;

import player.codec.CodecWrapper;

public final class SingleObserve extends us.s_2 {
    public final us.e_2 source;
    public final Object completionValue;
    public final xs.h_2 mapper;

    public SingleObserve(us.e_2 source, xs.h_2 mapper, Object completionValue) {
        this.source = source;
        this.completionValue = completionValue;
        this.mapper = mapper;
    }

    @Override
    public final void k(us.u_2 observer) {
        // Each subscription builds a new wrapper holding this operator and that observer, so
        // subscribers share no per-subscription state.
        CodecWrapper wrapper = new CodecWrapper(5, this, observer, false);
        ((us.a_2) this.source).h(wrapper);
    }
}
