package app.compose4;

public final class NullLambda implements gt.a_2 {
    /**
     * Stateless shared instance; invoke always returns null.
     */
    public static final NullLambda INSTANCE = new NullLambda();

    @Override
    public final Object invoke() {
        Object obj;
        obj = null;
        return obj;
    }
}
