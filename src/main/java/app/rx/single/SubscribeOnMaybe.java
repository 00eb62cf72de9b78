package app.rx.single;

public final class SubscribeOnMaybe extends us.f_2 {
    public final us.w_2 source;

    public SubscribeOnMaybe(us.w_2 source) {
        this.source = source;
    }

    @Override
    public final void b(us.g_2 subscriber) {
        // Each subscriber gets its own wrapper, so no state is shared between subscriptions.
        SingleResultObserver parent = new SingleResultObserver(subscriber);
        ((us.s_2) this.source).j(parent);
    }
}
