package app.rx.single;

public final class SingleCreate extends us.s_2 {
    public final us.v_2 source;

    public SingleCreate(us.v_2 source) {
        this.source = source;
    }

    @Override
    public final void k(us.u_2 observer) {
        SingleCreateEmitter singleCreateEmitter = new SingleCreateEmitter(observer);
        // The observer receives the emitter before source runs, so it can dispose before any
        // emission.
        observer.c(singleCreateEmitter);
        try {
            this.source.e(singleCreateEmitter);
        } catch (Throwable throwable) {
            Xu.f_2.W(throwable);
            // If the emitter has already terminated, the throwable cannot reach the observer and
            // goes to lo.b.X.
            if (!singleCreateEmitter.error(throwable)) {
                lo.b.X(throwable);
            }
        }
    }
}
