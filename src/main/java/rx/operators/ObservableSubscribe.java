package rx.operators;

public final class ObservableSubscribe extends us.a_2 {
    public final us.e_2 source;
    public final us.e_2 other;

    public ObservableSubscribe(us.e_2 source, us.e_2 other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public final void i(us.c_2 observer) {
        // The source is subscribed now. other is subscribed only after the source completes, which
        // is kind 0's b().
        ObserverDisposable observerDisposable = new ObserverDisposable(0, observer, this.other);
        ((us.a_2) this.source).h(observerDisposable);
    }
}
