package app.rx.single;

import Es.K_2;

/**
 * Each subscription wraps the observer in a new K_2 with argument 1 before subscribing source.
 */
public final class MaybeFlattener extends us.m_2 {
    public final us.w_2 source;

    public MaybeFlattener(us.w_2 source) {
        this.source = source;
    }

    @Override
    public final void m(us.p_2 observer) {
        ((us.s_2) this.source).j(new K_2(observer, 1));
    }
}
