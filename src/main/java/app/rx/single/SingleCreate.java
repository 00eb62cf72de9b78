package app.rx.single;

public final class SingleCreate extends io.reactivex.rxjava3.core.Single {
    public final io.reactivex.rxjava3.core.SingleOnSubscribe source;

    public SingleCreate(io.reactivex.rxjava3.core.SingleOnSubscribe source) {
        this.source = source;
    }

    @Override
    public final void k(io.reactivex.rxjava3.core.SingleObserver observer) {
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
